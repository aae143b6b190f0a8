/*
 * Covers the refund screens. RefundActivity is checked input by input: submit is tapped after each
 * missing field and the toast names the next one, pictures arrive through the picker's result, and
 * the final submit uploads both pictures before the refund request. RefundListActivity is checked
 * for tab reloads and for its buttons after an empty page-2 load, and RefundFailActivity is
 * checked both from a server answer and from a response built by hand.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.order.MyOrderDetail;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.entity.RefundFailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;

public class OrdersRefundTest extends AppTestCase {

    /**
     * The toast is read right after the tap with no wait, so these messages come from checks that
     * run before any request.
     */
    private void post(RefundActivity a, String toast) {
        click(a.findViewById(R.id.bt_post));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes the bytes decoded from a fixed Base64 string to a new temp file, so each call gives a
     * file with its own name.
     */
    private static File png() throws Exception {
        File png = File.createTempFile("refund", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        return png;
    }

    /**
     * Taps a picture slot, expects the picker to be started for result with the given request
     * code, and answers RESULT_OK with a select_result list holding one path.
     */
    private void pick(RefundActivity a, View slot, int code, File png) {
        click(slot);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, picker.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void refundIsCheckedUploadedAndSent() throws Exception {
        login();
        RefundActivity a = Robolectric.buildActivity(RefundActivity.class,
                new Intent().putExtra("orderNumber", "202403010008")).setup().get();
        post(a, "请选择退款理由");
        // Reason rb_type5 makes the free-text box visible and required.
        a.rg_reason.check(R.id.rb_type5);
        assertEquals(View.VISIBLE, a.et_other.getVisibility());
        post(a, "请输入其他理由");
        a.et_other.setText("机器没反应");
        post(a, "请上传商品通道号图片");
        // A picture that can't be read is still taken, in either slot.
        File gone = new File(context().getCacheDir(), "gone.png");
        // Slot 1 answers request code 1 and slot 2 request code 17; the gone file is never
        // created.
        pick(a, a.img_upload1, 1, gone);
        post(a, "请上传支付宝或微信账单详情图");
        pick(a, a.img_upload2, 17, gone);
        File first = png(), second = png();
        pick(a, a.img_upload1, 1, first);
        pick(a, a.img_upload2, 17, second);
        // A refused refund, then a second tap: it sends just the two pictures again.
        Api.getApiService().getlogout().blockingFirst();
        click(a.findViewById(R.id.bt_post));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        login();
        // The newest pending request runs first, so a second upload started at once would answer first.
        List<Runnable> io = new ArrayList<>();
        // Every IO-scheduled task is queued in io instead of running, and each poll runs the
        // newest one; reset in finally restores the normal schedulers for later tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));
        try {
            click(a.findViewById(R.id.bt_post));
            waitFor(() -> {
                if (!io.isEmpty()) io.remove(io.size() - 1).run();
                return a.isFinishing();
            });
        } finally {
            RxJavaPlugins.reset();
        }
        // Each stored path ends with its own file's name even though the uploads answered in
        // reverse order, so each answer lands in the right slot.
        assertTrue(a.img_data.endsWith("_" + first.getName()));
        assertTrue(a.img1_data.endsWith("_" + second.getName()));
        assertEquals(88, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent() != null);
        // The order now appears in the status "7" list.
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "7");
        map.put("page", "1");
        boolean refunding = false;
        for (OrderBean.ListBean o : Api.getApiService().getorderList(map).blockingFirst().getMap().getList()) {
            refunding |= o.getOrderNumber().equals("202403010008");
        }
        assertTrue(refunding);
    }

    @Test
    public void refundListTabsAndTheButtonAfterALoadMore() {
        login();
        RefundListActivity a = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        // Tab 0 shows two rows, the second with status "7"; tab 1 shows one row with status "8".
        waitFor(() -> a.myOrderAdapter.getItemCount() == 2 && "7".equals(a.myOrderAdapter.getItem(1).getSTATUS()));
        a.mTabLayout.getTabAt(1).select();
        waitFor(() -> a.myOrderAdapter.getItemCount() == 1 && "8".equals(a.myOrderAdapter.getItem(0).getSTATUS()));
        // page 2 is empty, so listBeans no longer holds the row shown
        a.onLoadMore();
        waitFor(() -> a.listBeans.isEmpty());
        frame();
        // The row button still opens RefundFailActivity for 202403010011 although listBeans is
        // empty, and the detail Intent carries status "8".
        click(a.recycleview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_type));
        Intent fail = shadowOf(a).getNextStartedActivity();
        assertEquals(RefundFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("202403010011", fail.getStringExtra("orderNumber"));

        click(a.recycleview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_all));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("8", detail.getStringExtra("status"));
        MyOrderDetail d = Robolectric.buildActivity(MyOrderDetail.class, detail).setup().get();
        waitFor(() -> text(d.findViewById(R.id.tv_ordernum)).length() > 0);
        assertEquals("x2", text(d.findViewById(R.id.tv_num)));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void refundFailureShowsTheReasons() {
        login();
        RefundFailActivity a = Robolectric.buildActivity(RefundFailActivity.class,
                new Intent().putExtra("orderNumber", "202403010011")).setup().get();
        waitFor(() -> a.tv_youreason.getText().length() > 0);
        assertEquals("没有动静", text(a.tv_youreason));
        assertEquals("商品已正常出货，不符合退款条件", text(a.tv_reason));
        assertEquals("出货记录显示两瓶均已取走", text(a.tv_otherreason));
        assertEquals("如您还有疑问，可添加客服微信 demo_service01", text(a.tv_service));

        // An order with no failure record gets a toast instead of reasons.
        Robolectric.buildActivity(RefundFailActivity.class, new Intent().putExtra("orderNumber", "202403010008")).setup();
        waitFor(() -> "该订单没有退款失败记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reasonFiveShowsOther() {
        RefundFailActivity a = Robolectric.buildActivity(RefundFailActivity.class).setup().get();
        RefundFailBean.ItemBean item = new RefundFailBean.ItemBean();
        item.setRefundReason("5");
        item.setReplyReason("图片不清楚");
        RefundFailBean bean = new RefundFailBean();
        bean.setItem(item);
        BaseResponse<RefundFailBean> r = new BaseResponse<>();
        r.setMap(bean);
        // Feeds a hand-built response straight in: refund reason "5" shows the other-reason label,
        // and the reply reason goes to tv_reason.
        a.getrefundFail(r);
        assertEquals("其他", text(a.tv_youreason));
        assertEquals("图片不清楚", text(a.tv_reason));
    }
}
