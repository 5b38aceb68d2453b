/*
 * A RecyclerView that claims touch gestures from its parent but gives them back on mostly
 * horizontal drags. On ACTION_DOWN it stops the parent from intercepting. On each ACTION_MOVE it
 * compares the horizontal and vertical distance since the previous event, and if the horizontal
 * distance is larger it lets the parent intercept again. ACTION_UP always releases the parent.
 * lastX and lastY are updated after every event, so each move is measured against the event just
 * before it.
 */
package com.soltanix.youhuigo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class VpRecyclerview extends RecyclerView {

    private int lastX = 0; // 上一次触摸事件的x坐标.
    private int lastY = 0; // 上一次触摸事件的y坐标.

    public VpRecyclerview(Context context) {
        super(context);
    }

    public VpRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VpRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int curY = 0, curX = 0;
        curY = (int) event.getY();
        curX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 确保父控件不会拦截触摸事件.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算X的偏移量.
                int offsetX = Math.abs(curX - lastX);
                // 计算Y的偏移量.
                int offsetY = Math.abs(curY - lastY);
                // 如果X的偏移量大于Y的则视为拖动了ViewPager，这时允许父容器拦截事件
                if (offsetX > offsetY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        lastX = curX;
        lastY = curY;
        // The event is always passed on to the RecyclerView, so the list still scrolls while the
        // parent is blocked.
        return super.dispatchTouchEvent(event);
    }
}
