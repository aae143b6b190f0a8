/*
 * Tests MyOrderActivity's list, paging, status tabs and per-row buttons, and MyOrderDetail opened
 * from a row. open() logs in and waits for the first page of ten orders, and row() scrolls to a
 * position so its view exists before it is read. shows() is the wait condition for a tab reload. A
 * row that starts another screen is checked through the Intent the activity recorded, and a result
 * fed back with receiveResult triggers a reload.
 */
package wx.lanlin.gcl.welfare.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.PayActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundFailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;

public class OrdersTest extends AppTestCase {

    private MyOrderActivity open() {
        login();
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> a.myOrderAdapter.getItemCount() == 10);
        return a;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the list
     * scrolls there and frame() runs before the lookup.
     */
    static View row(MyOrderActivity a, int i) {
        a.recycleview.scrollToPosition(i);
        frame();
        return a.recycleview.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shows(MyOrderActivity a, int count, String status) {
        // The count is checked first, so a list still holding the previous tab's rows fails even
        // if their statuses happen to match.
        if (a.myOrderAdapter.getItemCount() != count) return false;
        for (int i = 0; i < count; i++) if (!status.equals(a.myOrderAdapter.getItem(i).getSTATUS())) return false;
        return true;
    }

    @Test
    public void myOrdersPageOnAndReloadAfterARefund() {
        MyOrderActivity a = open();
        View r = row(a, 0);
        assertEquals("订单：202403010012", text(r, R.id.tv_ordernum));
        assertEquals("待支付", text(r, R.id.tv_status));
        assertEquals("支付方式：无", text(r, R.id.tv_paytype));
        // One more page adds two rows, 10 to 12, the last being 202403010001.
        a.onLoadMore();
        waitFor(() -> a.myOrderAdapter.getItemCount() == 12);
        assertEquals("202403010001", a.myOrderAdapter.getItem(11).getOrderNumber());
        // Row 4 is order 202403010008; its button starts RefundActivity for result with request
        // code 88, and answering 88 reloads the list back to its first ten rows.
        click(row(a, 4).findViewById(R.id.bt_type));
        ShadowActivity.IntentForResult refund = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RefundActivity.class.getName(), refund.intent.getComponent().getClassName());
        assertEquals(88, refund.requestCode);
        assertEquals("202403010008", refund.intent.getStringExtra("orderNumber"));
        shadowOf(a).receiveResult(refund.intent, 88, new Intent());
        waitFor(() -> a.myOrderAdapter.getItemCount() == 10);
    }

    @Test
    public void tabsAskTheirStatus() {
        MyOrderActivity a = open();
        String[] status = {"4", "7", "6", "8"};
        int[] count = {5, 2, 1, 1};
        // Tab 0 shows every order, so tabs 1 to 4 are selected in turn, each expected to show
        // count[t] rows of status[t].
        for (int t = 0; t < 4; t++) {
            // Copied into an effectively final local for the lambda.
            int i = t;
            a.mTabLayout.getTabAt(t + 1).select();
            waitFor(() -> shows(a, count[i], status[i]));
        }
    }

    @Test
    public void rowTextsAndButtonsFollowTheStatus() {
        MyOrderActivity a = open();
        View r = row(a, 1);
        assertEquals("退款失败", text(r, R.id.tv_status));
        assertEquals("查看原因", text(r, R.id.bt_type));
        assertEquals("支付方式：积分", text(r, R.id.tv_paytype));
        // A refund-failed row's button opens RefundFailActivity with that row's order number.
        click(r.findViewById(R.id.bt_type));
        Intent fail = shadowOf(a).getNextStartedActivity();
        assertEquals(RefundFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("202403010011", fail.getStringExtra("orderNumber"));

        r = row(a, 2);
        assertEquals("退款中", text(r, R.id.tv_status));
        assertEquals("支付方式：支付宝", text(r, R.id.tv_paytype));
        assertEquals(View.GONE, r.findViewById(R.id.lay_bottom).getVisibility());
        // The refunding row hides its bottom bar, and a tap on its button starts nothing.
        click(r.findViewById(R.id.bt_type));
        assertNull(shadowOf(a).getNextStartedActivity());

        r = row(a, 0);
        assertEquals("立即支付", text(r, R.id.bt_type));
        // The unpaid row starts PayActivity for result with request code 88, order_type 1 and
        // price 3.5.
        click(r.findViewById(R.id.bt_type));
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(88, pay.requestCode);
        assertEquals(1, pay.intent.getIntExtra("order_type", 0));
        assertEquals(3.5, pay.intent.getDoubleExtra("price", 0), 0);
    }

    /**
     * Taps a row's lay_all, builds MyOrderDetail from the recorded Intent and waits until the
     * order number is filled.
     */
    private MyOrderDetail detail(MyOrderActivity a, int i) {
        click(row(a, i).findViewById(R.id.lay_all));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderDetail.class.getName(), intent.getComponent().getClassName());
        MyOrderDetail d = Robolectric.buildActivity(MyOrderDetail.class, intent).setup().get();
        waitFor(() -> d.tv_ordernum.getText().length() > 0);
        return d;
    }

    @Test
    public void detailShowsTheOrderAndTheTotalOnlyWhenDone() {
        MyOrderActivity a = open();
        // The unpaid first row keeps the total hidden, while row 2 under tab 1 (status "4") shows
        // it: price 6.5 times quantity 2 gives ￥13.00.
        assertEquals(View.INVISIBLE, detail(a, 0).lay_allprice.getVisibility());
        a.mTabLayout.getTabAt(1).select();
        waitFor(() -> shows(a, 5, "4"));
        MyOrderDetail d = detail(a, 2);
        assertEquals("202403010005", d.tv_ordernum.getText().toString());
        assertEquals("薯片", d.tv_name.getText().toString());
        assertEquals("6.5", d.tv_price.getText().toString());
        assertEquals("x2", d.tv_num.getText().toString());
        assertEquals("一号楼福利机", d.tv_devicename.getText().toString());
        assertEquals("70g/袋", d.tv_shop.getText().toString());
        assertEquals(View.VISIBLE, d.lay_allprice.getVisibility());
        assertEquals("￥13.00", d.tv_allprice.getText().toString());
        click(d.findViewById(R.id.img_back));
        assertTrue(d.isFinishing());
    }
}
