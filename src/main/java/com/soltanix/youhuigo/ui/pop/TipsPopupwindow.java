/*
 * Shows a full-screen confirmation prompt with a message, an optional heading and cancel and OK
 * buttons, and calls a listener when OK is tapped. Constructing it dims the activity window to 60%
 * alpha straight away, and cancel restores full alpha. Because the window is neither focusable nor
 * outside-touchable, taps outside it do not close it.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.FontManager;

public class TipsPopupwindow extends PopupWindow {

    public Context context;

    private String msg;
    private String titleMsg;
    private String cancelMsg;
    private String okMsg;
    private boolean isOnlySure;
    private boolean isShowTitle;

    /**
     * isOnlySure hides the cancel button so only OK remains; isShowTitle alone decides whether the
     * heading is visible.
     */
    public TipsPopupwindow(Context context, String msg,String titleMsg,String cancelMsg,String okMsg,boolean isOnlySure,boolean isShowTitle) {
        this.context = context;
        this.msg = msg;
        this.titleMsg = titleMsg;
        this.cancelMsg = cancelMsg;
        this.okMsg = okMsg;
        this.isOnlySure = isOnlySure;
        this.isShowTitle = isShowTitle;
        initView();
    }
    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_tips, null);
        FontManager.resetFontsViewGroup(view);

        TextView tvTipsTitle = view.findViewById(R.id.tv_tips_title);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);


        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        setWidth(displayMetrics.widthPixels);
        setHeight(displayMetrics.heightPixels);
        setContentView(view);
        // Not focusable and not outside-touchable, so outside taps don't dismiss it; the window
        // covers the whole display.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dimming happens here at construction, not when the window is shown.
        BackGroundAlphaUtil.backgroundAlpha(context, 0.6f);

        tvTitle.setText(msg);
        tvCancel.setText(cancelMsg);
        tvOk.setText(okMsg);
        if (isOnlySure){
            tvCancel.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        if (isShowTitle){
            tvTipsTitle.setVisibility(View.VISIBLE);
        }else {
            tvTipsTitle.setVisibility(View.GONE);
        }
        // A null or empty heading leaves the layout's own heading text in place; its visibility
        // still follows isShowTitle.
        if (!TextUtils.isEmpty(titleMsg)){
            tvTipsTitle.setText(titleMsg);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Cancel restores the activity to full opacity after closing.
                BackGroundAlphaUtil.backgroundAlpha(context, 1f);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK runs the listener first and then closes; with no listener set, OK does
                // nothing.
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.clickConfirm();
                    dismiss();
                }
            }
        });
    }

    /**********************************数据信息回调接口*************************************/
    public interface onClickConfirmListener {
        void clickConfirm();
    }
    public TipsPopupwindow.onClickConfirmListener onClickConfirmListener;

    public void setOnClickConfirmListener(TipsPopupwindow.onClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

}
