/*
 * Runs the installment audit of one order. initViews reads the order and the saved user, then
 * orderStages loads the stage amounts. The reviewer picks a down payment from a popup; showDownPay
 * writes the label and amount and records the code, and submit sends that code with the order
 * number. stagesResponse and downPay are the shared state: the popup opens only once
 * stagesResponse is loaded, and submit proceeds only once downPay is set. A finished audit posts a
 * refresh event and closes the screen.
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
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.OrderFenqiShenHeRequest;
import com.soltanix.youhuigo.base.dto.request.OrderStagesRequest;
import com.soltanix.youhuigo.base.dto.response.FenQiResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.OrderDetailResponse;
import com.soltanix.youhuigo.base.dto.response.OrderStagesResponse;
import com.soltanix.youhuigo.base.dto.response.StatusResponse;
import com.soltanix.youhuigo.databinding.ActivityOrderFenqiExamineBinding;
import com.soltanix.youhuigo.event.RefreshTypeDataEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.pop.StatusPopupwindow;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Installment audit of a pending order (the OrderDetailResponse passed as "data"). The reviewer
 * chooses the down payment and submits; the order lists then reload.
 */
public class OrderFenQiExamineActivity extends BaseActivity {
    private ActivityOrderFenqiExamineBinding binding;
    private OrderDetailResponse orderDetailResponse;
    /**
     * Null until orderStages succeeds; showDownPay reads its amounts, and the select row ignores
     * taps while it is null.
     */
    private OrderStagesResponse stagesResponse;
    /**
     * The saved user's id as text, e.g. 42 becomes "42"; it is sent with both requests.
     */
    private String userId;
    /**
     * downPay as OrderDetailActivity reads it: "0" the full amount, "1" or "2" that many stages.
     * Null until a choice is shown.
     */
    private String downPay;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_fenqi_examine);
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
        orderDetailResponse = (OrderDetailResponse) getIntent().getSerializableExtra("data");
        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("分期审核");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferencesUtils.getInstance(this);
        LoginSmsResponse user = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        // Without a saved user the method returns before the click listeners are set and before
        // anything loads, leaving only the back control working.
        if (user == null) {
            return;
        }
        userId = "" + user.id;
        binding.llSelect.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        orderStages();
    }

    public void orderStages() {
        OrderStagesRequest request = new OrderStagesRequest();
        request.userId = userId;
        request.orderNo = orderDetailResponse.orderNo;
        // The dialog is dismissed in the callback before the finishing check, so it closes even
        // when the screen is going away.
        LoadingDialog loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.show();
        OkHttpUtil.orderStages(this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                loadingDialog.dismiss();
                // A closing screen gets no toast and no field updates.
                if (OrderFenQiExamineActivity.this.isFinishing()) {
                    return;
                }
                // Views are updated inside runOnUiThread, which runs at once when already on the
                // main thread and posts the work otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            stagesResponse = dto.getSuccessData(OrderStagesResponse.class);
                            // The order's own down payment is the first choice shown.
                            showDownPay(orderDetailResponse.downPay);
                        } else {
                            // On failure stagesResponse stays null, so the select row keeps
                            // ignoring taps.
                            CommonUtils.toast(OrderFenQiExamineActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    private String downPayName(String code) {
        // "0" gives 全额支付 and "2" gives 首付2期.
        return "0".equals(code) ? "全额支付" : "首付" + code + "期";
    }

    /**
     * Shows the choice and its amount, in the formats of the order detail. Other codes leave
     * the choice empty.
     */
    private void showDownPay(String code) {
        // For example, fullAmount 3000 and stage 12 show ¥3000（共12期）, and code "2" with amount 250
        // shows ¥250x2期.
        if ("0".equals(code)) {
            binding.tvAmount.setText("¥" + stagesResponse.fullAmount + "（共" + stagesResponse.stage + "期）");
        } else if ("1".equals(code) || "2".equals(code)) {
            binding.tvAmount.setText("¥" + stagesResponse.amount + "x" + code + "期");
        } else {
            // The earlier choice and downPay stay as they were. An order whose own code is outside
            // 0-2 therefore starts with no choice, and submit asks for one.
            return;
        }
        binding.tvType.setText(downPayName(code));
        downPay = code;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_select:
                if (stagesResponse == null) {
                    break;
                }
                List<StatusResponse> list = new ArrayList<>();
                // These are the same three codes showDownPay accepts. Each item carries the code
                // as status and its label as statusDesc, and the listener passes the code back.
                for (String code : new String[]{"0", "1", "2"}) {
                    StatusResponse item = new StatusResponse();
                    item.status = code;
                    item.statusDesc = downPayName(code);
                    list.add(item);
                }
                final StatusPopupwindow popupwindow = new StatusPopupwindow(this, list);
                popupwindow.showAsDropDown(binding.tvType);
                popupwindow.setOnSelectPayStatusListener(new StatusPopupwindow.onSelectPayStatusListener() {
                    @Override
                    public void selectStatus(String statusDesc, String status) {
                        showDownPay(status);
                        popupwindow.dismiss();
                    }
                });
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    public void submit() {
        // Stops the request until a choice has been shown, which also covers a stage load that
        // never succeeded.
        if (TextUtils.isEmpty(downPay)) {
            CommonUtils.toast(this, "请选择首付方式");
            return;
        }
        OrderFenqiShenHeRequest request = new OrderFenqiShenHeRequest();
        request.userId = userId;
        request.orderNo = orderDetailResponse.orderNo;
        request.downPay = downPay;
        LoadingDialog loadingDialog = new LoadingDialog(this, "提交中...");
        loadingDialog.show();
        OkHttpUtil.orderAudit(this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                loadingDialog.dismiss();
                if (OrderFenQiExamineActivity.this.isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs all three: the call succeeded, data came back and its
                        // finish flag is set. Otherwise the server message is shown and the screen
                        // stays open for another try.
                        FenQiResponse response = dto.getSuccessData(FenQiResponse.class);
                        if (isSuccess && response != null && response.finish) {
                            // The pending and sales lists reload on type 1.
                            EventBus.getDefault().post(new RefreshTypeDataEvent(1));
                            finish();
                        } else {
                            CommonUtils.toast(OrderFenQiExamineActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }
}
