/*
 * Shows the details of one order. It reads the order number from the launching intent's "id" extra
 * and fetches the order from the server. The callback then fills the bound layout on the UI
 * thread: address, goods, installment amounts, identity photos, status badge, payment method and
 * the last after-sale record. The fetched response is stored in a field that the click handlers
 * later read to open the review, after-sale, bill and photo-preview screens. For orders pending
 * review or pending payment, a one-second countdown runs on a shared Handler. When a countdown
 * reaches zero, it marks the order expired both on screen and in the stored response. onRestart
 * fetches again, and onPause and onDestroy remove both countdown runnables from the Handler.
 */
package com.soltanix.youhuigo.ui.act.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.AsDetailRequest;
import com.soltanix.youhuigo.base.dto.request.OrderIdRequest;
import com.soltanix.youhuigo.base.dto.response.AsDetailResponse;
import com.soltanix.youhuigo.base.dto.response.OrderDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityOrderDetailBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SecoendsToHFMUtils;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * initViews and both countdown runnables read binding, so initDatabindView must have assigned it
 * before any of them run.
 */
public class OrderDetailActivity extends BaseActivity {


    /**
     * Assigned once from the layout inflated in initDatabindView. Every view update in this class
     * goes through it.
     */
    private ActivityOrderDetailBinding binding;
    /**
     * Stays null until the first successful fetch and is replaced by each later successful fetch.
     * The countdown runnables write orderState "5" into it when they expire, which changes what
     * the status click does.
     */
    private OrderDetailResponse orderDetailResponse;

    /**
     * The order number sent as orderNo in every detail request. It is null when the intent carries
     * no "id" extra.
     */
    private String id;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it posts to the main looper. That lets both countdown runnables touch views directly. One
     * Handler carries both countdowns, so removing one runnable never cancels the other.
     */
    public Handler timeHandler = new Handler();

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        // DataBindingUtil.setContentView inflates the layout, installs it as the content view and
        // returns the generated binding, replacing a separate setContentView call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // Paints the status bar white in the light style so it matches the white header of this
        // screen.
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();

    }

    @Override
    protected void initViews() {
        // Reads the order number, sets up the header, starts the first fetch and wires every click
        // handler. The handlers only read orderDetailResponse when clicked, so they can be
        // attached before the fetch returns.
        super.initViews();
        FontManager.resetFonts(this);
        // Must be read before orderDetailRequest below, because that request sends this value.
        id = getIntent().getStringExtra("id");
        //头部
        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("订单详情");

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fetch is asynchronous: it only shows the loading dialog here, and the views are
        // filled later in its callback.
        orderDetailRequest();

        binding.tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only orders in state "0" open the review screen, and only when audit is 1;
                // clicks in any other state do nothing. orderDetailResponse is assigned only in a
                // successful orderDetailRequest callback, so until then a click does nothing.
                if (orderDetailResponse != null && orderDetailResponse.orderState.equals("0")){

                    // An audit value of 1 passes the whole response to the review screen as the
                    // "data" extra. Any other value only shows a toast saying that the merchant
                    // has not enabled the review permission.
                    if (orderDetailResponse.audit == 1){
                        startActivity(new Intent(OrderDetailActivity.this,OrderFenQiExamineActivity.class)
                                .putExtra("data",orderDetailResponse));
                    }else {
                        CommonUtils.toast(OrderDetailActivity.this,"商户未开启小二审核权限");
                    }
                }

            }
        });
        // This button is made visible only in states "2", "3" and "4", and only when shouhouId is
        // non-empty. A click looks up the after-sale record by order number and chooses the target
        // screen from its status.
        binding.tvDetailSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keyed by the order number of the stored response, not by the id field, although
                // both come from the same order.
                AsDetailRequest asDetailRequest = new AsDetailRequest();
                asDetailRequest.orderNo = orderDetailResponse.orderNo;


                OkHttpUtil.asDetail(OrderDetailActivity.this, asDetailRequest, new DtoCallback() {

                    @Override
                    public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                        // Drops the result if the activity is already finishing, so no screen is
                        // started from a closing activity.
                        if (OrderDetailActivity.this != null && !OrderDetailActivity.this.isFinishing()) {
                            // The network callback may arrive off the main thread; runOnUiThread
                            // moves the toast and activity start onto it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed lookup has no record to open, so it only says why.
                                    if (!isSuccess) {
                                        CommonUtils.toast(OrderDetailActivity.this, dto.getReturnMsg());
                                        return;
                                    }
                                    final AsDetailResponse response = dto.getSuccessData(AsDetailResponse.class);

                                    // Status "DSH" opens the after-sale examine screen, and any
                                    // other status opens the read-only after-sale detail screen.
                                    // Both receive the same two extras: the order number as "id"
                                    // and "order_no" as "order_type".
                                    if (response.asStatus.equals("DSH")){//跳转审核页面
                                        startActivity(new Intent(OrderDetailActivity.this, AfterSaleExamineActivity.class)
                                                .putExtra("id", orderDetailResponse.orderNo).putExtra("order_type","order_no"));

                                    }else {     //跳转查看详情页面
                                        startActivity(new Intent(OrderDetailActivity.this, AfterSaleOrderDetailActivity.class)
                                                .putExtra("id", orderDetailResponse.orderNo).putExtra("order_type","order_no"));
                                    }
                                }
                            });
                        }

                    }
                });


            }
        });
        // The bottom bar holding this button is shown only in states "2", "3" and "4", and only
        // when billNo is non-empty. A visible button therefore always passes a non-empty bill
        // number.
        binding.tvDetailType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转账单详情页
                startActivity(new Intent(OrderDetailActivity.this,BillDetailActivity.class)
                        .putExtra("id",orderDetailResponse.billNo));
            }
        });
        // The photo handlers all follow one pattern: wrap the one URL in a list and open the
        // preview at position 0. An empty URL makes the click do nothing. ArrayList is
        // Serializable, so the cast lets the list travel as an intent extra.
        binding.ivCardFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailResponse.frontImageUrl)){
                    list.add(orderDetailResponse.frontImageUrl);
                    startActivity(new Intent(OrderDetailActivity.this,PreviewImageActivity.class)
                            .putExtra("data",(Serializable) list)
                            .putExtra("position",0));
                }
            }
        });
        binding.ivCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailResponse.backImageUrl)){
                    list.add(orderDetailResponse.backImageUrl);
                    startActivity(new Intent(OrderDetailActivity.this,PreviewImageActivity.class)
                            .putExtra("data",(Serializable) list)
                            .putExtra("position",0));
                }
            }
        });
        // ivHezhao and ivHezhaoSingle both preview orderImageUrl. Only one of their two layouts is
        // visible at a time, chosen in the fetch callback.
        binding.ivHezhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailResponse.orderImageUrl)){
                    list.add(orderDetailResponse.orderImageUrl);
                    startActivity(new Intent(OrderDetailActivity.this,PreviewImageActivity.class)
                            .putExtra("data",(Serializable) list)
                            .putExtra("position",0));
                }
            }
        });
        binding.ivHezhaoSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailResponse.orderImageUrl)){
                    list.add(orderDetailResponse.orderImageUrl);
                    startActivity(new Intent(OrderDetailActivity.this,PreviewImageActivity.class)
                            .putExtra("data",(Serializable) list)
                            .putExtra("position",0));
                }
            }
        });
        binding.ivZhima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(orderDetailResponse.zhimaImageUrl)){
                    list.add(orderDetailResponse.zhimaImageUrl);
                    startActivity(new Intent(OrderDetailActivity.this,PreviewImageActivity.class)
                            .putExtra("data",(Serializable) list)
                            .putExtra("position",0));
                }
            }
        });


    }

    /**
     * Shows a loading dialog, requests the order by id, and dismisses the dialog when any response
     * arrives, whether or not it succeeded. Only a successful result touches the views; a failure
     * leaves the screen as it was. Called from initViews and again from onRestart.
     */
    public void orderDetailRequest(){

        /*********** 加载框 ***********/
        final LoadingDialog loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.show();


        OrderIdRequest request = new OrderIdRequest();
        request.orderNo = id;
        OkHttpUtil.orderDetail(this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                /*********** 隐藏加载框 ***********/
                if (loadingDialog != null) {
                    // Dismissed before the finishing check, so the dialog also closes when the
                    // result itself is dropped.
                    loadingDialog.dismiss();
                }

                if (OrderDetailActivity.this != null && !OrderDetailActivity.this.isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {//板块 1. 视图展示数据处理
                                // Replaces the stored response first, so the click handlers and
                                // countdown runnables see the newest order from here on.
                                orderDetailResponse = dto.getSuccessData(OrderDetailResponse.class);
                                //板块一  地址板块 姓名电话地址
                                binding.tvNameMobile.setText(orderDetailResponse.name+"      "+orderDetailResponse.mobile);
                                binding.tvAddress.setText(orderDetailResponse.detailAddr);
                                Glide.with(OrderDetailActivity.this).load(orderDetailResponse.abbrUrl).into(binding.ivGoods);
                                //板块二 商品板块 名称 价格 分期
                                binding.tvGoodsName.setText(orderDetailResponse.goodsName);
                                // The "0.00#" pattern gives two to three decimals. For example,
                                // 12.5 becomes "12.50" and 12.345 stays "12.345", so amount 12.5
                                // with stage 6 shows "¥12.50x6期". With amount 0 or less, both
                                // price views keep their previous text.
                                if (orderDetailResponse.amount>0) {
                                    DecimalFormat df = new DecimalFormat("0.00#");
                                    binding.tvPrice.setText("¥" + df.format(orderDetailResponse.amount)+"x"+orderDetailResponse.stage+"期" );
                                    binding.tvPriceQi.setText("¥" + df.format(orderDetailResponse.amount)+"x"+orderDetailResponse.stage+"期");
                                }
                                binding.tvQi.setText(orderDetailResponse.stage+"期");

                                // Uses plain double-to-string conversion rather than the pattern
                                // above, so 12.5 shows as "¥12.5".
                                binding.tvDanAmount.setText("¥"+orderDetailResponse.amount+"");
                                if(!TextUtils.isEmpty(orderDetailResponse.companyName)){
                                    binding.tvFromCompany.setText(orderDetailResponse.companyName);
                                }else {
                                    binding.tvFromCompany.setText("-");
                                }

                                // downPay selects the down-payment text. "0" shows amount times
                                // stage (12.5 and 6 give "¥75.0"). "1" and "2" show the per-period
                                // amount times one or two periods, such as "¥12.5x1期". Any other
                                // code leaves the text unchanged, and a non-positive amount shows
                                // "-".
                                if(orderDetailResponse.amount>0){
                                    double danamount = orderDetailResponse.amount;
                                    if (orderDetailResponse.downPay.equals("0")){
                                        binding.tvShoufu.setText("¥"+(danamount*orderDetailResponse.stage));
                                    }else if (orderDetailResponse.downPay.equals("1")){
                                        binding.tvShoufu.setText("¥"+(danamount+"x1期"));
                                    }else if (orderDetailResponse.downPay.equals("2")){
                                        binding.tvShoufu.setText("¥"+(danamount+"x2期"));
                                    }

                                }else {
                                    binding.tvShoufu.setText("-");
                                }

                                binding.tvOrderNo.setText(orderDetailResponse.orderNo);
                                binding.tvOrderTime.setText(orderDetailResponse.orderTime);


                                //板块三 订单图片
                                //照片视图处理
                                if (TextUtils.isEmpty(orderDetailResponse.frontImageUrl) && TextUtils.isEmpty(orderDetailResponse.backImageUrl) && TextUtils.isEmpty(orderDetailResponse.orderImageUrl)){
                                    binding.llAuthImg.setVisibility(View.GONE);
                                }else {
                                    binding.llAuthImg.setVisibility(View.VISIBLE);

                                    if (!TextUtils.isEmpty(orderDetailResponse.frontImageUrl)){
                                        binding.llFace.setVisibility(View.VISIBLE);
                                        Glide.with(OrderDetailActivity.this).load(orderDetailResponse.frontImageUrl).into(binding.ivCardFace);
                                    }else {
                                        binding.llFace.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(orderDetailResponse.backImageUrl)){
                                        binding.llCardBack.setVisibility(View.VISIBLE);
                                        Glide.with(OrderDetailActivity.this).load(orderDetailResponse.backImageUrl).into(binding.ivCardBack);
                                    }else {
                                        binding.llCardBack.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(orderDetailResponse.orderImageUrl)){
                                        // With both identity sides present, the order image uses
                                        // the paired layout. If either side is missing, it moves
                                        // to the single layout. For example, front and order
                                        // images alone put the order image in llHezhaoSingle.
                                        if (TextUtils.isEmpty(orderDetailResponse.frontImageUrl) || TextUtils.isEmpty(orderDetailResponse.backImageUrl)){
                                            binding.llHezhao.setVisibility(View.GONE);
                                            binding.llHezhaoSingle.setVisibility(View.VISIBLE);
                                            Glide.with(OrderDetailActivity.this).load(orderDetailResponse.orderImageUrl).into(binding.ivHezhaoSingle);

                                        }else{
                                            binding.llHezhao.setVisibility(View.VISIBLE);
                                            binding.llHezhaoSingle.setVisibility(View.GONE);
                                            Glide.with(OrderDetailActivity.this).load(orderDetailResponse.orderImageUrl).into(binding.ivHezhao);
                                        }
                                    }else {
                                        binding.llHezhao.setVisibility(View.GONE);
                                        binding.llHezhaoSingle.setVisibility(View.GONE);
                                    }
                                }
                                if (!TextUtils.isEmpty(orderDetailResponse.zhimaImageUrl)){
                                    binding.llZhima.setVisibility(View.VISIBLE);
                                    Glide.with(OrderDetailActivity.this).load(orderDetailResponse.zhimaImageUrl).into(binding.ivZhima);
                                }else {
                                    binding.llZhima.setVisibility(View.GONE);
                                }


                                // State "0" is pending review, and it hides the installment,
                                // per-period and down-payment rows. The deadline is updateTime
                                // divided by 1000 plus unApprovedOrderCancelSeconds, compared
                                // against currentTime divided by 1000. For example, updateTime
                                // 1,000,000 and currentTime 2,000,000 give 1000 and 2000; with
                                // 1800 cancel seconds the deadline is 2800, leaving 800 seconds.
                                if(orderDetailResponse.orderState.equals("0")){//待审核
                                    //隐藏分期等
                                    binding.llQi.setVisibility(View.GONE);
                                    binding.llDan.setVisibility(View.GONE);
                                    binding.llShoufu.setVisibility(View.GONE);

                                    binding.tvOrderStatus.setText("待审核");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ff6a29));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_status_bg));
                                    long mUpdateTime = Long.valueOf(orderDetailResponse.updateTime)/1000;
                                    long mCurrentTime = Long.valueOf(orderDetailResponse.currentTime)/1000;
                                    long timeBetween = 0;
                                    timeBetween = mUpdateTime + Long.valueOf(orderDetailResponse.unApprovedOrderCancelSeconds);
                                    if (timeBetween>mCurrentTime){
                                        binding.tvDjs.setVisibility(View.VISIBLE);
                                        // The difference is cast to int for the seconds formatter
                                        // and the countdown field.
                                        int timeLast = (int) (timeBetween - mCurrentTime);
                                        binding.tvDjs.setText("订单有效期："+SecoendsToHFMUtils.cal(timeLast));
                                        time = timeLast;
                                        // Posted with a delay because the starting value was just
                                        // written above, so the first decrement happens one second
                                        // later. onPause removed any earlier chain, so a refetch
                                        // after onRestart runs only one chain.
                                        timeHandler.postDelayed(timeRun,1000);
                                    }else {
                                        if (timeHandler!=null && timeRun !=null){
                                            timeHandler.removeCallbacks(timeRun);
                                        }
                                        binding.tvDjs.setVisibility(View.GONE);
                                    }
                                }else if(orderDetailResponse.orderState.equals("1")){//待支付
                                    binding.tvOrderStatus.setText("待支付");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ff5757));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_dzf));
                                    // Stops a review countdown in case an earlier fetch started
                                    // one for this order.
                                    if (timeHandler!=null && timeRun !=null){
                                        timeHandler.removeCallbacks(timeRun);
                                    }
                                    // The server sends the remaining payment seconds directly, so
                                    // no timestamps are involved. Because the runnable is posted
                                    // without delay, its first run decrements at once: 60 is
                                    // written here and immediately replaced by 59.
                                    if (orderDetailResponse.waitPaySeconds>0){
                                        binding.tvDjs.setVisibility(View.VISIBLE);
                                        binding.tvDjs.setText("订单有效期："+SecoendsToHFMUtils.cal(orderDetailResponse.waitPaySeconds));
                                        waitPayTime = orderDetailResponse.waitPaySeconds;
                                        timeHandler.post(waitPayTimeRun);
                                    }else {
                                        if (timeHandler!=null && waitPayTimeRun !=null){
                                            timeHandler.removeCallbacks(waitPayTimeRun);
                                        }
                                        binding.tvDjs.setVisibility(View.GONE);
                                    }

                                }else if (orderDetailResponse.orderState.equals("2")){//待完成
                                    binding.tvOrderStatus.setText("待完成");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_ffa662));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_dwc));

                                    // States "2", "3" and "4" apply the same two rules. The bill
                                    // bar shows only with a bill number, and the after-sale button
                                    // shows only with an after-sale id.
                                    if (!TextUtils.isEmpty(orderDetailResponse.billNo)){
                                        binding.llBottom.setVisibility(View.VISIBLE);
                                        binding.tvDetailType.setText("账单详情");
                                    }else{
                                        binding.llBottom.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(orderDetailResponse.shouhouId)){
                                        binding.tvDetailSh.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.tvDetailSh.setVisibility(View.GONE);
                                    }
                                    binding.tvDjs.setVisibility(View.GONE);
                                }else if (orderDetailResponse.orderState.equals("3")){//已完成
                                    binding.tvOrderStatus.setText("已完成");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_54b474));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_ywc));
                                    if (!TextUtils.isEmpty(orderDetailResponse.billNo)){
                                        binding.llBottom.setVisibility(View.VISIBLE);
                                        binding.tvDetailType.setText("账单详情");
                                    }else{
                                        binding.llBottom.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(orderDetailResponse.shouhouId)){
                                        binding.tvDetailSh.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.tvDetailSh.setVisibility(View.GONE);
                                    }
                                    binding.tvDjs.setVisibility(View.GONE);
                                }else if (orderDetailResponse.orderState.equals("4")){//已取消

                                    binding.tvOrderStatus.setText("已取消");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_969696));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_gray));

                                    if (!TextUtils.isEmpty(orderDetailResponse.billNo)){
                                        binding.llBottom.setVisibility(View.VISIBLE);
                                        binding.tvDetailType.setText("账单详情");
                                    }else{
                                        binding.llBottom.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(orderDetailResponse.shouhouId)){
                                        binding.tvDetailSh.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.tvDetailSh.setVisibility(View.GONE);
                                    }
                                    // In states "4" and "5", the installment rows stay visible
                                    // only when stagesShStatus is exactly "1". An empty or
                                    // different value hides them.
                                    if (!TextUtils.isEmpty(orderDetailResponse.stagesShStatus)){
                                        if (!orderDetailResponse.stagesShStatus.equals("1")){
                                            binding.llQi.setVisibility(View.GONE);
                                            binding.llDan.setVisibility(View.GONE);
                                            binding.llShoufu.setVisibility(View.GONE);
                                        }
                                    }else {
                                        binding.llQi.setVisibility(View.GONE);
                                        binding.llDan.setVisibility(View.GONE);
                                        binding.llShoufu.setVisibility(View.GONE);
                                    }

                                    binding.tvDjs.setVisibility(View.GONE);

                                }else if (orderDetailResponse.orderState.equals("5")){//已失效

                                    binding.tvOrderStatus.setText("已失效");
                                    binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_969696));
                                    binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_gray));

                                    if (!TextUtils.isEmpty(orderDetailResponse.stagesShStatus)){
                                        if (!orderDetailResponse.stagesShStatus.equals("1")){
                                            binding.llQi.setVisibility(View.GONE);
                                            binding.llDan.setVisibility(View.GONE);
                                            binding.llShoufu.setVisibility(View.GONE);
                                        }
                                    }else {
                                        binding.llQi.setVisibility(View.GONE);
                                        binding.llDan.setVisibility(View.GONE);
                                        binding.llShoufu.setVisibility(View.GONE);
                                    }
                                    binding.tvDjs.setVisibility(View.GONE);
                                }
                                //支付方式
                                if (!TextUtils.isEmpty(orderDetailResponse.payMethod)){
                                    if (orderDetailResponse.payMethod.equals("1")){
                                        binding.tvPayStyle.setText("芝麻信用支付");
                                    }else if (orderDetailResponse.payMethod.equals("2")){
                                        binding.llQi.setVisibility(View.GONE);
                                        binding.llDan.setVisibility(View.GONE);
                                        binding.llShoufu.setVisibility(View.GONE);
                                        binding.tvPayStyle.setText("花呗分期");
                                    }else {
                                        binding.llQi.setVisibility(View.GONE);
                                        binding.llDan.setVisibility(View.GONE);
                                        binding.llShoufu.setVisibility(View.GONE);
                                        binding.tvPayStyle.setText("花呗分期");
                                    }
                                }else {
                                    binding.llQi.setVisibility(View.GONE);
                                    binding.llDan.setVisibility(View.GONE);
                                    binding.llShoufu.setVisibility(View.GONE);
                                    binding.tvPayStyle.setText("花呗分期");
                                }
                                //售后历史
                                if (!TextUtils.isEmpty(orderDetailResponse.lastShouhouTime) && !TextUtils.isEmpty(orderDetailResponse.lastShouhouStatus)){
                                    binding.llAfterHistory.setVisibility(View.VISIBLE);
                                    binding.tvApplyTime.setText(orderDetailResponse.lastShouhouTime);
                                    if (orderDetailResponse.lastShouhouStatus.equals("SHNO")){
                                        binding.tvAfterSaleState.setText("审核不通过");

                                    }else if (orderDetailResponse.lastShouhouStatus.equals("FHNO")){
                                        binding.tvAfterSaleState.setText("复核不通过");

                                    }else if (orderDetailResponse.lastShouhouStatus.equals("QRNO")){
                                        binding.tvAfterSaleState.setText("确认不通过");
                                    }
                                }else {
                                    binding.llAfterHistory.setVisibility(View.GONE);

                                }

                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * time and waitPayTime hold the remaining seconds of the review and payment countdowns. Each
     * is decremented once per tick of its runnable.
     */
    private int time;
    private int waitPayTime;
    /**
     * Re-posts itself every second while time is positive. At zero it shows the expired badge,
     * hides the countdown and sets orderState to "5". The status click checks for "0", so a
     * further tap on the status no longer opens the review screen.
     */
    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            if (time>0){
                time--;
                binding.tvDjs.setText("订单有效期："+SecoendsToHFMUtils.cal(time));
                timeHandler.postDelayed(timeRun,1000);
            }else {
                timeHandler.removeCallbacks(timeRun);
                binding.tvOrderStatus.setText("已失效");
                binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_969696));
                binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_gray));

                binding.tvDjs.setVisibility(View.GONE);
                orderDetailResponse.orderState = "5";//已失效
            }
        }
    };

    /**
     * The payment countdown works the same way with its own counter, and also ends by marking the
     * stored order as state "5".
     */
    Runnable waitPayTimeRun = new Runnable() {
        @Override
        public void run() {
            if (waitPayTime>0){
                waitPayTime--;
                binding.tvDjs.setText("订单有效期："+SecoendsToHFMUtils.cal(waitPayTime));
                timeHandler.postDelayed(waitPayTimeRun,1000);
            }else {
                timeHandler.removeCallbacks(waitPayTimeRun);
                binding.tvOrderStatus.setText("已失效");
                binding.tvOrderStatus.setTextColor(getResources().getColor(R.color.color_969696));
                binding.llOrderStatus.setBackground(getResources().getDrawable(R.mipmap.icon_order_status_bg_gray));

                binding.tvDjs.setVisibility(View.GONE);
                orderDetailResponse.orderState = "5";//已失效
            }
        }
    };


    @Override
    protected void onRestart() {
        super.onRestart();
        orderDetailRequest();
    }

    @Override
    protected void onPause() {
        // Both countdowns are removed here, and nothing in onResume restarts them. They resume
        // only through the refetch in onRestart, so a pause without a stop leaves the countdown
        // text frozen.
        super.onPause();
        if (timeHandler!=null){
            timeHandler.removeCallbacks(timeRun);
        }
        if (timeHandler!=null && waitPayTimeRun!=null){
            timeHandler.removeCallbacks(waitPayTimeRun);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeHandler!=null){
            timeHandler.removeCallbacks(timeRun);
        }
        if (timeHandler!=null && waitPayTimeRun!=null){
            timeHandler.removeCallbacks(waitPayTimeRun);
        }
    }
}
