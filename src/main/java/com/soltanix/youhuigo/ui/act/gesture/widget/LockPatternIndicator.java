/*
 * Draws a small 3x3 preview of a gesture. The three public setters go through show, which rebuilds
 * the selected flags from the cell list and stores the failure flag. onDraw then paints a filled
 * circle for each selected cell and an outlined one for the rest.
 */
package com.soltanix.youhuigo.ui.act.gesture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 手势缩略图：3x3小圆点，已选的点实心显示，失败时为红色
 */
public class LockPatternIndicator extends View {

    private static final int COLOR_NORMAL = 0xffd9d9d9;
    private static final int COLOR_SELECTED = 0xffff6a29;
    private static final int COLOR_FAIL = 0xfff4333c;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexed by Cell.getIndex, so it covers indices 0-8 only.
     */
    private final boolean[] selected = new boolean[9];
    private boolean fail;

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setDefaultIndicator() {
        show(null, false);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        show(pattern, false);
    }

    public void setFailIndicator(List<LockPatternView.Cell> pattern) {
        show(pattern, true);
    }

    private void show(List<LockPatternView.Cell> pattern, boolean fail) {
        // All flags are cleared first, so a shorter pattern does not keep cells from the previous
        // one.
        Arrays.fill(selected, false);
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                selected[cell.getIndex()] = true;
            }
        }
        this.fail = fail;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.3f;
        for (int i = 0; i < 9; i++) {
            if (selected[i]) {
                paint.setColor(fail ? COLOR_FAIL : COLOR_SELECTED);
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setColor(COLOR_NORMAL);
                paint.setStyle(Paint.Style.STROKE);
            }
            // Column is i % 3 and row is i / 3, so cell 5 is centered 2.5 cell widths across and
            // 1.5 heights down.
            canvas.drawCircle((i % 3 + 0.5f) * cellWidth, (i / 3 + 0.5f) * cellHeight, radius, paint);
        }
    }
}
