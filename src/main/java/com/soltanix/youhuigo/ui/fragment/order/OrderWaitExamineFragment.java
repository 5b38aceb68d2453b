/*
 * Shows a paged list of orders fetched with queryType "1", with pull-to-refresh and load-more.
 * pageNo is shared state: the gesture methods set it, orderList sends it, and the reply handler
 * compares it with the page the request carried, which drops stale load-more replies. Each parsed
 * reply posts an OrderNumEvent with its count and is kept in response. refreshIndex uses that
 * stored reply to post a count one lower. Loading starts in initViews and repeats on every
 * onResume and on matching events; EventBus registration lasts from initViews until onDestroy.
 */
package com.soltanix.youhuigo.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.soltanix.youhuigo.BaseFragment;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.OrderRequest;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.OrderExamineResponse;
import com.soltanix.youhuigo.base.dto.response.entity.OrderExamineResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentOrderWaitExamineBinding;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.event.OrderNumEvent;
import com.soltanix.youhuigo.event.OrderTabRefreshEvent;
import com.soltanix.youhuigo.event.RefreshDataIndexEvent;
import com.soltanix.youhuigo.event.RefreshTypeDataEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.order.AfterSaleExamineActivity;
import com.soltanix.youhuigo.ui.act.order.OrderDetailActivity;
import com.soltanix.youhuigo.ui.adapter.OrderWaitExamineAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWaitExamineFragment extends BaseFragment {
    private FragmentOrderWaitExamineBinding binding;
    private OrderWaitExamineAdapter orderWaitExamineAdapter;
    private List<OrderExamineResponseEntity> list = new ArrayList<OrderExamineResponseEntity>();
    /**
     * Holds the last successful reply's parsed form, or null if parsing gave nothing; refreshIndex
     * reads its count.
     */
    private OrderExamineResponse response;
    public String authMobile = "";
    public String custName = "";
    public String endDate = "";
    /**
     * Page of the newest request; the reply handler checks it against the page that request
     * carried.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Query type fixed for this list; no code here changes it.
     */
    public String queryType = "1";
    public String startDate = "";

    public String state = "";
    public String userId = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_wait_examine, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
    }


    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        EventBus.getDefault().register(this);
        initRefresherView();
        // The first page is requested right away, and onResume requests it again.
        orderList();
    }

    private void initRefresherView(){
        binding.twinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                doRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                doLoadMoreRequest();
            }
        });
        // Load-more starts off and is turned on only by a reply with a full page of 20 rows.
        binding.twinkRefresh.setEnableLoadmore(false);
        binding.twinkRefresh.setEnableRefresh(true);
        binding.twinkRefresh.setFloatRefresh(false);//悬浮刷新
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));
        orderWaitExamineAdapter = new OrderWaitExamineAdapter(list,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(orderWaitExamineAdapter);
        orderWaitExamineAdapter.setOnClickItemOrderListener(new OrderWaitExamineAdapter.onClickItemOrderListener() {
            @Override
            public void clickOrder(int position) {
                // Rows with an APPLY_NO open the after-sale review screen with their position and
                // the "type_dsh" tag, the same tag refreshIndex listens for; all other rows open
                // order details by ORDER_NO.
                if (!TextUtils.isEmpty(list.get(position).APPLY_NO)){
                    startActivity(new Intent(getActivity(), AfterSaleExamineActivity.class)
                            .putExtra("id",list.get(position).APPLY_NO).putExtra("position",position)
                            .putExtra("type","type_dsh").putExtra("from","from_dsh"));
                }else {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id",list.get(position).ORDER_NO));
                }
            }
        });
    }

    public void doRefreshRequest(){
        pageNo = 1;
        orderList();
    }

    public void doLoadMoreRequest(){
        pageNo = pageNo + 1;
        orderList();
    }




    public void orderList(){
        SharedPreferencesUtils.getInstance(getActivity());
        LoginSmsResponse data = (LoginSmsResponse)  SharedPreferencesUtils.readObject("user_msg");
        // With no stored login there is no user id to send, so no request is made and a pull
        // to refresh is closed at once.
        if (data == null){
            binding.twinkRefresh.finishRefreshing();
            return;
        }
        OrderRequest request = new OrderRequest();
        request.authMobile = this.authMobile;
        request.endDate = this.endDate;
        request.startDate = this.startDate;
        request.pageNo = this.pageNo;
        request.pageSize = this.pageSize;
        request.state = this.state;
        request.custName = this.custName;
        request.queryType = this.queryType;
        request.userId = ""+data.id;
        // The callback captures request, so request.pageNo keeps the page that was sent. For
        // example, a load-more sends page 2, a pull to refresh then sets pageNo to 1, and the late
        // page 2 reply is dropped below.
        OkHttpUtil.orderlist(getActivity(), request, new DtoCallback() {
            @Override
            public void onResponse(boolean success, DtoSerializable dto) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A load-more answered after a refresh reset pageNo is stale: only its
                        // indicator is finished.
                        if (request.pageNo > 1 && pageNo == 1){
                            binding.twinkRefresh.finishLoadmore();
                            return;
                        }
                        if(!success )
                        {
                            // A failed reply still closes its indicator, and a failed load-more
                            // gives its page back so the next one asks for it again.
                            if (pageNo == 1){
                                binding.twinkRefresh.finishRefreshing();
                            }else {
                                // For example, a failed request for page 3 leaves pageNo at 2, so
                                // the next load-more asks for page 3 again.
                                pageNo = pageNo - 1;
                                binding.twinkRefresh.finishLoadmore();
                            }
                            return;
                        }else {
                             // The field is overwritten even with null, so refreshIndex posts a
                             // count only after a reply that parsed.
                             response = dto.getSuccessData(OrderExamineResponse.class);
                             if (response!=null){
                                 // The total count is posted for any parsed reply, empty pages
                                 // included.
                                 EventBus.getDefault().post(new OrderNumEvent(1,response.count));
                             }
                            // Only a non-empty page shows the list: page 1 replaces the rows and
                            // later pages append to them.
                            if(response!=null && response.data!=null && response.data.size()>0){
                                binding.twinkRefresh.setVisibility(View.VISIBLE);
                                binding.empty.setVisibility(View.GONE);
                                if (pageNo == 1){
                                    list.clear();
                                    list.addAll(response.data);
                                    orderWaitExamineAdapter.setData(list);
                                }else {
                                    list.addAll(response.data);
                                    orderWaitExamineAdapter.setData(list);
                                }
                                // One notify covers both the replace and the append case.
                                orderWaitExamineAdapter.notifyDataSetChanged();
                                // For example, 12 rows means there is no further page, so
                                // load-more is turned off; a full 20 keeps it on.
                                if (response.data.size()<pageSize){
                                    binding.twinkRefresh.setEnableLoadmore(false);
                                }else {
                                    binding.twinkRefresh.setEnableLoadmore(true);
                                }
                            }else {
                                // An empty first page swaps the list for the empty view; an empty
                                // later page keeps the current rows and stops further loads.
                                if (pageNo == 1){
                                    binding.twinkRefresh.setVisibility(View.GONE);
                                    binding.empty.setVisibility(View.VISIBLE);
                                }else {
                                    binding.twinkRefresh.setEnableLoadmore(false);
                                }

                            }
                            // pageNo tells which gesture this reply answers, so the matching
                            // indicator is closed.
                            if (pageNo == 1){
                                binding.twinkRefresh.finishRefreshing();
                            }else {
                                binding.twinkRefresh.finishLoadmore();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 收到刷新事件（type为1或2）时更新list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTypeDataEvent event){
        // Types 1 and 2 both reload from page 1.
        if (event.type == 1||event.type == 2){
            doRefreshRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(OrderTabRefreshEvent event){

    }

    /**
     * type为type_dsh时，待审核数减一并更新list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndex(RefreshDataIndexEvent event){
        // Before reloading, the last reply's count minus one is posted as a HomeTabEvent, so 5
        // becomes 4. The reload's own OrderNumEvent follows once its reply arrives.
        if (event.type.equals("type_dsh")){
            if (response!=null){
                EventBus.getDefault().post(new HomeTabEvent(1,response.count-1));
            }
            doRefreshRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, in addition to the request already sent
        // from initViews.
        doRefreshRequest();
    }
}
