/*
 * Screen for changing the logged-in user's password. A click on the change button reads both
 * fields, rejects empty input, and passes a map with keys password and newPassword to
 * ChangePwdPresenter. On success the presenter calls back changePwd, which wipes the saved
 * password and machine code. It then restarts the task at the login screen, so the user signs in
 * again with the new password.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ChangePwdContract;
import wx.lanlin.gcl.welfare.entity.RegisterBean;
import wx.lanlin.gcl.welfare.presenter.ChangePwdPresenter;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class ChangePwdActivity extends BaseActivity<ChangePwdContract.View, ChangePwdContract.Presenter> implements ChangePwdContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;

    @BindView(R.id.et_oldpassword)
    EditText et_oldpassword;
    @BindView(R.id.et_newpassword)
    EditText et_newpassword;

    String password, newPassword;

    @OnClick({R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                password = et_oldpassword.getText().toString();
                newPassword = et_newpassword.getText().toString();
                // Only emptiness is checked; any non-empty pair, even two identical values, is
                // sent to the presenter.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword)) {
                    setMsg("旧密码和新密码不能为空");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("password", password);
                hashMap.put("newPassword", newPassword);
                getPresenter().changePwd(hashMap, true, true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 from the title bar listener closes this screen; other actions are
                // ignored.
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
    public ChangePwdContract.View createView() {
        return this;
    }

    @Override
    public ChangePwdContract.Presenter createPresenter() {
        return new ChangePwdPresenter(this);
    }

    @Override
    public void changePwd(BaseResponse<RegisterBean> baseResponse) {
        setMsg("修改成功");
        // Clearing "psw" leaves the login screen's password field blank when it reads the saved
        // values in init.
        PreferencesUtils.putString(ChangePwdActivity.this, "psw", "");
        PreferencesUtils.putString(ChangePwdActivity.this, "machineCode", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, including this one, so back
        // cannot return to the earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
