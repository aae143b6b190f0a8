/*
 * Groups a message, one ItemBean of order-level fields and a List of ListBean entries, each
 * exposed through get/set pairs. Callers read the header through getItem and iterate getList for
 * the individual products; both are null until their setters run. ListBean entries carry their own
 * orderNumber next to ItemBean's, and nothing here checks that they match. setList stores the
 * given list reference itself, so later changes to that list show through getList.
 */
package wx.lanlin.gcl.welfare.entity;

import java.util.List;

public class OrderScanBean {

    private ItemBean item;
    private String message;
    /**
     * Null, not empty, until setList runs; callers iterating it should guard against null.
     */
    private List<ListBean> list;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Returns the stored reference, so adding or removing elements through it changes this bean's
     * list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference rather than merging entries into any existing list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same field set as OrderSavaBean.ItemBean except realPay, which is a primitive double here
     * and therefore reads 0.0 when unset instead of null.
     */
    public static class ItemBean {

        private String orderNumber;
        private Object tradeNumber;
        private Object userId;
        /**
         * With totalPrice also a double, a difference such as 10.0 - 9.9 gives
         * 0.09999999999999964, so round before showing or comparing amounts.
         */
        private double realPay;
        private double totalPrice;
        private Object useIntegral;
        /**
         * Primitive long, so it reads 0 when never set.
         */
        private long bargainTime;
        private Object paymentTime;
        private String status;
        private String aliQrcode;
        private String weQrcode;
        /**
         * The three QR strings stay independent; the bean does not derive one from another.
         */
        private String integralQrcode;
        private Object payType;
        private Object alipayNumber;
        private Object weixinpayNumber;
        private Object reasonReturn;
        private Object remark;
        private Object tradeInfo;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Object getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(Object tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public double getRealPay() {
            return realPay;
        }

        public void setRealPay(double realPay) {
            this.realPay = realPay;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Object getUseIntegral() {
            return useIntegral;
        }

        public void setUseIntegral(Object useIntegral) {
            this.useIntegral = useIntegral;
        }

        public long getBargainTime() {
            return bargainTime;
        }

        public void setBargainTime(long bargainTime) {
            this.bargainTime = bargainTime;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAliQrcode() {
            return aliQrcode;
        }

        public void setAliQrcode(String aliQrcode) {
            this.aliQrcode = aliQrcode;
        }

        public String getWeQrcode() {
            return weQrcode;
        }

        public void setWeQrcode(String weQrcode) {
            this.weQrcode = weQrcode;
        }

        public String getIntegralQrcode() {
            return integralQrcode;
        }

        public void setIntegralQrcode(String integralQrcode) {
            this.integralQrcode = integralQrcode;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getAlipayNumber() {
            return alipayNumber;
        }

        public void setAlipayNumber(Object alipayNumber) {
            this.alipayNumber = alipayNumber;
        }

        public Object getWeixinpayNumber() {
            return weixinpayNumber;
        }

        public void setWeixinpayNumber(Object weixinpayNumber) {
            this.weixinpayNumber = weixinpayNumber;
        }

        public Object getReasonReturn() {
            return reasonReturn;
        }

        public void setReasonReturn(Object reasonReturn) {
            this.reasonReturn = reasonReturn;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getTradeInfo() {
            return tradeInfo;
        }

        public void setTradeInfo(Object tradeInfo) {
            this.tradeInfo = tradeInfo;
        }
    }

    /**
     * One entry of the list; static nested, so instances are created without an outer
     * OrderScanBean.
     */
    public static class ListBean {

        /**
         * Primitive int ids default to 0 when unset, so this class alone cannot tell 0 apart from
         * a missing id.
         */
        private int id;
        /**
         * Repeats the order number per entry; nothing here ties it to item.orderNumber.
         */
        private String orderNumber;
        private int machineId;
        private int aisleId;
        private int productId;
        private String productName;
        private int batchId;
        /**
         * Held as a plain string; the bean does no validation of its form.
         */
        private String productImg;
        /**
         * Per-entry price as a double; summing entries, e.g. three at 0.1, gives
         * 0.30000000000000004, not 0.3.
         */
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public int getAisleId() {
            return aisleId;
        }

        public void setAisleId(int aisleId) {
            this.aisleId = aisleId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
