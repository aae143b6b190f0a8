/*
 * Tests MachineFragment's shop list and the purchase path from it through ShoppingCartActivity to
 * PayActivity. The first test checks the screens shown without login and without a machine. The
 * other tests log in and bind CODE on the server and in preferences before opening. Rows are
 * tapped through tap, which lets the RecyclerView lay out first and returns the intent the tap
 * started. close destroys the host and clears sticky events.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.PayActivity;
import wx.lanlin.gcl.welfare.activity.ShoppingCartActivity;
import wx.lanlin.gcl.welfare.entity.IndexEvent;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.IndexFragmentTest.CODE;
import static wx.lanlin.gcl.welfare.fragment.IndexFragmentTest.bindOnServer;
import static wx.lanlin.gcl.welfare.fragment.IndexFragmentTest.show;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;

/** Machine shop and buying from it. */
public class MachineFragmentTest extends AppTestCase {
    private ActivityController<AppCompatActivity> host;
    private MachineFragment shop;

    private void open() {
        if (host != null) host.destroy();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        shop = show(host, new MachineFragment());
    }

    @After
    public void close() {
        if (host != null) host.destroy();
        // Clears sticky events so they cannot carry over into the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private Intent tap(RecyclerView list, int position) {
        // Rows get view holders only after a layout pass; without frame,
        // findViewHolderForAdapterPosition can return null for a freshly loaded list.
        frame();
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void hidesTheShopUntilAMachineIsBound() {
        open();
        // When logged out, neither the shop nor the no-machine panel shows.
        assertEquals(View.GONE, shop.lay_all.getVisibility());
        assertEquals(View.GONE, shop.lay_nolog.getVisibility());

        login();
        open();
        waitFor(() -> shop.lay_nolog.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shop.lay_all.getVisibility());
        // The catcher is registered only around the click, so it records only events posted during
        // that click.
        IndexFragmentTest.Catch events = new IndexFragmentTest.Catch();
        EventBus.getDefault().register(events);
        click(shop.getView().findViewById(R.id.tv_add));
        EventBus.getDefault().unregister(events);
        assertTrue(events.last instanceof IndexEvent);
    }

    @Test
    public void listsShownCategoriesAndHotProductsAndOpensTheCart() {
        login();
        bindOnServer();
        // The code is stored locally as well as bound on the server before the fragment opens.
        PreferencesUtils.putString(context(), "machineCode", CODE);
        open();
        // Two tabs, two hot products and two products in the first category must all have arrived.
        waitFor(() -> shop.myTabLayout.getTabCount() == 2 && shop.hotShopAdapter.getItemCount() == 2 && shop.shopAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, shop.lay_all.getVisibility());
        assertEquals("饮料", shop.myTabLayout.getTabAt(0).getText().toString());
        assertEquals("零食", shop.myTabLayout.getTabAt(1).getText().toString());
        // Hot row 0 starts an activity whose intent carries the product as a serializable
        // ShopBean.ListBean under data.
        assertEquals("矿泉水", ((ShopBean.ListBean) tap(shop.rl_hot, 0).getSerializableExtra("data")).getProductName());

        shop.myTabLayout.getTabAt(1).select();
        // Selecting the second tab replaces dataBean with that category's products.
        waitFor(() -> "薯片".equals(shop.dataBean.get(0).getProductName()));
        Intent cart = tap(shop.rl_shop, 0);
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("薯片", ((ShopBean.ListBean) cart.getSerializableExtra("data")).getProductName());
    }

    @Test
    public void cartKeepsOneToTwoAndOrdersThroughPayActivity() {
        login();
        bindOnServer();
        PreferencesUtils.putString(context(), "machineCode", CODE);
        open();
        waitFor(() -> shop.hotShopAdapter.getItemCount() == 2);
        // The cart is built from the intent that the tap on hot row 1 started.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, tap(shop.rl_hot, 1)).setup().get();
        assertEquals("可乐", ((TextView) cart.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥3.50", ((TextView) cart.findViewById(R.id.tv_allprice)).getText().toString());
        ViewGroup picker = cart.findViewById(R.id.purchase_num);
        // Child 0 is the decrease control; at quantity 1 it shows the below-minimum toast.
        click(picker.getChildAt(0));
        assertEquals("低于最小设定值", ShadowToast.getTextOfLatestToast());
        click(picker.getChildAt(2));
        // Child 2 raises the quantity to 2, so the total is 2 × 3.50 = 7.00. One more increase
        // hits the maximum, so the allowed range is 1 to 2.
        assertEquals("￥7.00", ((TextView) cart.findViewById(R.id.tv_allprice)).getText().toString());
        click(picker.getChildAt(2));
        assertEquals("超过最大限制量", ShadowToast.getTextOfLatestToast());

        click(cart.findViewById(R.id.bt_sure));
        // PayActivity starts only after the order call answers, so the test waits for it.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("orderNumber").length() > 0);
        assertEquals(7.0, pay.getDoubleExtra("price", 0), 0);
        assertEquals(2, pay.getIntExtra("num", 0));
    }
}
