/*
 * Binds SuggestListActivity's views from its layout and routes the suggestion button to its
 * onClick(); unbind() undoes all of it.
 */
package wx.lanlin.gcl.welfare.activity.suggest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wx.lanlin.gcl.welfare.R;

public class SuggestListActivity_ViewBinding implements Unbinder {
  private SuggestListActivity target;

  private View tvSuggestView;

  public SuggestListActivity_ViewBinding(SuggestListActivity target) {
    // When only the activity is given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestListActivity_ViewBinding(final SuggestListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'onClick'");
    // Kept so unbind() can detach the click listener later.
    tvSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestListActivity target = this.target;
    // A second unbind() throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycleview = null;

    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
  }
}
