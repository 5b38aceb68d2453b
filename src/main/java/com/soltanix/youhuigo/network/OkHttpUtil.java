/*
 * Sends the app's server calls, each as one static method that turns a typed request object into a
 * signed HTTP call. Every method copies the request into its matching Params type through Gson and
 * passes that copy with the Context to HPHttpBuilder.objectSignBuild to get Headers. It then sends
 * the URL, the uncopied request, those headers and the callback through HPHttpBuilder.post, or
 * through get for gifCode. No state is kept between calls: each method makes its own Gson and
 * reads the host again through buildHost.
 */
package com.soltanix.youhuigo.network;

import android.content.Context;

import com.google.gson.Gson;
import com.soltanix.youhuigo.HostManageUrl;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.request.AfterSaleRequest;
import com.soltanix.youhuigo.base.dto.request.AllBillRequest;
import com.soltanix.youhuigo.base.dto.request.AppUpdateRequest;
import com.soltanix.youhuigo.base.dto.request.AsDetailRequest;
import com.soltanix.youhuigo.base.dto.request.AuditCommitRequest;
import com.soltanix.youhuigo.base.dto.request.AuthNameRequest;
import com.soltanix.youhuigo.base.dto.request.BillIdRequest;
import com.soltanix.youhuigo.base.dto.request.CheckGestureRequest;
import com.soltanix.youhuigo.base.dto.request.GestureLoginRequest;
import com.soltanix.youhuigo.base.dto.request.IdRequest;
import com.soltanix.youhuigo.base.dto.request.LoginSmsRequest;
import com.soltanix.youhuigo.base.dto.request.MerBindRequest;
import com.soltanix.youhuigo.base.dto.request.MobileRequest;
import com.soltanix.youhuigo.base.dto.request.ModGesturePswRequest;
import com.soltanix.youhuigo.base.dto.request.NoDataRequest;
import com.soltanix.youhuigo.base.dto.request.NumSizeRequest;
import com.soltanix.youhuigo.base.dto.request.OrderFenqiShenHeRequest;
import com.soltanix.youhuigo.base.dto.request.OrderIdRequest;
import com.soltanix.youhuigo.base.dto.request.OrderRequest;
import com.soltanix.youhuigo.base.dto.request.OrderStagesRequest;
import com.soltanix.youhuigo.base.dto.request.PickRequest;
import com.soltanix.youhuigo.base.dto.request.SetGestureRequest;
import com.soltanix.youhuigo.base.dto.request.SmsCodeRequest;
import com.soltanix.youhuigo.base.dto.request.UserIdRequest;
import com.soltanix.youhuigo.base.dto.request.UserUnbindMerRequest;
import com.soltanix.youhuigo.base.dto.request.XiaoerIncomeDetailRequest;
import com.soltanix.youhuigo.base.dto.request.XiaoerIncomeListRequest;
import com.soltanix.youhuigo.base.dto.request.YSMXBillRequest;
import com.soltanix.youhuigo.base.dto.request.params.AfterSaleRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.AllBillRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.AppUpdateRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.AsDetailRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.AuditCommitRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.AuthNameRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.BillIdRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.CheckGestureRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.GestureLoginRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.IdRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.LoginSmsRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.MerBindRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.MobileRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.ModGesturePswRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.NoDataRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.NumSizeRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.OrderFenqiShenHeRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.OrderIdRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.OrderRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.OrderStagesRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.PickRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.SetGestureRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.SmsCodeRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.UserIdRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.UserUnbindMerRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.XiaoerIncomeDetailRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.XiaoerIncomeListRequestParams;
import com.soltanix.youhuigo.base.dto.request.params.YSMXBillRequestParams;

import okhttp3.Headers;

/**
 * Static gateway for every server endpoint. Each method runs the same four steps: build the full
 * URL, copy the request into its Params class through JSON, build the signed headers from that copy
 * with the Context, then pass URL, request, headers and callback to HPHttpBuilder. The headers have to be built
 * from the finished request, so this order matters.
 */
public class OkHttpUtil {

    /**
     * Joins the host from HostManageUrl.getHost() and a path by plain string concatenation, with
     * no separator added, so every path passed here starts with "/". The host is read on each
     * call, so a change in HostManageUrl applies to the next request. For example, host H and
     * "/login" give H + "/login"; a host ending in "/" would give a double slash.
     */
    private static String buildHost(String requestAddress) {
        return HostManageUrl.getHost() + requestAddress;
    }

    /**
     * Returns nothing. callBack is handed to HPHttpBuilder.post unchanged and is the only route by
     * which this method can report a result.
     */
    public static void getLoginCode(Context ctx, SmsCodeRequest request, DtoCallback callBack) {

        // This path and those of smsLogin, gifCode and gestureLogin are the four not under /api/;
        // every other method in this class uses an /api/ path.
        String url = buildHost("/sms/code");


        // A new Gson is made for each call, so calls share no serializer. The JSON round trip
        // keeps only the fields whose JSON names match a field of the Params class, and Params
        // fields with no match keep their default values. With Gson's default settings, null
        // fields of the request are left out of the JSON, so the copy also holds the default value
        // for those fields.
        Gson gson = new Gson();
        // If request is null, toJson gives "null" and fromJson returns null, so objectSignBuild
        // receives a null Params object.
        SmsCodeRequestParams loginSmsCodeRequestParams = gson.fromJson(gson.toJson(request), SmsCodeRequestParams.class);
        
        // The signature comes from the Params copy, not from the request itself. This means the
        // signed keys are exactly the fields that survived the copy, ordered by key.
        Headers smsCodeParams = HPHttpBuilder.objectSignBuild(loginSmsCodeRequestParams,ctx);

        // Both the request and the headers built from it are passed here. They describe the same
        // values only because the headers were built from this request just above. If the request
        // is changed after objectSignBuild, the signature still holds the old values.
        HPHttpBuilder.post(ctx,url,request,smsCodeParams,callBack);
    }


    /**
     * Posts to /login in the same copy, sign and post order as getLoginCode. No value from a
     * getLoginCode call is carried over, so the caller must put everything the login needs into
     * loginSmsRequest.
     */
    public static void smsLogin(Context ctx, LoginSmsRequest loginSmsRequest, DtoCallback callBack) {
        String url = buildHost("/login");
        Gson gson = new Gson();
        // A field that exists only in LoginSmsRequest and not in LoginSmsRequestParams is dropped
        // by this copy, so objectSignBuild never sees it.
        LoginSmsRequestParams loginSmsRequestParams = gson.fromJson(gson.toJson(loginSmsRequest), LoginSmsRequestParams.class);
        Headers loginParams = HPHttpBuilder.objectSignBuild(loginSmsRequestParams,ctx);
        // post receives the original loginSmsRequest, not the Params copy, so the body and the
        // signing input are built from two different objects that hold the same values only for
        // the shared fields.
        HPHttpBuilder.post(ctx,url,loginSmsRequest,loginParams,callBack);
    }


    /**
     * request.mobile is appended to the URL as it is, with no encoding. A null mobile becomes the
     * text "null" in the query, because Java string concatenation writes null that way.
     */
    public static void gifCode(Context ctx, MobileRequest request, DtoCallback callBack) {
        // This is the only GET call here, and no request object is passed to get. The mobile
        // number goes in the query string and is also in the signature through the copied params.
        // A null request throws a NullPointerException on this line, before any copy or signing.
        String url = buildHost("/gif/code?mobile=" + request.mobile);
        Gson gson = new Gson();
        MobileRequestParams gifCodeRequestParams = gson.fromJson(gson.toJson(request), MobileRequestParams.class);
        Headers gifSignParams = HPHttpBuilder.objectSignBuild(gifCodeRequestParams,ctx);
        // get takes no body argument, so the URL carries only mobile, and any other MobileRequest
        // fields are not part of the query.
        HPHttpBuilder.get(ctx,url,gifSignParams,callBack);
    }



    /**
     * 设置手势密码
     * @param request
     * @param callBack
     */
    public static void setGesture(Context ctx, SetGestureRequest request, DtoCallback callBack) {
        // setGesture, gestureLogin, checkGesturePsw and modGesturePsw each use their own request
        // and Params types, so adding a field to one leaves the other three unchanged.
        String url = buildHost("/api/user/gesture");
        Gson gson = new Gson();
        SetGestureRequestParams setGestureRequestParams = gson.fromJson(gson.toJson(request), SetGestureRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(setGestureRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 手势密码登录
     * @param request
     * @param callBack
     */
    public static void gestureLogin(Context ctx, GestureLoginRequest request, DtoCallback callBack) {
        // Like smsLogin, this path is under /login and not /api/, but it is still signed and
        // posted the same way.
        String url = buildHost("/login/gesture");
        Gson gson = new Gson();
        GestureLoginRequestParams gestureLoginRequestParams = gson.fromJson(gson.toJson(request), GestureLoginRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(gestureLoginRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 校验手势密码
     * @param request
     * @param callBack
     */
    public static void checkGesturePsw(Context ctx, CheckGestureRequest request, DtoCallback callBack) {
        // A field that the signing input should hold must be declared in both CheckGestureRequest
        // and CheckGestureRequestParams; if it is declared only in the request, the copy drops it.
        String url = buildHost("/api/user/gesture/chk");
        Gson gson = new Gson();
        CheckGestureRequestParams checkGestureRequestParams = gson.fromJson(gson.toJson(request), CheckGestureRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(checkGestureRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 修改手势密码
     * @param request
     * @param callBack
     */
    public static void modGesturePsw(Context ctx, ModGesturePswRequest request, DtoCallback callBack) {
        // The headers are built from the values the request holds at this moment. An earlier
        // checkGesturePsw call is a separate request with its own headers, and this class does not
        // link the two.
        String url = buildHost("/api/user/gesture/mod");
        Gson gson = new Gson();
        ModGesturePswRequestParams modGesturePswRequestParams = gson.fromJson(gson.toJson(request), ModGesturePswRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(modGesturePswRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 获取小二信息
     * @param request
     * @param callBack
     */
    public static void getUserInfo(Context ctx, IdRequest request, DtoCallback callBack) {
        // IdRequest and IdRequestParams are shared with goodsDetail, so changing a field in either
        // class changes what both endpoints send and sign.
        String url = buildHost("/api/user/info");
        Gson gson = new Gson();
        IdRequestParams idRequestParams = gson.fromJson(gson.toJson(request), IdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(idRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 绑定店主
     * @param request
     * @param callBack
     */
    public static void userbind(Context ctx, MerBindRequest request, DtoCallback callBack) {
        // MerBindRequest is used only by this method. Unbinding goes through xiaoerUnBindMer with
        // its own type, so bind and unbind fields can change independently.
        String url = buildHost("/api/user/bind");
        Gson gson = new Gson();
        MerBindRequestParams merBindRequestParams = gson.fromJson(gson.toJson(request), MerBindRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(merBindRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 店主产品列表
     * @param request
     * @param callBack
     */
    public static void homeGoods(Context ctx, UserIdRequest request, DtoCallback callBack) {
        // UserIdRequest and UserIdRequestParams also serve xiaoerInfo, xiaoerYeJiInfo and
        // xiaoerDaiban. These four methods differ only in their path, so a change to UserIdRequest
        // changes what all four send and sign.
        String url = buildHost("/api/index/goods");
        Gson gson = new Gson();
        UserIdRequestParams userIdRequestParams = gson.fromJson(gson.toJson(request), UserIdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(userIdRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 店主产品详情
     * @param request
     * @param callBack
     */
    public static void goodsDetail(Context ctx, IdRequest request, DtoCallback callBack) {
        // The body matches getUserInfo except for the path, so the method the caller picks is the
        // only thing that decides which endpoint an IdRequest reaches.
        String url = buildHost("/api/index/goods/detail");
        Gson gson = new Gson();
        IdRequestParams params = gson.fromJson(gson.toJson(request), IdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 账号余额
     * @param request
     * @param callBack
     */
    public static void xiaoerInfo(Context ctx, UserIdRequest request, DtoCallback callBack) {
        String url = buildHost("/api/xiaoErInfo");
        Gson gson = new Gson();
        // The local name has no effect. Only the class passed to fromJson decides which fields the
        // copy keeps.
        UserIdRequestParams params = gson.fromJson(gson.toJson(request), UserIdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 历史业绩
     * @param request
     * @param callBack
     */
    public static void xiaoerYeJiInfo(Context ctx, UserIdRequest request, DtoCallback callBack) {
        // Same request type and steps as xiaoerInfo; only the path differs.
        String url = buildHost("/api/xiaoErYeJi");
        Gson gson = new Gson();
        UserIdRequestParams params = gson.fromJson(gson.toJson(request), UserIdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 代办订单
     * @param request
     * @param callBack
     */
    public static void xiaoerDaiban(Context ctx, UserIdRequest request, DtoCallback callBack) {
        // Same request type and steps as xiaoerInfo; only the path differs.
        String url = buildHost("/api/xiaoErDaiBan");
        Gson gson = new Gson();
        UserIdRequestParams params = gson.fromJson(gson.toJson(request), UserIdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    /**
     * 售后列表
     * @param request
     * @param callBack
     */
    public static void asList(Context ctx, AfterSaleRequest request, DtoCallback callBack) {
        // asList, asDetail and auditCommit each use their own request type, so the after-sale
        // list, detail and review calls can change their fields separately.
        String url = buildHost("/api/as/list");
        Gson gson = new Gson();
        AfterSaleRequestParams params = gson.fromJson(gson.toJson(request), AfterSaleRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    /**
     * 售后详情
     * @param request
     * @param callBack
     */
    public static void asDetail(Context ctx, AsDetailRequest request, DtoCallback callBack) {
        String url = buildHost("/api/as/detail");
        Gson gson = new Gson();
        AsDetailRequestParams params = gson.fromJson(gson.toJson(request), AsDetailRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    /**
     * 售后审核提交
     * @param request
     * @param callBack
     */
    public static void auditCommit(Context ctx, AuditCommitRequest request, DtoCallback callBack) {
        // This posts to /api/as/examine. xiaoerToPick uses the same /api/as/ prefix, but the two
        // share no request type.
        String url = buildHost("/api/as/examine");
        Gson gson = new Gson();
        AuditCommitRequestParams params = gson.fromJson(gson.toJson(request), AuditCommitRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     *订单详情
     * @param request
     * @param callBack
     */
    public static void orderDetail(Context context, OrderIdRequest request, DtoCallback callBack) {
        // orderlist posts to /api/order/query, which is the prefix of this path, so the two calls
        // differ in path only by the trailing /detail segment.
        String url = buildHost("/api/order/query/detail");
        Gson gson = new Gson();
        OrderIdRequestParams params = gson.fromJson(gson.toJson(request), OrderIdRequestParams.class);
        // The methods from here on name the Context "context" instead of "ctx". It is used the
        // same way, for building the headers and for the post.
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }

    /**
     * 账单详情
     * @param context
     * @param request
     * @param callBack
     */
    public static void billDetail(Context context, BillIdRequest request, DtoCallback callBack) {
        // BillIdRequest is used only here, so its Params class can change without affecting any
        // other method in this class.
        String url = buildHost("/api/bill/detail");
        Gson gson = new Gson();
        BillIdRequestParams params = gson.fromJson(gson.toJson(request), BillIdRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }
    
    /**
     * 订金账单
     * @param context
     * @param request
     * @param callBack
     */
    public static void bilDGJList(Context context, NumSizeRequest request, DtoCallback callBack) {
        // bilDGJList, bilYSMXList and bilAllist each take a request type that no other method in
        // this class uses. They share only the /api/bill/ prefix with billDetail.
        String url = buildHost("/api/bill/dgj/list");
        Gson gson = new Gson();
        NumSizeRequestParams params = gson.fromJson(gson.toJson(request), NumSizeRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }

    /**
     * 应收明细
     * @param context
     * @param request
     * @param callBack
     */
    public static void bilYSMXList(Context context, YSMXBillRequest request, DtoCallback callBack) {
        // YSMXBillRequest is used only by this method.
        String url = buildHost("/api/bill/receivable/list");
        Gson gson = new Gson();
        YSMXBillRequestParams params = gson.fromJson(gson.toJson(request), YSMXBillRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }

    /**
     * 账单列表
     * @param context
     * @param request
     * @param callBack
     */
    public static void bilAllist(Context context, AllBillRequest request, DtoCallback callBack) {
        // AllBillRequest is used only by this method. Despite the similar name, its path is the
        // plain /api/bill/list.
        String url = buildHost("/api/bill/list");
        Gson gson = new Gson();
        AllBillRequestParams params = gson.fromJson(gson.toJson(request), AllBillRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }
    /**
     * 订单列表
     * @param context
     * @param request
     * @param callBack
     */
    public static void orderlist(Context context, OrderRequest request, DtoCallback callBack) {
        // The copy goes to objectSignBuild and the original request goes to post, in the same
        // order as in every other method.
        String url = buildHost("/api/order/query");
        Gson gson = new Gson();
        OrderRequestParams orderRequestParams = gson.fromJson(gson.toJson(request), OrderRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(orderRequestParams,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }
    /**
     * 订单分期
     * @param context
     * @param request
     * @param callBack
     */
    public static void orderStages(Context context, OrderStagesRequest request, DtoCallback callBack) {
        // orderStages and orderAudit post separate request types to sibling /api/ paths. Nothing
        // in this class requires one to be called before the other.
        String url = buildHost("/api/orderStages");
        Gson gson = new Gson();
        OrderStagesRequestParams orderStagesRequestParams = gson.fromJson(gson.toJson(request), OrderStagesRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(orderStagesRequestParams,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }
    /**
     * 分期审核
     * @param context
     * @param request
     * @param callBack
     */
    public static void orderAudit(Context context, OrderFenqiShenHeRequest request, DtoCallback callBack) {
        // OrderFenqiShenHeRequest is used only here.
        String url = buildHost("/api/orderAudit");
        Gson gson = new Gson();
        OrderFenqiShenHeRequestParams params = gson.fromJson(gson.toJson(request), OrderFenqiShenHeRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,context);
        HPHttpBuilder.post(context,url,request,requestParams,callBack);
    }

    /**
     * 确认账户姓名
     * @param request
     * @param callBack
     */
    public static void authName(Context ctx, AuthNameRequest request, DtoCallback callBack) {
        // authName and authQuery share the /api/auth/ prefix but use different request types, so
        // the save call and the query call can change independently.
        String url = buildHost("/api/auth/save");
        Gson gson = new Gson();
        AuthNameRequestParams authNameRequestParams = gson.fromJson(gson.toJson(request), AuthNameRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(authNameRequestParams,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    /**
     * 查询姓名或是认证状态
     * @param request
     * @param callBack
     */
    public static void authQuery(Context ctx, NoDataRequest request, DtoCallback callBack) {
        // An object whose fields are all null serializes to "{}" with Gson's defaults and parses
        // back to a Params object whose fields hold default values.
        String url = buildHost("/api/auth/query");
        Gson gson = new Gson();
        // Even with no payload fields, this request still goes through the same copy and
        // objectSignBuild step as every other call. It should not be sent as a bare post without
        // the signed headers.
        NoDataRequestParams params = gson.fromJson(gson.toJson(request), NoDataRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    /**
     * check app update
     * @param request
     * @param callBack
     */
    public static void appUpdate(Context ctx, AppUpdateRequest request, DtoCallback callBack) {
        // The update check is signed and posted like the other calls. This class has no unsigned
        // way to make it.
        String url = buildHost("/api/system/appVersionInfo");
        Gson gson = new Gson();
        AppUpdateRequestParams params = gson.fromJson(gson.toJson(request), AppUpdateRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 小二取货，更改售后状态
     * @param request
     * @param callBack
     */
    public static void xiaoerToPick(Context ctx, PickRequest request, DtoCallback callBack) {
        // Although the path ends in /get, this call goes through post with the request as its
        // body, as every method here does except gifCode.
        String url = buildHost("/api/as/get");
        Gson gson = new Gson();
        PickRequestParams params = gson.fromJson(gson.toJson(request), PickRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 小二申请解绑
     * @param request
     * @param callBack
     */
    public static void xiaoerUnBindMer(Context ctx, UserUnbindMerRequest request, DtoCallback callBack) {
        // UserUnbindMerRequest is used only here and is separate from the MerBindRequest of
        // userbind.
        String url = buildHost("/api/xiaoEr/applyUnBindMer");
        Gson gson = new Gson();
        UserUnbindMerRequestParams params = gson.fromJson(gson.toJson(request), UserUnbindMerRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 小二结算列表
     * @param request
     * @param callBack
     */
    public static void xiaoerIncomeList(Context ctx, XiaoerIncomeListRequest request, DtoCallback callBack) {
        // xiaoerIncomeList and xiaoerIncomeDetail share the /api/xer/bill/ prefix, which is
        // separate from the /api/bill/ paths of billDetail and the bil list methods.
        String url = buildHost("/api/xer/bill/list");
        Gson gson = new Gson();
        XiaoerIncomeListRequestParams params = gson.fromJson(gson.toJson(request), XiaoerIncomeListRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }

    /**
     * 小二结算详情
     * @param request
     * @param callBack
     */
    public static void xiaoerIncomeDetail(Context ctx, XiaoerIncomeDetailRequest request, DtoCallback callBack) {
        // A new endpoint needs this same sequence with its own path and its own request and Params
        // pair. The signing step stays between the copy and the post, because the headers have to
        // come from the finished copy.
        String url = buildHost("/api/xer/bill/detail");
        Gson gson = new Gson();
        XiaoerIncomeDetailRequestParams params = gson.fromJson(gson.toJson(request), XiaoerIncomeDetailRequestParams.class);
        Headers requestParams = HPHttpBuilder.objectSignBuild(params,ctx);
        HPHttpBuilder.post(ctx,url,request,requestParams,callBack);
    }
    
}
