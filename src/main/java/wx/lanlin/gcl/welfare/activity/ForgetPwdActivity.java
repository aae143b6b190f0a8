/*
 * Password reset screen driven by a phone number and a verification code. The code button checks
 * the number, starts a 60-second countdown that locks the button, and asks ForgetPwdPresenter to
 * send a code. The submit button validates the form and sends mobile, code and password. On
 * success getforgetPwd clears the saved password and returns result 88 with an intent to the
 * caller; LoginActivity uses that result to refresh its password field.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ForgetPwdContract;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.presenter.ForgetPwdPresenter;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdContract.View, ForgetPwdContract.Presenter> implements ForgetPwdContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_code)
    TextView tv_code;

    String mobile, password, passwordtwo, code, validateCode;

    @OnClick({R.id.text_goSet, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_goSet:
                code = et_code.getText().toString();
                password = et_password.getText().toString();
                passwordtwo = et_password1.getText().toString();
                mobile = et_phone.getText().toString();
                // Checks run in this order and stop at the first failure: both passwords present,
                // both equal, phone exactly 11 characters, code present.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordtwo)) {
                    setMsg("密码不能为空");
                    return;
                }
                if (!password.equals(passwordtwo)) {
                    setMsg("两次密码输入不一致");
                    return;
                }

                if (mobile.length() != 11) {
                    setMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    setMsg("验证码不能为空");
                    return;
                }

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("mobile", mobile);
                hashMap.put("code", code);
                // Only the first password field is sent; the second exists just for the equality
                // check above.
                hashMap.put("password", password);
                getPresenter().getforgetPwd(hashMap, true, true);
                break;
            case R.id.tv_code:
                mobile = et_phone.getText().toString();
                if (mobile.length() != 11) {
                    setMsg("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is made, so the button stays locked for
                // the full minute whatever the request's outcome.
                timer.start();
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                getPresenter().getCode(params, true, true);
                break;

        }

    }

    /**
     * Runs 60000 ms with 1000 ms ticks, and each tick shows whole remaining seconds. For example,
     * 45500 ms left gives 45500 / 1000 = 45 and the label "45s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {

            // Clickability is set on every tick, so the button is locked from the first tick,
            // which comes right after start.
            tv_code.setClickable(false);
            tv_code.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tv_code.setText("获取验证码");
            tv_code.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching tv_code after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void setMsg(String s) {
        ToastUtil.showShortToast(s);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public ForgetPwdContract.View createView() {
        return this;
    }

    @Override
    public ForgetPwdContract.Presenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }


    @Override
    public void getforgetPwd(BaseResponse<MessageBean> baseResponse) {
        setMsg("重置成功");
        PreferencesUtils.putString(ForgetPwdActivity.this, "psw", "");
        // The empty Intent matters: LoginActivity only reloads the password when the returned data
        // is non-null.
        setResult(88, new Intent());
        finish();
    }

    /**
     * Success needs no action here; the countdown was already started in onClick.
     */
    @Override
    public void getCode(BaseResponse<CodeBean> baseResponse) {
    }
}
