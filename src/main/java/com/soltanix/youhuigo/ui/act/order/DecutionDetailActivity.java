/*
 * Shows one of two panels from the after-sale data. initDatabindView sets the layout and binding,
 * then initViews reads the extra, wires the back control and fills either the refund panel or the
 * deduction panel. The text helper puts "-" in place of empty values. binding must be set before
 * initViews runs, since it is read there.
 */
package com.soltanix.youhuigo.ui.act.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.AsDetailResponse;
import com.soltanix.youhuigo.base.dto.response.entity.deductionObjectEntity;
import com.soltanix.youhuigo.databinding.ActivityDecutionDetailBinding;
import com.soltanix.youhuigo.uitils.FontManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.text.DecimalFormat;

/**
 * Refund or deduction detail of a finished after-sale, from the AsDetailResponse passed as "data".
 * A positive actualRefund is a refund to the customer, a negative one a deduction.
 */
public class DecutionDetailActivity extends BaseActivity {
    private ActivityDecutionDetailBinding binding;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decution_detail);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this).color(Color.WHITE).light(true).applyStatusBar();
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        // The screen must be started with an AsDetailResponse under "data"; the code below reads
        // it directly.
        AsDetailResponse response = (AsDetailResponse) getIntent().getSerializableExtra("data");
        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A zero refund takes the deduction branch too.
        if (response.actualRefund > 0) {
            tv_title.setText("退款详情");
            binding.llRefund.setVisibility(View.VISIBLE);
            // "0.00#" keeps two to three decimals: 12.5 shows as ¥12.50 and 0.125 as ¥0.125.
            binding.tvRefundAmount.setText("¥" + new DecimalFormat("0.00#").format(response.actualRefund));
            binding.tvRefundMethod.setText(text(response.refundMethod));
            binding.tvRefundStatus.setText(text(response.refundStatus));
            binding.tvRefundTime.setText(text(response.refundTime));
            binding.tvMerName.setText(text(response.merName));
        } else {
            tv_title.setText("扣款详情");
            binding.llDeduction.setVisibility(View.VISIBLE);
            // A missing deduction object is replaced by a new empty entity, so the fields below
            // are read without a null check.
            deductionObjectEntity deduction = response.deductionObject != null ? response.deductionObject : new deductionObjectEntity();
            // The deduction amount is text from the server, prefixed with ¥ but not reformatted.
            binding.tvDeductionAmount.setText(TextUtils.isEmpty(deduction.deductionAmount) ? "-" : "¥" + deduction.deductionAmount);
            binding.tvDeductionMethod.setText(text(deduction.deductionMothod));
            binding.tvDeductionStatus.setText(text(deduction.deductionStatus));
            binding.tvDeductionTime.setText(text(deduction.deductionTime));
        }
    }

    /** An empty value shows as "-", as on the after-sale detail. */
    private String text(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
