/*
 * Base class for Robolectric tests that talk to a local stub server. The server starts once, when
 * the class loads, and its address is published as the welfare.api.url system property. Before
 * each test, the server, the welfare preferences file and Constant.Status are reset. waitFor
 * drives the main looper while background requests finish. login performs a real login request and
 * leaves the app in its logged-in state.
 */
package wx.lanlin.gcl.welfare;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.StubServer;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.entity.NewLoginBean;
import wx.lanlin.gcl.welfare.utils.Constant;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** One stub server per JVM; fresh server state, preferences and login status per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String USER = "13800000000";
    protected static final String PSW = "123456";
    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            // Port 0 lets the system choose a free port, so the URL is built from the port that
            // was actually bound.
            StubServer s = StubServer.start(0);
            System.setProperty("welfare.api.url", "http://localhost:" + s.port() + "/");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void resetState() {
        server.reset();
        // Clears the same file that PreferencesUtils uses, with commit so the clear is finished
        // before the test starts.
        context().getSharedPreferences("welfare", Context.MODE_PRIVATE).edit().clear().commit();
        Constant.Status = 0;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds; fails after 10 s. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs the main-thread callbacks posted by finished requests, so the
            // condition is checked at least once even after the deadline has passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                // The short sleep gives background threads time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seed user in through Api and stores what LoginActivity.result stores. */
    protected void login() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", USER);
        map.put("password", PSW);
        BaseResponse<NewLoginBean> r = Api.getApiService().login(map).blockingFirst();
        // Status "0" marks success, and the server's message becomes the failure text.
        assertEquals(r.getMessage(), "0", r.getStatus());
        NewLoginBean.UserBean user = r.getMap().getUser();
        Context c = context();
        PreferencesUtils.putString(c, "user", USER);
        PreferencesUtils.putString(c, "psw", PSW);
        PreferencesUtils.putInt(c, "userId", user.getId());
        PreferencesUtils.putString(c, "nickname", user.getNickname());
        PreferencesUtils.putString(c, "mobile", user.getMobile());
        PreferencesUtils.putString(c, "headImg", user.getHeadImg());
        Constant.Status = 1;
    }
}
