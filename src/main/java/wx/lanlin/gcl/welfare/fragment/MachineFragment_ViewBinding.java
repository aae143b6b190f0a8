/*
 * Connects a MachineFragment to its layout: six views are looked up by id and stored, with type
 * checks, in the fragment's annotated fields. tv_add's click is forwarded to the fragment's
 * onClick. unbind clears the fields and detaches the listener, and it can run only once.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.utils.MyTabLayout;

public class MachineFragment_ViewBinding implements Unbinder {
  private MachineFragment target;

  /**
   * Held only so unbind can remove tv_add's listener; the fragment has no field for this view.
   */
  private View tvAddView;

  public MachineFragment_ViewBinding(final MachineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // its view is of another type.
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'myTabLayout'", MyTabLayout.class);
    target.rl_hot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rl_hot'", RecyclerView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lay_all = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'lay_all'", CoordinatorLayout.class);
    target.lay_nolog = Utils.findRequiredViewAsType(source, R.id.lay_nolog, "field 'lay_nolog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a double tap posts one IndexEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTabLayout = null;
    target.rl_hot = null;
    target.rl_shop = null;
    target.banner = null;
    target.lay_all = null;
    target.lay_nolog = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
