package wx.lanlin.gcl.welfare.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TabLayout filled from a list of titles.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds one tab per title, in list order.
     */
    public void setTitle(List<String> titles) {
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }
}
