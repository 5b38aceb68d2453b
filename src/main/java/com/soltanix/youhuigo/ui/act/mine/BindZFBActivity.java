/*
 * Shows the bind-account screen: it sets a white status bar with dark icons, wires the back row
 * and a bind row, then queries the auth endpoint and puts the returned mobile number into
 * tvMobile. The loading dialog opened before the request is dismissed in the callback. The view
 * update is posted to the UI thread only if the activity is not finishing, because the reply can
 * arrive after the screen has closed.
 */
package com.soltanix.youhuigo.ui.act.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.NoDataRequest;
import com.soltanix.youhuigo.base.dto.response.AuthQueryResponse;
import com.soltanix.youhuigo.databinding.ActivityBindZfbBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

/**
 * 绑定支付宝页面
 */

public class BindZFBActivity extends BaseActivity {

    /**
     * Assigned in initDatabindView and read by initViews and the query callback, so it must be set
     * before either of them runs.
     */
    private ActivityBindZfbBinding binding;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_zfb);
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
        LinearLayout back = findViewById(R.id.ll_back);
        TextView title = findViewById(R.id.tv_title);

        title.setText("绑定账户");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llBind.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        } );

        // The query starts as soon as the views are wired, so the number is fetched again each
        // time this screen is created.
        authInfo();

    }

    /**
     * Sends an empty NoDataRequest to the auth query. On success the authMobile of the
     * AuthQueryResponse goes into tvMobile; on failure the server's return message is shown as a
     * toast.
     */
    public void authInfo() {
        LoadingDialog loadingDialog=new LoadingDialog(BindZFBActivity.this,"查询中...");
        loadingDialog.show();
        OkHttpUtil.authQuery( BindZFBActivity.this, new NoDataRequest(), new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // Dismissed before the finishing check, so the dialog is closed even when the
                // reply arrives after the user has left the screen.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (BindZFBActivity.this == null || BindZFBActivity.this.isFinishing()) {
                    return;
                }
                // View changes are posted to the main thread because the thread that runs this
                // callback is not guaranteed.
                BindZFBActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            AuthQueryResponse authQueryResponse = dto.getSuccessData( AuthQueryResponse.class );
                            binding.tvMobile.setText( authQueryResponse.authMobile );
                        } else {
                            CommonUtils.toast( BindZFBActivity.this, dto.getReturnMsg() );
                        }
                    }
                } );
            }
        } );
    }
}
