/*
 * Fills SettingActivity's avatar, nickname, mobile and title bar fields from the layout and routes
 * clicks on the exit text to its onClick. unbind clears the four fields, detaches the exit
 * listener and throws if called a second time.
 */
package wx.lanlin.gcl.welfare.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvExitView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws with the named field when the id is absent or the view has another type.
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    // Debounced, so repeat taps arriving before the first is handled are dropped instead of
    // starting logout again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_circle = null;
    target.tv_nickname = null;
    target.tv_mobile = null;
    target.titleBar = null;

    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
