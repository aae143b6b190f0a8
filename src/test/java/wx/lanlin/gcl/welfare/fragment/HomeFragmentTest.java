/*
 * Drives HomeFragment for a logged-in user. It waits for the points label to fill in, then answers
 * the fragment's scan requests and pays for an order in points. Helpers from the other fragment
 * tests host the fragment, answer scans and click views. Each test builds its own host activity,
 * which close destroys afterwards.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wx.lanlin.gcl.welfare.activity.PayActivityTest.newOrder;
import static wx.lanlin.gcl.welfare.fragment.IndexFragmentTest.scan;
import static wx.lanlin.gcl.welfare.fragment.IndexFragmentTest.show;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;

/** Home: points through login2's token, and paying a scanned order. */
public class HomeFragmentTest extends AppTestCase {
    private ActivityController<AppCompatActivity> host;
    private HomeFragment home;

    @After
    public void close() {
        // host stays null when a test fails before open, hence the check.
        if (host != null) host.destroy();
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // show adds the fragment with commitNow, so its views exist as soon as it returns.
        home = show(host, new HomeFragment());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPointsThroughTheLogin2Token() {
        login();
        open();
        waitFor(() -> "您的积分：1000.0".equals(home.tv_integral.getText().toString()));
        assertEquals(USER, home.tv_user.getText().toString());
        assertTrue(PreferencesUtils.getString(context(), "accessToken").length() > 0);
    }

    @Test
    public void scannedOrderIsShownAndPaidInPoints() {
        login();
        String order = newOrder(context());
        open();
        // Scanning starts only after the points have loaded once.
        waitFor(() -> home.tv_integral.length() > 0);
        click(home.getView().findViewById(R.id.scanning));
        scan(host, "202403010012");
        // A bare order number without the fafu_ prefix is rejected with the format-error toast.
        assertEquals("二维码格式错误！", ShadowToast.getTextOfLatestToast());

        click(home.getView().findViewById(R.id.scanning));
        scan(host, "fafu_" + order);
        // Checking for tv_shopname stops a showing dialog with a different layout from ending the
        // wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_shopname) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("可乐", text(details, R.id.tv_shopname));
        assertEquals("数量：1", text(details, R.id.tv_shopnum));
        assertEquals("￥3.50", text(details, R.id.tv_shopprice));
        click(details.findViewById(R.id.tv_sure));
        // 1000.0 points minus the 3.50 price of one item leaves 996.5.
        waitFor(() -> "您的积分：996.5".equals(home.tv_integral.getText().toString()));
        assertFalse(details.isShowing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
