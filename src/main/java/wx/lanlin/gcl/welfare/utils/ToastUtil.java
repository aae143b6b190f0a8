/*
 * Shows short toasts through the application context, so callers need no activity; call these from
 * the main thread.
 */
package wx.lanlin.gcl.welfare.utils;

import android.widget.Toast;

import wx.lanlin.gcl.welfare.App;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
