/*
 * Looks up RefundListActivity's title bar, tab layout and SuperRecyclerView by id and writes them
 * into its fields; no click handlers are bound. unbind nulls the three fields and throws an
 * IllegalStateException if the bindings were already cleared.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  public RefundListActivity_ViewBinding(RefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundListActivity_ViewBinding(RefundListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    // The field mTabLayout reads the view with id tabs. A missing view, or one of another type,
    // throws an IllegalStateException at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabLayout = null;
    target.recycleview = null;
  }
}
