/*
 * Walks the launch path in one test: the splash guide's pager and dots, its next button into
 * MainActivity, that screen's button into Main2Activity, and then Main2Activity's four tab
 * fragments switching in answer to an EventBus post and to a click inside a tab. Each hop builds
 * the next activity from the Intent the previous one recorded, so the screens run in the order a
 * user reaches them.
 */
package wx.lanlin.gcl.welfare.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.entity.FinishBean;
import wx.lanlin.gcl.welfare.fragment.IndexFragment;
import wx.lanlin.gcl.welfare.fragment.MachineFragment;
import wx.lanlin.gcl.welfare.fragment.MineFragment;
import wx.lanlin.gcl.welfare.fragment.UnshippedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash guide, then the home screen, then the tabbed screen switched by its events. */
public class LaunchTest extends AppTestCase {
    /**
     * Kept in a field, not a local, so close() can destroy the activity when an assertion stops
     * the test early.
     */
    private ActivityController<Main2Activity> main2;

    @After
    public void close() {
        if (main2 != null) main2.destroy();
    }

    /**
     * Reads the solid color of dot i; a background that is not a ColorDrawable makes the cast
     * throw.
     */
    private static int dotColor(LinearLayout dots, int i) {
        return ((ColorDrawable) dots.getChildAt(i).getBackground()).getColor();
    }

    /**
     * Passes only when the tab at index shown is visible and every other tab is hidden; the
     * message names the failing index.
     */
    private static void assertShown(List<Fragment> tabs, int shown) {
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals("tab " + i, i != shown, tabs.get(i).isHidden());
        }
    }

    @Test
    public void splashLeadsThroughMainToTabsSwitchedByEvents() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        LinearLayout dots = splash.findViewById(R.id.ll_indicator);
        // One dot per pager page, with the current page's dot red and the others text_gray, so
        // moving to page 1 swaps the colors of dots 0 and 1.
        assertEquals(pager.getAdapter().getCount(), dots.getChildCount());
        int red = ContextCompat.getColor(splash, R.color.colorRed);
        assertEquals(red, dotColor(dots, 0));
        pager.setCurrentItem(1);
        assertEquals(red, dotColor(dots, 1));
        assertEquals(ContextCompat.getColor(splash, R.color.text_gray), dotColor(dots, 0));

        // The next button must both start MainActivity and finish the splash.
        splash.findViewById(R.id.btn_splash_next).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains the main looper so work MainActivity posted during setup has run before its
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());

        main2 = Robolectric.buildActivity(Main2Activity.class, next).setup();
        // Setting up Main2Activity requests CALL_PHONE among its permissions.
        assertTrue(Arrays.asList(shadowOf(main2.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        // Glide may add its own headless fragment after the four tabs.
        List<Fragment> tabs = main2.get().getSupportFragmentManager().getFragments().subList(0, 4);
        assertTrue(tabs.get(0) instanceof IndexFragment);
        assertTrue(tabs.get(1) instanceof MachineFragment);
        assertTrue(tabs.get(2) instanceof UnshippedFragment);
        assertTrue(tabs.get(3) instanceof MineFragment);
        assertShown(tabs, 0);
        // FinishBean(1) selects tab 1, and idling runs the handling before the check; tv_add
        // inside that tab then switches back to tab 0.
        EventBus.getDefault().post(new FinishBean(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(tabs, 1);
        View add = tabs.get(1).getView().findViewById(R.id.tv_add);
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(tabs, 0);
        main2.destroy();
        // Destroying the activity must unregister it from EventBus; main2 is then cleared so
        // close() does not destroy it a second time.
        assertFalse(EventBus.getDefault().isRegistered(main2.get()));
        main2 = null;
    }
}
