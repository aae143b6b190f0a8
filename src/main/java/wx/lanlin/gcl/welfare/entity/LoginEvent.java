/*
 * Carries one public, mutable msg string set by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class LoginEvent {
    public String msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }
}
