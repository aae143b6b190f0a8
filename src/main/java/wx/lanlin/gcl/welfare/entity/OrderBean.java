/*
 * Order list plus a message. Each entry describes one order by its number, product name and image,
 * an integer size, realPay and totalPrice as doubles, and STATUS and payType as strings.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class OrderBean {

    private List<ListBean> list;
    private String message;

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public static class ListBean {

        private String orderNumber;
        private String productName;
        private String productImg;
        private int size;
        private double realPay;
        private double totalPrice;
        /**
         * The upper-case name is mirrored by getSTATUS(). The status is free text, and no set of
         * allowed values is defined here.
         */
        private String STATUS;
        private String payType;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getSize() {
            return size;
        }

        public double getRealPay() {
            return realPay;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getPayType() {
            return payType;
        }
    }
}
