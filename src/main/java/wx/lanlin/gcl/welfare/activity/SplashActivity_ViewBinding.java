/*
 * Binds SplashActivity's pager, next button and indicator layout to its fields and sends
 * next-button clicks to its onClick; unbind clears the fields and the listener, and may run only
 * once.
 */
package wx.lanlin.gcl.welfare.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSplashNextView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // The next button is both a field and a click target, so it is found once as a plain View,
    // then cast to Button for mBtnGoMain while the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_splash_next, "field 'mBtnGoMain' and method 'onClick'");
    target.mBtnGoMain = Utils.castView(view, R.id.btn_splash_next, "field 'mBtnGoMain'", Button.class);
    btnSplashNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBtnGoMain = null;
    target.indicator = null;

    btnSplashNextView.setOnClickListener(null);
    btnSplashNextView = null;
  }
}
