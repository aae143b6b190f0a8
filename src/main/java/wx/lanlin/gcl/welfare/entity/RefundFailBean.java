/*
 * Holds a message and one ItemBean of refund fields, each behind get/set pairs with no logic of
 * their own. The ItemBean keeps two String image slots and two Object-typed ones, plus reason and
 * reply-reason text, creation and reply times as long values, and an Object remark. Nothing links
 * the fields, so a reply time can be stored without a reply reason.
 */
package wx.lanlin.gcl.welfare.entity;

public class RefundFailBean {

    /**
     * Null until setItem runs, so callers must check getItem before use.
     */
    private ItemBean item;
    private String message;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ItemBean {

        private String orderNumber;
        private String refundReason;
        /**
         * Object-typed, unlike replyReasonOther, which is a String.
         */
        private Object refundReasonOther;
        /**
         * img1 and img2 are Strings while img3 and img4 are Object, so the last two need a type
         * check before use as text.
         */
        private String img1;
        private String img2;
        private Object img3;
        private Object img4;
        private String replyReason;
        private String replyReasonOther;
        /**
         * Both times are primitive longs, so an unset time reads 0 rather than null; the class
         * does not require replyTime to be later than ctime.
         */
        private long ctime;
        private long replyTime;
        private Object remark;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public Object getRefundReasonOther() {
            return refundReasonOther;
        }

        public void setRefundReasonOther(Object refundReasonOther) {
            this.refundReasonOther = refundReasonOther;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public Object getImg3() {
            return img3;
        }

        public void setImg3(Object img3) {
            this.img3 = img3;
        }

        public Object getImg4() {
            return img4;
        }

        public void setImg4(Object img4) {
            this.img4 = img4;
        }

        public String getReplyReason() {
            return replyReason;
        }

        public void setReplyReason(String replyReason) {
            this.replyReason = replyReason;
        }

        public String getReplyReasonOther() {
            return replyReasonOther;
        }

        public void setReplyReasonOther(String replyReasonOther) {
            this.replyReasonOther = replyReasonOther;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }
}
