/*
 * Shows a given view in a centred dialog whose window size is set once, at construction.
 */
package wx.lanlin.gcl.welfare.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog showing the given view. A width or height of 0 means wrap content.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Any non-zero value, including MATCH_PARENT (-1), is used as it is. For example, width
        // 600 gives a 600-pixel window, while 0 wraps the content.
        params.width = width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
        params.height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        window.setAttributes(params);
    }
}
