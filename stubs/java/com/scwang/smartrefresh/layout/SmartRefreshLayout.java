// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Holds one content child (from XML). Pulling down at the top (SwipeRefreshLayout's gesture) calls
 * the OnRefreshListener and shows the header above the content until finishRefresh(). Load more
 * is not offered (there is no load-more listener), so the footer is made but never shown.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public interface DefaultRefreshHeaderCreator {
        RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
    }

    public interface DefaultRefreshFooterCreator {
        RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
    }

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private View mContent;
    // The inherited SwipeRefreshLayout.OnRefreshListener hides an import of this name.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mListener;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(getChildCount() - 1);
        mHeader.getView().setVisibility(GONE);
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = mHeader.getView();
        if (header.getParent() == this) {
            header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = mHeader.getView();
        if (header.getParent() == this) {
            header.layout(0, 0, getWidth(), header.getMeasuredHeight());
            boolean shown = header.getVisibility() == VISIBLE;
            mContent.setTranslationY(shown ? header.getMeasuredHeight() : 0);
        }
    }

    // The refresh starts when a gesture turns refreshing on, without waiting for the spinner's
    // animation (the parent's own listener fires only when that animation ends).
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean was = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        afterGesture(was);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean was = isRefreshing();
        super.onStopNestedScroll(target);
        afterGesture(was);
    }

    private void afterGesture(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing()) {
            mHeader.onRefreshStarted();
            mHeader.getView().setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        }
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // Nothing to switch: this stand-in never offers load more.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        mHeader.onRefreshFinished();
        mHeader.getView().setVisibility(GONE);
        return this;
    }
}
