/*
 * Sets the alpha of an activity window by updating its layout attributes.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class BackGroundAlphaUtil {

    /**
     * 设置页面背景透明度，弹窗显示时变暗（0.6f），关闭时恢复（1f）
     */
    public static void backgroundAlpha(Context context, float bgAlpha) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
