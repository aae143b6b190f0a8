/*
 * Connects ShoppingCartActivity to its layout: the constructor looks up five views by id into the
 * activity's fields and routes clicks on the confirm and back buttons to its onClick, and unbind
 * reverses all of it. The two button views are kept in fields only so unbind can detach their
 * listeners.
 */
package wx.lanlin.gcl.welfare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cesgroup.numpickerview.NumberPickerView;

import wx.lanlin.gcl.welfare.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View btSureView;

  private View imgBackView;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has another type, so layout and fields must stay in step.
    target.purchase_num = Utils.findRequiredViewAsType(source, R.id.purchase_num, "field 'purchase_num'", NumberPickerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tv_allprice'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    btSureView = view;
    // Both buttons share onClick, which switches on the view id; the debouncing listener drops
    // repeat clicks arriving before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind is rejected; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchase_num = null;
    target.tv_price = null;
    target.tv_allprice = null;
    target.img_pic = null;
    target.tv_name = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
