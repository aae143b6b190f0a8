/*
 * Holds only a message; there is no other field or setter.
 */
package wx.lanlin.gcl.welfare.entity;

public class PayBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
