/*
 * Shows a fixed FAQ list. After the white status bar and back-row setup, it gives the RecyclerView
 * a vertical LinearLayoutManager. questionList then fills a list of six QuestionResponse items
 * with hard-coded title and content text and hands that list to a QuestionAdapter. No network call
 * is made, so the entries change only when the code changes.
 */
package com.soltanix.youhuigo.ui.act.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.QuestionResponse;
import com.soltanix.youhuigo.databinding.ActivityQuestionBinding;
import com.soltanix.youhuigo.ui.adapter.QuestionAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    private ActivityQuestionBinding binding;

    /**
     * Owned by the activity and passed to the adapter. It starts empty and each call to
     * questionList appends six entries to it.
     */
    private List<QuestionResponse> list=new ArrayList<>();

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView( this, R.layout.activity_question );
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        //设置白色状态栏，字体变为黑色
        UltimateBarX.Companion.with( this )
                .color( Color.WHITE ) //状态栏背景色（白色）
                .light( true ) //浅色状态栏，字体为深色
                .applyStatusBar();//应用到状态栏
    }

    @Override
    protected void initViews() {
        super.initViews();

        FontManager.resetFonts(this);
        LinearLayout back=findViewById(R.id.ll_back);
        TextView title=findViewById(R.id.tv_title);

        title.setText("常见问题");

        back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

        binding.ivSearch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        } );

        // The layout manager has to be set before questionList attaches the adapter, because a
        // RecyclerView without one lays out no items.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager( this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);

        questionList();

    }

    public void questionList() {
        // Each entry gets a new QuestionResponse, and the variable is reassigned before each add,
        // so the six list items stay separate objects instead of one object being overwritten.
        QuestionResponse response=new QuestionResponse();
        response.title="顾客申请售后退货退款，怎样才算退款成功？";
        response.content="顾客可在小程序上售后订单处看订单状态，“已完成”订单状态即代表退款成功";
        list.add(response);

        response=new QuestionResponse();
        response.title="如何审核顾客的退货退款订单？";
        response.content="顾客在小程序上申请退款后，销售人员可在优慧GO app 订单->待审核里查看并审核需要退货退款的订单";
        list.add(response);

        response=new QuestionResponse();
        response.title="在哪里可以看到销售的总订单数量？";
        response.content="在优慧GO app 订单->销售订单->可查看共销售几笔订单";
        list.add(response);

        response=new QuestionResponse();
        response.title="如何查看顾客下单是否成功？";
        response.content="在优慧GO app 账单->全部账单->账单状态为待完结，即表示顾客已下单成功";
        list.add(response);

        response=new QuestionResponse();
        response.title="我的推广码在哪里可以找到并保存？";
        response.content="在优慧GO app  首页->我的推广码->点击查看，点击保存本地按钮即可保存推广码";
        list.add(response);

        response=new QuestionResponse();
        response.title="如何确保客户下单可以进入到我的销售订单里？";
        response.content="让顾客扫描首页上面“我的推广码”后再下单，顾客下单成功后，即可在app订单页面查看";
        list.add(response);

        // The adapter receives the list with all six items already in it, so no change
        // notification is needed after it is attached.
        QuestionAdapter questionAdapter=new QuestionAdapter(list,this);
        binding.rv.setAdapter( questionAdapter );
    }
}
