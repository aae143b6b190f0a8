/*
 * Wires a LoginActivity to its layout by looking up two EditText fields and four clickable views
 * in a source view. The fields are written onto the activity; the four views are kept here. All
 * four clicks go to the single target.onClick, which must tell them apart by view id. unbind
 * reverses all of this and can run only once.
 */
package wx.lanlin.gcl.welfare.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewGoSet;

  private View viewFindPwd;

  private View viewRegister;

  private View viewBack;

  /**
   * The window's decor view is the search root, so this constructor works only after
   * setContentView has attached the layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing, so a layout without userName fails here at bind time rather than later.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_goSet, "method 'onClick'");
    viewGoSet = view;
    // The debouncing listener drops rapid repeat taps and calls doClick for the rest, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_findpwd, "method 'onClick'");
    viewFindPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.passWord = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewGoSet.setOnClickListener(null);
    viewGoSet = null;
    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
