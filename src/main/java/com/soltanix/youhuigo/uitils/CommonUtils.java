/*
 * Static helpers used across the app: density conversion, masking of card numbers, phone numbers
 * and names, amount shortening, toasts, network checks, WebView settings, DES key building, and
 * package and channel lookups. Channel checks read the CHANNEL meta-data entry from the manifest,
 * using MyApplication.instance when no context is passed in. Bitmap helpers write PNG files to the
 * public DCIM folder or the app cache, or turn a JPEG encoding into a string. Each method is
 * static and keeps no state between calls, so they can be called in any order.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.soltanix.youhuigo.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {
    private static final String deskeypwd = "deskeypwd";
    private static final String deskey = "YOUR_DES_KEY";

    /**
     * 获取保存文件的地址
     * <p>
     * 优先获取外部存储地址，如果外部存储不存在或者被移除，则获取应用自己缓存地址
     *
     * @param context
     *            上下文
     */
    public static File getCacheDir(Context context) {
        // External storage is chosen when it is mounted, or when it is built in rather than
        // removable; only a removable card that is not mounted falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5f rounds to the nearest pixel for positive inputs before the int cast truncates,
        // e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dip2px run in reverse, e.g. 28px at density 2.75 gives about 10.18 +
        // 0.5, which truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static String maskBank(String cardCode) {
        String code = null;
        // Null input and strings shorter than 9 characters are returned as they are.
        if (cardCode == null || cardCode.length() < 9) {
            return cardCode;
        }
        // Keeps the first four and last four characters, e.g. a 16-digit number 6222020200112233
        // becomes "6222 **** **** 2233".
        code = new StringBuffer().append(cardCode.substring(0, 4)).append(" **** **** ").append(cardCode.substring(cardCode.length() - 4)).toString();
        return code;
    }

    public static String maskAmount(String amountString) {
        return amountString;
    }

    public static String maskMobile(String mobile) {
        // Only strings of exactly 11 characters are masked; characters 3 to 6 are replaced, so
        // 13812345678 becomes 138****5678, and any other length is returned unchanged.
        if (mobile != null && mobile.length() == 11) {
            return new StringBuilder(mobile.substring(0, 3)).append("****").append(mobile.substring(7)).toString();
        }
        return mobile;
    }

    public static String maskName(String name) {
        if (name != null && name.length() > 1) {
            String newNameString = "";
            // Builds one asterisk for every character after the first, so a three-character name
            // keeps its first character followed by "**"; null and one-character names are
            // returned unchanged.
            for (int i = 1; i < name.length(); i++) {
                newNameString += "*";
            }
            newNameString = name.substring(0, 1) + newNameString;
            return newNameString;
        }
        return name;
    }

    public static String parseAmountUnit(String amount) {
        try {
            long amountlong = Long.parseLong(amount);
            // Integer division drops the remainder, so 15999 gives "1万" and 1500 gives "1千";
            // values under 1000, including negatives, come back as the original string.
            if (amountlong >= 10000) {
                return (amountlong / 10000) + "万";
            }
            if (amountlong >= 1000) {
                return (amountlong / 1000) + "千";
            }
            return amount;
        } catch (NumberFormatException e) {
            // Input that is not a whole number, such as "12.5", lands here and is returned
            // unchanged.
            e.printStackTrace();
        }

        return amount;
    }

    public static void toast(Context context, String strMsg) {
        if (context == null) return;
        if (strMsg != null) {
            // Toast must be shown from a thread with a Looper, so calls from other threads are
            // posted to the main looper; a null message is ignored.
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network at all, and otherwise reports whether that
        // network is available.
        if (connectivity == null || connectivity.getActiveNetworkInfo() == null)
            return false;
        return connectivity.getActiveNetworkInfo().isAvailable();
    }

    /**
     * WebView缓存配置
     *
     * @param webView
     */
    public static void configureWebView(WebView webView) {
        WebSettings s = webView.getSettings();
        // Removes this named JavaScript interface from the WebView before JavaScript is turned on.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        s.setJavaScriptEnabled(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // File access is allowed for the page, while file: URLs are kept from reaching other files
        // or other origins further down on API 16 and later.
        s.setAllowFileAccess(true);
        s.setDomStorageEnabled(true);

        s.setDatabaseEnabled(true);
        webView.getContext().getCacheDir().getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            s.setLoadsImagesAutomatically(true);
        } else {
            s.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, HTTP content is never loaded inside an HTTPS page.
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        s.setSavePassword(false);
    }

    /**
     * Builds an 8-byte DES key from the string's bytes in the platform default charset: longer
     * input is cut to its first 8 bytes and shorter input is padded with zero bytes, e.g. a 3-byte
     * string fills bytes 0 to 2 and leaves bytes 3 to 7 at 0.
     */
    public static Key getKey(String arrBTmp) throws Exception {
        // 创建一个空的8位字节数组（默认值为0）
        byte[] arrB = new byte[8];

        // 将原始字节数组转换为8位
        for (int i = 0; i < arrBTmp.getBytes().length && i < arrB.length; i++) {
            arrB[i] = arrBTmp.getBytes()[i];
        }

        // 生成密钥
        Key key = new SecretKeySpec(arrB, "DES");

        return key;
    }

    /**
     * Joins fixed device fields with "/", in the form
     * ANDROID/device/board/model/display/manufacturer/sdkInt.
     */
    public static String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("ANDROID").append("/");
        sb.append(Build.DEVICE).append("/");
        sb.append(Build.BOARD).append("/");
        sb.append(Build.MODEL).append("/");
        sb.append(Build.DISPLAY).append("/");
        sb.append(Build.MANUFACTURER).append("/");
        sb.append(Build.VERSION.SDK_INT);
        return sb.toString();
    }

    public static int measureScreenHeight(Context context) {
        if (context == null) {
            // Falls back to 720 when no context is given; otherwise it reads the default display's
            // size in pixels.
            return 720;
        }
        Display display = ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = display.getHeight();
        return height;
    }

    public static int measureScreenWidth(Context context) {
        if (context == null) {
            return 720;
        }
        Display display = ((WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        return width;
    }

    public static String getApplicationName(Activity activity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Returns an empty string if the package lookup fails, and null if the manifest meta-data has
     * no CHANNEL entry.
     */
    public static String getFlavorChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
        }

        return channel;
    }

    /**
     * Compares the argument with the fixed application ID returned by getApplicationID.
     */
    public static boolean isAppPackage(String appName) {
        String packageName = getApplicationID();
        if (packageName.equals(appName)) {
            return true;
        }
        return false;
    }

    public static String getApplicationID() {
        String gradleId = "com.soltanix.youhuigo";
        return gradleId;
    }

    /**
     * Uses the application-wide context, so this works without a caller context; returns false if
     * either value is null.
     */
    public static boolean isFlavorChannel(String appName) {
        String channelName = getFlavorChannel(MyApplication.instance);
        if (appName == null || channelName == null) {
            return false;
        }

        if (appName.equals(channelName)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the argument matches the application ID and the channel matches the manifest
     * CHANNEL value.
     */
    public static boolean isPackageAndChannel(String appName, String channelName) {

        boolean isPackage = isAppPackage(appName);
        if (!isPackage) {
            return false;
        }
        String appChannelName = getFlavorChannel(MyApplication.instance);
        if (channelName == null || appChannelName == null) {
            return false;
        }

        if (channelName.equals(appChannelName)) {
            return true;
        }
        return false;
    }

    public static String getAppVersionCode(Context context) {
        String versionCode = "";
        PackageInfo pi = getAppPackageInfo(context);
        if (pi != null) {
            // Appending the int to an empty string turns it into text; an empty string is returned
            // when the package info cannot be read.
            versionCode += pi.versionCode;
        }
        return versionCode;
    }

    public static PackageInfo getAppPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm == null ? null : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the text in a font tag for Html.fromHtml, defaulting to #ea2f3c when no colour is
     * given; the text is inserted exactly as passed.
     */
    public static String getMainColorHtml(String text, String colorString) {
        String colorText = colorString;
        if (colorString == null) {
            colorText = "#ea2f3c";
        }
        String str = "<font color='" + colorText + "'>" + text + "</font>";
        return str;
    }

    /**
     * Returns "OKCHECK" only when the validator returns an empty string; a ParseException sets
     * errorInfo to null, and that or any non-empty message gives the generic format error.
     */
    public static String checkIdentityCard(String idCard) {
        String errorInfo = "";// 记录错误信息

        if (idCard == null || idCard.length() == 0) {
            errorInfo = "请输入身份证号";
            return errorInfo;
        }
        try {
            errorInfo = IdentityCardValidator.validate(idCard);
        } catch (ParseException e) {
            e.printStackTrace();
            errorInfo = null;
        }

        if (errorInfo != null && errorInfo.equals("")) {
            return "OKCHECK";
        }
        return "请输入正确格式身份证号";
    }

    public static void setMainColorHtml(final TextView textView, final String html) {
        if (textView == null) {
            return;
        }
        // Posting to the view's queue makes the update run on the UI thread after any pending
        // layout work.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // Each pass has its own catch, so a failure while parsing or setting text in the
                // first pass does not stop the second.
                try {
                    if (textView != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(html));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {

                    if (textView != null) {
                        // The second pass only sets the text again when the view is attached to a
                        // window at that moment.
                        if (ViewCompat.isAttachedToWindow(textView)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                textView.setText(Html.fromHtml(html));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });


    }

    public static String getAppIdAndChannel() {
        // Produces "applicationId|channel"; the channel part comes from getFlavorChannel and may
        // be empty or "null".
        String retData = getApplicationID() + "|" + getFlavorChannel(MyApplication.instance);
        return retData;
    }

    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        // Returns false without writing when the bitmap is null or recycled, and also when
        // external storage is not mounted.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        OutputStream outStream = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The file name carries the current time in milliseconds; if a file with that name
                // already exists the method returns false and does not overwrite it.
                File file = new File(sdCard, "t_" + System.currentTimeMillis() + ".png");
                if (file.exists()) {
                    return false;
                } else {
                    file.createNewFile();
                    outStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, outStream);
                    // The broadcast and the scanFile call both ask the media scanner to index the
                    // new file so it shows up in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);

                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                            new String[]{"image/png"},
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                    // The stream is still closed by the finally block after this return.
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Bitmap转byte数组字符串
     */
    public static String getBitmap(Bitmap bitmap, boolean isBase64) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean bl = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (!bl) {
            return null;
        }
        // ISO-8859-1 maps each byte 0 to 255 to a single char, so reading the bytes back with the
        // same charset for Base64 gives the original JPEG bytes.
        String ret = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isBase64) {
            // With isBase64 the JPEG bytes are Base64-encoded; without it, the raw
            // one-char-per-byte string is returned.
            return Base64.encodeToString(ret.getBytes(StandardCharsets.ISO_8859_1), Base64.DEFAULT);
        } else {
            return ret;
        }
    }

    public static String formatDateOcr(Date date) {
        // A new SimpleDateFormat is made on each call, so shared instances are never used across
        // threads; the output uses dots, as in yyyy.MM.dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String str = sdf.format(date);
        return str;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(date);
        return str;
    }

    public static File saveToFile(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = null;
        OutputStream outStream = null;
        try {
            // Writes to the app's internal cache directory, so the caller owns the returned file
            // and must delete it when done.
            File cacheDirectory = context.getCacheDir();
            file = new File(cacheDirectory, "t_" + System.currentTimeMillis() + ".png");
            // Returns null if a file with the same timestamp name already exists or if any step
            // throws.
            if (file.exists()) {
                return null;
            } else {
                file.createNewFile();
                outStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, outStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
