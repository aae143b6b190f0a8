/*
 * Connects an IndexFragment to the views of its inflated layout and undoes that link in unbind.
 * The constructor looks each view up by id and stores the four typed views in the fragment's
 * fields. It also gives six views a click listener that forwards to the fragment's single onClick.
 * Each of those six clickable views is also held here, so that unbind can detach its listener.
 * unbind works once: it clears the target reference first, and a second call throws.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View layBindingDeviceView;

  private View layUnbindingDeviceView;

  /**
   * Held only so unbind can remove its listener; tv_detel has no matching field on the fragment.
   */
  private View tvDetelView;

  private View tvMacView;

  private View layAddcodeView;

  private View layAddnumView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id gives an error message
    // that cites both.
    view = Utils.findRequiredView(source, R.id.lay_bindingDevice, "field 'lay_bindingDevice' and method 'onClick'");
    target.lay_bindingDevice = Utils.castView(view, R.id.lay_bindingDevice, "field 'lay_bindingDevice'", LinearLayout.class);
    layBindingDeviceView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which has to tell the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_unbindingDevice, "field 'lay_unbindingDevice' and method 'onClick'");
    target.lay_unbindingDevice = Utils.castView(view, R.id.lay_unbindingDevice, "field 'lay_unbindingDevice'", LinearLayout.class);
    layUnbindingDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name and tv_num are display-only: they are bound to fields but get no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // This view is looked up only for its click; it is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_detel, "method 'onClick'");
    tvDetelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mac, "method 'onClick'");
    tvMacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_addcode, "method 'onClick'");
    layAddcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_addnum, "method 'onClick'");
    layAddnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_bindingDevice = null;
    target.lay_unbindingDevice = null;
    target.tv_name = null;
    target.tv_num = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view field is cleared.
    layBindingDeviceView.setOnClickListener(null);
    layBindingDeviceView = null;
    layUnbindingDeviceView.setOnClickListener(null);
    layUnbindingDeviceView = null;
    tvDetelView.setOnClickListener(null);
    tvDetelView = null;
    tvMacView.setOnClickListener(null);
    tvMacView = null;
    layAddcodeView.setOnClickListener(null);
    layAddcodeView = null;
    layAddnumView.setOnClickListener(null);
    layAddnumView = null;
  }
}
