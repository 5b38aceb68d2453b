/*
 * A progress dialog that shows the caller's message, or a fixed default text when none is given,
 * and can post runnables to its handler.
 */
package com.soltanix.youhuigo.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

public class LoadingDialog extends ProgressDialog {
    private String msg;
    /**
     * Handler() binds to the Looper of the thread that constructs the dialog, so runOnUiThread
     * runs work on that thread.
     */
    Handler handler = new Handler();

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        // msg is assigned before init so that init sees it; the other constructors leave it null,
        // which selects the default text.
        this.msg = msg;
        init(context);
    }

    private void init(Context context){
        if (TextUtils.isEmpty(msg)) {
            setMessage("努力加载中,请稍候");
        }else{
            setMessage(msg);
        }
    }

    public void runOnUiThread(Runnable run){
        handler.post(run);
    }
}
