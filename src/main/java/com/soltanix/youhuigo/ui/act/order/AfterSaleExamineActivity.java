/*
 * Reviews one after-sales application. The intent supplies an id that is sent either as an order
 * number or as an application number. The returned detail fills the application section and the
 * image grid, and the pass or fail choice, with a reason on fail, is submitted for audit.
 * asDetailResponse is set only by the detail callback and gates every action that needs server
 * data, and its xiaoerAsPerms value decides whether choosing and submitting are accepted. A
 * successful submit posts refresh events over EventBus and closes the screen.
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
import com.soltanix.youhuigo.base.dto.request.AuditCommitRequest;
import com.soltanix.youhuigo.base.dto.response.AsDetailResponse;
import com.soltanix.youhuigo.databinding.ActivityAfterSaleExamineBinding;
import com.soltanix.youhuigo.event.RefreshDataIndexEvent;
import com.soltanix.youhuigo.event.RefreshTypeDataEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.adapter.ImageAdapter;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleExamineActivity extends BaseActivity {


    private ActivityAfterSaleExamineBinding binding;
    /**
     * Compared in submit: from_dsh and from_sh each select a tab refresh; any other value selects
     * none.
     */
    private String from;//来源页面
    /**
     * Holds whatever number the id extra carries; afterDetail sends it as orderNo when orderType
     * is order_no.
     */
    private String applyNo;//申请编号
    /**
     * Only the value order_no changes how the id is sent; null, empty or any other value sends it
     * as the application number.
     */
    private String orderType;
    /**
     * Audit choice: -1 until the user picks one, 1 for pass, 0 for fail. It becomes auditComments
     * in the request and chooses which refresh event is posted after success.
     */
    private int shType=-1;
    /**
     * Position of the item in the calling list, defaulting to 0, sent back in
     * RefreshDataIndexEvent.
     */
    private int index;
    /**
     * Null until the detail request succeeds; the order, bill, choice and submit taps all check it
     * before acting.
     */
    private AsDetailResponse asDetailResponse;
    /**
     * Taken from the type extra and passed on unchanged in RefreshDataIndexEvent.
     */
    private String type;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_after_sale_examine);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        //设置白色状态栏，字体变为黑色
        UltimateBarX.Companion.with(this )
                .color( Color.WHITE ) //状态栏背景色（白色）
                .light(true) //浅色状态栏，字体为深色
                .applyStatusBar();//应用到状态栏
    }

    @Override
    protected void initViews() {
        super.initViews();

        FontManager.resetFonts(this);
        // Registered here and unregistered in onDestroy. EventBus requires at least one @Subscribe
        // method on the class, which refreshIndex below provides.
        EventBus.getDefault().register( this );
        from=getIntent().getStringExtra( "from" );
        applyNo=getIntent().getStringExtra( "id" );
        type=getIntent().getStringExtra( "type" );
        orderType=getIntent().getStringExtra( "order_type" );
        index=getIntent().getIntExtra( "position",0 );

        LinearLayout back = findViewById( R.id.ll_back);
        TextView title = findViewById(R.id.tv_title);

        title.setText("售后审核");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llApplyInfo.setOnClickListener( this );
        binding.llOrderInfo.setOnClickListener( this );
        binding.llBillInfo.setOnClickListener( this );
        binding.ivPass.setOnClickListener( this );
        binding.ivNoPass.setOnClickListener( this );
        binding.tvSubmit.setOnClickListener( this );

        // The application images are laid out in three columns.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        binding.rv.setLayoutManager( gridLayoutManager );

        afterDetail();
    }

    /**
     * No loading dialog is shown for this request, and a failed reply changes nothing on screen.
     */
    public void afterDetail() {
        AsDetailRequest request=new AsDetailRequest();
        // For example, order_type order_no with id A sets request.orderNo to A, while a missing
        // order_type or any other value sets request.applyNo to A.
        if (!TextUtils.isEmpty( orderType )) {
            if (orderType.equals( "order_no" )) {
                request.orderNo = applyNo;
            } else {
                request.applyNo = applyNo;
            }
        } else {
            request.applyNo = applyNo;
        }
        OkHttpUtil.asDetail( this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (AfterSaleExamineActivity.this == null || AfterSaleExamineActivity.this.isFinishing()) {
                    return;
                }
                AfterSaleExamineActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if(isSuccess){
                            asDetailResponse=dto.getSuccessData( AsDetailResponse.class );
                            // The detail section is opened when the data loads, and the
                            // ll_apply_info tap toggles it after that.
                            binding.llApplyDetail.setVisibility( View.VISIBLE );
                            binding.tvAfterNo.setText( asDetailResponse.applyNo );
                            if (asDetailResponse.applyType.equals( "1" )) {
                                binding.tvApplyType.setText( "产品退换" );
                            }else if(asDetailResponse.applyType.equals( "2" )){
                                binding.tvApplyType.setText( "产品退换" );
                            }else{
                                binding.tvApplyType.setText( "" );
                            }
                            binding.tvApplyTime.setText( asDetailResponse.applyTime );
                            binding.tvApplyReason.setText( asDetailResponse.applyReason );
                            // The same image list feeds the grid and, on a tap, goes to
                            // PreviewImageActivity together with the tapped position.
                            ImageAdapter imageAdapter=new ImageAdapter( asDetailResponse.applyImageRsp,AfterSaleExamineActivity.this );
                            binding.rv.setAdapter( imageAdapter );
                            imageAdapter.setOnClickItemImageListener( new ImageAdapter.onClickItemImageListener() {
                                @Override
                                public void clickImage(int position) {
                                    startActivity( new Intent( AfterSaleExamineActivity.this,PreviewImageActivity.class).putExtra( "data",(Serializable)asDetailResponse.applyImageRsp ).putExtra( "position",position ) );
                                }
                            } );
                            // A value of 0 shows the no-permission tip and the c4c4c4 submit
                            // background; any other value shows the send-to-merchant tip and the
                            // ff6a29 background. The taps in onClick accept only the value 1.
                            if (asDetailResponse.xiaoerAsPerms == 0) {
                                binding.tvTips.setText( "温馨提示：当前无审核权限，请通知商户尽快审核" );
                                binding.tvSubmit.setBackground(getResources().getDrawable( R.drawable.bg_rect_23_c4c4c4));
                            } else {
                                binding.tvTips.setText( "温馨提示：若审核通过，请通知顾客尽快寄件给商户，由商户验货后复核申请单" );
                                binding.tvSubmit.setBackground(getResources().getDrawable( R.drawable.bg_rect_23_ff6a29));
                            }
                        }
                    }
                } );
            }
        } );
    }

    @Override
    public void onClick(View view) {
        super.onClick( view );
        switch (view.getId()){
            case R.id.ll_apply_info:
                // If the detail section is visible it is hidden and the right arrow is shown;
                // otherwise it is shown with the down arrow.
                if(binding.llApplyDetail.getVisibility()==View.VISIBLE){
                    binding.llApplyDetail.setVisibility( View.GONE );
                    binding.ivApply.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_right));
                }else {
                    binding.llApplyDetail.setVisibility( View.VISIBLE );
                    binding.ivApply.setBackground(getResources().getDrawable(R.mipmap.icon_gray_down));
                }
                break;
            case R.id.ll_order_info:
                // Until the detail has loaded there is no order or bill to open.
                if (asDetailResponse != null) {
                    startActivity( new Intent( this, OrderDetailActivity.class).putExtra( "id",asDetailResponse.orderNo ));
                }
                break;
            case R.id.ll_bill_info:
                if (asDetailResponse != null) {
                    startActivity( new Intent( this, BillDetailActivity.class).putExtra( "id",asDetailResponse.billNo ));
                }
                break;
            case R.id.iv_pass:
                // Choosing is ignored until the detail has loaded and xiaoerAsPerms is exactly 1.
                // Pass hides the feedback box because a reason is sent only on fail.
                if (asDetailResponse != null && asDetailResponse.xiaoerAsPerms == 1) {
                    shType = 1;
                    binding.llFeed.setVisibility( View.GONE );
                    binding.ivPass.setBackground( getResources().getDrawable( R.mipmap.icon_selected ) );
                    binding.ivNoPass.setBackground( getResources().getDrawable( R.mipmap.icon_unselected ) );
                }
                break;
            case R.id.iv_no_pass:
                if (asDetailResponse != null && asDetailResponse.xiaoerAsPerms == 1) {
                    // Fail shows the feedback box, and submit will then require text in it.
                    shType = 0;
                    binding.llFeed.setVisibility( View.VISIBLE );
                    binding.ivPass.setBackground( getResources().getDrawable( R.mipmap.icon_unselected ) );
                    binding.ivNoPass.setBackground( getResources().getDrawable( R.mipmap.icon_selected ) );
                }
                break;
            case R.id.tv_submit:
                if (asDetailResponse != null && asDetailResponse.xiaoerAsPerms == 1) {
                    submit();
                }
                break;
        }
    }

    public void submit() {
        // Checks run in this order: a choice must have been made, then a fail (0) needs non-empty
        // feedback. Each early return leaves the screen unchanged so the user can try again.
        if(shType==-1){
            CommonUtils.toast( this,"请选择审核意见类别" );
            return;
        }
        if (shType == 0) {
            if(TextUtils.isEmpty( binding.etFeed.getText().toString() )){
                CommonUtils.toast( this,"请输入审核意见" );
                return;
            }
        }
        AuditCommitRequest request=new AuditCommitRequest();
        request.auditComments=shType;
        // asDetailResponse is non-null here because onClick calls submit only after checking it.
        request.applyNo=asDetailResponse.applyNo;
        // auditReason is filled only on fail; on pass the request leaves it at its default.
        if (shType == 0) {
            request.auditReason=binding.etFeed.getText().toString();
        }
        LoadingDialog loadingDialog=new LoadingDialog(this,"提交中...");
        loadingDialog.show();
        OkHttpUtil.auditCommit( this, request, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (AfterSaleExamineActivity.this == null || AfterSaleExamineActivity.this.isFinishing()) {
                    return;
                }
                AfterSaleExamineActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // from_dsh posts a refresh of tab 3 and from_sh a refresh of tab 2; a
                            // missing or different source posts no tab refresh.
                            if(!TextUtils.isEmpty( from )){
                                if (from.equals("from_dsh")) {
                                    EventBus.getDefault().post(new RefreshTypeDataEvent(3));
                                } else if(from.equals( "from_sh" )){
                                    EventBus.getDefault().post(new RefreshTypeDataEvent(2));
                                }
                            }
                            // Updates the item at index in the calling list: fail sends SHNO with
                            // 0, pass sends DJJ with 1, and both carry type.
                            if (shType == 0) {
                                EventBus.getDefault().post( new RefreshDataIndexEvent( index, "SHNO", type, 0 ) );
                            } else {
                                EventBus.getDefault().post(new RefreshDataIndexEvent(index, "DJJ",type, 1));
                            }
                            // The screen closes only on success; on failure it stays open after
                            // the toast so the user can submit again.
                            finish();
                        } else {
                            CommonUtils.toast( AfterSaleExamineActivity.this, dto.getReturnMsg() );
                        }
                    }
                } );
            }
        } );
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so EventBus drops its reference to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister( this );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndex(RefreshDataIndexEvent event){

    }
}
