/*
 * Keeps one shared, ordered list of activities that register themselves, so they can all be
 * finished together. An activity is expected to call pushActivity when it starts and popActivity
 * when it goes away. releaseAllAcitivities finishes every listed activity and then empties the
 * list.
 */
package com.soltanix.youhuigo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities that pushed themselves, so that leaving the app can finish them all.
 */
public class ActivityController {

    private static final ActivityController INST = new ActivityController();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityController getInst() {
        return INST;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void releaseAllAcitivities() {
        // The loop walks a copy, so it stays valid even if finishing an activity leads it to pop
        // itself from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
