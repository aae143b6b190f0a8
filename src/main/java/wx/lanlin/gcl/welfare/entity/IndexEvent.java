/*
 * Carries one public, mutable msg string set by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class IndexEvent {
    public String msg;
    public IndexEvent(String msg) {
        this.msg = msg;
    }
}
