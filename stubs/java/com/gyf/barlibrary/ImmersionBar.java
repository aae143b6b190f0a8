// Stand-in for the ImmersionBar library (com.gyf.barlibrary).
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Applies bar settings to the window on init(). The status bar takes the background colour of the
 * titleBar view (when that is a plain colour), so the title bar seems to run under it; content is
 * not laid out under the status bar. navigationBarEnable(false) leaves the navigation bar as it is.
 */
public class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private boolean navigationBarEnable = true;
    private int navigationBarColorRes;
    private int titleBarId;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity(), fragment);
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        final Window window = activity.getWindow();
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (navigationBarEnable && navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        if (titleBarId != 0) {
            // A fragment's view exists only after onCreateView returns, so look it up afterwards.
            window.getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    View root = fragment != null ? fragment.getView() : null;
                    View bar = root != null ? root.findViewById(titleBarId) : activity.findViewById(titleBarId);
                    if (bar != null && bar.getBackground() instanceof ColorDrawable) {
                        window.setStatusBarColor(((ColorDrawable) bar.getBackground()).getColor());
                    }
                }
            });
        }
    }
}
