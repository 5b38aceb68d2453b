/*
 * Downloads a URL to a local file through a single shared OkHttpClient, reporting progress,
 * success or failure to a listener. A download marks the CacheManager update flag true before the
 * request starts, and every ending path clears it again. Listener callbacks run on OkHttp's
 * background thread, not the UI thread.
 */
package com.soltanix.youhuigo.uitils;

import android.text.TextUtils;

import com.soltanix.youhuigo.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private final OkHttpClient okHttpClient;
    public static final int NOTIFICATION_ID = 200;
    private static DownloadUtil downloadUtil;


    /**
     * Lazily creates the single instance on first use so that all downloads share one
     * OkHttpClient.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }


    /**
     * An empty URL returns at once without touching the update flag or calling the listener.
     */
    public void download(final String url, final String destFileDir, final OnDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CacheManager.me().setUpdate(true);
        // destFileDir is used as the target file path itself; only its parent directories are
        // created here.
        final File file = new File(destFileDir);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Request request = new Request.Builder().url(url).build();
        //异步请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
                CacheManager.me().setUpdate(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }

                    final long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    long currentTime = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        long nextTime = System.currentTimeMillis();
                        // Progress is sum/total as a percentage, e.g. 512000 of 1024000 bytes
                        // gives 50; if the server sends no length, total is -1, so pro never
                        // reaches 100 and only the 2-second rule triggers reports.
                        int pro = (int) ((sum * 1.0f / total) * 100);
                        // 进度回调最多每2秒一次，完成时必回调
                        if (nextTime - currentTime > 2000L || pro == 100) {
                            // currentTime starts at 0, so the first chunk always reports; after
                            // that, reports come at most every 2 seconds and once more at 100%.
                            currentTime = nextTime;
                            listener.onDownloading(total, sum);
                        }
                    }
                    fos.flush();

                    listener.onDownloadSuccess();
                    CacheManager.me().setUpdate(false);
                } catch (Exception e) {

                    listener.onDownloadFailed();
                    CacheManager.me().setUpdate(false);
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (null != fos) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }


    /**
     * Callbacks come from the OkHttp thread, so implementations must switch to the main thread
     * before touching views.
     */
    public interface OnDownloadListener {

        void onDownloadSuccess();

        void onDownloading(long total, long sum);

        void onDownloadFailed();
    }
}
