/*
 * Drives the account screens through their real layouts against the stub server: login,
 * registration, password reset and change, the settings screen's logout, and the order button's
 * login check. Each test opens activities with Robolectric, types into fields and clicks. It then
 * checks toasts, started intents, stored preferences and Constant.Status. Steps that depend on the
 * network are awaited with waitFor, and LoginEvent posts on the default EventBus are counted.
 */
package wx.lanlin.gcl.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.mine.SettingActivity;
import wx.lanlin.gcl.welfare.activity.order.MyOrderActivity;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.LoginEvent;
import wx.lanlin.gcl.welfare.fragment.UnshippedFragment;
import wx.lanlin.gcl.welfare.utils.Constant;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset and change the password, profile and log out, user status. */
public class AccountTest extends AppTestCase {
    /**
     * Counts LoginEvent posts while this test is registered. With no thread mode given, the
     * subscriber runs on the posting thread.
     */
    private int loginEvents;

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loginEvents++;
    }

    @Before
    public void listen() {
        // Each test gets a new instance. Registering here and unregistering afterwards keeps
        // earlier instances from counting later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup moves the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Destroys the finished screen, then runs the clock past a tick of its code timer. */
    private static void destroyAndTick(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the main-thread work the click posted, so validation toasts can be asserted
        // right away; results of network calls still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String pref(String key) {
        return PreferencesUtils.getString(context(), key);
    }

    private static String loginStatus(String mobile, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", mobile);
        map.put("password", password);
        // Checks credentials directly through the API, without the UI; "0" means the login
        // succeeded.
        return Api.getApiService().login(map).blockingFirst().getStatus();
    }

    @Test
    public void logInChecksFieldsThenStoresTheUser() {
        LoginActivity login = open(LoginActivity.class, null);
        // Empty fields are rejected locally in a fixed order, phone number first and then
        // password, so no request is made and the toast is there right after the click.
        click(login, R.id.text_goSet);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.userName, USER);
        click(login, R.id.text_goSet);
        assertEquals("密码不能为空", toast());
        type(login, R.id.passWord, "000000");
        click(login, R.id.text_goSet);
        waitForToast("密码错误");
        // A wrong password keeps the screen open and posts no LoginEvent, which the final count of
        // 1 confirms.
        assertFalse(login.isFinishing());

        type(login, R.id.passWord, PSW);
        click(login, R.id.text_goSet);
        // Finishing is the sign of success, so the stored values are checked only after it.
        waitFor(login::isFinishing);
        assertEquals(USER, pref("user"));
        assertEquals(PSW, pref("psw"));
        assertEquals("测试用户", pref("nickname"));
        assertEquals(USER, pref("mobile"));
        assertTrue(PreferencesUtils.getInt(context(), "userId") > 0);
        assertEquals(1, Constant.Status);
        assertEquals(1, loginEvents);
    }

    @Test
    public void leavingTheLoginScreenSetsStatusZero() {
        Constant.Status = 1;
        LoginActivity login = open(LoginActivity.class, null);
        // Both the back icon and the system back key set Status to 0 and post a LoginEvent, which
        // gives two events.
        click(login, R.id.img_back);
        assertTrue(login.isFinishing());
        assertEquals(0, Constant.Status);
        Constant.Status = 1;
        open(LoginActivity.class, null).onBackPressed();
        assertEquals(0, Constant.Status);
        assertEquals(2, loginEvents);
    }

    @Test
    public void registerWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        RegisterActivity register = screen.get();
        String mobile = "13900000001";
        // Seven digits fail the phone-number check before any code request is sent.
        type(register, R.id.et_phone, "1390000");
        click(register, R.id.tv_code);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_phone, mobile);
        click(register, R.id.tv_code);
        // The stub server records each code it sends for each number, so the test can read the
        // code instead of receiving an SMS.
        waitFor(() -> server.lastCode(mobile) != null);
        // Once a code has been sent, the code button is no longer clickable.
        assertFalse(register.findViewById(R.id.tv_code).isClickable());

        // A leading 9 makes the code wrong while keeping the rest of it.
        type(register, R.id.et_code, "9" + server.lastCode(mobile));
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_submit);
        waitForToast("验证码错误");
        type(register, R.id.et_code, server.lastCode(mobile));
        click(register, R.id.tv_submit);
        waitFor(register::isFinishing);
        // The success toast is checked after the screen is torn down and the clock has advanced.
        destroyAndTick(screen);
        assertEquals("注册成功", toast());
        // The new account can log in with the password chosen at registration.
        assertEquals("0", loginStatus(mobile, "abc123"));
    }

    @Test
    public void resetPasswordChecksInOrderThenReturns88() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_findpwd);
        // The reset screen is started for a result with request code 88.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(88, forResult.requestCode);
        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class, forResult.intent).setup();
        ForgetPwdActivity forget = screen.get();
        type(forget, R.id.et_phone, USER);
        click(forget, R.id.tv_code);
        waitFor(() -> server.lastCode(USER) != null);

        // The checks run in this order: password empty, passwords differ, phone malformed, code
        // empty. Each step fixes one field and expects the next message.
        click(forget, R.id.text_goSet);
        assertEquals("密码不能为空", toast());
        type(forget, R.id.et_password, "654321");
        type(forget, R.id.et_password1, "654320");
        click(forget, R.id.text_goSet);
        assertEquals("两次密码输入不一致", toast());
        type(forget, R.id.et_password1, "654321");
        type(forget, R.id.et_phone, "1380000");
        click(forget, R.id.text_goSet);
        assertEquals("请输入正确的手机号", toast());
        type(forget, R.id.et_phone, USER);
        click(forget, R.id.text_goSet);
        assertEquals("验证码不能为空", toast());

        // A stored password is planted so the test can see that a successful reset clears it.
        PreferencesUtils.putString(forget, "psw", PSW);
        type(forget, R.id.et_code, server.lastCode(USER));
        click(forget, R.id.text_goSet);
        waitFor(forget::isFinishing);
        destroyAndTick(screen);
        assertEquals("重置成功", toast());
        // Besides finishing, the screen sets result code 88, the same number as the request code.
        assertEquals(88, shadowOf(forget).getResultCode());
        assertEquals("", pref("psw"));
        // The new password now logs in.
        assertEquals("0", loginStatus(USER, "654321"));
    }

    @Test
    public void changePasswordOfTheSessionUser() {
        login();
        // machineCode is planted so the test can check that the change clears it.
        PreferencesUtils.putString(context(), "machineCode", "code");
        ChangePwdActivity change = open(ChangePwdActivity.class, null);
        click(change, R.id.tv_change);
        assertEquals("旧密码和新密码不能为空", toast());
        type(change, R.id.et_oldpassword, "000000");
        type(change, R.id.et_newpassword, "654321");
        click(change, R.id.tv_change);
        waitForToast("旧密码错误");

        type(change, R.id.et_oldpassword, PSW);
        click(change, R.id.tv_change);
        // After success the app restarts at the login screen with a cleared task, and the stored
        // password and machineCode are emptied.
        waitForToast("修改成功");
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertEquals("", pref("psw"));
        assertEquals("", pref("machineCode"));
        assertEquals("0", loginStatus(USER, "654321"));
    }

    @Test
    public void profileShowsMaskedMobileAndExitLogsOut() {
        login();
        PreferencesUtils.putString(context(), "machineCode", "code");
        SettingActivity setting = open(SettingActivity.class,
                new Intent(context(), SettingActivity.class).putExtra("url", ""));
        assertEquals("测试用户", text(setting, R.id.tv_nickname));
        // The mobile number is masked but keeps its first three and last four digits: 13800000000
        // becomes 138****0000.
        assertEquals("138****0000", text(setting, R.id.tv_mobile));

        click(setting, R.id.tv_exit);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertEquals("", pref("user"));
        assertEquals("", pref("psw"));
        assertEquals("", pref("machineCode"));
        // The logout reaches the server asynchronously, so findUser is polled until its status
        // becomes "1".
        waitFor(() -> "1".equals(Api.getApiService().findUser(new HashMap<>()).blockingFirst().getStatus()));
    }

    @Test
    public void userStatusOpensOrdersOnlyForTheSessionUser() {
        // A stored password alone is not enough when Status is 0 and there has been no login: the
        // order button asks the user to log in and starts nothing.
        PreferencesUtils.putString(context(), "psw", PSW);
        AppCompatActivity host = open(AppCompatActivity.class, null);
        UnshippedFragment unshipped = new UnshippedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unshipped).commitNow();
        click(unshipped.getView().findViewById(R.id.bt_order));
        waitForToast("请先登录");
        assertNull(shadowOf(host).getNextStartedActivity());

        login();
        // Status is forced back to 0 after a real login. The click still opens orders and leaves
        // Status at 1, so the fragment does not rely on the Constant alone.
        Constant.Status = 0;
        click(unshipped.getView().findViewById(R.id.bt_order));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(MyOrderActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Constant.Status);
    }
}
