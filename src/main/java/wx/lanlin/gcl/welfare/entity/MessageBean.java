/*
 * Holds only a message; several presenters show it on status "1".
 */
package wx.lanlin.gcl.welfare.entity;

public class MessageBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
