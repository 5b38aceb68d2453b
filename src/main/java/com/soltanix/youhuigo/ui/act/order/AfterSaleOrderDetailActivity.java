/*
 * Loads and shows one after-sale record. initViews reads the record id and an optional
 * "order_type" extra, wires the click handlers and image grids, then calls getData. getData sends
 * an AsDetailRequest through OkHttpUtil.asDetail, and its callback stores the parsed
 * AsDetailResponse in a field. It then fills the application and audit rows and the stage sections
 * chosen by asStatus, on the main thread. onClick reads that same field to expand or collapse rows
 * and to open the order, bill, deduction and image preview screens. The binding is assigned in
 * initDatabindView and used by initViews and the callback, so that hook must run before them.
 */
package com.soltanix.youhuigo.ui.act.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.AsDetailRequest;
import com.soltanix.youhuigo.base.dto.response.AsDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityAfterSaleOrderDetailBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.adapter.ImageAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Screen for a single after-sale record. Its own state is the four fields below. Every content
 * view is reached through the generated binding, except the back row and title, which initViews
 * looks up with findViewById.
 */
public class AfterSaleOrderDetailActivity extends BaseActivity {
    /**
     * Generated binding for activity_after_sale_order_detail. It is null until initDatabindView
     * runs, so any hook that uses it before then would throw a NullPointerException.
     */
    private ActivityAfterSaleOrderDetailBinding binding;
    /**
     * Record id taken from the "id" extra. getData sends it either as orderNo or as applyNo,
     * depending on type. When the extra is absent this is null, and the null is sent as applyNo.
     */
    private String appNo;
    /**
     * Last successfully parsed detail. It is null until the first successful response, and a
     * failed reload leaves the previous value in place. The click handlers read it to decide which
     * block to toggle and which data to hand to the next screen.
     */
    private AsDetailResponse asDetailResponse;
    /**
     * Value of the "order_type" extra. Only the exact string "order_no" makes getData query by
     * order number. Null, empty or any other value queries by application number.
     */
    private String type;

    /**
     * The super call runs first, so whatever BaseActivity does in this hook happens before the
     * content view is set. DataBindingUtil.setContentView both sets the layout as the content view
     * and returns the binding object, so no separate setContentView call is needed.
     */
    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_after_sale_order_detail);
    }

    /**
     * Colours the status bar white and calls light(true) on the UltimateBarX builder. The chained
     * settings take effect only through the final applyStatusBar call, so anything added to the
     * chain must come before it.
     */
    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this).color(Color.WHITE).light(true).applyStatusBar();
    }

    /**
     * 加载视图和数据
     */
    @Override
    protected void initViews() {
        // The super call runs first so the base screen setup happens before this screen reads its
        // extras. The extras must be read before getData is called at the end of this method,
        // because the request key depends on them.
        super.initViews();
        // Calls FontManager.resetFonts on the activity before any title or record text is set
        // below.
        FontManager.resetFonts(this);
        // Both extras are read only here, and getStringExtra returns null when an extra is absent.
        // A null id is passed through to the request unchanged.
        appNo = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("order_type");
        // The back row and the title are found with findViewById rather than through the binding.
        // The title text is fixed and does not change with the record's status.
        LinearLayout ll_back = this.findViewById(R.id.ll_back);
         TextView tv_title = this.findViewById(R.id.tv_title);
        tv_title.setText("售后详情");
        // Tapping back only calls finish. No result is set for the calling screen.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each row and button registered below is routed to onClick(View), which switches on the
        // view id. A view registered here with no matching case there gets only the handling in
        // super.onClick. The five "look" buttons open the preview screen on the first image of
        // their list.
        binding.llApplyInfo.setOnClickListener(this);
        binding.llOrderInfo.setOnClickListener(this);
        binding.llBillInfo.setOnClickListener(this);
        binding.llExamineInfo.setOnClickListener(this);
        binding.llMailInfo.setOnClickListener(this);
        binding.llPickerInfo.setOnClickListener(this);
        binding.llGoodsReceiveInfo.setOnClickListener(this);
        binding.llCheckInfo.setOnClickListener(this);
        binding.llConfirmInfo.setOnClickListener(this);
        binding.tvClick.setOnClickListener(this);
        binding.tvLookApply.setOnClickListener(this);
        binding.tvLookCheck.setOnClickListener(this);
        binding.tvLookMail.setOnClickListener(this);
        binding.tvLookPick.setOnClickListener(this);
        binding.tvLookReceive.setOnClickListener(this);

        // Each image list gets its own three-column GridLayoutManager. A LayoutManager can be
        // attached to only one RecyclerView, so sharing one instance across the five grids would
        // throw an IllegalArgumentException. rv holds the application images, applyImageRsp.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rv.setLayoutManager(gridLayoutManager);

        // rvMail is given an adapter for sendImagesRsp only when a status branch finds mail data
        // in the send fields.
        GridLayoutManager gridLayoutManagerMail = new GridLayoutManager(this, 3);
        binding.rvMail.setLayoutManager(gridLayoutManagerMail);

        // rvPick is given an adapter for getImagesRsp only when the pickup block is shown and that
        // list has items.
        GridLayoutManager gridLayoutManagerPick = new GridLayoutManager(this, 3);
        binding.rvPick.setLayoutManager(gridLayoutManagerPick);

        // rvReceive is given an adapter for receiveImagesRsp only when the receipt block is shown
        // and that list has items.
        GridLayoutManager gridLayoutManagerReceive = new GridLayoutManager(this, 3);
        binding.rvReceive.setLayoutManager(gridLayoutManagerReceive);

        // rvCheck is given an adapter for reviewImagesRsp only in the FHNO branch of the callback.
        GridLayoutManager gridLayoutManagerCheck = new GridLayoutManager(this, 3);
        binding.rvCheck.setLayoutManager(gridLayoutManagerCheck);

        // The request is started last, after every grid has its layout manager. Adapters set by
        // the callback therefore always find a layout manager in place.
        getData();
    }

    /**
     * Loads the record for appNo and renders it. It shows a loading dialog, builds a request with
     * exactly one of orderNo or applyNo set, and lets OkHttpUtil.asDetail report back through
     * DtoCallback. It can be called again to refresh. Sections made visible earlier stay visible,
     * because the callback sets rows to GONE only in two places: the audit note row, and the
     * action button in YWC.
     */
    public void getData() {
        // A new dialog is created on every call and captured by the callback below, which is the
        // only place it is dismissed.
        LoadingDialog loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.show();
        AsDetailRequest request = new AsDetailRequest();
        // Chooses the lookup key. Example: order_type "order_no" with id "A1" sends orderNo "A1"
        // and leaves applyNo unset. Any other order_type, or none at all, sends applyNo "A1".
        // isEmpty is checked first, so a null type never reaches equals.
        if(!TextUtils.isEmpty(type) && type.equals("order_no")){
            request.orderNo = appNo;
        }else {
            request.applyNo = appNo;
        }
        // The activity is passed as the context. The outcome arrives in onResponse as a success
        // flag plus a DtoSerializable, which has to be unpacked into AsDetailResponse before use.
        OkHttpUtil.asDetail(AfterSaleOrderDetailActivity.this, request, new DtoCallback() {
            // Runs for both success and failure. Only the success path touches the record views.
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // The dialog is dismissed before the finishing check, so it closes on failure and
                // also when the user has already left the screen.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // Returns before any view work once the activity is finishing, so a late response
                // does not fill the views of a screen that is closing.
                if (null == AfterSaleOrderDetailActivity.this || AfterSaleOrderDetailActivity.this.isFinishing()) {
                    return;
                }
                // The view updates are posted to the main thread. runOnUiThread runs the block
                // immediately when onResponse is already on that thread and queues it otherwise.
                runOnUiThread(new Runnable() {
                    // Everything below reads the field, not a local copy. The image click
                    // listeners created here therefore resolve their lists through
                    // asDetailResponse at the moment of the tap.
                    @Override
                    public void run() {
                        // On failure nothing is shown and asDetailResponse keeps its previous
                        // value. The order and bill rows and the apply "look" button, which show
                        // before any load, do nothing while it is null; the mail and check rows
                        // and the other "look" buttons show only after a successful load.
                        if (isSuccess) {
                            // The parsed detail replaces the field before any view is touched, so
                            // onClick later sees the same data the sections were built from. Every
                            // branch calls equals on asStatus, applyType and auditComments, so a
                            // successful response needs these fields to be non-null.
                            asDetailResponse = dto.getSuccessData(AsDetailResponse.class);
                            // asStatus selects one of eight branches: DJJ, DFH, DQR, YTY, YWC,
                            // SHNO, FHNO or QRNO. Each branch fills the application and audit rows
                            // the same way, then adds the sections for its stage. A status that
                            // matches none of them leaves every view unchanged, even though the
                            // field has already been updated.
                            if(asDetailResponse.asStatus.equals("DJJ")){
                                // For DJJ the tip says the audit passed and asks that the customer
                                // be reminded to return the product and upload the mailing
                                // details. This branch shows no check or confirmation row.
                                binding.tvTips.setText("温馨提示：审核已通过，请提醒顾客寄还产品并尽快上传寄件信息");
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                // applyType "1" and "2" both produce the same label text. Any
                                // other value clears the label, so an unknown type shows blank
                                // text instead of a value left over from an earlier load.
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Application images go into the first grid. The listener forwards
                                // the tapped position together with the whole applyImageRsp list,
                                // so the preview can open on that image and still page through the
                                // others.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        // The list is cast to Serializable so that
                                        // Intent.putExtra(String, Serializable) is chosen. The
                                        // cast throws ClassCastException if the list class is not
                                        // Serializable, and its elements must be serializable for
                                        // the Intent to be delivered.
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                // The auditor name from auditXiaoer is shown exactly as received,
                                // with no "-" fallback, unlike the mail, pickup and receipt
                                // fields.
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                // auditComments "1" means agreement and hides the extra reason
                                // row. Any other value, including an empty string, shows the
                                // disagree text together with auditReason. Setting GONE explicitly
                                // matters on a reload, where an earlier response may have made the
                                // row visible.
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                // The audit time is set as received. setText(null) on a TextView
                                // shows empty text, so a missing time leaves the row blank.
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                                // DJJ decides the mail section from tobeSendConfig, not from the
                                // send fields the later statuses use. The section is shown when
                                // the config exists and at least one of person, mobile, address or
                                // post code is non-empty. Example: a config holding only a mobile
                                // number shows the section with "-" in the other three rows.
                                if(asDetailResponse.tobeSendConfig != null && (!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecPerson)||!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecMobile)||
                                !TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecAddr)||!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecPostCode))){
                                    // Only the row is made visible here. Its detail block,
                                    // llReceiveInfo, opens when the user taps the row, and onClick
                                    // handles DJJ on its own path for that reason.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(asDetailResponse.tobeSendConfig != null){
                                        // Each recipient value falls back to "-" when it is null
                                        // or empty, so a missing value is never shown as blank
                                        // text.
                                        if(!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecPerson)){
                                            binding.tvReceiveName.setText(asDetailResponse.tobeSendConfig.tobeSendRecPerson);
                                        }else {
                                            binding.tvReceiveName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecMobile)){
                                            binding.tvReceivePhone.setText(asDetailResponse.tobeSendConfig.tobeSendRecMobile);
                                        }else {
                                            binding.tvReceivePhone.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecAddr)){
                                            binding.tvReceiveAddress.setText(asDetailResponse.tobeSendConfig.tobeSendRecAddr);
                                        }else {
                                            binding.tvReceiveAddress.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.tobeSendConfig.tobeSendRecPostCode)){
                                            binding.tvSmCode.setText(asDetailResponse.tobeSendConfig.tobeSendRecPostCode);
                                        }else {
                                            binding.tvSmCode.setText("-");
                                        }
                                    }
                                }else {
                                    // With no mail config data, the pickup block takes priority.
                                    // It is used when getName, getTime or getReason is non-empty
                                    // or getImagesRsp has items. Only when all four are empty is
                                    // the receipt block considered. Example: getTime set and
                                    // everything else empty shows pickup, with "-" for the name
                                    // and the detail.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // The receipt block needs at least one non-empty receive
                                        // string or a non-empty receiveImagesRsp. If there is
                                        // none, neither the pickup row nor the receipt row is
                                        // touched.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            // The receipt row is made visible first. The text rows
                                            // below are then filled, with "-" standing in for each
                                            // missing value.
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            // The receipt grid gets an adapter only for a
                                            // non-empty list. Otherwise rvReceive keeps whatever
                                            // adapter it already had, which on a first load is
                                            // none.
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        // Tapping a receipt image opens the preview on
                                                        // receiveImagesRsp at the tapped position.
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup block, reached when the test above found any
                                        // pickup data. Each missing text value reads "-".
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        // The pickup grid is filled only when images exist. A
                                        // record with a pickup name but no images shows the text
                                        // rows above an empty grid.
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    // Tapping a pickup image opens the preview on
                                                    // getImagesRsp at the tapped position.
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }
                            }else if(asDetailResponse.asStatus.equals("DFH")) {
                                // For DFH the tip says the customer has mailed the item and the
                                // merchant review is pending. From this status on, the mail
                                // section is decided by the send fields rather than by
                                // tobeSendConfig.
                                binding.tvTips.setText("温馨提示：顾客已寄件，等待商户复核");
                                // The application number, type, time, reason and images are filled
                                // exactly as in DJJ, so the application row reads the same
                                // whichever stage the record is in.
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // A fresh ImageAdapter replaces any earlier one on rv, so a reload
                                // always shows the images of the latest response.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);

                                // Same audit rule as in every branch: "1" hides the extra reason
                                // row, and anything else shows auditReason.
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                                // Mail data counts as present when any of the seven send strings
                                // is non-empty or sendImagesRsp has items. Only when all eight are
                                // empty does the code move on to the pickup and receipt choice, so
                                // this branch fills at most one of the mail, pickup and receipt
                                // sections.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // Pickup again takes priority over receipt. Example:
                                    // getImagesRsp with two items and no other pickup text shows
                                    // the pickup row, "-" in all three text rows and a two-image
                                    // grid.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is checked only after both the mail and pickup
                                        // data were found empty. If it is empty too, this branch
                                        // shows none of the three sections.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            // Makes the receipt row visible. The fields below are
                                            // filled with "-" for any missing value.
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for DFH. Each field falls back to "-".
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        // The adapter is attached only when pickup images exist.
                                        // An empty list leaves rvPick without a new adapter.
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // The mail section reuses the same recipient TextViews that
                                    // DJJ fills from tobeSendConfig. Here they show the send
                                    // fields instead, so each label shows whichever data the
                                    // current status supplies.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    // Person, mobile, address and post code use the "-" fallback,
                                    // because any one of them may be empty even though some mail
                                    // data exists.
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    // The tracking number and the two times are set without the
                                    // "-" fallback. A null or empty value leaves these rows blank.
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    // The mail grid adapter is created whenever this branch runs,
                                    // even when mail data exists only through the text fields.
                                    // Tapping an image previews sendImagesRsp from the tapped
                                    // position.
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }
                            }else if(asDetailResponse.asStatus.equals("DQR")){
                                // For DQR the tip says the merchant review passed and the customer
                                // still has to confirm the refund amount. The check row is shown,
                                // but the confirmation row is not.
                                binding.tvTips.setText("温馨提示：商户复核已通过，待顾客确认退款金额");
                                // The check row is made visible before its texts are filled
                                // further down. On a failed parse the exception would stop the
                                // block early.
                                binding.llCheckInfo.setVisibility(View.VISIBLE);
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Same application grid setup as in the earlier branches. The
                                // listener looks up applyImageRsp only when an image is tapped.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);

                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                                // Mail, pickup and receipt are chosen by the same rule as in DFH.
                                // The mail section wins whenever any of the eight send values is
                                // present.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // Pickup is checked before receipt, using the four get values.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is used only when both mail and pickup are empty
                                        // and at least one receive value is present.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for DQR, with "-" for each missing text.
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // Mail row for DQR, filled from the send fields with the same
                                    // fallbacks as in DFH.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }

                                // checkComments "1" fills the approved block with the check time,
                                // returnAmount, damageFee and actualRefund. Any other value fills
                                // a separate rejection block with the time and checkReason.
                                // onClick tests the same flag to decide which of the two blocks
                                // the check row expands.
                                if(asDetailResponse.checkComments.equals("1")){
                                    binding.tvCheckFeed.setText("同意");
                                    binding.tvCheckTime.setText(asDetailResponse.checkTime);
                                    // returnAmount is concatenated as it is, while the two fees
                                    // below go through DecimalFormat. The three amounts can
                                    // therefore be written with different numbers of decimals.
                                    binding.tvBackAmount.setText("¥"+asDetailResponse.returnAmount);
                                    // Pattern "0.00#" gives at least one integer digit and two or
                                    // three decimals, rounding HALF_EVEN. Examples: 5 gives
                                    // "5.00", 12.5 gives "12.50", 0.1234 gives "0.123" and -8
                                    // gives "-8.00". The symbols follow the default locale, so
                                    // some devices show a comma as the decimal mark.
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
                                    binding.tvZhesunMoney.setText("¥"+decimalFormat.format(asDetailResponse.damageFee));
                                    // actualRefund is shown here with the "¥" prefix. A negative
                                    // amount prints as, for example, "¥-8.00".
                                    binding.tvBackAllMoney.setText("¥"+decimalFormat.format(asDetailResponse.actualRefund));
                                }else {
                                    // The rejection block uses its own TextViews. The approved
                                    // fields keep whatever an earlier load put in them, but their
                                    // block is not the one the check row opens.
                                    binding.tvCheckFeedNo.setText("不通过");
                                    binding.tvCheckTimeNo.setText(asDetailResponse.checkTime);
                                    binding.tvCheckReasonNo.setText(asDetailResponse.checkReason);
                                }
                            }else if(asDetailResponse.asStatus.equals("YTY")){
                                // YTY shows both the check row and the confirmation row. No tip is
                                // set up front: the tip and the action button depend on the sign
                                // of actualRefund at the end of this branch.
                                binding.llCheckInfo.setVisibility(View.VISIBLE);
                                binding.llConfirmInfo.setVisibility(View.VISIBLE);
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Application images, handled exactly as in the other statuses.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);
                                // Mail, pickup and receipt are chosen by the same three-step rule
                                // as in DFH.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // The pickup test comes before the receipt test.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is used only when mail and pickup are both
                                        // empty.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for YTY, with "-" fallbacks.
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // Mail row for YTY, filled from the send fields.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }

                                // Approved or rejected check block for YTY, chosen by
                                // checkComments. The approved amounts are formatted with "0.00#".
                                if(asDetailResponse.checkComments.equals("1")){
                                    binding.tvCheckFeed.setText("同意");
                                    binding.tvCheckTime.setText(asDetailResponse.checkTime);
                                    binding.tvBackAmount.setText("¥"+asDetailResponse.returnAmount);
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
                                    binding.tvZhesunMoney.setText("¥"+decimalFormat.format(asDetailResponse.damageFee));
                                    binding.tvBackAllMoney.setText("¥"+decimalFormat.format(asDetailResponse.actualRefund));
                                }else {
                                    binding.tvCheckFeedNo.setText("不通过");
                                    binding.tvCheckTimeNo.setText(asDetailResponse.checkTime);
                                    binding.tvCheckReasonNo.setText(asDetailResponse.checkReason);
                                }

                                // returnConfirm "1" reads as agreement. Any other value, including
                                // an empty string, shows the disagree text.
                                if(asDetailResponse.returnConfirm.equals("1")){
                                    binding.tvConfirmResult.setText("同意");
                                }else {
                                    binding.tvConfirmResult.setText("不同意");
                                }
                                binding.tvConfirmTime.setText(asDetailResponse.returnConfirmTime);
                                // The sign of actualRefund picks the follow-up. A positive amount
                                // gives the waiting-for-refund tip and a "退款详情" button. A negative
                                // amount gives the waiting-for-payment tip and a "扣款详情" button.
                                // Exactly 0 changes neither, so both keep the state from the
                                // layout or from an earlier load. Example: -15.5 gives the payment
                                // tip.
                                double amount = asDetailResponse.actualRefund;
                                if(amount>0){
                                    binding.tvTips.setText("温馨提示：等待退款");
                                    // The button opens the deduction screen through onClick, and
                                    // that screen receives the whole response.
                                    binding.tvClick.setVisibility(View.VISIBLE);
                                    binding.tvClick.setText("退款详情");
                                }else if(amount<0){
                                    binding.tvTips.setText("温馨提示：等待付款");
                                    binding.tvClick.setVisibility(View.VISIBLE);
                                    binding.tvClick.setText("扣款详情");
                                }
                            }else if(asDetailResponse.asStatus.equals("YWC")){
                                // YWC shows the check and confirmation rows like YTY. It sets the
                                // completion tip for every amount, and it hides the button when
                                // actualRefund is 0.
                                binding.llCheckInfo.setVisibility(View.VISIBLE);
                                binding.llConfirmInfo.setVisibility(View.VISIBLE);
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Application images again, with the tap opening the preview at
                                // the chosen position.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);
                                // Mail, pickup and receipt are chosen by the same rule as the
                                // other stages that follow the audit.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // Pickup is tested before receipt.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is used only if mail and pickup are both empty.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for YWC, with "-" fallbacks.
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // Mail row for YWC, filled from the send fields.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }

                                // Check block for YWC. Approved records show the formatted
                                // amounts, and rejected ones show the reason.
                                if(asDetailResponse.checkComments.equals("1")){
                                    binding.tvCheckFeed.setText("同意");
                                    binding.tvCheckTime.setText(asDetailResponse.checkTime);
                                    binding.tvBackAmount.setText("¥"+asDetailResponse.returnAmount);
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
                                    binding.tvZhesunMoney.setText("¥"+decimalFormat.format(asDetailResponse.damageFee));
                                    binding.tvBackAllMoney.setText("¥"+decimalFormat.format(asDetailResponse.actualRefund));
                                }else {
                                    binding.tvCheckFeedNo.setText("不通过");
                                    binding.tvCheckTimeNo.setText(asDetailResponse.checkTime);
                                    binding.tvCheckReasonNo.setText(asDetailResponse.checkReason);
                                }

                                // The confirmation result for YWC follows the same "1" rule as in
                                // YTY.
                                if(asDetailResponse.returnConfirm.equals("1")){
                                    binding.tvConfirmResult.setText("同意");
                                }else {
                                    binding.tvConfirmResult.setText("不同意");
                                }
                                binding.tvConfirmTime.setText(asDetailResponse.returnConfirmTime);
                                // Example: an actualRefund of 20 shows the "退款详情" button, -3 shows
                                // "扣款详情", and 0 hides the button. The tip is the same in all three
                                // cases.
                                double amount = asDetailResponse.actualRefund;
                                binding.tvTips.setText("温馨提示：售后完成");
                                if(amount>0){
                                    binding.tvClick.setVisibility(View.VISIBLE);
                                    binding.tvClick.setText("退款详情");
                                }else if(amount<0){
                                    binding.tvClick.setVisibility(View.VISIBLE);
                                    binding.tvClick.setText("扣款详情");
                                }else {
                                    binding.tvClick.setVisibility(View.GONE);
                                }
                            }else if(asDetailResponse.asStatus.equals("SHNO")){
                                // SHNO fills only the application and audit rows. It reads no
                                // mail, pickup, receipt, check or confirmation data, and its tip
                                // says the audit did not pass.
                                binding.tvTips.setText("温馨提示：审核未通过");
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                // The audit name and feedback are shown as in the other branches.
                                // Here the disagree path with auditReason is the one most likely
                                // to apply.
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                            }else if(asDetailResponse.asStatus.equals("FHNO")){
                                // For FHNO the tip says the merchant review did not pass. The
                                // check row is shown, and this is the only branch that fills the
                                // review image grid.
                                binding.tvTips.setText("温馨提示：商户复核未通过");
                                binding.llCheckInfo.setVisibility(View.VISIBLE);
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Application images, handled as in the other branches.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });
                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                                // Mail, pickup and receipt are chosen by the same rule as in DFH.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // Pickup is tested before receipt.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is used only when mail and pickup are empty.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for FHNO, with "-" fallbacks.
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // Mail row for FHNO, filled from the send fields.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }

                                // Check block for FHNO, chosen by checkComments like in the other
                                // branches. The rejection block holds checkTime and checkReason.
                                if(asDetailResponse.checkComments.equals("1")){
                                    binding.tvCheckFeed.setText("同意");
                                    binding.tvCheckTime.setText(asDetailResponse.checkTime);
                                    binding.tvBackAmount.setText("¥"+asDetailResponse.returnAmount);
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
                                    binding.tvZhesunMoney.setText("¥"+decimalFormat.format(asDetailResponse.damageFee));
                                    binding.tvBackAllMoney.setText("¥"+decimalFormat.format(asDetailResponse.actualRefund));
                                }else {
                                    binding.tvCheckFeedNo.setText("不通过");
                                    binding.tvCheckTimeNo.setText(asDetailResponse.checkTime);
                                    binding.tvCheckReasonNo.setText(asDetailResponse.checkReason);
                                }
                                // reviewImagesRsp feeds rvCheck only here. The tv_look_check
                                // button reads the same list from the field whatever the status.
                                ImageAdapter checkAdapter = new ImageAdapter(asDetailResponse.reviewImagesRsp,AfterSaleOrderDetailActivity.this);
                                binding.rvCheck.setAdapter(checkAdapter);
                                checkAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        // Tapping a review image opens the preview on
                                        // reviewImagesRsp at the tapped position.
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.reviewImagesRsp).putExtra("position",position));
                                    }
                                });
                            }else if(asDetailResponse.asStatus.equals("QRNO")){
                                // For QRNO the tip says the customer gave up the refund. The
                                // confirmation row is shown and the check texts are filled, but
                                // this branch does not change the check row's visibility and sets
                                // no action button.
                                binding.tvTips.setText("温馨提示：顾客已放弃退款");
                                binding.llConfirmInfo.setVisibility(View.VISIBLE);
                                binding.tvAfterNo.setText(asDetailResponse.applyNo);
                                if(asDetailResponse.applyType.equals("1")){
                                    binding.tvApplyType.setText("产品退换");
                                }else if(asDetailResponse.applyType.equals("2")){
                                    binding.tvApplyType.setText("产品退换");
                                }else {
                                    binding.tvApplyType.setText("");
                                }
                                binding.tvApplyTime.setText(asDetailResponse.applyTime);
                                binding.tvApplyReason.setText(asDetailResponse.applyReason);
                                // Application images, handled as elsewhere.
                                ImageAdapter imageAdapter = new ImageAdapter(asDetailResponse.applyImageRsp,AfterSaleOrderDetailActivity.this);
                                binding.rv.setAdapter(imageAdapter);
                                imageAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                    @Override
                                    public void clickImage(int position) {
                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",position));
                                    }
                                });

                                binding.tvExanineNamee.setText(asDetailResponse.auditXiaoer);
                                if(asDetailResponse.auditComments.equals("1")){
                                    binding.tvExamineFeed.setText("同意");
                                    binding.llExamineAdd.setVisibility(View.GONE);
                                }else {
                                    binding.tvExamineFeed.setText("不同意");
                                    binding.tvExamineFeedAdd.setText(asDetailResponse.auditReason);
                                    binding.llExamineAdd.setVisibility(View.VISIBLE);
                                }
                                binding.tvExamineTime.setText(asDetailResponse.auditTime);

                                // Mail, pickup and receipt are chosen by the same rule as in DFH.
                                if(TextUtils.isEmpty(asDetailResponse.sendPerson)&& TextUtils.isEmpty(asDetailResponse.sendMobile)&&TextUtils.isEmpty(asDetailResponse.sendAddress)
                                        &&TextUtils.isEmpty(asDetailResponse.sendPostCode)&& TextUtils.isEmpty(asDetailResponse.sendNo)&& TextUtils.isEmpty(asDetailResponse.sendTime)
                                        &&TextUtils.isEmpty(asDetailResponse.sendUploadTime) && (asDetailResponse.sendImagesRsp == null || asDetailResponse.sendImagesRsp.size()<=0)){
                                    // Pickup is tested before receipt.
                                    if(TextUtils.isEmpty(asDetailResponse.getName)&&TextUtils.isEmpty(asDetailResponse.getTime)&&TextUtils.isEmpty(asDetailResponse.getReason)
                                            &&(asDetailResponse.getImagesRsp == null || asDetailResponse.getImagesRsp.size()<=0)){
                                        // Receipt is used only when mail and pickup are both
                                        // empty.
                                        if(!TextUtils.isEmpty(asDetailResponse.receiveName)||!TextUtils.isEmpty(asDetailResponse.receiveTime)||!TextUtils.isEmpty(asDetailResponse.receiveReason)||(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0)){
                                            binding.llGoodsReceiveInfo.setVisibility(View.VISIBLE);
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveName)){
                                                binding.tvReceiverName.setText(asDetailResponse.receiveName);
                                            }else {
                                                binding.tvReceiverName.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveTime)){
                                                binding.tvReceiveTime.setText(asDetailResponse.receiveTime);
                                            }else {
                                                binding.tvReceiveTime.setText("-");
                                            }
                                            if(!TextUtils.isEmpty(asDetailResponse.receiveReason)){
                                                binding.tvReceiveDetail.setText(asDetailResponse.receiveReason);
                                            }else {
                                                binding.tvReceiveDetail.setText("-");
                                            }
                                            if(asDetailResponse.receiveImagesRsp != null && asDetailResponse.receiveImagesRsp.size()>0){
                                                ImageAdapter receiveAdapter = new ImageAdapter(asDetailResponse.receiveImagesRsp,AfterSaleOrderDetailActivity.this);
                                                binding.rvReceive.setAdapter(receiveAdapter);
                                                receiveAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                    @Override
                                                    public void clickImage(int position) {
                                                        startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",position));
                                                    }
                                                });
                                            }
                                        }
                                    }else {
                                        // Pickup row for QRNO, with "-" fallbacks.
                                        binding.llPickerInfo.setVisibility(View.VISIBLE);
                                        if(!TextUtils.isEmpty(asDetailResponse.getName)){
                                            binding.tvPickerName.setText(asDetailResponse.getName);
                                        }else {
                                            binding.tvPickerName.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getTime)){
                                            binding.tvPickTime.setText(asDetailResponse.getTime);
                                        }else {
                                            binding.tvPickTime.setText("-");
                                        }
                                        if(!TextUtils.isEmpty(asDetailResponse.getReason)){
                                            binding.tvPickDetail.setText(asDetailResponse.getReason);
                                        }else {
                                            binding.tvPickDetail.setText("-");
                                        }
                                        if(asDetailResponse.getImagesRsp != null && asDetailResponse.getImagesRsp.size()>0){
                                            ImageAdapter pickAdapter = new ImageAdapter(asDetailResponse.getImagesRsp,AfterSaleOrderDetailActivity.this);
                                            binding.rvPick.setAdapter(pickAdapter);
                                            pickAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                                @Override
                                                public void clickImage(int position) {
                                                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",position));
                                                }
                                            });
                                        }
                                    }
                                }else {
                                    // Mail row for QRNO, filled from the send fields.
                                    binding.llMailInfo.setVisibility(View.VISIBLE);
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPerson)){
                                        binding.tvReceiveName.setText(asDetailResponse.sendPerson);
                                    }else {
                                        binding.tvReceiveName.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendMobile)){
                                        binding.tvReceivePhone.setText(asDetailResponse.sendMobile);
                                    }else {
                                        binding.tvReceivePhone.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendAddress)){
                                        binding.tvReceiveAddress.setText(asDetailResponse.sendAddress);
                                    }else {
                                        binding.tvReceiveAddress.setText("-");
                                    }
                                    if(!TextUtils.isEmpty(asDetailResponse.sendPostCode)){
                                        binding.tvSmCode.setText(asDetailResponse.sendPostCode);
                                    }else {
                                        binding.tvSmCode.setText("-");
                                    }
                                    binding.tvNo.setText(asDetailResponse.sendNo);
                                    binding.tvMailTime.setText(asDetailResponse.sendTime);
                                    binding.tvUploadTime.setText(asDetailResponse.sendUploadTime);
                                    ImageAdapter mailAdapter = new ImageAdapter(asDetailResponse.sendImagesRsp,AfterSaleOrderDetailActivity.this);
                                    binding.rvMail.setAdapter(mailAdapter);
                                    mailAdapter.setOnClickItemImageListener(new ImageAdapter.onClickItemImageListener() {
                                        @Override
                                        public void clickImage(int position) {
                                            startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",position));
                                        }
                                    });
                                }

                                // Check texts for QRNO, filled by the same checkComments rule.
                                if(asDetailResponse.checkComments.equals("1")){
                                    binding.tvCheckFeed.setText("同意");
                                    binding.tvCheckTime.setText(asDetailResponse.checkTime);
                                    binding.tvBackAmount.setText("¥"+asDetailResponse.returnAmount);
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00#");
                                    binding.tvZhesunMoney.setText("¥"+decimalFormat.format(asDetailResponse.damageFee));
                                    binding.tvBackAllMoney.setText("¥"+decimalFormat.format(asDetailResponse.actualRefund));
                                }else {
                                    binding.tvCheckFeedNo.setText("不通过");
                                    binding.tvCheckTimeNo.setText(asDetailResponse.checkTime);
                                    binding.tvCheckReasonNo.setText(asDetailResponse.checkReason);
                                }

                                // The confirmation result and time close the QRNO branch.
                                if(asDetailResponse.returnConfirm.equals("1")){
                                    binding.tvConfirmResult.setText("同意");
                                }else {
                                    binding.tvConfirmResult.setText("不同意");
                                }
                                binding.tvConfirmTime.setText(asDetailResponse.returnConfirmTime);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles every view registered in initViews. super.onClick runs first, for any shared
     * handling in BaseActivity, and then the view id chooses either an expand/collapse toggle or a
     * navigation. Each toggle reads the current visibility of its detail block, flips it, and
     * swaps the icon between icon_arrow_right when collapsed and icon_gray_down when expanded.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Resource ids can be used as case labels only because R ids are compile-time constants in
        // an application module. In a library module this switch would not compile.
        switch (view.getId()) {
            case R.id.ll_apply_info:
                // The application detail toggle works before any data arrives. It only changes
                // visibility, so the text filled by the callback stays in place.
                if (binding.llApplyDetail.getVisibility() == View.VISIBLE) {
                    binding.llApplyDetail.setVisibility(View.GONE);
                    binding.ivApply.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    binding.llApplyDetail.setVisibility(View.VISIBLE);
                    binding.ivApply.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.ll_order_info:
                // The order and bill rows can be tapped before loading finishes, so they check the
                // field and do nothing until a response has succeeded. OrderDetailActivity
                // receives orderNo under the "id" key.
                if (asDetailResponse != null) {
                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, OrderDetailActivity.class).putExtra("id", asDetailResponse.orderNo));
                }
                break;
            case R.id.ll_bill_info:
                if (asDetailResponse != null) {
                    // BillDetailActivity receives billNo under the "id" key, the same key
                    // OrderDetailActivity uses for orderNo.
                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, BillDetailActivity.class).putExtra("id", asDetailResponse.billNo));
                }
                break;
            case R.id.ll_examine_info:
                // The audit detail toggle flips visibility only, so the reopened block shows the
                // same data without a reload.
                if (binding.llExamineDetail.getVisibility() == View.VISIBLE) {
                    binding.llExamineDetail.setVisibility(View.GONE);
                    binding.ivExamine.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    binding.llExamineDetail.setVisibility(View.VISIBLE);
                    binding.ivExamine.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.ll_mail_info:
                // DJJ fills only the recipient block, from tobeSendConfig, so here the row toggles
                // llReceiveInfo alone. The other statuses also fill the mail detail, and those two
                // blocks open and close together.
                if(asDetailResponse.asStatus.equals("DJJ")){
                    if (binding.llReceiveInfo.getVisibility() == View.VISIBLE) {
                        binding.llReceiveInfo.setVisibility(View.GONE);
                        binding.ivMail.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                    } else {
                        binding.llReceiveInfo.setVisibility(View.VISIBLE);
                        binding.ivMail.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                    }
                }else {
                    // The state is read from llMailDetail, but both blocks are set together. If
                    // they ever differ, one tap brings them back in step.
                    if (binding.llMailDetail.getVisibility() == View.VISIBLE) {
                        binding.llReceiveInfo.setVisibility(View.GONE);
                        binding.llMailDetail.setVisibility(View.GONE);
                        binding.ivMail.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                    } else {
                        binding.llReceiveInfo.setVisibility(View.VISIBLE);
                        binding.llMailDetail.setVisibility(View.VISIBLE);
                        binding.ivMail.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                    }
                }
                break;
            case R.id.ll_picker_info:
                // The pickup detail toggle works the same way as the other rows.
                if (binding.llPickInfoDetail.getVisibility() == View.VISIBLE) {
                    binding.llPickInfoDetail.setVisibility(View.GONE);
                    binding.ivPick.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    binding.llPickInfoDetail.setVisibility(View.VISIBLE);
                    binding.ivPick.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.ll_goods_receive_info:
                // The receipt detail toggle uses llReceiveInfoDetail, which is separate from the
                // llReceiveInfo block used by the mail row.
                if (binding.llReceiveInfoDetail.getVisibility() == View.VISIBLE) {
                    binding.llReceiveInfoDetail.setVisibility(View.GONE);
                    binding.ivGoodsReceive.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    binding.llReceiveInfoDetail.setVisibility(View.VISIBLE);
                    binding.ivGoodsReceive.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.ll_check_info:
                // The check row expands whichever block the callback filled: the approved block
                // for checkComments "1" and the rejection block otherwise. Both share the ivCheck
                // icon, so the icon tracks only the block that was toggled.
                if(asDetailResponse.checkComments.equals("1")){
                    if (binding.llCheckDetail.getVisibility() == View.VISIBLE) {
                        binding.llCheckDetail.setVisibility(View.GONE);
                        binding.ivCheck.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                    } else {
                        binding.llCheckDetail.setVisibility(View.VISIBLE);
                        binding.ivCheck.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                    }
                }else {
                    if (binding.llCheckDetailNo.getVisibility() == View.VISIBLE) {
                        binding.llCheckDetailNo.setVisibility(View.GONE);
                        binding.ivCheck.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                    } else {
                        binding.llCheckDetailNo.setVisibility(View.VISIBLE);
                        binding.ivCheck.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                    }
                }

                break;
            case R.id.ll_confirm_info:
                // The confirmation detail toggle, shown by YTY, YWC and QRNO.
                if (binding.llConfirmDetail.getVisibility() == View.VISIBLE) {
                    binding.llConfirmDetail.setVisibility(View.GONE);
                    binding.ivConfirm.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                } else {
                    binding.llConfirmDetail.setVisibility(View.VISIBLE);
                    binding.ivConfirm.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.tv_click:
                // The deduction screen receives the entire response under "data". The callback
                // makes this button visible only in YTY and YWC, when actualRefund is not 0.
                startActivity(new Intent(AfterSaleOrderDetailActivity.this, DecutionDetailActivity.class).putExtra("data", asDetailResponse));
                break;
            case R.id.tv_look_apply:
                // The application preview starts at index 0 of applyImageRsp. The null check lets
                // the button be tapped before loading finishes.
                if (asDetailResponse != null) {
                    startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.applyImageRsp).putExtra("position",0));
                }
                break;
            case R.id.tv_look_check:
                // The review preview opens on reviewImagesRsp at the first image. This screen puts
                // that list in a grid only for FHNO.
                startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.reviewImagesRsp).putExtra("position",0));
                break;
            case R.id.tv_look_mail:
                // The mail preview opens on sendImagesRsp at the first image, the same list the
                // mail grid shows.
                startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.sendImagesRsp).putExtra("position",0));
                break;
            case R.id.tv_look_pick:
                // The pickup preview opens on getImagesRsp at the first image.
                startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.getImagesRsp).putExtra("position",0));
                break;
            case R.id.tv_look_receive:
                // The receipt preview opens on receiveImagesRsp at the first image.
                startActivity(new Intent(AfterSaleOrderDetailActivity.this, PreviewImageActivity.class).putExtra("data", (Serializable) asDetailResponse.receiveImagesRsp).putExtra("position",0));
                break;
        }
    }
}
