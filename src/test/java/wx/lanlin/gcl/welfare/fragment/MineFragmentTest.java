/*
 * Tests MineFragment's profile screen, logged out and logged in. It covers what the labels show,
 * where each menu item and button leads, pull-to-refresh reloading points and membership, and
 * uploading a picked avatar. The other fragment tests share the static helpers click, frame,
 * findText and pullToRefresh. These helpers drive views directly, then run the main looper so
 * queued work finishes before the next assertion. started reads screens from the host's
 * started-activity queue and consumes one intent per call.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.Request;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.ChangePwdActivity;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.mine.SettingActivity;
import wx.lanlin.gcl.welfare.activity.order.MyOrderActivity;
import wx.lanlin.gcl.welfare.activity.recharge.RechargeActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundListActivity;
import wx.lanlin.gcl.welfare.activity.suggest.SuggestActivity;
import wx.lanlin.gcl.welfare.activity.vip.VipActivity;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestCase {
    private ActivityController<AppCompatActivity> host;
    private MineFragment mine;

    /** Hosts a MineFragment in a plain activity, as the main screen hosts it. */
    public static MineFragment show(ActivityController<AppCompatActivity> host) {
        // commitNow attaches the fragment synchronously, so its fields are set when this returns.
        MineFragment f = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mine = show(host);
    }

    @After
    public void close() {
        if (host != null) host.destroy();
    }

    public static void click(View v) {
        v.performClick();
        // Idling the main looper runs anything the click posted, so its effects are visible right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, so pending layout passes (new list rows) happen. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static TextView findText(View v, String text) {
        // Depth-first search for a TextView whose text matches the argument exactly. The first
        // match in child order wins, and null means there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void tapMenu(int position) {
        // getChildAt(position) gives the cell for that position only while the grid's first item
        // is its first child.
        mine.gridview.performItemClick(mine.gridview.getChildAt(position), position, position);
    }

    private Class<?> started() {
        Intent i = shadowOf(host.get()).getNextStartedActivity();
        // Fails with a message when the tap started nothing, rather than with a
        // NullPointerException below.
        assertNotNull("nothing started", i);
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void loadedLoggedIn() {
        // Logged-in loading is complete once the points read 1000.00 and the membership button has
        // text.
        waitFor(() -> "1000.00".equals(mine.tv_integral.getText().toString()) && mine.tv_vip.getText().length() > 0);
    }

    @Test
    public void loggedOutShowsDashesAndEveryTapOpensLogin() {
        open();
        assertEquals(View.VISIBLE, mine.lay_nolog.getVisibility());
        assertEquals(View.GONE, mine.lay_log.getVisibility());
        assertEquals("--", mine.tv_integral.getText().toString());
        // When logged out, a pull must not leave the layout refreshing.
        pullToRefresh((View) mine.refreshLayout);
        assertFalse(((SmartRefreshLayout) mine.refreshLayout).isRefreshing());
        // When logged in, item 4 opens the call dialog; here it leads to login like the buttons
        // do.
        tapMenu(4);
        assertEquals(LoginActivity.class, started());
        for (int id : new int[]{R.id.lay_nolog, R.id.img_circle, R.id.tv_recharge, R.id.lay_openvip}) {
            click(mine.getView().findViewById(id));
            assertEquals(LoginActivity.class, started());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the refresh starts at the end of an animation, which needs real drawing
    public void loggedInShowsPointsNicknameAndMembershipAndPullReloads() {
        login();
        open();
        loadedLoggedIn();
        assertEquals(View.VISIBLE, mine.lay_log.getVisibility());
        assertEquals("测试用户", mine.tv_nickname.getText().toString());
        assertEquals("成为福星会员", mine.tv_vip.getText().toString());
        assertEquals("普通会员", mine.tv_viptype.getText().toString());
        assertEquals(View.GONE, mine.tv_date.getVisibility());
        // A plain member shows the img_vip icon; after buying membership it becomes img_svip.
        assertEquals(R.mipmap.img_vip, shadowOf(mine.img_vip.getDrawable()).getCreatedFromResId());

        // A membership bought elsewhere shows after a pull to refresh.
        HashMap<String, Object> map = new HashMap<>();
        map.put("rechargeId", 1);
        map.put("payType", 1);
        // The points fall from 1000.00 to 900.00 after this purchase, so it costs 100 points.
        assertEquals("0", Api.getApiService().getfxRechargeByIntegral(map).blockingFirst().getStatus());
        pullToRefresh((View) mine.refreshLayout);
        waitFor(() -> "续费".equals(mine.tv_vip.getText().toString()) && "900.00".equals(mine.tv_integral.getText().toString()));
        assertEquals("福星会员", mine.tv_viptype.getText().toString());
        assertEquals(View.VISIBLE, mine.tv_date.getVisibility());
        assertTrue(mine.tv_date.getText().toString().startsWith("到期时间:"));
        assertEquals(R.mipmap.img_svip, shadowOf(mine.img_vip.getDrawable()).getCreatedFromResId());
    }

    /** Drags the content down far enough for the layout to refresh. */
    public static void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The moves run at y = 20, 60, ..., 780, twenty steps 40 pixels apart, with event times
        // rising with y. The release comes at 800.
        for (int y = 20; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        // One second of looper time lets the release animation end and the refresh start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void menuAndButtonsRouteWhenLoggedIn() {
        login();
        open();
        loadedLoggedIn();
        // Menu items 0 to 3 open these screens in this order.
        Class<?>[] screens = {MyOrderActivity.class, SuggestActivity.class, RefundListActivity.class, ChangePwdActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapMenu(i);
            assertEquals(screens[i], started());
        }
        tapMenu(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "400-0000-000"));
        // CALL_PHONE is granted before the positive button is pressed; the call intent is then
        // expected to dial the number shown.
        shadowOf(host.get().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());

        click(mine.getView().findViewById(R.id.tv_recharge));
        assertEquals(RechargeActivity.class, started());
        click(mine.getView().findViewById(R.id.img_set));
        assertEquals(SettingActivity.class, started());
        click(mine.getView().findViewById(R.id.img_invitation));
        assertEquals("敬请期待...", ShadowToast.getTextOfLatestToast());
        click(mine.getView().findViewById(R.id.lay_openvip));
        // Membership opens VipActivity for a result, so the test reads it from the for-result
        // queue.
        assertEquals(VipActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private Request avatarLoad() {
        // Glide keeps a view's current request as a tag under this id; null means no load has
        // started.
        return (Request) mine.img_circle.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    /** Whether the avatar's last load is done and shows the colour picked (not the grey error image). */
    private boolean avatarShows(int colour) {
        Drawable d = mine.img_circle.getDrawable();
        // The load is not done while there is no request, while it is still running, or while the
        // drawable is not a bitmap.
        if (avatarLoad() == null || avatarLoad().isRunning() || !(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Only the centre pixel is compared.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the avatar and pulls to refresh
    public void pickedAvatarIsUploadedSavedAndKept() throws Exception {
        login();
        open();
        loadedLoggedIn();
        click(mine.img_circle);
        Intent picker = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        // Tapping the avatar opens the picture selector for a result.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        File png = new File(context().getCacheDir(), "avatar.png");
        // An 8×8 all-green PNG is written to the cache and returned as the pick, marked compressed
        // with the same path.
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressed(true);
        media.setCompressPath(png.getPath());
        shadowOf(host.get()).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // A stored headImg that begins with files/ shows that the upload has finished and its path
        // was saved.
        waitFor(() -> PreferencesUtils.getString(context(), "headImg").startsWith("files/"));
        String url = PreferencesUtils.getString(context(), "headImg");
        // The server's user record must hold the same path.
        assertEquals(url, Api.getApiService().findUser(new HashMap<>()).blockingFirst().getMap().getUser().getHeadImg());
        waitFor(() -> avatarShows(Color.GREEN));

        // A pull to refresh reloads the stored avatar from the same server.
        pullToRefresh((View) mine.refreshLayout);
        // After the refresh, waits for the reload to end before checking the colour again.
        waitFor(() -> !avatarLoad().isRunning());
        assertTrue(avatarShows(Color.GREEN));
    }
}
