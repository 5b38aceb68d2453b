/*
 * Shows a small content-sized popup with one clickable text view, and forwards taps on it to an
 * optional onClipListener. The bill filter panels anchor it below a text field and use the
 * callback to paste clipboard text into that field.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.FontManager;

public class ClipPopupwindow extends PopupWindow {
    public onClipListener onClipListener;
    /**
     * Must be an Activity, because init casts it to Activity to reach the window manager.
     */
    public Context context;

    public ClipPopupwindow(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_clip, null);
        FontManager.resetFontsViewGroup(view);
        final TextView tv_clip = view.findViewById(R.id.tv_clip);
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Both dimensions wrap the content, so the popup is only as large as its single text view.
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        // 设置PopupWindow可点击
        this.setFocusable(true);
        // 设置PopupWindow点击区域
        this.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        tv_clip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the popup stays open; callers
                // dismiss it inside their clip callback.
                if (onClipListener != null) {
                    onClipListener.clip();
                }
            }
        });
    }

    public interface onClipListener {
        void clip();
    }

    public void setOnClipListener(ClipPopupwindow.onClipListener onClipListener) {
        this.onClipListener = onClipListener;
    }
}
