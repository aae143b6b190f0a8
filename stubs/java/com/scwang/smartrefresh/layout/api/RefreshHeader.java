// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The strip shown above the content while refreshing. */
public interface RefreshHeader {
    View getView();

    void onRefreshStarted();

    void onRefreshFinished();
}
