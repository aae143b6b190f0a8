/*
 * Opens FreeActivity without logging in and checks the title text on tv_free.
 */
package wx.lanlin.gcl.welfare.activity.free;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import wx.lanlin.gcl.welfare.AppTestCase;
import wx.lanlin.gcl.welfare.R;

import static org.junit.Assert.assertEquals;

public class FreeActivityTest extends AppTestCase {

    @Test
    public void showsTheFreePage() {
        FreeActivity a = Robolectric.buildActivity(FreeActivity.class).setup().get();
        assertEquals("免费领取", ((TextView) a.findViewById(R.id.tv_free)).getText().toString());
    }
}
