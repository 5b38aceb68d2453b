/*
 * Turns touches into an ordered list of grid cells and draws them. onTouchEvent appends each cell
 * whose circle a touch point lands in, and onDraw paints every ring, a dot for each chosen cell
 * and a path joining them in order; the pattern list is the state both share. The listener hears
 * onPatternStart at the first cell and onPatternComplete on release. The host can then set a
 * display mode and post a delayed clear, which empties the list and returns to DEFAULT.
 */
package com.soltanix.youhuigo.ui.act.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势输入：按下后滑过的点依次连成手势，抬起时回调。点按行优先编号0-8，
 * 各点位于视图三等分格的中心，触点落在点的半径内才算选中
 */
public class LockPatternView extends View {

    private static final int COLOR_NORMAL = 0xffd9d9d9;
    private static final int COLOR_DEFAULT = 0xffff6a29;
    private static final int COLOR_ERROR = 0xfff4333c;
    /** 点的半径占格宽的比例 */
    private static final float RADIUS_RATIO = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cells in the order they were entered; addHitCell never adds one twice.
     */
    private final List<Cell> pattern = new ArrayList<Cell>();
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    private boolean inStealthMode;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; only then does the path run on to
     * the finger.
     */
    private boolean patternInProgress;
    private float touchX;
    private float touchY;

    /**
     * One shared instance, so removeCallbacks can find a clear posted earlier.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * 设置当前手势的显示状态（颜色）
     */
    public void setPattern(DisplayMode mode) {
        // Only the color changes; the cells stay until clearPattern or the next ACTION_DOWN, which
        // both return to DEFAULT.
        displayMode = mode;
        invalidate();
    }

    public void postClearPatternRunnable(long delay) {
        // Removing first keeps at most one clear pending, so a second call restarts the delay
        // instead of clearing twice.
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delay);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    /**
     * 隐身模式：不显示手势轨迹，也不再接受输入
     */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    private void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        // The view becomes a square of the smaller side, and an unspecified height, as in a
        // scrolling parent, makes it width by width. For example, width 1080 and height 900 give
        // 900 by 900.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || inStealthMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops any pattern and error color left from the last attempt.
                clearPattern();
                patternInProgress = true;
                addHitCell(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last move are tested too, so samples between events can
                // still hit a cell.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addHitCell(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addHitCell(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addHitCell(event.getX(), event.getY());
                patternInProgress = false;
                // A touch that hit no cell is not reported. The listener gets a copy, so later
                // clears do not change its list.
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternComplete(new ArrayList<Cell>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                patternInProgress = false;
                clearPattern();
                break;
        }
        // The last position is kept for the trailing path segment drawn while the gesture is in
        // progress.
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    private void addHitCell(float x, float y) {
        // In a 300 by 300 view each grid cell is 100 wide, and the radius is 30.
        float radius = Math.min(getWidth(), getHeight()) / 3f * RADIUS_RATIO;
        for (Cell cell : Cell.CELLS) {
            // Circles 0.3 of a cell wide never overlap, so each point adds at most one cell, and a
            // fast swipe whose samples miss a circle skips that cell. contains works by identity
            // because Cell has one instance per index.
            if (!pattern.contains(cell) && Math.hypot(x - centerX(cell), y - centerY(cell)) <= radius) {
                pattern.add(cell);
                if (pattern.size() == 1 && onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                return;
            }
        }
    }

    private float centerX(Cell cell) {
        return (cell.getIndex() % 3 + 0.5f) * getWidth() / 3f;
    }

    private float centerY(Cell cell) {
        return (cell.getIndex() / 3 + 0.5f) * getHeight() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 3f * RADIUS_RATIO;
        int color = displayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_DEFAULT;
        // In stealth mode every ring uses the normal color, and no dots or path are drawn.
        boolean showPath = !inStealthMode && !pattern.isEmpty();
        for (Cell cell : Cell.CELLS) {
            boolean selected = showPath && pattern.contains(cell);
            paint.setColor(selected ? color : COLOR_NORMAL);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
            if (selected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(cell), centerY(cell), radius / 3, paint);
            }
        }
        if (showPath) {
            Path path = new Path();
            path.moveTo(centerX(pattern.get(0)), centerY(pattern.get(0)));
            for (int i = 1; i < pattern.size(); i++) {
                path.lineTo(centerX(pattern.get(i)), centerY(pattern.get(i)));
            }
            if (patternInProgress) {
                path.lineTo(touchX, touchY);
            }
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 九宫格中的一个点，每个位置只有一个实例
     */
    public static final class Cell {
        /**
         * Built once in the static block; the private constructor means these nine are the only
         * Cells.
         */
        static final Cell[] CELLS = new Cell[9];

        static {
            for (int i = 0; i < 9; i++) {
                CELLS[i] = new Cell(i);
            }
        }

        private final int index;

        private Cell(int index) {
            this.index = index;
        }

        /**
         * @return 行号*3+列号，0-8
         */
        public int getIndex() {
            return index;
        }
    }

    public enum DisplayMode {
        /** 正常绘制 */
        DEFAULT,
        /** 手势错误，红色显示 */
        ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }
}
