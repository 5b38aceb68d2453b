/*
 * Shows a captcha entry dialog with an input field, a captcha image and a confirm button, and
 * leaves all request work to the caller. Confirm stores the typed text as the clicked view's tag
 * before calling the confirm listener, so the listener reads the answer from view.getTag().
 * Tapping the image calls a separate listener, and getCaptcha_image lets the caller load a new
 * picture into it. On show, the content height is capped at two thirds of the screen height.
 */
package com.soltanix.youhuigo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.FontManager;

public class ShowCaptchaDialog extends Dialog {
    /**
     * Static, so the screen height is measured once and then reused by every later instance in the
     * process.
     */
    private static int WinHeight = 0;
    View.OnClickListener onConfirmClickListener;
    View.OnClickListener onCaptchaImageClickListener;
    private View view, vcomfirm;
    private EditText vcaptcha;
    private ImageView captcha_image;

    public ShowCaptchaDialog(final Context context) {
        this(context, R.style.baseDialogTheme);
    }

    public ShowCaptchaDialog(final Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public void setOnCaptchaImageClickListener(View.OnClickListener onCaptchaImageClickListener) {
        this.onCaptchaImageClickListener = onCaptchaImageClickListener;
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public ImageView getCaptcha_image() {
        return captcha_image;
    }

    private void init(Context context) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_show_captcha, null);
        FontManager.resetFontsViewGroup(view);
        vcomfirm = view.findViewById(R.id.vcomfirm);
        vcaptcha = view.findViewById(R.id.vcaptcha);
        captcha_image = view.findViewById(R.id.captcha_image);
        vcomfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every click, before the null check, so the tag always holds the latest
                // input.
                view.setTag(vcaptcha.getText().toString());
                // Confirm does not dismiss; the caller closes the dialog once it has checked the
                // answer.
                if (onConfirmClickListener != null)
                    onConfirmClickListener.onClick(view);
            }
        });
        captcha_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCaptchaImageClickListener != null)
                    onCaptchaImageClickListener.onClick(view);
            }
        });
        setContentView(view);
    }


    @Override
    public void show() {
        super.show();
        int height = view.getHeight();
        if (WinHeight == 0)
            WinHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        // Integer arithmetic: on an 1800-pixel screen the limit is 1200, so a 1400-pixel view is
        // cut to 1200 and a 1000-pixel view is left alone.
        if (height > WinHeight * 2 / 3) {  //判断view高度和屏幕高度关系控制view高度
            ViewGroup.LayoutParams pmp = view.getLayoutParams();
            pmp.height = WinHeight * 2 / 3;
            view.setLayoutParams(pmp);
        }

    }
}
