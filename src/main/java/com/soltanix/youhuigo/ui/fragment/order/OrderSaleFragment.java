/*
 * Shows a paged list of sale orders, fetched with queryType "2", in a pull-to-refresh
 * RecyclerView. doRefreshRequest and doLoadMoreRequest only set pageNo and call orderList.
 * orderList reads the stored login, sends the filter fields with that page, and then on the main
 * thread replaces or extends the list the adapter shows. Each parsed reply also posts a
 * PriceCountEvent with the order count and amount sum. SaleEvent sets the filters, and SaleEvent,
 * RefreshTypeDataEvent type 1, OrderTabRefreshEvent tab 2 and every onResume reload from page 1.
 */
package com.soltanix.youhuigo.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.soltanix.youhuigo.base.dto.response.SaleOrderListResponse;
import com.soltanix.youhuigo.base.dto.response.entity.SaleOrderListResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentOrderSaleBinding;
import com.soltanix.youhuigo.event.OrderTabRefreshEvent;
import com.soltanix.youhuigo.event.PriceCountEvent;
import com.soltanix.youhuigo.event.RefreshTypeDataEvent;
import com.soltanix.youhuigo.event.SaleEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.order.OrderDetailActivity;
import com.soltanix.youhuigo.ui.adapter.OrderSaleAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSaleFragment extends BaseFragment {
    private FragmentOrderSaleBinding binding;
    private OrderSaleAdapter orderSaleAdapter;
    /**
     * One list is shared with the adapter and the click handler; replies clear or append to it in
     * place, so adapter positions index it directly.
     */
    private List<SaleOrderListResponseEntity> list = new ArrayList<SaleOrderListResponseEntity>();
    /**
     * These filter fields are copied into every request and default to empty strings; each
     * SaleEvent overwrites all of them except queryType and the paging fields.
     */
    public String authMobile = "";
    public String custName = "";
    public String endDate = "";
    /**
     * Page of the latest request; the reply handler reads it again to choose between replacing the
     * list and appending to it.
     */
    public int pageNo = 1;
    /**
     * Sent as the page size and also used to spot the last page: a reply with fewer than 20 rows
     * turns load-more off.
     */
    public int pageSize = 20;
    public String queryType = "2";
    public String startDate = "";

    public String state = "";
    public String orderNo = "";
    public OrderSaleFragment getInstance(){
        return new OrderSaleFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_sale, container, false);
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
        // Registered here and unregistered only in onDestroy, so the subscribers below also fire
        // while the fragment is paused.
        EventBus.getDefault().register(this);
        initRefresherView();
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
        // Load-more starts enabled; a short or empty page turns it off later.
        binding.twinkRefresh.setEnableLoadmore(true);
        binding.twinkRefresh.setEnableRefresh(true);
        binding.twinkRefresh.setFloatRefresh(false);//悬浮刷新
        binding. twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));
        orderSaleAdapter = new OrderSaleAdapter(list,getActivity());
        // Default row params are overridden so each item spans the list width and wraps its
        // height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(orderSaleAdapter);
        orderSaleAdapter.setOnClickItemOrderListener(new OrderSaleAdapter.onClickItemOrderListener() {
            @Override
            public void clickOrder(int position) {
                // The clicked row's ORDER_NO goes out as the "id" extra; position indexes the same
                // list the adapter shows.
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id",list.get(position).ORDER_NO));
            }
        });
    }

    public void doRefreshRequest(){
        // Restarting at page 1 makes the reply replace the list instead of appending to it.
        pageNo = 1;
        orderList();
    }

    public void doLoadMoreRequest(){
        // The page is advanced before the reply arrives; a failed reply takes it back.
        pageNo = pageNo + 1;
        orderList();
    }

    public void orderList(){
        // getInstance is called only for its side effect; its result is dropped, and the static
        // readObject then reads the saved login.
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
        request. orderNo = this.orderNo;
        request.userId = ""+data.id;
        OkHttpUtil.orderlist(getActivity(), request, new DtoCallback() {
            @Override
            public void onResponse(boolean success, DtoSerializable dto) {
                // A reply that arrives after the activity is gone or finishing is dropped without
                // touching views or indicators.
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // List and view changes are posted to the main thread rather than made on the
                // callback's thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!success )
                        {
                            // A failed reply still closes its indicator, and a failed load-more
                            // gives its page back so the next one asks for it again.
                            if (pageNo == 1){
                                binding.twinkRefresh.finishRefreshing();
                            }else {
                                pageNo = pageNo - 1;
                                binding.twinkRefresh.finishLoadmore();
                            }
                            return;
                        }else {
                            SaleOrderListResponse response = dto.getSuccessData(SaleOrderListResponse.class);
                            if (response!=null){
                                if (response.object!=null){
                                    // The count event is posted for every parsed reply, empty
                                    // pages included, with "0" as the sum when object is null.
                                    EventBus.getDefault().post(new PriceCountEvent(1,response.count,response.object.xiaoErOrderAmtSum));
                                }else {
                                    EventBus.getDefault().post(new PriceCountEvent(1,response.count,"0"));
                                }
                            }
                            // Only a non-empty page shows the list. For example, page 1 with 20
                            // rows replaces the list and keeps load-more on, while page 2 with 7
                            // rows appends them, making 27, and turns load-more off.
                            if(response!=null && response.data!=null && response.data.size()>0){
                                binding.twinkRefresh.setVisibility(View.VISIBLE);
                                binding.empty.setVisibility(View.GONE);
                                if (pageNo == 1){
                                    list.clear();
                                    list.addAll(response.data);
                                    orderSaleAdapter.setData(list);
                                    orderSaleAdapter.notifyDataSetChanged();
                                }else {
                                    list.addAll(response.data);
                                    orderSaleAdapter.setData(list);
                                    orderSaleAdapter.notifyDataSetChanged();
                                }
                                if (response.data.size()<pageSize){
                                    binding.twinkRefresh.setEnableLoadmore(false);
                                }else {
                                    binding.twinkRefresh.setEnableLoadmore(true);
                                }
                            }else {
                                // An empty first page swaps the list for the empty view; an empty
                                // later page keeps the rows already shown and only stops further
                                // loads.
                                if (pageNo == 1){
                                    binding.twinkRefresh.setVisibility(View.GONE);
                                    binding.empty.setVisibility(View.VISIBLE);
                                }else {
                                    binding.twinkRefresh.setEnableLoadmore(false);
                                }
                            }

                            // pageNo shows which gesture this reply answers, so the matching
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
     * 收到刷新事件（type为1）时更新list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTypeDataEvent event){
        if (event.type == 1){
            doRefreshRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void salefreshEvent(SaleEvent event){
        // All six filters are replaced together, then the list restarts from page 1 with them.
        this.startDate = event.startDate;
        this.endDate = event.endDate;
        this.state = event.state;
        this.orderNo = event.orderNo;
        this.custName = event.custName;
        this.authMobile = event.authMobile;
        doRefreshRequest();
    }

    /**
     * tabIndex为2时更新list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(OrderTabRefreshEvent event){
        if (event.tabIndex == 2){
           doRefreshRequest();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // initViews sends no request, so this is what loads the list each time the fragment
        // resumes.
        doRefreshRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
