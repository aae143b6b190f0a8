/*
 * Lets a progress dialog report that the user cancelled it.
 */
package wx.lanlin.gcl.welfare.progress;

/**
 * dialog取消监听
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
