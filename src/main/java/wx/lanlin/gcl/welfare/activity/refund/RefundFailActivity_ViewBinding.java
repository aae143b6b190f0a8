/*
 * Connects RefundFailActivity to its layout by finding each annotated view by id in the given root
 * and storing it in the matching field. There are no click handlers. unbind clears the fields once
 * and throws if called again.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class RefundFailActivity_ViewBinding implements Unbinder {
  private RefundFailActivity target;

  public RefundFailActivity_ViewBinding(RefundFailActivity target) {
    // With no root given, the window's decor view is searched for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public RefundFailActivity_ViewBinding(RefundFailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, so layout
    // mismatches fail at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.tv_youreason = Utils.findRequiredViewAsType(source, R.id.tv_youreason, "field 'tv_youreason'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_otherreason = Utils.findRequiredViewAsType(source, R.id.tv_otherreason, "field 'tv_otherreason'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundFailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.titleBar = null;
    target.img_1 = null;
    target.img_2 = null;
    target.tv_youreason = null;
    target.tv_reason = null;
    target.tv_otherreason = null;
    target.tv_service = null;
  }
}
