/*
 * Drives the lock pattern view of the gesture-creation screen with synthetic touches on its 3x3
 * grid. The static draw helper, also used by the login tests, turns cell indices into a down,
 * moves and an up at cell centres. One test records the cells a listener receives, including a
 * drawing that revisits a cell. The other checks that the create screen rejects fewer than four
 * cells and shows its reset button once four are drawn.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.soltanix.youhuigo.ui.act.gesture.CreateGestureActivity;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class GestureRulesTest extends AppHarness {

    /** Draws through the cells as a finger would: down on the first, moves over the rest, up. */
    static void draw(View view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells run row by row from 0 to 8: the column is index mod 3, the row is index div 3,
            // and the 0.5 puts the touch at the cell centre. For cell 5 in a 300 by 300 view, x =
            // 2.5 * 100 = 250 and y = 1.5 * 100 = 150.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
            // Event times step by one millisecond from the shared down time t, and the up is sent
            // at the last cell's position one millisecond after it.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void patternReportsTheCellsInTheOrderDrawn() {
        CreateGestureActivity screen = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        LockPatternView view = screen.findViewById(R.id.lockPatternView);
        List<Integer> indices = new ArrayList<>();
        // onPatternStart clears the list, so each drawing replaces the previous result instead of
        // appending to it.
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                indices.clear();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                for (LockPatternView.Cell cell : pattern) {
                    indices.add(cell.getIndex());
                }
            }
        });
        draw(view, 6, 4, 2, 1);
        assertEquals(List.of(6, 4, 2, 1), indices);
        // Drawing 0, 0, 3, 0 revisits cell 0; the listener must receive it once, giving 0 then 3.
        draw(view, 0, 0, 3, 0);
        assertEquals("a cell counts once", List.of(0, 3), indices);
    }

    @Test
    public void createScreenRefusesFewerThanFourPoints() {
        CreateGestureActivity screen = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        View view = screen.findViewById(R.id.lockPatternView);
        // Three cells are one below the minimum of four: the message view shows the too-few error
        // and reset stays hidden.
        draw(view, 0, 1, 2);
        assertEquals(screen.getString(R.string.create_gesture_less_error), text(screen.getWindow().getDecorView(), R.id.messageTv));
        assertEquals(View.GONE, screen.findViewById(R.id.resetBtn).getVisibility());

        draw(view, 0, 1, 2, 5);
        assertNotEquals(screen.getString(R.string.create_gesture_less_error), text(screen.getWindow().getDecorView(), R.id.messageTv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resetBtn).getVisibility());
    }
}
