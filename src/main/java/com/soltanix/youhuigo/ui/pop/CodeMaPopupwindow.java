/*
 * Shows a popup with an image loaded from the given string and lets the user save that image to
 * the photo album. The constructor builds the whole window: it sizes it from the activity's
 * display, dims the activity background, and starts the Glide load into the image view. The save
 * button asks for all-files storage access through XXPermissions. Once access is granted, the
 * image view's current drawing is copied into a bitmap and passed to CommonUtils.saveToAlbum. A
 * permanent denial closes the popup and, if a listener was set, reports it so the caller can
 * react.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;

import java.util.List;

public class CodeMaPopupwindow extends PopupWindow {
    public Context context;
    public ImageView iv_close;
    public String codeData;
    public onGetCaremaPermissionListener onGetCaremaPermissionListener;

    public CodeMaPopupwindow(Context context, String codeData) {
        this.context = context;
        this.codeData = codeData;
        init();
    }

    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_code_ma, null);
        FontManager.resetFontsViewGroup(contentView);
        iv_close = contentView.findViewById(R.id.iv_close);
        ImageView iv_code = contentView.findViewById(R.id.iv_code);
        TextView tv_save = contentView.findViewById(R.id.tv_save);

        // The context must be an Activity, because the cast is needed to read the display size.
        // The width is the screen width minus 330 px, so a 1080 px wide screen gives a 750 px wide
        // popup.
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        setWidth(dm.widthPixels-330);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is needed together with outside touchability; its zero alpha means
        // nothing is drawn behind the layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dimming happens here, at construction, before the popup is ever shown.
        BackGroundAlphaUtil.backgroundAlpha(context,0.6f);
        Glide.with(context).load(codeData).into(iv_code);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(context)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Saving runs only when every requested permission was granted; a
                                // partial grant shows a prompt and saves nothing.
                                if (all) {
                                    doShare(iv_code);
                                } else {
                                    CommonUtils.toast(context, "请同意相关权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial acts here: the popup closes and the
                                // listener, if any, is told. An ordinary denial leaves the popup
                                // open with no message.
                                if (never) {
                                    dismiss();
                                    if (onGetCaremaPermissionListener != null) {
                                        onGetCaremaPermissionListener.getCaremaPermission();
                                    }
                                }
                            }
                        });

            }
        });

    }


    /**
     * Copies what the image view currently draws, so the saved picture is the displayed one at its
     * on-screen size, not the loaded source. The view is disabled and its drawing cache switched
     * on for the copy, then both are restored. createBitmap makes a separate bitmap from the cache
     * before the cache is turned off.
     */
    private void doShare(ImageView imageView) {
        imageView.setEnabled(false);
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache(true);
        imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        if (CommonUtils.saveToAlbum(context, bitmap)) {
            CommonUtils.toast(context, "保存成功");
        } else {
            CommonUtils.toast(context, "保存失败");
        }
        imageView.setEnabled(true);
        imageView.setDrawingCacheEnabled(false);
    }

    /**
     * Can be set after construction, because the denial callback reads the field only when it
     * fires.
     */
    public void setOnGetCaremaPermissionListener(CodeMaPopupwindow.onGetCaremaPermissionListener onGetCaremaPermissionListener) {
        this.onGetCaremaPermissionListener = onGetCaremaPermissionListener;
    }

    public interface onGetCaremaPermissionListener {
        void getCaremaPermission();
    }

}
