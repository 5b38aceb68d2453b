/*
 * Shows a full-screen form for entering a reason for unbinding, capped at MAX_COUNT characters
 * with a live count, and passes the text to a listener when OK is tapped. Cancel and the close
 * area only dismiss; OK refuses empty input with a toast.
 */
package com.soltanix.youhuigo.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;

public class UserUnbindPopupwindow extends PopupWindow {
    /**
     * Character limit shared by the truncation check, the toast text and the counter display.
     */
    private int MAX_COUNT = 100;   //最大字符数
    private Context context;

    /**
     * The context must be an Activity, since init casts it to read the display width.
     */
    public UserUnbindPopupwindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_unbind, null);
        FontManager.resetFontsViewGroup(view);

        LinearLayout ll_close = view.findViewById(R.id.ll_close);
        final TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        final EditText et_content = view.findViewById(R.id.et_content);


        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        setWidth(displayMetrics.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));


        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Truncating calls setText, which runs afterTextChanged again; that second pass
                // sees exactly MAX_COUNT characters and takes the else branch, so it does not
                // loop.
                if (editable.toString().length() > MAX_COUNT) {
                    // For example, a paste that brings the text to 105 characters keeps the first
                    // 100, shows the toast, moves the cursor to the end and shows 100/100.
                    String newStr = editable.toString().substring(0, MAX_COUNT);
                    et_content.setText(newStr);
                    CommonUtils.toast(context, "最多可输入" + MAX_COUNT + "字");
                    et_content.setSelection(newStr.length());
                    tv_num.setText(newStr.length() + "/" + MAX_COUNT);
                }
                else {
                    tv_num.setText(editable.toString().length() + "/" + MAX_COUNT);
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected; input made only of spaces passes through.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    CommonUtils.toast(context, "请输入申请原因");
                    return;
                }
                // Dismisses only after the listener has been called; without a listener OK leaves
                // the form open.
                if (unbindListener != null) {
                    unbindListener.unbind(et_content.getText().toString());
                    dismiss();
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    /**
     * 确认回调
     */
    public interface UserUnbindListener {
        void unbind(String content);
    }


    public UserUnbindListener unbindListener;

    public void setUnbindListener(UserUnbindListener unbindListener) {
        this.unbindListener = unbindListener;
    }
}
