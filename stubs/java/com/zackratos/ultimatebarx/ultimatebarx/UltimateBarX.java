// Stand-in for UltimateBarX (status bar colouring): colours the host activity's status bar.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class UltimateBarX {

    public static final Companion Companion = new Companion();

    public static Operator with(FragmentActivity activity) {
        return new Operator(activity);
    }

    /**
     * This stub colours the host activity's window for a fragment, unlike UltimateBarX, which can
     * colour a fragment's status bar area separately from its activity.
     */
    public static Operator with(Fragment fragment) {
        return new Operator(fragment.requireActivity());
    }

    public static final class Companion {
        public Operator with(FragmentActivity activity) {
            return UltimateBarX.with(activity);
        }

        public Operator with(Fragment fragment) {
            return UltimateBarX.with(fragment);
        }
    }

    public static final class Operator {
        private final FragmentActivity activity;
        private int color;
        private boolean light;

        Operator(FragmentActivity activity) {
            this.activity = activity;
            this.color = activity.getWindow().getStatusBarColor();
        }

        public Operator color(int color) {
            this.color = color;
            return this;
        }

        public Operator colorRes(int colorRes) {
            return color(ContextCompat.getColor(activity, colorRes));
        }

        /** Light bar: dark icons over a light colour. */
        public Operator light(boolean light) {
            this.light = light;
            return this;
        }

        public void applyStatusBar() {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }
    }
}
