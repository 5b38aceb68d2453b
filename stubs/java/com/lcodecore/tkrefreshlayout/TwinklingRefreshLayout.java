// Stand-in for TwinklingRefreshLayout: pull-to-refresh and load-more around its one list child.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final float refreshDistance;
    private View target;
    private IHeaderView header;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean floatRefresh;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        target = getChildAt(0);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** true: the header floats over the list; false: the list moves down below it. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) {
            removeView(header.getView());
        }
        header = headerView;
        View view = headerView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * This stub snaps the list and header back at once; TwinklingRefreshLayout animates them back.
     */
    public void finishRefreshing() {
        refreshing = false;
        resetPull();
    }

    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && target != null && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canRefresh()) || (dy < -touchSlop && canLoadMore());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        float dy = ev.getY() - downY;
        boolean idle = !refreshing && !loading;
        if (action == MotionEvent.ACTION_MOVE && dy > 0 && idle && canRefresh() && header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onPullingDown(dy / refreshDistance);
            target.setTranslationY(floatRefresh ? 0 : dy / 2);
        } else if (action == MotionEvent.ACTION_UP && dy >= refreshDistance && idle && canRefresh()) {
            startRefresh();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!refreshing) {
                resetPull();
            }
            if (action == MotionEvent.ACTION_UP && dy < -touchSlop && canLoadMore()) {
                startLoadMore();
            }
        }
        return true;
    }

    private boolean canRefresh() {
        return enableRefresh && target != null && !target.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return enableLoadmore && target != null && !target.canScrollVertically(1);
    }

    private void startRefresh() {
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.startAnim();
            target.setTranslationY(floatRefresh ? 0 : header.getView().getHeight());
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * No footer view appears while loading more in this stub, unlike TwinklingRefreshLayout, which
     * shows its bottom view.
     */
    private void startLoadMore() {
        if (!enableLoadmore || refreshing || loading) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void resetPull() {
        if (target != null) {
            target.setTranslationY(0);
        }
        if (header != null) {
            header.getView().setVisibility(GONE);
            header.reset();
        }
    }
}
