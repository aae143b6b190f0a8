// Stand-in for the AlertView library (com.bigkoo.alertview).
package com.bigkoo.alertview;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog with a title, a message and a row of buttons: cancel (position -1), then the
 * destructive ones (red) and the others, numbered from 0 in that order. A click reports the
 * position and closes the dialog.
 */
public class AlertView {
    public enum Style { Alert }

    private final AlertDialog mDialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        List<String> names = new ArrayList<>();
        if (destructive != null) names.addAll(Arrays.asList(destructive));
        int destructiveCount = names.size();
        if (others != null) names.addAll(Arrays.asList(others));
        LinearLayout row = new LinearLayout(context);
        if (cancel != null) row.addView(button(context, cancel, -1, listener), weight());
        for (int i = 0; i < names.size(); i++) {
            Button b = button(context, names.get(i), i, listener);
            if (i < destructiveCount) b.setTextColor(0xffff3b30);
            row.addView(b, weight());
        }
        mDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(row).create();
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private Button button(Context context, String text, final int position, final OnItemClickListener listener) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(this, position);
            dismiss();
        });
        return b;
    }

    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
