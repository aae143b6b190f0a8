/*
 * Pairs a message string with one nested ItemBean of order fields, each reached only through plain
 * get/set pairs. The outer object and its ItemBean are separate instances. Callers store the item
 * with setItem and read order details through getItem, so a reader must check getItem for null
 * before drilling in. ItemBean mixes concrete types (String, double, long) with Object-typed
 * fields, so those fields hold whatever value was stored and need a type check before any cast.
 */
package wx.lanlin.gcl.welfare.entity;

public class OrderSavaBean {

    /**
     * Null until setItem is called; no accessor creates one on demand.
     */
    private ItemBean item;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Static nested, so it can be built without an outer OrderSavaBean instance, e.g. new
     * OrderSavaBean.ItemBean().
     */
    public static class ItemBean {

        private String orderNumber;
        private Object tradeNumber;
        private Object userId;
        /**
         * Typed Object here, unlike the double realPay in OrderScanBean.ItemBean, so the two item
         * classes cannot share this value without conversion.
         */
        private Object realPay;
        /**
         * Stored as a double, so decimal amounts are binary approximations; for example 0.1 + 0.2
         * yields 0.30000000000000004, so compare with a tolerance or round before display.
         */
        private double totalPrice;
        private Object useIntegral;
        /**
         * A primitive long, so it reads 0 rather than null when never set.
         */
        private long bargainTime;
        private Object paymentTime;
        private String status;
        /**
         * Three separate QR code strings are kept side by side; each getter returns only its own
         * field, with no fallback between them.
         */
        private String aliQrcode;
        private String weQrcode;
        private String integralQrcode;
        /**
         * Object-typed like the other untyped fields; getPayType returns exactly what setPayType
         * stored, whatever its runtime type.
         */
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

        public Object getRealPay() {
            return realPay;
        }

        public void setRealPay(Object realPay) {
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
}
