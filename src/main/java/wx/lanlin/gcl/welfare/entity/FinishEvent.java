/*
 * Carries one public, mutable msg string set by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class FinishEvent {
    public String msg;
    public FinishEvent(String msg) {
        this.msg = msg;
    }
}
