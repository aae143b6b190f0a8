/*
 * Finds the time, name and content texts of one suggestion row and assigns them to a
 * SuggestListAdapter.ViewHolder; unbind sets them back to null and throws IllegalStateException if
 * called a second time.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class SuggestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestListAdapter.ViewHolder target;

  @UiThread
  public SuggestListAdapter$ViewHolder_ViewBinding(SuggestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView fails here with an exception quoting the field.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_name = null;
    target.tv_content = null;
  }
}
