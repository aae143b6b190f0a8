/*
 * Holds an orderInfo string and a message from an order request.
 */
package wx.lanlin.gcl.welfare.entity;

public class OrderAlipayBean {

    private String orderInfo;
    private String message;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getMessage() {
        return message;
    }
}
