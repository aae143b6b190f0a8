/*
 * Connects RefundActivity to its layout. It looks up each annotated view by id in the given root
 * and stores it in the activity's field. It routes clicks on both image slots and the submit
 * button to the activity's onClick. unbind later clears the fields and the listeners.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View imgUpload1Click;
  private View imgUpload2Click;
  private View btPostClick;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no root given, the window's decor view is searched, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type, so a layout mismatch fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_upload1, "field 'img_upload1' and method 'onClick'");
    target.img_upload1 = Utils.castView(view, R.id.img_upload1, "field 'img_upload1'", ImageView.class);
    // Keeps the clicked view so unbind can detach its listener. The same is done for each
    // clickable view.
    imgUpload1Click = view;
    // Debouncing ignores a second click that arrives while one is still being handled, which
    // limits double submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload2, "field 'img_upload2' and method 'onClick'");
    target.img_upload2 = Utils.castView(view, R.id.img_upload2, "field 'img_upload2'", ImageView.class);
    imgUpload2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.rg_reason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'rg_reason'", RadioGroup.class);
    // The submit button only needs a click handler, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.bt_post, "method 'onClick'");
    btPostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // unbind works only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img_upload1 = null;
    target.img_upload2 = null;
    target.et_other = null;
    target.rg_reason = null;

    // Detaching the listeners drops their references to the activity.
    imgUpload1Click.setOnClickListener(null);
    imgUpload1Click = null;
    imgUpload2Click.setOnClickListener(null);
    imgUpload2Click = null;
    btPostClick.setOnClickListener(null);
    btPostClick = null;
  }
}
