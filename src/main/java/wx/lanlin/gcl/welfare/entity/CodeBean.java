/*
 * Holds only a message; ForgetPwdPresenter shows it on status "1".
 */
package wx.lanlin.gcl.welfare.entity;

public class CodeBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
