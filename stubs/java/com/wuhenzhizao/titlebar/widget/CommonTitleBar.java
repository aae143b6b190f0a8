// Stand-in for the CommonTitleBar library (com.wuhenzhizao.titlebar).
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A back button ("返回", reports action 1), a centred title and an optional right text button
 * (reports action 3); extra is null. In XML the title is {@code android:text}, the right button's
 * text is {@code android:hint} (no button when unset) and {@code android:textColor} colours all three.
 */
public class CommonTitleBar extends RelativeLayout {

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    // obtainStyledAttributes needs the attribute ids in ascending order.
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.text, android.R.attr.hint};
    private OnTitleBarListener mListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ColorStateList color = a.getColorStateList(0);
        CharSequence title = a.getText(1);
        CharSequence right = a.getText(2);
        a.recycle();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        addText("返回", 1, ALIGN_PARENT_LEFT, pad, color);
        TextView titleView = addText(title, 0, CENTER_IN_PARENT, pad, color);
        titleView.setTextSize(18);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        if (!TextUtils.isEmpty(right)) {
            addText(right, 3, ALIGN_PARENT_RIGHT, pad, color);
        }
    }

    private TextView addText(CharSequence text, final int action, int rule, int pad, ColorStateList color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        if (color != null) {
            view.setTextColor(color);
        }
        if (action != 0) {
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClicked(v, action, null);
                }
            });
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    public void setListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
