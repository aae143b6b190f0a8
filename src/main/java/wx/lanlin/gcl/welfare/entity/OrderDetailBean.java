/*
 * Order detail lines plus a message. Each line ties an order number to a product name, an image, a
 * double price, and machine name, property and unit strings.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class OrderDetailBean {

    private List<ListBean> list;
    private String message;

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Unlike OrderBean.ListBean, this holds a single price and no status or payment type, and it
     * names its image field img rather than productImg.
     */
    public static class ListBean {

        private String orderNumber;
        private String productName;
        private String img;
        private double price;
        private String machineName;
        private String property;
        private String unit;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public String getMachineName() {
            return machineName;
        }

        public String getProperty() {
            return property;
        }

        public String getUnit() {
            return unit;
        }
    }
}
