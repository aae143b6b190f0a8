/*
 * Shows the signed-in user's avatar, nickname and masked mobile number and offers logout. The
 * avatar path comes from the "url" intent extra; nickname and mobile come from preferences. The
 * exit click asks the presenter to log out, blanks the stored user, psw and machineCode values,
 * opens LoginActivity and closes this page. The presenter callbacks result and setMsg do nothing
 * here.
 */
package wx.lanlin.gcl.welfare.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.LogoutContract;
import wx.lanlin.gcl.welfare.presenter.LogoutPresenter;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

/**
 * 个人中心
 */
public class SettingActivity extends BaseActivity<LogoutContract.View, LogoutContract.Presenter>
        implements LogoutContract.View {
    @Override
    public LogoutContract.Presenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new LogoutPresenter(this);
    }

    @Override
    public LogoutContract.View createView() {
        return this;
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.img_circle)
    ImageView img_circle;
    String img_url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //标题栏左侧点击时关闭页面
                if (action == 1) {
                    finish();
                }
            }
        });
        img_url = getIntent().getStringExtra("url");
        // The image address is Api.imgUrl joined with the "url" extra, loaded into the round
        // avatar view.
        ImageUtils.loadImgByPicassoWithRound(this, Api.imgUrl + img_url, R.mipmap.img_error, img_circle);
        tv_nickname.setText(PreferencesUtils.getString(this, "nickname"));
        String mobile = PreferencesUtils.getString(this, "mobile");
        // Masks the middle: keeps characters 0–2, writes four asterisks, then keeps everything
        // from index 7; an 11-digit number shows its first three and last four digits.
        tv_mobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));

    }

    @Override
    public void result(BaseResponse response) {

    }

    @Override
    public void setMsg(String msg) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @OnClick(R.id.tv_exit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // The logout request is started before the local values are blanked and the login
                // page opened; finish then removes this page from the back stack.
                getPresenter().logout(true, true);
                PreferencesUtils.putString(this, "user", "");
                PreferencesUtils.putString(this, "psw", "");
                PreferencesUtils.putString(this, "machineCode", "");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

}
