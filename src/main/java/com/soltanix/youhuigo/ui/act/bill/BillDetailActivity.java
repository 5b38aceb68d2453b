/*
 * Shows one bill's details, identified by the "id" Intent extra, by fetching it from the server
 * and filling a data-bound layout. The overridden BaseActivity hooks create the binding, tint the
 * status bar and set up the views. initViews depends on binding, so initDatabindView must have run
 * before it. requestBillList sends the bill number through OkHttpUtil.billDetail behind a loading
 * dialog. On success the response fills the goods image, amounts, usage period, status text and
 * sub-bill list.
 */
package com.soltanix.youhuigo.ui.act.bill;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.BillIdRequest;
import com.soltanix.youhuigo.base.dto.response.BillDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityBillDetailBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.adapter.BillDetailAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.text.DecimalFormat;

public class BillDetailActivity extends BaseActivity {

    private ActivityBillDetailBinding binding;

    private String billNo;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        // DataBindingUtil.setContentView inflates the layout and sets it as the content in one
        // step; binding stays null until this runs.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bill_detail);
    }


    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        // The bill number from the "id" extra is sent as billNo in requestBillList.
        billNo = getIntent().getStringExtra("id");
        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);

        tv_title.setText("账单详情");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The RecyclerView needs a layout manager before the adapter set in the callback can lay
        // out the sub-bill rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);

        requestBillList();

    }

    public void requestBillList(){
        // The dialog is a local captured by the callback, so each call shows and dismisses its own
        // dialog.
        LoadingDialog loadingDialog = new LoadingDialog(this,"加载中...");
        loadingDialog.show();
        BillIdRequest request = new BillIdRequest();
        request.billNo = billNo;
        OkHttpUtil.billDetail(this,request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // Dismissed for both success and failure responses.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Skips view updates once the activity is finishing; runOnUiThread runs them on
                // the main thread whichever thread delivers the callback.
                if (BillDetailActivity.this != null && !BillDetailActivity.this.isFinishing()) {
                    BillDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure nothing changes beyond the dismissed dialog.
                            if (isSuccess) {
                                //设置值
                                BillDetailResponse billDetailResponse = dto.getSuccessData(BillDetailResponse.class);
                                Glide.with(BillDetailActivity.this).load(billDetailResponse.goodsAbbreviationUrl).into(binding.ivGoods);
                                // "0.00#" always shows two decimals and at most three, e.g. 12.5
                                // becomes "12.50" and 3.4567 becomes "3.457".
                                DecimalFormat df = new DecimalFormat("0.00#");
                                binding.tvName.setText(billDetailResponse.goodsName);
                                // Example: singlePeriodAmt 100 and numberOfPeriods 12 give
                                // "¥100.00x12期".
                                binding.tvMoney.setText("¥" + df.format(billDetailResponse.singlePeriodAmt) + "x" + billDetailResponse.numberOfPeriods + "期");
                                binding.tvQixian.setText(billDetailResponse.usedTimeS + "-" + billDetailResponse.usedTimeE);
                                //状态， 0待完结，1已逾期，2已完结 ，3 已关闭
                                if (billDetailResponse.state.equals("0")) {
                                    binding.tvStatus.setText("待完结");
                                } else if (billDetailResponse.state.equals("1")) {
                                    binding.tvStatus.setText("已逾期");
                                } else if (billDetailResponse.state.equals("2")) {
                                    binding.tvStatus.setText("已完结");
                                } else if (billDetailResponse.state.equals("3")) {
                                    binding.tvStatus.setText("已关闭");
                                }
                                // Due, repaid and outstanding amounts use the same format as the
                                // per-period amount.
                                binding.tvYinghuan.setText("¥" + df.format(billDetailResponse.dueAmount));
                                binding.tvYipay.setText("¥" + df.format(billDetailResponse.repayAmount));
                                binding.tvWaitPay.setText("¥" + df.format(billDetailResponse.tobeAmount));
                                // A new adapter is built from each successful response, replacing
                                // any earlier one.
                                BillDetailAdapter billDetailAdapter = new BillDetailAdapter(billDetailResponse.subBills, BillDetailActivity.this);
                                binding.rv.setAdapter(billDetailAdapter);
                            }
                        }
                    });

                }
            }
        });
    }
}
