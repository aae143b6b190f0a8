/*
 * Binds MemberAdapter row holders. The constructor finds the tile layout and its three text views
 * in the row and stores them in the holder, throwing if any id is missing or has another view
 * type. unbind nulls those four fields and clears the target, so it can run only once.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class MemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Null marks the binding as already cleared.
   */
  private MemberAdapter.ViewHolder target;

  @UiThread
  public MemberAdapter$ViewHolder_ViewBinding(MemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is absent from the row layout.
    target.lay_member = Utils.findRequiredViewAsType(source, R.id.lay_member, "field 'lay_member'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_member = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_days = null;
  }
}
