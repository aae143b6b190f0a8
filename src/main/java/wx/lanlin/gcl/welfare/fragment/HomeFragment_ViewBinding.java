/*
 * Connects a HomeFragment to its inflated layout: it finds the user and points text views, assigns
 * them to the fragment's fields, and sends clicks on the button and scanning views to the
 * fragment's onClick. unbind undoes each of these steps and may run only once.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View buttonView;

  private View scanningView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next main-thread
    // frame, so a quick double tap starts only one activity or scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanning, "method 'onClick'");
    scanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user = null;
    target.tv_integral = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    scanningView.setOnClickListener(null);
    scanningView = null;
  }
}
