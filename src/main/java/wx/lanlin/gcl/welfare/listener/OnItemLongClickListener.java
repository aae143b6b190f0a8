/*
 * Callback for long presses that passes the RecyclerView holder, the position and the view.
 */
package wx.lanlin.gcl.welfare.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
  void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos, View view);
}
