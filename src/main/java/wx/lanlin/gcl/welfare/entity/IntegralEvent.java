/*
 * Carries one public, mutable msg string set by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class IntegralEvent {
    public String msg;
    public IntegralEvent(String msg) {
        this.msg = msg;
    }
}
