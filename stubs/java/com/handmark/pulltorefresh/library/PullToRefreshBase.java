// Stand-in for PullToRefresh (Chris Banes; served only as an apklib of sources needing its own R): a working replacement written from the project's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding a pull indicator, the refreshable view and a second indicator. Dragging down at the top
 * (or up at the bottom) of the view, as the mode allows, shows the indicator; letting go past 60dp starts a refresh:
 * the indicator stays and the listener's onPullDownToRefresh (onPullUpToRefresh) runs, until onRefreshComplete.
 * The mode comes from the layout's ptrMode attribute (default: pull from the start) or setMode.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final Indicator mHeader;
    private final Indicator mFooter;
    private final int mTouchSlop;
    private final float mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    /** 1 while pulling down at the start, -1 while pulling up at the end, else 0. */
    private int mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The library releases at the indicator's own height and divides finger travel by a
        // friction of 2; here the threshold is a fixed 60dp of raw travel.
        mThreshold = 60 * getResources().getDisplayMetrics().density;
        mHeader = new Indicator(context, "下拉刷新", "松开刷新", "正在刷新");
        mFooter = new Indicator(context, "上拉加载", "松开加载", "正在加载");
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // The mode is looked up by its position in the enum, which matches the library's
            // ptrMode values 0 to 3; the library's manualOnly value 4 has no constant here and
            // would throw.
            if ("ptrMode".equals(attrs.getAttributeName(i))) mMode = Mode.values()[attrs.getAttributeIntValue(i, 1)];
        }
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(android.R.id.list);
        mRefreshableView.setVisibility(VISIBLE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * The indicators are hidden at once, where the library scrolls the header back smoothly.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeader.pull = pullLabel;
                if (includeEnd) mFooter.pull = pullLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeader.release = releaseLabel;
                if (includeEnd) mFooter.release = releaseLabel;
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        // While a refresh runs, touches pass through, so the list still scrolls; by default the
        // library consumes move events until the refresh completes.
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0 && dy > mTouchSlop && mMode != Mode.PULL_FROM_END && isAtStart()) {
                    mPulling = 1;
                } else if (mPulling == 0 && dy < -mTouchSlop && mMode != Mode.PULL_FROM_START && isAtEnd()) {
                    mPulling = -1;
                }
                if (mPulling != 0) {
                    Indicator indicator = mPulling > 0 ? mHeader : mFooter;
                    indicator.setVisibility(VISIBLE);
                    indicator.setText(mPulling * dy >= mThreshold ? indicator.release : indicator.pull);
                }
                return mPulling != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling == 0) {
                    return false;
                }
                boolean start = mPulling > 0;
                Indicator indicator = start ? mHeader : mFooter;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPulling * dy >= mThreshold) {
                    mRefreshing = true;
                    indicator.setText(indicator.refreshing);
                    if (mOnRefreshListener2 != null) {
                        if (start) mOnRefreshListener2.onPullDownToRefresh(this);
                        else mOnRefreshListener2.onPullUpToRefresh(this);
                    }
                } else {
                    indicator.setVisibility(GONE);
                }
                mPulling = 0;
                return true;
        }
        return false;
    }

    private boolean isAtStart() {
        if (!(mRefreshableView instanceof AbsListView)) return true;
        AbsListView list = (AbsListView) mRefreshableView;
        return list.getChildCount() == 0 || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    private boolean isAtEnd() {
        if (!(mRefreshableView instanceof AbsListView)) return true;
        AbsListView list = (AbsListView) mRefreshableView;
        int n = list.getChildCount();
        return n == 0 || list.getLastVisiblePosition() == list.getCount() - 1 && list.getChildAt(n - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    private static class Indicator extends TextView {
        CharSequence pull;
        CharSequence release;
        final CharSequence refreshing;

        Indicator(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
            setGravity(android.view.Gravity.CENTER);
            setPadding(0, 30, 0, 30);
            setVisibility(GONE);
        }
    }
}
