/*
 * Holds only a message; ChangePwdPresenter shows it on status "1".
 */
package wx.lanlin.gcl.welfare.entity;

public class RegisterBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
