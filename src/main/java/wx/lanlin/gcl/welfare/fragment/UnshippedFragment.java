/*
 * Shows help text about an order that was not shipped. The words "我的订单" in the text are clickable
 * and coloured, and the bt_order button has the same effect. Both call getOrder, which opens login
 * right away when no password is stored. Otherwise it asks the presenter for the user status, and
 * the getUserStatus callback sets Constant.Status to 1 and opens the order list.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.order.MyOrderActivity;
import wx.lanlin.gcl.welfare.base.BaseFragment;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.MainContract;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.presenter.MainPresenter;
import wx.lanlin.gcl.welfare.utils.Constant;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class UnshippedFragment extends BaseFragment<MainContract.View, MainContract.Presenter> implements MainContract.View {

    /**
     * Stored password, read only to decide between login and a status check.
     */
    String pwd;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public MainContract.View createView() {
        return this;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unshipped_fragment;
    }

    @Override
    public void init() {
        setContentText();
    }

    private void setContentText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("1、如果您遇到商品未正常出货的情况，您可以在我的订单中，提出退款申请");

        // Indices 22 to 26 cover "我的订单" in the sentence above (index 22 is "我" and 26 is "中",
        // which is excluded); any change to the text must move both spans.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //点击跳转
                getOrder();
            }
        }, 22, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //改变部分文字颜色
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red)), 22, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView has a link movement method.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.bt_order})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_order:
                getOrder();
                break;
        }
    }

    private void getOrder() {
        pwd = PreferencesUtils.getString(mContext, "psw");
        // Without a stored password, no request is sent and the user goes straight to login.
        if (TextUtils.isEmpty(pwd)) {
            Constant.Status = 0;
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            HashMap<String, String> map = new HashMap<>();
            getPresenter().getUserStatus(map, true, true);
        }
    }

    @Override
    public void setMsg(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void getUserStatus(BaseResponse<FindUserBean> response) {
        // Marks the user logged in through the same shared flag that MineFragment reads.
        Constant.Status = 1;
        startActivity(new Intent(mContext, MyOrderActivity.class));
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Streams composed with this transformer end at onPause, so a status answer arriving after
        // that does not open the order list.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }
}
