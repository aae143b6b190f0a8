package wx.lanlin.gcl.welfare.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The menu grid of the mine page.
 */
public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
