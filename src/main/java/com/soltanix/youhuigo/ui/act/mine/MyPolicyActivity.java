/*
 * Lists the two policy documents. Tapping a row opens WebViewActivity with the page address from
 * Contants, a title and a status flag of true. Both rows use the activity itself as their click
 * listener, so their taps reach the shared onClick switch after BaseActivity has handled them in
 * super.onClick.
 */
package com.soltanix.youhuigo.ui.act.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.Contants;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.ActivityMyPolicyBinding;
import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

public class MyPolicyActivity extends BaseActivity {

    private ActivityMyPolicyBinding binding;

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView( this, R.layout.activity_my_policy );
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        UltimateBarX.Companion.with( this )
                .color( Color.WHITE ) //状态栏背景色（白色）
                .light(true) //浅色状态栏，字体为深色
                .applyStatusBar();//应用到状态栏
    }

    @Override
    protected void initViews() {
        super.initViews();

        LinearLayout back=findViewById(R.id.ll_back);
        TextView title=findViewById(R.id.tv_title);

        title.setText("我的协议");

        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        // Passing this works only because BaseActivity is a View.OnClickListener; the ids ll_user
        // and ll_private are matched in onClick below.
        binding.llUser.setOnClickListener( this);
        binding.llPrivate.setOnClickListener( this);
    }


    @Override
    public void onClick(View view) {
        super.onClick( view );
        // Ids other than the two rows fall through with no action here once the base class has
        // seen them.
        switch (view.getId()){
            case R.id.ll_user:
                // WebViewActivity gets three extras: data with the user policy address that
                // Contants builds from this context, the page title, and status set to true.
                startActivity(new Intent(this, WebViewActivity.class).putExtra( "data",Contants.getH5UserPolicy(this) ).putExtra( "title","用户注册协议" ).putExtra( "status",true ));
                break;
            case R.id.ll_private:
                startActivity(new Intent(this, WebViewActivity.class).putExtra( "data",Contants.getH5PrivatePolicy(this) ).putExtra( "title","隐私协议" ).putExtra( "status",true ));
                break;
        }
    }
}
