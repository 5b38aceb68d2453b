/*
 * Builds and sends OkHttp requests asynchronously. post, get and put each merge the empty default
 * header set with the caller's headers and set the method and URL. Each then creates a fresh
 * OkHttpClient with two-minute connect and read timeouts, enqueues the call, and forwards its
 * failure or response to the given Callback. The returned Call lets the caller cancel the request,
 * and results arrive on OkHttp's worker thread, not the main thread.
 */
package com.soltanix.youhuigo.network;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HPHttpBuilderIntern {

    /**
     * 构建okhttp client
     *
     * @return
     */
    public static OkHttpClient buildHttpClient() {
        // 120000 ms is two minutes for both connecting and reading; the write timeout keeps
        // OkHttp's default. Because every request gets a new client, requests share no connection
        // pool or dispatcher.
        return new OkHttpClient().newBuilder()
                .connectTimeout(120000L, TimeUnit.MILLISECONDS)
                .readTimeout(120000L, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * 构建默认的header
     *
     * @param context
     * @return
     */
    public static Headers buildDefaultHeaders(Context context) {
        // Returns an empty header set; every request's headers are merged onto this base, so
        // anything added here reaches all requests.
        return new Headers.Builder()
                .build();
    }

    /**
     * 构建字符串类型文本请求主体
     */
    public static RequestBody stringBodyBuild(String jsonStr) {
        // RequestBody.create encodes the string in the charset named by the media type, here
        // UTF-8; an empty string gives a zero-length body.
        return RequestBody.create(jsonStr, MediaType.parse("application/json;charset=UTF-8"));
    }

    /**
     * 构建实体类型请求主体
     *
     * @param requestObject
     * @return
     */
    public static RequestBody objectBodyBuild(Object requestObject) {
        // A default Gson writes the object's fields as JSON and leaves out null fields.
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestObject);
        RequestBody body = RequestBody.create(requestJson, MediaType.parse("application/json;charset=UTF-8"));
        return body;
    }

    /**
     * 构建POST网络请求
     *
     * @param context
     * @param url
     * @param requestJson
     * @param headers
     * @param callback
     * @return
     */
    public static Call post(Context context, String url, RequestBody requestJson, Headers headers, final Callback callback) {
        Request.Builder builder = new Request.Builder();
        // Defaults come first and caller headers are appended with addAll, so a name given in both
        // is sent twice, not replaced.
        Headers defaultHeaders = buildDefaultHeaders(context);
        Headers.Builder headersBuilder = defaultHeaders.newBuilder();
        if (headers != null) {
            headersBuilder.addAll(headers);
        }
        defaultHeaders = headersBuilder.build();
        //应用固定参数
        builder.headers(defaultHeaders)
                .post(requestJson)
                .url(url);
        Request request = builder.build();
        OkHttpClient client = buildHttpClient();
        Call call = client.newCall(request);
        // enqueue returns at once and runs the call on OkHttp's dispatcher; the wrapper only
        // forwards to callback when one was given.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                        callback.onResponse(call, response);
                }
            }
        });
        // Returning the call lets the caller cancel it, and a cancelled call is reported through
        // onFailure.
        return call;
    }

    /**
     * 构建GET网络请求
     *
     * @param context
     * @param url
     * @param headers
     * @param callback
     * @return
     */
    public static Call get(Context context, String url, Headers headers, final Callback callback) {
        Request.Builder builder = new Request.Builder();
        // Header merging works as in post: the defaults first, then the caller's headers.
        Headers defaultHeaders = buildDefaultHeaders(context);
        Headers.Builder headersBuilder = defaultHeaders.newBuilder();
        if (headers != null) {
            headersBuilder.addAll(headers);
        }
        defaultHeaders = headersBuilder.build();
        //应用固定参数
        builder.headers(defaultHeaders)
                .get()
                .url(url);
        Request request = builder.build();
        OkHttpClient client = buildHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
        return call;
    }

    /**
     * 构建PUT网络请求
     *
     * @param context
     * @param url
     * @param requestJson
     * @param headers
     * @param callback
     * @return
     */
    public static Call put(Context context, String url, RequestBody requestJson, Headers headers, final Callback callback) {
        // Follows the same flow as post but with the PUT method, using the body exactly as the
        // caller built it.
        Request.Builder builder = new Request.Builder();
        Headers defaultHeaders = buildDefaultHeaders(context);
        Headers.Builder headersBuilder = defaultHeaders.newBuilder();
        if (headers != null) {
            headersBuilder.addAll(headers);
        }
        defaultHeaders = headersBuilder.build();
        //应用固定参数
        builder.headers(defaultHeaders)
                .put(requestJson)
                .url(url);
        Request request = builder.build();
        OkHttpClient client = buildHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }
        });
        return call;
    }

}
