/*
 * Starts installation of a downloaded package, first sending the user to the unknown-sources
 * setting where that permission is missing.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallApkUtils {

    /** 下载的安装包完整路径 */
    public static String apkPath = Environment.getExternalStorageDirectory() + "/handpayimage/update.apk";

    /**
     * 打开安装界面；Android 8.0起未允许安装未知应用时先打开授权页。下载线程调用，切到主线程执行
     */
    public static void is8Version(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With the permission missing this only opens the settings page and returns, so
                // installing needs another call after the user allows it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !activity.getPackageManager().canRequestPackageInstalls()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    return;
                }
                // The authority must match a FileProvider the app declares, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, "com.soltanix.youhuigo.fileProvider", new File(apkPath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The read grant lets the installer open the content URI, and NEW_TASK starts it
                // as its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }
}
