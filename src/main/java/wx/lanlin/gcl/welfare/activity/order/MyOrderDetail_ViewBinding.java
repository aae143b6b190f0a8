/*
 * Binds MyOrderDetail's nine view fields and its back button click by ID from a root view, and
 * undoes both on unbind. The one-argument constructor takes the activity window's decor view as
 * the root. Each lookup throws when its ID is missing or the view has another type, so the layout
 * must contain all ten IDs. The back button view is kept in imgBackView so unbind can remove its
 * listener.
 */
package wx.lanlin.gcl.welfare.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wx.lanlin.gcl.welfare.R;

public class MyOrderDetail_ViewBinding implements Unbinder {
  private MyOrderDetail target;

  private View imgBackView;

  public MyOrderDetail_ViewBinding(MyOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can call target.onClick.
   */
  public MyOrderDetail_ViewBinding(final MyOrderDetail target, View source) {
    this.target = target;

    View view;
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_devicename = Utils.findRequiredViewAsType(source, R.id.tv_devicename, "field 'tv_devicename'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tv_allprice'", TextView.class);
    target.lay_allprice = Utils.findRequiredViewAsType(source, R.id.lay_allprice, "field 'lay_allprice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener ignores a click that follows too quickly after the previous one,
    // then passes the clicked view to onClick, which checks that it is img_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetail target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_name = null;
    target.tv_ordernum = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_devicename = null;
    target.tv_shop = null;
    target.tv_allprice = null;
    target.lay_allprice = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
