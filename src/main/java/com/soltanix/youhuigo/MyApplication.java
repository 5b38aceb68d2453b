package com.soltanix.youhuigo;

import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.toolbox.ImageLoader;
import com.soltanix.youhuigo.network.OkHttpImageLoader;

public class MyApplication extends MultiDexApplication {

    public static MyApplication Context;
    public ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        Context = this;
        imageLoader = new OkHttpImageLoader(this).getImageLoader();
        initAllSDK();

        Thread.setDefaultUncaughtExceptionHandler(restartHandler);
    }
    //自定义一个Thread.UncaughtExceptionHandler
    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler(){
        public void uncaughtException(Thread thread, Throwable ex) {
            //捕获到异常之后重启APP
            restartApp();
        }
    };

    public void initAllSDK() {
        ARouter.init(Context);
    }
    //重启APP的方法
    public void restartApp() {
        Intent intent = new Intent(Context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context.startActivity(intent);
        //结束进行中的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
