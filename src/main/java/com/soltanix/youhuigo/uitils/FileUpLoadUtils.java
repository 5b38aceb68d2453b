/*
 * Uploads a local file to the current host's /api/upload/file endpoint as a multipart POST and
 * reports the outcome to a DtoCallback on the activity's UI thread. Both upload methods check that
 * the file exists, attach the stored authorization header from buildDefaultHeaders, enqueue the
 * call, and read the response body on OkHttp's background thread before switching threads. The
 * returned JSON is parsed into a DtoBean, and success depends on its returnCode. The two methods
 * differ only in the part's filename, its media type and the success code they accept.
 */
package com.soltanix.youhuigo.uitils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.soltanix.youhuigo.HostManageUrl;
import com.soltanix.youhuigo.base.dto.DtoBean;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoNetworkException;
import com.soltanix.youhuigo.base.dto.DtoResponseException;
import com.soltanix.youhuigo.base.dto.EntityNetworkError;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUpLoadUtils {

    public static void UpLoadPicture(final Activity activity, final String filePath, final DtoCallback callback) {
        final File file = new File(filePath);
        if (!file.exists()) {
            // A missing file shows a toast and returns, so no request is sent and the callback is
            // never called.
            Toast.makeText(activity.getApplicationContext(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // file.getName() keeps only the last path segment, so "/sdcard/a/b.jpg" is sent with the
        // filename "b.jpg".
        multipartBuilder.addFormDataPart("file", file.getName()
                , RequestBody.create(MediaType.parse("image/*"), new File(filePath)));
        MultipartBody multipartBody = multipartBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();

        // newBuilder().build() copies the default headers into a new Headers instance for this
        // request.
        requestBuilder.headers(buildDefaultHeaders(activity).newBuilder().build());
        Request request = requestBuilder
                .url(HostManageUrl.getHost() + "/api/upload/file")
                .post(multipartBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and OkHttp calls these methods on a background thread, so both
        // the toast and the callback are posted with runOnUiThread.
        call.enqueue(new Callback() {
            // A network failure shows a toast on the UI thread and reaches the callback as false,
            // with the IOException wrapped in a DtoNetworkException.
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            DtoNetworkException exception = new DtoNetworkException();
                            exception.setException(e);
                            callback.onResponse(false, exception);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the background thread, so the Runnable only parses a
                // String; if string() throws an IOException, it leaves onResponse before any
                // callback call.
                final String responseBody = response.body().string();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DtoBean dtoBean = new Gson().fromJson(responseBody, DtoBean.class);
                            // Example: the body {"status":500,"error":"x"} has no returnCode, so
                            // the fields are filled from EntityNetworkError: code "500", message
                            // "x", data set to the error object, and the callback gets false. If
                            // the bean has no returnCode and no status either, only the message is
                            // set.
                            if (dtoBean == null || !"000".equals(dtoBean.getReturnCode())) {
                                if (dtoBean.getReturnCode() == null) {
                                    EntityNetworkError error = new Gson().fromJson(responseBody, EntityNetworkError.class);
                                    if (error.status != null) {
                                        dtoBean.setReturnCode(error.status + "");
                                        dtoBean.setReturnMsg(error.error);
                                        dtoBean.setData(error);
                                    } else {
                                        dtoBean.setReturnMsg("数据格式异常");
                                    }
                                }
                                if (callback != null) {
                                    callback.onResponse(false, dtoBean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResponse(true, dtoBean);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                DtoResponseException exception = new DtoResponseException();
                                exception.setResponse(response);
                                exception.setException(e);
                                callback.onResponse(false, exception);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Works like UpLoadPicture, but it sends the full path as the filename with media type
     * multipart/form-data and counts only returnCode "1" as success.
     */
    public static void UpLoadFile(final Activity activity, final String filePath, final DtoCallback callback) {
        final File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(activity.getApplicationContext(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // Unlike UpLoadPicture, the whole filePath is the part's filename, so "/sdcard/a/b.pdf" is
        // sent unchanged.
        multipartBuilder.addFormDataPart("file", filePath
                , RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)));
        MultipartBody multipartBody = multipartBuilder.build();

        Headers headers = buildDefaultHeaders(activity);
        // The default headers are copied into a fresh builder, and a null result leaves the
        // request with no headers.
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            builder.addAll(headers);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.headers(builder.build());
        Request request = requestBuilder
                .url(HostManageUrl.getHost() + "/api/upload/file")
                .post(multipartBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        if (callback != null) {
                            DtoNetworkException exception = new DtoNetworkException();
                            exception.setException(e);
                            callback.onResponse(false, exception);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseBody = response.body().string();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DtoBean dtoBean = new Gson().fromJson(responseBody, DtoBean.class);
                            // The success code here is "1", not the "000" used by UpLoadPicture;
                            // every other path matches the one above.
                            if (dtoBean == null || !"1".equals(dtoBean.getReturnCode())) {
                                if (dtoBean.getReturnCode() == null) {
                                    EntityNetworkError error = new Gson().fromJson(responseBody, EntityNetworkError.class);
                                    if (error.status != null) {
                                        dtoBean.setReturnCode(error.status + "");
                                        dtoBean.setReturnMsg(error.error);
                                        dtoBean.setData(error);
                                    } else {
                                        dtoBean.setReturnMsg("数据格式异常");
                                    }
                                }
                                if (callback != null) {
                                    callback.onResponse(false, dtoBean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResponse(true, dtoBean);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                DtoResponseException exception = new DtoResponseException();
                                exception.setResponse(response);
                                exception.setException(e);
                                callback.onResponse(false, exception);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns Headers holding "authorization" with the value stored under that preference key, or
     * empty Headers when the stored value is null or empty.
     */
    public static Headers buildDefaultHeaders(Context context) {
        Headers.Builder builder = new Headers.Builder();
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getString("authorization")))
            builder.add("authorization", SharedPreferencesUtils.getInstance(context).getString("authorization"));

        Headers headers = builder.build();

        return headers;

    }
}
