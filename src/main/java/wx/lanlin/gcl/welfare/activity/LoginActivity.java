/*
 * Login screen that prefills the saved phone and password, validates input and sends userName and
 * password through LoginPresenter. A successful result stores the credentials and user profile in
 * preferences, sets Constant.Status to 1 and posts a LoginEvent before closing. Leaving by the
 * back arrow or the back key instead sets Status to 0 and posts the same event, so listeners read
 * Status to tell the two apart. The screen also opens the reset and register screens and reloads
 * the password after a reset.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.LoginContract;
import wx.lanlin.gcl.welfare.entity.LoginEvent;
import wx.lanlin.gcl.welfare.entity.NewLoginBean;
import wx.lanlin.gcl.welfare.presenter.LoginPresenter;
import wx.lanlin.gcl.welfare.utils.Constant;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.passWord)
    EditText passWord;


    String user, pwd;
    private long exitTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarEnable(false);
        immersionBar.init();
        // Prefills the fields with the values saved by result; after a reset or password change
        // "psw" has been set to "", so only the phone is filled.
        user = PreferencesUtils.getString(LoginActivity.this, "user");
        pwd = PreferencesUtils.getString(LoginActivity.this, "psw");
        userName.setText(user);
        passWord.setText(pwd);
        PreferencesUtils.putString(LoginActivity.this, "machineCode", "");
    }


    @Override
    public void result(BaseResponse<NewLoginBean> baseResponse) {
        // Values are trimmed the same way as in onClick, so the stored pair matches what was sent.
        PreferencesUtils.putString(LoginActivity.this, "user", userName.getText().toString().trim());
        PreferencesUtils.putString(LoginActivity.this, "psw", passWord.getText().toString().trim());
        PreferencesUtils.putInt(LoginActivity.this, "userId", baseResponse.getMap().getUser().getId());
        PreferencesUtils.putString(LoginActivity.this, "nickname", baseResponse.getMap().getUser().getNickname());
        PreferencesUtils.putString(LoginActivity.this, "mobile", baseResponse.getMap().getUser().getMobile());
        PreferencesUtils.putString(LoginActivity.this, "headImg", baseResponse.getMap().getUser().getHeadImg());
        // Status is set before posting so subscribers handling the LoginEvent see 1.
        Constant.Status = 1;
        EventBus.getDefault().post(new LoginEvent(""));
        finish();
    }

    @Override
    public void setMsg(String s) {
        ToastUtil.showShortToast(s);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @OnClick({R.id.text_goSet, R.id.btn_findpwd, R.id.tv_register, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_goSet:

                user = userName.getText().toString().trim();
                pwd = passWord.getText().toString().trim();
                // Checked after trimming, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShortToast("密码不能为空");
                    return;
                }
                getLogin(user, pwd);
                break;
            case R.id.btn_findpwd:
                // Request code 88 matches the check in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), ForgetPwdActivity.class), 88);
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.img_back:
                Constant.Status = 0;
                EventBus.getDefault().post(new LoginEvent(""));
                finish();
                break;
        }
    }

    private void getLogin(String user, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", user);
        map.put("password", pwd);
        getPresenter().login(map, true, true);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished reset returns data from setResult; backing out of the reset screen gives null
        // data, so the field keeps its current text.
        if (requestCode == 88 && data != null) {
            passWord.setText(PreferencesUtils.getString(LoginActivity.this, "psw"));

        }
    }

    @Override
    public void onBackPressed() {
        // Closing by the back key reports a logged-out state, just like the back arrow.
        super.onBackPressed();
        Constant.Status = 0;
        EventBus.getDefault().post(new LoginEvent(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
