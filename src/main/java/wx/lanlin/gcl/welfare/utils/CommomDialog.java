/*
 * Builds a confirmation dialog from a layout resource and routes both button clicks to one
 * callback. The content and listener are fixed at construction. setTitle must be called before the
 * dialog is first shown, because onCreate reads the title only once.
 */
package wx.lanlin.gcl.welfare.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import wx.lanlin.gcl.welfare.R;

/**
 * Confirmation dialog: title, content, cancel and confirm. Both buttons report to the listener,
 * which decides whether to dismiss.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private String content;
    private String title;
    /**
     * May be null; clicks then do nothing, and the dialog stays open until it is dismissed some
     * other way.
     */
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        TextView titleTxt = findViewById(R.id.title);
        // A null or empty title keeps whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than submit, which here means only cancel, reports confirm as
        // false.
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
