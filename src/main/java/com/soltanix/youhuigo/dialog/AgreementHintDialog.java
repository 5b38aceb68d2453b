/*
 * Shows a modal agreement prompt that neither back press nor an outside touch can close; only its
 * confirm and cancel buttons close it. Construction inflates dialog_agreement_hint, wires both
 * buttons to dismiss the dialog before calling their optional listener, and then builds the body
 * text. initAgreement puts the app name in front of the private_content string, then colours and
 * links two character ranges, each of which opens WebViewActivity with a policy value from
 * Contants. Listeners may be set at any point before a click, because the handlers read the fields
 * only when clicked.
 */
package com.soltanix.youhuigo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soltanix.youhuigo.Contants;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.soltanix.youhuigo.uitils.FontManager;

public class AgreementHintDialog extends Dialog {
    /**
     * Set only by the single-argument constructor, and only after init has run; init and
     * initAgreement use their own parameter instead.
     */
    private Context context;
    View.OnClickListener onConfirmClickListener;
    View.OnClickListener onCancelClickListener;
    private View view;
    private TextView cash_result;

    public AgreementHintDialog(final Context context) {
        this(context, R.style.wheelViewDialog);
        this.context = context;
    }

    public AgreementHintDialog(final Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
    private void init(Context context) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), this leaves the two buttons as the only
        // ways to close the dialog.
        setCancelable(false);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_hint, null);
        cash_result = view.findViewById(R.id.cash_result);
        FontManager.resetFontsViewGroup(view);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies, so the listener runs while the dialog is already
                // closing; the clicked button view is passed through.
                dismiss();
                if (onConfirmClickListener != null)
                    onConfirmClickListener.onClick(view);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onCancelClickListener != null)
                    onCancelClickListener.onClick(view);
            }
        });
        setContentView(view);
        // Runs after setContentView, but it only needs cash_result, which was already found in the
        // inflated view.
        initAgreement(context);
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * 注册协议
     */
    private void initAgreement(final Context context) {
        String appName = context.getString(R.string.app_name);
        String text = appName+context.getString(R.string.private_content);
        SpannableStringBuilder spStr = new SpannableStringBuilder(text);
        // Offsets count from the end of the app name, so the ranges fall on the same characters of
        // private_content whatever the name's length. For a 4-character name, black covers 0 to
        // 42, the first blue link 42 to 50, black 50 to 51 and the second link 51 to 57.
        // private_content must hold at least 53 characters, or setSpan rejects the range.
        spStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)), 0, appName.length()+38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5c8ae7)), appName.length()+38, appName.length()+46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_000000)), appName.length()+46, appName.length()+47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5c8ae7)), appName.length()+47, appName.length()+53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //使文字中的链接可以点击
        cash_result.setMovementMethod(LinkMovementMethod.getInstance());
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // Launches from the dialog's context, with extras holding the value from
                // Contants.getH5UserPolicy, a title and a status flag of true.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("data", Contants.getH5UserPolicy(context))
                        .putExtra("title", "用户注册协议")
                        .putExtra("status", true));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Paints the link in the same blue as the colour span beneath it and removes the
                // default underline.
                ds.setColor(context.getResources().getColor(R.color.color_5c8ae7));
                ds.setUnderlineText(false);
            }
        }, appName.length()+38, appName.length()+46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same launch as the first link, but carrying the value from
                // Contants.getH5PrivatePolicy and its own title.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("data", Contants.getH5PrivatePolicy(context))
                        .putExtra("title", "隐私协议")
                        .putExtra("status", true));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_5c8ae7));
                ds.setUnderlineText(false);
            }
        }, appName.length()+47, appName.length()+53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the background drawn behind a pressed link to color_trance.
        cash_result.setHighlightColor(ContextCompat.getColor(context, R.color.color_trance));
        cash_result.setText(spStr);
    }
}
