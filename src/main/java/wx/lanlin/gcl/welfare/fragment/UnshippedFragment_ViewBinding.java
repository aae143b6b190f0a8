/*
 * Binds UnshippedFragment's tv_content text view and bt_order button to views found under source,
 * and sends button clicks to OnClick. unbind undoes this and may run only once.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class UnshippedFragment_ViewBinding implements Unbinder {
  private UnshippedFragment target;

  private View btOrder;

  public UnshippedFragment_ViewBinding(UnshippedFragment target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'OnClick'");
    btOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnshippedFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Removing the listener stops clicks from reaching a released fragment.
    btOrder.setOnClickListener(null);
    btOrder = null;
  }
}
