/*
 * Checks that UnshippedFragment's order button and the link in its text both open MyOrderActivity
 * when logged in and LoginActivity when not. Each test hosts the fragment in a fresh activity and
 * reads the started activity from the host's queue.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.order.MyOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;

public class OrdersAfterSalesTest extends AppTestCase {
    private AppCompatActivity host;
    private UnshippedFragment help;

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        help = new UnshippedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();
    }

    private void tapLink() {
        Spanned s = (Spanned) help.tv_content.getText();
        // Takes the first clickable span in the text, checks that it covers the order link's
        // label, and clicks it directly, because performClick does not drive span clicks.
        ClickableSpan link = s.getSpans(0, s.length(), ClickableSpan.class)[0];
        assertEquals("我的订单", s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString());
        link.onClick(help.tv_content);
    }

    private String next() {
        // Waits until a start is queued, then consumes it, so each call reads the next screen
        // opened.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent i = shadowOf(host).getNextStartedActivity();
        return i.getComponent().getClassName();
    }

    @Test
    public void loggedInHelpOpensMyOrders() {
        login();
        open();
        click(help.getView().findViewById(R.id.bt_order));
        assertEquals(MyOrderActivity.class.getName(), next());
        tapLink();
        assertEquals(MyOrderActivity.class.getName(), next());
    }

    @Test
    public void loggedOutHelpOpensLogin() {
        open();
        click(help.getView().findViewById(R.id.bt_order));
        assertEquals(LoginActivity.class.getName(), next());
        tapLink();
        assertEquals(LoginActivity.class.getName(), next());
    }
}
