/*
 * Tests IndexFragment's device panel: which of the bind and unbind panels shows, binding a machine
 * by QR scan or by typed number, and unbinding after a confirm dialog. It also holds static
 * helpers that the other fragment tests import: show, scan, Catch and bindOnServer. open recreates
 * the host so each test gets a fresh fragment. close tears the host down and clears sticky events,
 * so one test's MachineEvent cannot reach the next.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.client.android.Intents;
import com.tuo.customview.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.qrcode.CustomCaptureActivity;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.MachineEvent;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.click;
import static wx.lanlin.gcl.welfare.fragment.MineFragmentTest.findText;

/** Device panel: status, binding by scan or number, unbinding. */
public class IndexFragmentTest extends AppTestCase {
    /**
     * The machine code used by every bind here; it is 36 characters long, the length the scan test
     * accepts.
     */
    public static final String CODE = "0d3e5f2a-8b1c-4d7e-9f60-1a2b3c4d5e6f";
    private ActivityController<AppCompatActivity> host;
    private IndexFragment index;

    public static <F extends Fragment> F show(ActivityController<AppCompatActivity> host, F f) {
        // commitNow runs the transaction synchronously, so the fragment's views exist when show
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Answers the scan the fragment asked for, as the capture activity would. */
    public static void scan(ActivityController<AppCompatActivity> host, String contents) {
        // Takes and consumes the latest activity started for a result. The caller must have
        // triggered a scan first; otherwise asked is null and the next line throws.
        ShadowActivity.IntentForResult asked = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the contents under the key ZXing's capture flow uses for scanned
        // text.
        shadowOf(host.get()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    /** Collects the events a test listens for. */
    public static class Catch {
        public Object last;

        @Subscribe
        public void on(Object event) {
            last = event;
        }
    }

    public static void bindOnServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("machineCode", CODE);
        // Blocks on the first response and requires status "0"; every caller logs in first.
        assertEquals("0", Api.getApiService().bindingDevice(map).blockingFirst().getStatus());
    }

    private void open() {
        // Destroys any earlier host, so each open starts from a fresh fragment.
        if (host != null) host.destroy();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        index = show(host, new IndexFragment());
    }

    @After
    public void close() {
        if (host != null) host.destroy();
        // Sticky events on the default bus outlive the test; clearing them stops a MachineEvent
        // posted here from reaching the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private boolean bound() {
        // Bound means the unbind panel is visible and the bind panel is gone; any other mix counts
        // as unbound.
        return index.lay_unbindingDevice.getVisibility() == View.VISIBLE && index.lay_bindingDevice.getVisibility() == View.GONE;
    }

    private void openWithoutMachine() {
        login();
        open();
        // The not-bound toast shows that the status call has answered with no machine.
        waitFor(() -> "未绑定设备".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bound());
    }

    @Test
    public void statusShowsBindPanelUntilAMachineIsBound() {
        open();
        assertFalse(bound());
        click(index.getView().findViewById(R.id.lay_addcode));
        // When logged out, the add-by-scan entry leads to LoginActivity instead of a scan.
        assertEquals(LoginActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        openWithoutMachine();

        bindOnServer();
        open();
        waitFor(this::bound);
        assertEquals("名称：一号楼福利机", index.tv_name.getText().toString());
        assertEquals("编号：1001", index.tv_num.getText().toString());
        assertEquals(CODE, PreferencesUtils.getString(context(), "machineCode"));
    }

    @Test
    public void scanBindsA36CharacterCodeOnly() {
        openWithoutMachine();
        click(index.getView().findViewById(R.id.lay_addcode));
        // The fafu_ order format is not a machine code, so it gets the format-error toast.
        scan(host, "fafu_202403010012");
        assertEquals("二维码格式错误！", ShadowToast.getTextOfLatestToast());

        click(index.getView().findViewById(R.id.lay_addcode));
        scan(host, CODE);
        waitFor(this::bound);
        assertEquals("编号：1001", index.tv_num.getText().toString());
        assertEquals(CODE, PreferencesUtils.getString(context(), "machineCode"));
        // Binding by scan also leaves a sticky MachineEvent on the bus.
        assertNotNull(EventBus.getDefault().getStickyEvent(MachineEvent.class));
    }

    @Test
    public void numberPopupBindsOnTheFourthDigit() {
        openWithoutMachine();
        click(index.getView().findViewById(R.id.lay_addnum));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        VerificationCodeView icv = popup.getContentView().findViewById(R.id.icv);
        // Three digits leave the popup open; the fourth digit completes 1001, closes the popup and
        // binds.
        icv.getEditText().setText("100");
        assertTrue(popup.isShowing());
        icv.getEditText().append("1");
        assertFalse(popup.isShowing());
        waitFor(this::bound);
        assertEquals("名称：一号楼福利机", index.tv_name.getText().toString());
    }

    @Test
    public void unbindAsksFirstAndCancelKeepsTheMachine() {
        login();
        bindOnServer();
        open();
        waitFor(this::bound);
        click(index.getView().findViewById(R.id.tv_detel));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findText(ask.getWindow().getDecorView(), "确定删除此设备"));
        click(findText(ask.getWindow().getDecorView(), "取消"));
        assertFalse(ask.isShowing());
        assertTrue(bound());

        click(index.getView().findViewById(R.id.tv_detel));
        ask = ShadowDialog.getLatestDialog();
        click(findText(ask.getWindow().getDecorView(), "确定"));
        waitFor(() -> !bound());
        // Unbinding clears the stored machine code to an empty string.
        assertEquals("", PreferencesUtils.getString(context(), "machineCode"));
    }
}
