/*
 * Shows a full-screen splash, then after 1.5 s opens SMS login when no cached "user_msg" exists,
 * or MainActivity when one does, and finishes itself 2 s later. Routing is scheduled from the
 * overridden setContentView, and onDestroy clears the handler's pending callbacks.
 */
package com.soltanix.youhuigo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

public class SplashActivity extends AppCompatActivity  {

    ImageView vsplash;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        FontManager.resetFonts(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        vsplash=findViewById(R.id.vsplash);
        // Timeline: content is set at 0 ms, the next screen starts at 1500 ms, and the splash
        // finishes at 3500 ms.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(SplashActivity.this);
                LoginSmsResponse cacheObject = (LoginSmsResponse)instance.readObject("user_msg");
                if(cacheObject == null){
                    startActivity(new Intent(SplashActivity.this,SmsLoginActivity.class));
                }else{
                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.finish();
                    }
                }, 2 * 1000);
            }
        };
        // Because scheduling happens here, every setContentView call schedules another route;
        // onCreate makes the only call shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                r.run();
            }
        }, 1500l);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks keeps a pending start or finish from running after the splash is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the splash cannot be left before routing runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
