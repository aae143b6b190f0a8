/*
 * Binds a HotShopAdapter row holder. The constructor resolves each required view in the row and
 * casts it into the holder, and fails at once if an id is missing or has another view type. unbind
 * nulls the fields and marks the binding cleared, so a second call throws.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

/**
 * Fills the four HotShopAdapter.ViewHolder fields from item_hot_shop by id.
 */
public class HotShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Null means the bindings are already cleared.
   */
  private HotShopAdapter.ViewHolder target;

  @UiThread
  public HotShopAdapter$ViewHolder_ViewBinding(HotShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted description names the field in the error.
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.lay_hot = Utils.findRequiredViewAsType(source, R.id.lay_hot, "field 'lay_hot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.iv_shop = null;
    target.tv_name = null;
    target.tv_price = null;
    target.lay_hot = null;
  }
}
