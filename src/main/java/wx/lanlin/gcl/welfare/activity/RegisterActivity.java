/*
 * Registers a user by phone number using two buttons that share onClick, which checks the phone
 * first. One button asks the presenter to send a verification code and starts a 60-second
 * countdown on that button. The other sends the phone, code and password to the presenter. A
 * successful register response closes the page, and the countdown is cancelled in onDestroy.
 */
package wx.lanlin.gcl.welfare.activity;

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
import wx.lanlin.gcl.welfare.contract.RegisterContract;
import wx.lanlin.gcl.welfare.entity.CodeBean;
import wx.lanlin.gcl.welfare.entity.RegisterBean;
import wx.lanlin.gcl.welfare.presenter.RegisterPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_code)
    TextView tv_code;

    String mobile, code, password;

    @OnClick({R.id.tv_submit, R.id.tv_code})
    public void onClick(View view) {
        // Both buttons need the phone, and only its length is checked: a 10-character entry shows
        // the toast and sends nothing, while any 11 characters pass.
        mobile = et_phone.getText().toString();
        if (mobile.length() != 11) {
            setMsg("请输入正确的手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        switch (view.getId()) {
            case R.id.tv_submit:
                code = et_code.getText().toString();
                password = et_password.getText().toString();
                // An empty code or password stops the request before anything is sent.
                if (TextUtils.isEmpty(code)) {
                    setMsg("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    setMsg("密码不能为空");
                    return;
                }
                params.put("code", code);
                params.put("password", password);
                getPresenter().register(params, true, true);
                break;
            case R.id.tv_code:
                // The countdown starts when the request is made, not when the code arrives.
                timer.start();
                getPresenter().getCode(params, true, true);
                break;
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. While it runs, tv_code cannot be clicked and shows
     * the seconds left using integer division, so 42,500 ms left shows 42s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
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
        // Cancelling before super.onDestroy stops any further tick from writing to tv_code after
        // the page is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 from the title bar closes the page; other actions are ignored.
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
    public RegisterContract.View createView() {
        return this;
    }

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void register(BaseResponse<RegisterBean> baseResponse) {
        setMsg("注册成功");
        finish();
    }

    @Override
    public void getCode(BaseResponse<CodeBean> baseResponse) {
    }
}
