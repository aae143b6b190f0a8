/*
 * Tests VipActivity: the package list and the points balance load first, a package is picked by
 * tapping its row, and the payment choice decides whether paying goes through a points confirm
 * dialog or through Alipay. The points test opens VipActivity for result from a hosted fragment
 * and feeds the result back to check that the member label and the balance refresh.
 */
package wx.lanlin.gcl.welfare.activity.vip;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.findText;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.show;

public class VipActivityTest extends AppTestCase {

    /**
     * Waits for three packages and a balance of 1000, then calls frame() so their rows can be
     * found.
     */
    private VipActivity loaded(VipActivity a) {
        waitFor(() -> a.memberAdapter.getItemCount() == 3 && a.integral == 1000);
        frame();
        return a;
    }

    private void pick(VipActivity a, int position) {
        click(a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lay_member));
        frame();
    }

    /**
     * Text color of a package name: white for the selected package and red for the others.
     */
    private int nameColor(VipActivity a, int position) {
        return ((TextView) a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    @Test
    public void pointsPurchaseTakesPointsAndMineReloadsOnResult88() {
        login();
        // A bare AppCompatActivity hosts the fragment that show() adds, so its
        // startActivityForResult is recorded on a real activity.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        View mine = show(host).getView();
        TextView vip = mine.findViewById(R.id.tv_vip);
        TextView points = mine.findViewById(R.id.tv_integral);
        waitFor(() -> "成为福星会员".equals(vip.getText().toString()));
        click(mine.findViewById(R.id.lay_openvip));
        ShadowActivity.IntentForResult request = shadowOf(host.get()).getNextStartedActivityForResult();
        VipActivity a = loaded(Robolectric.buildActivity(VipActivity.class, request.intent).setup().get());

        pick(a, 0);
        click(a.findViewById(R.id.rb_jf));
        click(a.findViewById(R.id.tv_pay));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Paying with points asks first, and tapping the confirm button in the latest dialog sends
        // the payment.
        click(findText(ask.getWindow().getDecorView(), "确定"));
        waitFor(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(88, shadowOf(a).getResultCode());

        // Returning 88 to the host reloads the mine screen: the label turns to 续费 and points drop
        // from 1000 to 900, so package 0 cost 100 points.
        shadowOf(host.get()).receiveResult(request.intent, 88, shadowOf(a).getResultIntent());
        waitFor(() -> "续费".equals(vip.getText().toString()) && "900.00".equals(points.getText().toString()));
        host.destroy();
    }

    @Test
    public void refusesWithoutPackageOrWithTooFewPoints() {
        login();
        VipActivity a = loaded(Robolectric.buildActivity(VipActivity.class).setup().get());
        click(a.findViewById(R.id.tv_pay));
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());

        pick(a, 2);
        int white = a.getResources().getColor(R.color.white);
        assertEquals(white, nameColor(a, 2));
        assertEquals(a.getResources().getColor(R.color.colorRed), nameColor(a, 0));
        click(a.findViewById(R.id.rb_jf));
        // Package 2 costs more than the 1000 points, so the refusal toast appears and no confirm
        // dialog is showing.
        click(a.findViewById(R.id.tv_pay));
        assertEquals("积分不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alipayOrderGoesToPayTaskWhichAnswersUnpaid() {
        login();
        VipActivity a = loaded(Robolectric.buildActivity(VipActivity.class).setup().get());
        pick(a, 1);
        // Without rb_jf the payment goes to Alipay, which answers with the failure toast and
        // leaves the activity open.
        click(a.findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败：支付服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
