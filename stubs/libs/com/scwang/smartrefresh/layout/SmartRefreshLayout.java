// Stand-in for SmartRefreshLayout 1.0.x/1.1.0 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical layout around its content that runs the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The header shows above the content while refreshing and the footer below it while loading. A
 * drag down with the content at its top starts a refresh; a drag up with the content at its end
 * starts a load.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int[] mPrimaryColors;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mDragSlop;
    private float mDownY;
    private boolean mDragHandled;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub is a vertical LinearLayout that stacks header, content and footer, whereas the
        // library's SmartRefreshLayout extends ViewGroup and lays out and moves its children
        // itself.
        setOrientation(VERTICAL);
        mDragSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mRefreshHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mRefreshFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);
        applyPrimaryColors();
        mRefreshHeader.getView().setVisibility(GONE);
        mRefreshFooter.getView().setVisibility(GONE);
        addView(mRefreshHeader.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRefreshFooter.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Children from XML came after the footer: put it last, and let the content take the room between. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View footer = mRefreshFooter.getView();
        removeView(footer);
        addView(footer);
        View content = getContent();
        if (content != null && content.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View content = getContent();
                // Unlike the library, where the header follows the finger and a refresh starts
                // only when it is released past its trigger height, this stub starts one as soon
                // as the drag passes four touch slops, with no pull.
                if (!mDragHandled && content != null && Math.abs(dy) > mDragSlop) {
                    mDragHandled = true;
                    if (dy > 0 && !content.canScrollVertically(-1)) {
                        autoRefresh();
                    } else if (dy < 0 && !content.canScrollVertically(1)
                            && (mEnableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                        autoLoadMore();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        // The header is only switched between visible and gone, with no animation; the library
        // slides it in and out and moves the content along with it.
        mRefreshHeader.getView().setVisibility(VISIBLE);
        // posted, so a listener set right after this call still gets it
        post(() -> {
            if (mRefreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading || (mLoadMoreListener == null && mLoadmoreListener == null)) {
            return false;
        }
        mLoading = true;
        mRefreshFooter.getView().setVisibility(VISIBLE);
        post(() -> {
            if (!mLoading) {
                return;
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        return autoLoadMore();
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        mRefreshHeader.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    /**
     * The success flag is ignored here; in the library a false value makes the header show its
     * failed state before it closes.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        mRefreshFooter.getView().setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(this::finishLoadmore, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadmore();
    }

    /**
     * The success flag is ignored here, whereas in the library it decides whether the footer shows
     * a finished or a failed state.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadmore();
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** false: no load while the content is too short to scroll. */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors != null && mRefreshHeader != null && mRefreshFooter != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
    }
}
