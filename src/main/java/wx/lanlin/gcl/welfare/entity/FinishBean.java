/*
 * Wraps a single int type value set once by the constructor.
 */
package wx.lanlin.gcl.welfare.entity;

public class FinishBean {

    private int type;

    public FinishBean(int type) {
        this.type = type;
    }
}
