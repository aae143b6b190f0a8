/*
 * Formats epoch milliseconds as date text in the device's time zone, and hides the soft keyboard.
 */
package wx.lanlin.gcl.welfare.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    public static String getTimeAll(long time) {
        // A new SimpleDateFormat is made for each call, because one shared instance must not be
        // used from several threads at once.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String getStandardTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Hides the soft keyboard; safe to call from any thread.
     */
    public static void KeyBoardCancle(final Activity activity) {
        activity.runOnUiThread(() -> {
            // Hiding goes through the decor view's window token, so it closes the keyboard
            // whichever view in the activity has focus.
            View view = activity.getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
    }
}
