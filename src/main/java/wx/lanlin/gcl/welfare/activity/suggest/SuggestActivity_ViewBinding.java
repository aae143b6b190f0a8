/*
 * Connects SuggestActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. Taps on the upload image and the post button go to the
 * activity's one onClick. The two clicked views are also kept here so unbind can detach their
 * listeners. unbind clears everything and may run only once.
 */
package wx.lanlin.gcl.welfare.activity.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View imgUploadView;
  private View btPostView;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'img_upload' and method 'onClick'");
    target.img_upload = Utils.castView(view, R.id.img_upload, "field 'img_upload'", ImageView.class);
    imgUploadView = view;
    // Both listeners pass the tapped view to the same onClick, so the activity tells the upload
    // image and the post button apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_post has no field in the activity. Only its listener is wired, and the view is kept so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.bt_post, "method 'onClick'");
    btPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second call fails here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_content = null;
    target.img_upload = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from
    // outliving the binding.
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    btPostView.setOnClickListener(null);
    btPostView = null;
  }
}
