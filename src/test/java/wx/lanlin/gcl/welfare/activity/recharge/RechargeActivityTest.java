/*
 * Loads the three recharge tiles and checks their labels, then checks that the selected tile's
 * text is white and the others red. It moves the selection by clicking a tile and checks that
 * paying ends with the payment-failure toast.
 */
package wx.lanlin.gcl.welfare.activity.recharge;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;

import static org.junit.Assert.assertEquals;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.frame;

public class RechargeActivityTest extends AppTestCase {

    /**
     * Finds only a tile that is laid out, so the test calls frame() before each lookup.
     */
    private TextView tile(RechargeActivity a, int position) {
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_price);
    }

    @Test
    public void tilesSelectAndPayAnswersUnpaid() {
        login();
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> a.rechargeAdapter.getItemCount() == 3);
        frame();
        assertEquals("充值50", tile(a, 0).getText().toString());
        assertEquals("充值100送10元", tile(a, 1).getText().toString());
        int white = a.getResources().getColor(R.color.white);
        int red = a.getResources().getColor(R.color.colorRed);
        // Tile 0 starts selected; clicking tile 2 swaps the colors, turning tile 2 white and tile
        // 0 red.
        assertEquals(white, tile(a, 0).getCurrentTextColor());
        assertEquals(red, tile(a, 2).getCurrentTextColor());

        click(a.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        frame();
        assertEquals(white, tile(a, 2).getCurrentTextColor());
        assertEquals(red, tile(a, 0).getCurrentTextColor());

        click(a.findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败：支付服务不可用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
