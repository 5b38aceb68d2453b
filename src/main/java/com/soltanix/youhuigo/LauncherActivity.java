/*
 * Decides at start-up whether to show the agreement dialog, then hands over to SplashActivity. The
 * int stored under "private_agreement" drives both steps. A value of 0 shows AgreementHintDialog,
 * whose confirm button stores 1 and whose cancel button stores 0, and any other value skips the
 * dialog. The shared runnable, run after either button or directly, calls
 * MyApplication.instance.initAllSDK only when the flag reads 1, then starts SplashActivity and
 * finishes this activity.
 */
package com.soltanix.youhuigo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.soltanix.youhuigo.dialog.AgreementHintDialog;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the flag again rather than reusing the check below, because the dialog buttons
        // write it just before calling run. finish() removes this activity, so leaving
        // SplashActivity does not return here.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 隐私协议同意后，初始化所有sdk
                if (SharedPreferencesUtils.getInstance(LauncherActivity.this).getInt("private_agreement") == 1) {
                    MyApplication.instance.initAllSDK();
                }
                startActivity(new Intent(LauncherActivity.this, SplashActivity.class));
                finish();
            }
        };


        if (SharedPreferencesUtils.getInstance(this).getInt("private_agreement") == 0) {
            AgreementHintDialog dialog = new AgreementHintDialog(this);
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtils.putInt("private_agreement", 1);
                    runnable.run();
                }
            });

            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel still proceeds to SplashActivity, but with the flag left at 0 the
                    // runnable skips initAllSDK, and the check in onCreate shows the dialog
                    // whenever it reads 0.
                    SharedPreferencesUtils.putInt("private_agreement", 0);
                    runnable.run();
                }
            });

            dialog.show();
        } else {
            runnable.run();
        }
    }

    /**
     * Returning true consumes the back key, so this activity ignores it; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
