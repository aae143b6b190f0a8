/*
 * Binds VipActivity's list and radio group from its layout and sends clicks on the pay button and
 * the back image to the same onClick(), which tells them apart by view id. unbind() clears the
 * fields and both listeners.
 */
package wx.lanlin.gcl.welfare.activity.vip;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View tvPayView;

  private View imgBackView;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    // The debouncing listener drops taps that arrive too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Calling unbind() twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rg_pay = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
