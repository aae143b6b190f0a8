/*
 * Wires the twelve widgets of one order row into a MyOrderAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by resource id under the row's root and writes it
 * straight into the holder's package-visible fields, and unbind clears those same fields.
 * Construction comes first, and unbind may run only once per instance.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts to the given class; a missing view or a
    // view of another type fails with an exception quoting the field text passed here, so the row
    // layout must hold all twelve ids.
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_realPay = Utils.findRequiredViewAsType(source, R.id.tv_realPay, "field 'tv_realPay'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.lay_all = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'lay_all'", LinearLayout.class);
    target.bt_type = Utils.findRequiredViewAsType(source, R.id.bt_type, "field 'bt_type'", Button.class);
    // view_line is fetched as a plain View, so no cast check applies to it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field lets the clears below still reach the holder.
    MyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ordernum = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_paytype = null;
    target.tv_totalPrice = null;
    target.tv_realPay = null;
    target.tv_num = null;
    target.iv_shop = null;
    target.lay_all = null;
    target.bt_type = null;
    target.view_line = null;
    target.lay_bottom = null;
  }
}
