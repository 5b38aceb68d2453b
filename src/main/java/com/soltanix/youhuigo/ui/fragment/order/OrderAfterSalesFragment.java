/*
 * Shows a paged list of after-sale orders for the logged-in user and keeps it current through
 * several EventBus events. initViews registers with EventBus and wires the refresh layout and
 * RecyclerView but loads nothing; the first load comes from onResume, which reloads page one each
 * time the fragment resumes. All loads go through requestAfterSales, which needs a stored user
 * record for its id and sends the current filters with pageNum. The UI-thread callback replaces or
 * extends the list the adapter shares and switches the empty view. Filter events, type 3 refresh
 * events and tab 3 events reload page one, while an item event patches one row's status in place.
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
import com.soltanix.youhuigo.base.dto.request.AfterSaleRequest;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.OrderResponse;
import com.soltanix.youhuigo.base.dto.response.entity.OrderResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentOrderWaitExamineBinding;
import com.soltanix.youhuigo.event.AfterSaleEvent;
import com.soltanix.youhuigo.event.OrderTabRefreshEvent;
import com.soltanix.youhuigo.event.RefreshDataIndexEvent;
import com.soltanix.youhuigo.event.RefreshOrderItemEvent;
import com.soltanix.youhuigo.event.RefreshTypeDataEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.order.AfterSaleExamineActivity;
import com.soltanix.youhuigo.ui.act.order.AfterSaleOrderDetailActivity;
import com.soltanix.youhuigo.ui.act.order.PickedMsgActivity;
import com.soltanix.youhuigo.ui.adapter.OrderAfterSaleAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后订单列表
 */
public class OrderAfterSalesFragment extends BaseFragment {

    /**
     * Filled in onCreateView; all view updates below go through it.
     */
    private FragmentOrderWaitExamineBinding binding;

    /**
     * Shared with the adapter and read by the click handlers by position, so it is changed in
     * place, never replaced.
     */
    private List<OrderResponseEntity> list = new ArrayList<>();
    private OrderAfterSaleAdapter orderAfterSaleAdapter;

    /**
     * Filter values sent with each request; they start empty and are replaced together by
     * afterRefreshEvent.
     */
    private String startTime = "";
    private String endTime = "";
    private String afterStatus = "";
    private String orderNo = "";
    private String applyNo = "";
    private String name = "";
    private String phone = "";


    /**
     * One-based page counter shared by the request and its callback; a failed load-more steps it
     * back.
     */
    private int pageNum = 1;
    /**
     * A reply with fewer rows than this switches load-more off.
     */
    private int pageSize = 20;

    /**
     * Returns a fresh fragment with empty filters and pageNum 1; the calling instance is not
     * affected.
     */
    public OrderAfterSalesFragment getInstance() {
        return new OrderAfterSalesFragment();
    }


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
        // Subscribes the event handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initRefresherView();
    }

    private void initRefresherView() {

        binding.twinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                doRefreshRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                doLoadmoreRequest();
            }
        });
        // Unlike refresh, load-more is on from the start; the first reply turns it off when that
        // page is short or empty.
        binding.twinkRefresh.setEnableLoadmore(true);
        binding.twinkRefresh.setEnableRefresh(true);
        binding.twinkRefresh.setFloatRefresh(false);
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));


        orderAfterSaleAdapter = new OrderAfterSaleAdapter(list, getActivity());
        // generateDefaultLayoutParams applies to item views created without layout params, giving
        // them full width and their own height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(orderAfterSaleAdapter);

        orderAfterSaleAdapter.setOnClickItemOrderListener(new OrderAfterSaleAdapter.onClickItemOrderListener() {
            @Override
            public void clickOrder(int position) {
                // Rows whose asStatus is "DSH" open the examine screen with the apply number, the
                // row position and the two fixed type and source extras; every other status opens
                // the detail screen with the apply number only.
                if (list.get(position).asStatus.equals("DSH")) {
                    startActivity(new Intent(getActivity(), AfterSaleExamineActivity.class).putExtra("id", list.get(position).applyNo)
                            .putExtra("position",position).putExtra("type","type_dsh").putExtra("from","from_sh"));

                } else {
                    startActivity(new Intent(getActivity(), AfterSaleOrderDetailActivity.class).putExtra("id", list.get(position).applyNo));
                }
            }

            @Override
            public void picked(int position) {
                // Passes the whole entry as the "data" extra together with its position.
                startActivity(new Intent(getActivity(), PickedMsgActivity.class).putExtra("position", position).putExtra("data", list.get(position)));
            }
        });


    }

    /**
     * Back to the first page, so the callback replaces the list instead of appending.
     */
    public void doRefreshRequest() {
        pageNum = 1;
        requestAfterSales();
    }

    public void doLoadmoreRequest() {
        // The callback checks pageNum to decide between appending and replacing, and steps it
        // back when the request fails.
        pageNum++;
        requestAfterSales();
    }


    public void requestAfterSales() {
        // Called before readObject, which is static; the instance it returns is not kept.
        SharedPreferencesUtils.getInstance(getActivity());

        // The stored login record under "user_msg"; its id is sent as xiaoerId.
        LoginSmsResponse user = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        // With no stored login there is no user id to send, so no request is made and a pull
        // to refresh is closed at once.
        if (user == null) {
            binding.twinkRefresh.finishRefreshing();
            return;
        }
        // Apply number, order number, date range, status, phone and name go out under the server's
        // field names, together with paging.
        AfterSaleRequest request = new AfterSaleRequest();
        request.applyNo = applyNo;
        request.orderNo = orderNo;
        request.applyTimeS = startTime;
        request.applyTimeE = endTime;
        request.asStatus = afterStatus;
        request.pageNum = pageNum;
        request.pageSize = pageSize;
        request.authMobile = phone;
        request.realName = name;
        request.xiaoerId = user.id;
        OkHttpUtil.asList(getActivity(), request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                // If the activity is gone or finishing, the reply is dropped and no indicator is
                // closed.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                OrderResponse response = dto.getSuccessData(OrderResponse.class);
                                // Only a parsed reply with at least one row counts as data; this
                                // also hides an empty view left by an earlier empty first page.
                                if (response != null && response.data != null && response.data.size() > 0) {
                                    binding.twinkRefresh.setVisibility(View.VISIBLE);
                                    binding.empty.setVisibility(View.GONE);
                                    // Example: pageNum 1 with 20 rows replaces the list and keeps
                                    // load-more on; pageNum 2 with 5 rows appends them and turns
                                    // load-more off.
                                    if (pageNum == 1) {
                                        list.clear();
                                        list.addAll(response.data);
                                        orderAfterSaleAdapter.setData(list);
                                        orderAfterSaleAdapter.notifyDataSetChanged();
                                        if (response.data.size() < pageSize) {
                                            binding.twinkRefresh.setEnableLoadmore(false);
                                        } else {
                                            binding.twinkRefresh.setEnableLoadmore(true);
                                        }

                                    } else {
                                        list.addAll(response.data);
                                        orderAfterSaleAdapter.setData(list);
                                        orderAfterSaleAdapter.notifyDataSetChanged();
                                        if (response.data.size() < pageSize) {
                                            binding.twinkRefresh.setEnableLoadmore(false);
                                        } else {
                                            binding.twinkRefresh.setEnableLoadmore(true);
                                        }
                                    }
                                } else {
                                    // An empty first page hides the list and shows the empty view;
                                    // an empty later page only ends paging.
                                    if (pageNum == 1) {
                                        binding.twinkRefresh.setVisibility(View.GONE);
                                        binding.empty.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    }
                                }

                                // Closes the refresh header or the load-more footer according to
                                // pageNum when the response arrives.
                                if (pageNum == 1) {
                                    binding.twinkRefresh.finishRefreshing();
                                } else {
                                    binding.twinkRefresh.finishLoadmore();
                                }
                            } else if (pageNum == 1) {
                                // A failed reply still closes its indicator, and a failed
                                // load-more gives its page back so the next one asks for it again.
                                binding.twinkRefresh.finishRefreshing();
                            } else {
                                pageNum--;
                                binding.twinkRefresh.finishLoadmore();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTypeDataEvent event) {

        // Only events of type 3 reload the list; any other type is ignored.
        if (event.type == 3) {
            doRefreshRequest();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndex(RefreshDataIndexEvent event) {

    }


    /**
     * 刷新单条售后状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPickItem(RefreshOrderItemEvent event) {

        // A position of -1 is ignored; otherwise the status at that position is overwritten in
        // place and only that row is redrawn, with no request to the server.
        if (event.position != -1) {
            if (list != null && list.size() > 0) {
                list.get(event.position).asStatus = event.status;
                orderAfterSaleAdapter.notifyItemChanged(event.position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterRefreshEvent(AfterSaleEvent event) {

        // Every filter is taken from the event, so a field the event leaves empty clears that
        // filter; the list then reloads from page one.
        startTime = event.applyTimeS;
        endTime = event.applyTimeE;
        afterStatus = event.asStatus;
        applyNo = event.applyNo;
        orderNo = event.orderNo;
        name = event.realName;
        phone = event.authMobile;

        doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTab(OrderTabRefreshEvent event) {
        // Reloads only for tab index 3; other tabs leave this list alone.
        if (event.tabIndex == 3) {
            doRefreshRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads page one with the current filters; this is also the
        // first load, since initViews requests nothing.
        doRefreshRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
