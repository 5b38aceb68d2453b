/*
 * Collects a reason for an unbind request in a dialog that only its own controls can close. A
 * TextWatcher caps the reason at MAX_COUNT characters and keeps a count label up to date. Confirm
 * rejects an empty reason with a toast; otherwise it hands the text to the UserUnbindListener and
 * dismisses. Cancel and the close row simply dismiss, and confirm does nothing until a listener
 * has been set.
 */
package com.soltanix.youhuigo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.CommonUtils;

public class UserUnBindDialog extends Dialog {

    private Context context;

    public UserUnbindListener unbindListener;

    /**
     * Upper bound on the reason's length, used both for cutting the text and in the counter label,
     * as in "37/100".
     */
    private int MAX_COUNT=100;


    public UserUnBindDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this turns off back press and outside touch, so ll_close,
        // tv_cancel and tv_ok are the only ways out.
        setCancelable(false);
        setContentView(R.layout.dialog_user_unbind);
        LinearLayout ll_close = findViewById(R.id.ll_close);
        TextView tv_num = findViewById(R.id.tv_num);
         TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_ok      = findViewById(R.id.tv_ok);
          EditText et_content = findViewById(R.id.et_content);


        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pasting 120 characters keeps the first 100, shows a toast and puts the cursor at
                // the end. setText runs this watcher again, and that nested call takes the else
                // branch and sets the counter to 100/100.
                if (editable.toString().length() > MAX_COUNT) {
                    String s = editable.toString().substring(0, MAX_COUNT);
                    et_content.setText(s);
                    CommonUtils.toast(context, "最多可输入" + MAX_COUNT + "字");
                    et_content.setSelection(s.length());
                    tv_num.setText(s.length()+"/"+MAX_COUNT);
                }else {
                    tv_num.setText(editable.toString().length()+"/"+MAX_COUNT);
                }
            }
        });

        //确定
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the empty string is rejected; a reason made only of spaces passes.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    CommonUtils.toast(context,"请输入申请原因");
                    return;
                }
                // Dismisses only after a listener has received the text; with no listener the
                // dialog stays open and nothing is sent.
                if (unbindListener != null){
                    unbindListener.unbind(et_content.getText().toString());
                    dismiss();
                }

            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //关闭
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setUnbindListener(UserUnbindListener unbindLis){
        unbindListener = unbindLis;
    }

    public interface UserUnbindListener{
        void unbind(String content);
    }
}
