// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Shows "正在刷新..." and the last update time (through the time format) while refreshing. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView mTitle;
    private final TextView mTime;
    private DateFormat mFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date mLastTime = new Date();

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTime = new TextView(context);
        mTitle.setText("下拉刷新");
        mTitle.setTextColor(0xff666666);
        mTime.setTextColor(0xff666666);
        addView(mTitle);
        addView(mTime);
        showTime();
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        mTitle.setTextColor(color);
        mTime.setTextColor(color);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mFormat = format;
        showTime();
        return this;
    }

    private void showTime() {
        mTime.setText(mFormat.format(mLastTime));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshStarted() {
        mTitle.setText("正在刷新...");
    }

    @Override
    public void onRefreshFinished() {
        mTitle.setText("刷新完成");
        mLastTime = new Date();
        showTime();
    }
}
