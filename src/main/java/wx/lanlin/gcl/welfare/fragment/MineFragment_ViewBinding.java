/*
 * Butter Knife binding for MineFragment. It fills the fragment's view fields from the inflated
 * layout and routes six clickable views to its single onClick. The constructor looks up each id
 * with the required-view helpers, which throw when a view is missing or has another type; the
 * description string names the field in that message. Each clickable view is also kept in a field
 * of its own so that unbind can detach its listener. unbind clears every field and listener, and
 * may run only once.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.utils.LineGridView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private MineFragment target;

  /**
   * These six views are held only so that unbind can remove their listeners.
   */
  private View imgCircleView;
  private View layNologView;
  private View rechargeView;
  private View setView;
  private View invitationView;
  private View openVipView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if R.id.gridview is absent or is not a LineGridView.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", LineGridView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // img_circle is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.img_circle, "field 'img_circle' and method 'onClick'");
    target.img_circle = Utils.castView(view, R.id.img_circle, "field 'img_circle'", ImageView.class);
    imgCircleView = view;
    // The debouncing listener ignores clicks that come right after one it has handled, so a quick
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lay_log = Utils.findRequiredViewAsType(source, R.id.lay_log, "field 'lay_log'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_nolog, "field 'lay_nolog' and method 'onClick'");
    target.lay_nolog = Utils.castView(view, R.id.lay_nolog, "field 'lay_nolog'", LinearLayout.class);
    layNologView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_viptype = Utils.findRequiredViewAsType(source, R.id.tv_viptype, "field 'tv_viptype'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // tv_recharge and the views after it have no field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invitation, "method 'onClick'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_openvip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tv_integral = null;
    target.tv_nickname = null;
    target.img_circle = null;
    target.lay_log = null;
    target.lay_nolog = null;
    target.tv_vip = null;
    target.tv_viptype = null;
    target.tv_date = null;
    target.img_vip = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // target.
    imgCircleView.setOnClickListener(null);
    imgCircleView = null;
    layNologView.setOnClickListener(null);
    layNologView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    setView.setOnClickListener(null);
    setView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
