/*
 * Shows one income record. It reads the record id and a total-amount string from the launching
 * Intent, fetches the record's detail, and fills the views from the result. The response is kept
 * in a field shared by the sub-bill click handler and call(), so neither does anything useful
 * until a request has succeeded. Tapping the bill number opens BillDetailActivity. Tapping the
 * phone number goes through a permission request and a confirm popup before the dialer opens.
 */
package com.soltanix.youhuigo.ui.act.income;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.XiaoerIncomeDetailRequest;
import com.soltanix.youhuigo.base.dto.response.XiaoerIncomeDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityIncomeDetailBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.pop.TipsPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.text.DecimalFormat;
import java.util.List;

public class IncomeDetailActivity extends BaseActivity {


    private ActivityIncomeDetailBinding binding;

    private int id;
    /**
     * Taken from the "data" extra as text and parsed to a double only for display, e.g. "12.5" is
     * shown as "12.50".
     */
    private String totalAmount;
    /**
     * Null until a successful response arrives; the click handlers check it before use.
     */
    private XiaoerIncomeDetailResponse response ;

    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_income_detail);
    }

    protected void initHeaderView() {
        super.initHeaderView();
        // Gives the status bar a white background with light-mode styling, to match the white
        // header.
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true).applyStatusBar();
    }

    protected void initViews() {
        super.initViews();

        FontManager.resetFonts(this);

        id = getIntent().getIntExtra("id", 0);
        totalAmount = getIntent().getStringExtra("data");

        LinearLayout llBack = findViewById(R.id.ll_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle .setText("详情");

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });

        binding.tvChildNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded, or when there is no sub-bill number, do
                // nothing.
                if (response != null) {
                    if (!TextUtils.isEmpty(response.subBillNO)) {
                        // A sub-bill number like "xxx-n" opens the parent bill
                        if (response.subBillNO.contains("-")) {
                            String[] split = response.subBillNO.split("-");
                            // Both branches pass the bill id as a String extra, not an int.
                            startActivity(new Intent(IncomeDetailActivity.this, BillDetailActivity.class)
                                    .putExtra("id", split[0]));
                        }else{
                            // A sub-bill number without a dash opens billNO, not the sub-bill
                            // number itself.
                            startActivity(new Intent(IncomeDetailActivity.this, BillDetailActivity.class)
                                    .putExtra("id", response.billNO));
                        }
                    }
                }

            }
        });

        // Called last, so that every click handler is in place before the response can arrive.
        getIncomeDetail();
    }


    private void getIncomeDetail(){

        LoadingDialog loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.show();
        XiaoerIncomeDetailRequest request = new XiaoerIncomeDetailRequest();
        request.id = id;
        OkHttpUtil.xiaoerIncomeDetail(this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // Dismissed first, so the dialog closes whether the request succeeds or fails.
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                if (IncomeDetailActivity.this == null || IncomeDetailActivity.this.isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            // Stored in the field rather than a local, so that call() and the
                            // sub-bill click handler can see the loaded data.
                            response =
                                    dto.getSuccessData(XiaoerIncomeDetailResponse.class);

                            // If the success payload is null, every view keeps its layout default.
                            if (response == null)
                                return;

                            // The pattern forces at least two decimals and allows a third: 7 gives
                            // "7.00", 12.5 gives "12.50", and 3.14159 rounds to "3.142".
                            DecimalFormat df = new  DecimalFormat("0.00#");
                            binding.tvTotalAmount .setText(""+df.format(Double.valueOf(String.valueOf(totalAmount))));

                            // Picks the type icon from accountType. Values other than 21, 22 and
                            // 23 load nothing and leave ivType as it was.
                            if (response.accountType == 21) {
                                Glide.with(IncomeDetailActivity.this)
                                        .load(R.mipmap.icon_shouru)
                                        .into(binding.ivType);
                            } else if (response.accountType == 22) {
                                Glide.with(IncomeDetailActivity.this)
                                        .load(R.mipmap.icon_huaizhangchengben)
                                        .into(binding.ivType);
                            }else if (response.accountType == 23) {
                                Glide.with(IncomeDetailActivity.this)
                                        .load(R.mipmap.icon_tiaozhang)
                                        .into(binding.ivType);
                            }


                            binding.tvTypeName.setText(response.accountTypeName);
                            binding.tvNo.setText(response.seqNO);
                            binding.tvTime.setText(response.createTime);
                            binding.tvChildNo.setText(response.subBillNO);
                            binding.tvBillTime.setText(response.billTime);
                            // itemAmount uses the same two-to-three-decimal formatting as the
                            // total amount.
                            binding.tvBillAmount.setText(""+df.format(Double.valueOf(String.valueOf(response.itemAmount))));

                            // The consume-state codes I, S and C map to "not consumed", "consumed"
                            // and "cancelled". Any other code leaves the text unchanged.
                            if (response.consumeState.equals("I")) {
                                binding.tvXfStatus.setText("未消费");
                            } else if (response.consumeState.equals("S")) {
                                binding.tvXfStatus.setText("已消费");
                            } else if (response.consumeState.equals("C")) {
                                binding.tvXfStatus.setText("已取消");
                            }

                            // The pay-state codes I, P, S and F map to "unpaid", "paying", "paid"
                            // and "payment failed". Any other code leaves the text unchanged.
                            if (response.payState.equals("I")) {
                                binding.tvPayStatus.setText("未支付");
                            } else if (response.payState.equals("P")) {
                                binding.tvPayStatus.setText("支付中");
                            } else if (response.payState.equals("S")) {
                                binding.tvPayStatus.setText("已支付");
                            } else if (response.payState.equals("F")) {
                                binding.tvPayStatus.setText("支付失败");
                            }

                            binding.tvName.setText(response.custName);
                            // This view shows the number and also serves as the tap target that
                            // starts call().
                            binding.tvPhone.setText(response.custMobile);


                        }

                    }
                });
            }
        });

    }

    /**
     * Offers to dial the customer's mobile number. It needs a loaded response with a non-empty
     * custMobile, then asks for CALL_PHONE, then asks the user to confirm in a popup.
     */
    public void call(){
        // Before the detail has loaded, or when the number is empty, a toast ("phone info not
        // obtained") replaces the whole flow.
        if (response == null || TextUtils.isEmpty(response.custMobile)) {
            CommonUtils.toast(IncomeDetailActivity.this,"未获取到电话信息");
            return;
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The popup is shown only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            // The popup asks whether to call this customer, with "Cancel" and
                            // "Dial" buttons.
                            TipsPopupwindow tipsPopupwindow =
                                    new TipsPopupwindow(IncomeDetailActivity.this, "是否拨打该顾客电话？", "提示",
                                            "取消", "拨打", false, true);
                            tipsPopupwindow.showAtLocation(binding.tvPhone, Gravity.CENTER, 0, 0);
                            // Sets the window background alpha back to 1.0f whenever the popup
                            // closes, by either button or otherwise.
                            tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                public void onDismiss() {
                                    BackGroundAlphaUtil.backgroundAlpha(IncomeDetailActivity.this, 1.0f);
                                }
                            });
                            tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
                                public void clickConfirm() {

                                    // ACTION_DIAL opens the dialer with the number filled in; the
                                    // user still has to place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + response.custMobile);
                                    intent.setData(data);
                                    startActivity(intent);
                                    // Closing the popup here also fires the dismiss listener
                                    // above, which restores the background alpha.
                                    tipsPopupwindow.dismiss();

                                }
                            });

                        }
                    }

                });
    }
}
