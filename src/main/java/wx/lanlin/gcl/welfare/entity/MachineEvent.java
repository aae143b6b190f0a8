/*
 * Carries one public, mutable msg string set by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class MachineEvent {
    public MachineEvent(String msg) {
        this.msg = msg;
    }

    public String msg;
}
