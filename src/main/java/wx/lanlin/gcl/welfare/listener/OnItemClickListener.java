/*
 * Callback that reports a clicked item's position together with its view.
 */
package wx.lanlin.gcl.welfare.listener;

import android.view.View;

public interface OnItemClickListener {
        void onItemClick(int position, View view);
}
