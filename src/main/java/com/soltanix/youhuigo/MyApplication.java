/*
 * Application entry point. It stores itself in a static instance, builds a shared Volley
 * ImageLoader from OkHttpImageLoader, initializes ARouter, and installs a crash handler that logs
 * uncaught exceptions and passes them on.
 */
package com.soltanix.youhuigo;

import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.toolbox.ImageLoader;
import com.soltanix.youhuigo.network.OkHttpImageLoader;

public class MyApplication extends MultiDexApplication {

    public static MyApplication instance;
    public ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        imageLoader = new OkHttpImageLoader(this).getImageLoader();
        initAllSDK();

        // defaultHandler was captured by a field initializer during construction, before this line
        // runs. crashHandler therefore delegates to the previous handler rather than to itself.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
    //自定义一个Thread.UncaughtExceptionHandler
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler(){
        public void uncaughtException(Thread thread, Throwable ex) {
            //捕获到异常之后记录下来，交给系统默认的处理（不重启APP，启动时的崩溃会无限重启）
            Log.e("MyApplication", "uncaught exception on " + thread.getName(), ex);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
        }
    };

    public void initAllSDK() {
        ARouter.init(instance);
    }
    //重启APP的方法
    public void restartApp() {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context;
        // the current process is killed right after.
        Intent intent = new Intent(instance, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
        //结束进行中的进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
