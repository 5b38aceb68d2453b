/*
 * Turns a request object, URL and headers into an OkHttp call, and turns the HTTP reply into a
 * DtoCallback result. post, get and put hand the request to HPHttpBuilderIntern together with an
 * OkHttp Callback from buildCallback. That wrapper parses the body as a DtoBean and reports
 * success only for return code "000". An UNAUTHORIZED code or the auth-failure message clears the
 * stored authorization and opens a login route before failure is reported. objectSignBuild makes
 * signature, timestamp and, when stored, authorization headers that callers pass into these
 * methods.
 */
package com.soltanix.youhuigo.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.soltanix.youhuigo.base.dto.DtoBean;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoNetworkException;
import com.soltanix.youhuigo.base.dto.DtoResponseException;
import com.soltanix.youhuigo.base.dto.DtoUtil;
import com.soltanix.youhuigo.base.dto.EntityNetworkError;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.uitils.DateUtils;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HPHttpBuilder {

    /**
     * 构建okhttp client
     *
     * @return
     */
    static OkHttpClient buildHttpClient() {
        return HPHttpBuilderIntern.buildHttpClient();
    }

    /**
     * 构建默认的header
     *
     * @param context
     * @return
     */
    static Headers buildDefaultHeaders(Context context) {
        return HPHttpBuilderIntern.buildDefaultHeaders(context);
    }

    /**
     * 构建字符串类型文本请求主体
     */
    static RequestBody stringBodyBuild(String jsonStr) {
        return HPHttpBuilderIntern.stringBodyBuild(jsonStr);
    }

    /**
     * 构建实体类型请求主体
     *
     * @param requestObject
     * @return
     */
    static RequestBody objectBodyBuild(Object requestObject) {
        return HPHttpBuilderIntern.objectBodyBuild(requestObject);
    }
    /**
     * 构建签名请求头
     */
    public static Headers objectSignBuild(Object object,Context context) {
        // DtoUtil.sign derives the signature from the request object; the stored authorization
        // value then decides which of the two header sets is built.
        String sign = DtoUtil.sign(object);
        Headers headers=null;
        // TextUtils.isEmpty is true for both null and "", so a missing token gives only signature
        // and timestamp, and any other value adds the authorization header too.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(context).getString("authorization"))) {
             headers = new Headers.Builder().add("signature",sign)
                     .add("timestamp", DateUtils.getCalendar("hhMMss"))
                     .build();
        }else{
             headers = new Headers.Builder().add("signature",sign)
                    .add("timestamp", DateUtils.getCalendar("hhMMss"))
                    .add("authorization",SharedPreferencesUtils.getInstance(context).getString("authorization"))
                    .build();
        }
        return headers;
    }
    /**
     * 构建网络回调
     *
     * @param callback
     * @return
     */
    private static Callback buildCallback(DtoCallback callback) {
        // The call is enqueued, so OkHttp runs both methods on its dispatcher thread and
        // DtoCallback receives every result off the main thread.
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout are wrapped in a
                // DtoNetworkException; with a null callback the result is dropped.
                if (callback != null) {
                    DtoNetworkException exception = new DtoNetworkException();
                    exception.setException(e);
                    callback.onResponse(false, exception);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String url =response.request().url().toString();
                // A response body can be read only once, so the text is kept here and parsed up to
                // twice below: as DtoBean and, if needed, as EntityNetworkError.
                String responseJson = response.body().string();
                int errorCode = response.code();
                System.out.println("onResponse---"+url+","+responseJson);
                try {
                    // A body that is not valid JSON makes Gson throw, and the catch block reports
                    // that as a DtoResponseException.
                    DtoBean apiresponse = new Gson().fromJson(responseJson, DtoBean.class);

                    // Only the return code "000" counts as success, and the whole parsed DtoBean
                    // is passed on.
                    if (apiresponse != null && "000".equals(apiresponse.getReturnCode())) {
                        if (callback != null) {
                            callback.onResponse(true, apiresponse);
                        }
                    } else if("UNAUTHORIZED".equals(apiresponse.getReturnCode()) || "认证失败".equals(apiresponse.getReturnMsg())){
                        // Once the token is cleared, objectSignBuild stops adding the
                        // authorization header to later requests.
                        SharedPreferencesUtils.putString("authorization", "");
                        LoginSmsResponse userMsg = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
                        // The saved user picks the screen: a missing record, gesture 0 or an empty
                        // mobile lead to SMS login, and any other case goes to the gesture login
                        // route.
                        if(userMsg!=null){
                            if(userMsg.gesture==0){
                                ARouter.getInstance().build("/act/SmsLoginActivity").navigation();
                            }else if(!TextUtils.isEmpty(userMsg.mobile)) {
                                ARouter.getInstance().build("/act/gestureLogin").navigation();
                            }else{
                                ARouter.getInstance().build("/act/SmsLoginActivity").navigation();
                            }
                        }else{
                            ARouter.getInstance().build("/act/SmsLoginActivity").navigation();
                        }
                        // The login screen has already been requested when the caller gets this
                        // failure with the server's DtoBean.
                        if (callback != null) {
                            callback.onResponse(false, apiresponse);
                        }
                    }else {
                        // A body without returnCode is parsed again as an EntityNetworkError,
                        // whose status and error then fill returnCode and returnMsg; for example,
                        // a status of 404 becomes the string "404".
                        if (apiresponse.getReturnCode() == null) {
                            EntityNetworkError error = new Gson().fromJson(responseJson, EntityNetworkError.class);
                            if (error.status != null) {
                                apiresponse.setReturnCode(error.status+"");
                                apiresponse.setReturnMsg(error.error);
                                apiresponse.setData(error);
                            }else{
                                // If neither shape is recognized, the message is set to a fixed
                                // format-error text and returnCode stays null.
                                apiresponse.setReturnMsg("数据格式异常");
                            }
                        }
                        if (callback != null) {
                            callback.onResponse(false, apiresponse);
                        }
                    }
                } catch (Exception e) {
                    // The catch also covers exceptions thrown by the callback itself, so a
                    // callback that throws while handling success gets a second call, this time as
                    // a failure.
                    if (callback != null) {
                        DtoResponseException exception = new DtoResponseException();
                        exception.setResponse(response);
                        exception.setException(e);
                        callback.onResponse(false, exception);
                    }
                }
            }
        };
    }

    /**
     * 构建POST网络请求
     *
     * @param context
     * @param url
     * @param requestObject
     * @param callback
     * @return
     */
    public static Call post(Context context, String url, Object requestObject, Headers headers, DtoCallback callback) {
        // A null request object becomes an empty JSON-typed body, because Request.Builder.post
        // needs a body.
        RequestBody requestJson = requestObject == null ? stringBodyBuild("") : objectBodyBuild(requestObject);
        return HPHttpBuilderIntern.post(context, url, requestJson, headers, buildCallback(callback));
    }

    /**
     * 构建GET网络请求
     *
     * @param context
     * @param url
     * @param callback
     * @return
     */
    public static Call get(Context context, String url, Headers headers, DtoCallback callback) {
        // GET sends no body; the given headers are appended after the defaults.
        return HPHttpBuilderIntern.get(context, url, headers, buildCallback(callback));
    }

    /**
     * 构建PUT网络请求
     *
     * @param context
     * @param url
     * @param callback
     * @return
     */
    public static Call put(Context context, String url, RequestBody requestBody, Headers headers, DtoCallback callback) {
        // Unlike post, put takes a prepared RequestBody, so callers serialize the payload
        // themselves.
        return HPHttpBuilderIntern.put(context, url, requestBody, headers, buildCallback(callback));
    }

}
