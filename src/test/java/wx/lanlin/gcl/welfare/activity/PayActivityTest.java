/*
 * Tests PayActivity against the app's API. Each test logs in, opens the activity with an order
 * number, price and product name, waits for the points balance, taps a button, and then checks the
 * toast, the activity's result and the order's status read back through the order list. newOrder
 * creates a fresh order through the API, so paying or cancelling leaves the fixed order numbers
 * other tests read untouched.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.IntegralEvent;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.fragment.IndexFragmentTest;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;

/** Paying or cancelling an order. */
public class PayActivityTest extends AppTestCase {

    /** A new unpaid order for one cola (3.50). */
    public static String newOrder(android.content.Context c) {
        // Orders one item from aisle "102" for the user id stored in preferences; blockingFirst
        // waits for the answer, and the new order number is read from it.
        HashMap<String, String> map = new HashMap<>();
        map.put("aisleId", "102");
        map.put("num", "1");
        map.put("userId", PreferencesUtils.getInt(c, "userId") + "");
        return Api.getApiService().orderSava(map).blockingFirst().getMap().getItem().getOrderNumber();
    }

    /**
     * Waiting for the points label to read 1000.00 makes sure the balance has loaded before any
     * tap, since the points check on pay compares against it.
     */
    private PayActivity open(String orderNumber, double price) {
        Intent intent = new Intent().putExtra("orderNumber", orderNumber).putExtra("price", price).putExtra("productName", "可乐");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        waitFor(() -> "可用积分：1000.00".equals(text(a, R.id.tv_integral)));
        return a;
    }

    private static String text(PayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lists orders with an empty status filter, page 1, and returns the matching order's status,
     * or null if it is not on that page.
     */
    private String status(String orderNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "");
        map.put("page", "1");
        for (OrderBean.ListBean o : Api.getApiService().getorderList(map).blockingFirst().getMap().getList()) {
            if (o.getOrderNumber().equals(orderNumber)) return o.getSTATUS();
        }
        return null;
    }

    @Test
    public void pointsPayPostsIntegralEventAndReturns88() {
        login();
        String order = newOrder(context());
        PayActivity a = open(order, 3.5);
        assertEquals("可乐", text(a, R.id.tv_name));
        assertEquals("￥3.50", text(a, R.id.tv_price));
        // Registered only around the pay tap, so it records what the payment posts.
        IndexFragmentTest.Catch events = new IndexFragmentTest.Catch();
        EventBus.getDefault().register(events);
        click(a.findViewById(R.id.tv_pay));
        waitFor(a::isFinishing);
        EventBus.getDefault().unregister(events);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.last instanceof IntegralEvent);
        assertEquals(88, shadowOf(a).getResultCode());
        // A points payment leaves the order at status "4" and the activity's result code at 88.
        assertEquals("4", status(order));
    }

    @Test
    public void tooFewPointsIsRefusedBeforeAsking() {
        login();
        // A price of 1200 is above the 1000 points, so the refusal toast is checked right after
        // the tap with no wait, and the order keeps status "1".
        PayActivity a = open("202403010006", 1200);
        click(a.findViewById(R.id.tv_pay));
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("1", status("202403010006"));
    }

    @Test
    public void alipayGoesThroughPayTaskWhichAnswersUnpaid() {
        login();
        String order = newOrder(context());
        PayActivity a = open(order, 3.5);
        // rb_zfb switches payment to Alipay; its answer leaves the order at status "1" and the
        // activity open.
        click(a.findViewById(R.id.rb_zfb));
        click(a.findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败：支付服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("1", status(order));
    }

    @Test
    public void cancelMarksTheOrderCancelled() {
        login();
        String order = newOrder(context());
        PayActivity a = open(order, 3.5);
        click(a.findViewById(R.id.tv_cancel));
        waitFor(a::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", status(order));
        // My orders reloads on 88 with an Intent.
        assertEquals(88, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent() != null);
    }
}
