/*
 * Shows a paged, filterable list of bill entries fetched from the server. initViews registers with
 * EventBus, wires the pull-to-refresh layout and the RecyclerView, and loads page one. Refresh,
 * load-more and a YsmxEvent all end in ysmxBillList, which copies the current filter fields and
 * pageNum into a YSMXBillRequest. Its response is handled through runOnUiThread: it replaces or
 * extends the list the adapter holds, switches between list and empty view, and posts a
 * PriceCountEvent with the totals. pageNum is shared by request and response, so each reply is
 * read against the page counter as it stands when the reply arrives.
 */
package com.soltanix.youhuigo.ui.fragment.bill;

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
import com.soltanix.youhuigo.base.dto.request.YSMXBillRequest;
import com.soltanix.youhuigo.base.dto.response.BillYsmxListResponse;
import com.soltanix.youhuigo.base.dto.response.entity.BillYsmxListResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentBillYsmxBinding;
import com.soltanix.youhuigo.event.PriceCountEvent;
import com.soltanix.youhuigo.event.YsmxEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.adapter.BillYsmxAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单明细
 */
public class BillYSMXFragment extends BaseFragment {


    /**
     * Filled in onCreateView; every view this fragment touches, from the refresh layout and list
     * to the empty view, is reached through it.
     */
    private FragmentBillYsmxBinding binding;

    /**
     * The same list instance is handed to the adapter and read by the item click handler, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<BillYsmxListResponseEntity> list = new ArrayList<>();

    private BillYsmxAdapter billYsmxAdapter;

    /**
     * Filter values sent with every request; all start empty and are only replaced, all together,
     * by ysmxEvent.
     */
    private String startTime = "";
    private String endTime = "";
    private String payStatus = "";
    private String xiaofeiStatus = "";
    private String orderNo = "";
    private String username = "";
    private String phone = "";


    /**
     * One-based page counter: set to 1 by refresh and filter changes, raised by load-more, and
     * lowered again when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this is taken as the last one, which switches load-more off.
     */
    private int pageSize = 20;

    /**
     * Returns a fresh fragment, so every filter is empty and pageNum is 1; the instance it is
     * called on is left untouched.
     */
    public BillYSMXFragment getInstance() {
        return new BillYSMXFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_ysmx, container, false);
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
        // Subscribes ysmxEvent and showCountPrice; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initRefresherView();
        // First load, with empty filters and pageNum 1.
        ysmxBillList();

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
        // Load-more stays off until a first page comes back full, so a short or empty list never
        // offers a footer.
        binding.twinkRefresh.setEnableLoadmore(false);
        binding.twinkRefresh.setEnableRefresh(true);
        binding.twinkRefresh.setFloatRefresh(false);
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));


        billYsmxAdapter = new BillYsmxAdapter(list, getActivity());
        // generateDefaultLayoutParams is used for item views that have no layout params of their
        // own; here it gives them full width and their own height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(billYsmxAdapter);
        billYsmxAdapter.setOnClickBillListener(new BillYsmxAdapter.onClickBillListener() {
            @Override
            public void clickItem(int position) {
                // The position is an index into list, so it points at the entry the adapter drew;
                // the bill number travels to the detail screen as the "id" extra.
                startActivity(new Intent(getActivity(), BillDetailActivity.class).putExtra("id", list.get(position).billNo));
            }
        });

    }

    /**
     * Goes back to the first page; the response then replaces the whole list instead of appending.
     */
    public void doRefreshRequest() {
        pageNum = 1;
        ysmxBillList();
    }

    /**
     * Moves on one page, e.g. from 2 to 3; if that request fails the callback steps it back to 2.
     */
    public void doLoadmoreRequest() {
        pageNum = pageNum + 1;
        ysmxBillList();
    }

    /**
     * 应收明细
     */
    public void ysmxBillList() {
        // A new dialog for each request; the callback dismisses it before checking the activity,
        // so it closes even when the screen is finishing.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), "加载中...");
        loadingDialog.show();
        YSMXBillRequest ysmxBillRequest = new YSMXBillRequest();
        ysmxBillRequest.pageNum = pageNum;
        ysmxBillRequest.pageSize = pageSize;
        // Fields are renamed on the way out: the date range becomes repayDateS and repayDateE, the
        // two statuses payState and consumState, and order number, name and phone subBillNo,
        // realName and authMobile.
        ysmxBillRequest.repayDateS = startTime;
        ysmxBillRequest.repayDateE = endTime;
        ysmxBillRequest.payState = payStatus;
        ysmxBillRequest.consumState = xiaofeiStatus;
        ysmxBillRequest.subBillNo = orderNo;
        ysmxBillRequest.realName = username;
        ysmxBillRequest.authMobile = phone;
        OkHttpUtil.bilYSMXList(getActivity(), ysmxBillRequest, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // With no activity, or one that is finishing, the reply is dropped and no list or
                // indicator is touched.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A load-more answered after a refresh or filter reset pageNum is
                            // stale: only its indicator is finished.
                            if (ysmxBillRequest.pageNum > 1 && pageNum == 1) {
                                binding.twinkRefresh.finishLoadmore();
                                return;
                            }
                            if (isSuccess) {
                                BillYsmxListResponse response = dto.getSuccessData(BillYsmxListResponse.class);
                                if (response != null) {
                                    // Posted whenever a reply parses, even with no rows, so
                                    // listeners get totals for the current filter; showCountPrice
                                    // here also receives it because this fragment is registered.
                                    EventBus.getDefault().post(new PriceCountEvent(2, response.count, response.object));
                                }
                                // A non-empty page brings the list back and hides the empty view,
                                // which an earlier empty first page may have shown.
                                if (response != null && response.data != null && response.data.size() > 0) {
                                    binding.twinkRefresh.setVisibility(View.VISIBLE);
                                    binding.empty.setVisibility(View.GONE);
                                    // Example: on pageNum 1 a reply of 20 rows replaces the list
                                    // and leaves load-more on; on pageNum 3 a reply of 12 rows is
                                    // appended and turns load-more off.
                                    if (pageNum == 1) {
                                        list.clear();
                                        list.addAll(response.data);
                                        billYsmxAdapter.setData(list);
                                        billYsmxAdapter.notifyDataSetChanged();
                                        if (response.data.size() < pageSize) {
                                            binding.twinkRefresh.setEnableLoadmore(false);
                                        } else {
                                            binding.twinkRefresh.setEnableLoadmore(true);
                                        }

                                    } else {
                                        list.addAll(response.data);
                                        billYsmxAdapter.setData(list);
                                        billYsmxAdapter.notifyDataSetChanged();
                                        if (response.data.size() < pageSize) {
                                            binding.twinkRefresh.setEnableLoadmore(false);
                                        } else {
                                            binding.twinkRefresh.setEnableLoadmore(true);
                                        }
                                    }
                                } else {
                                    // No rows, or nothing parsed: an empty first page shows the
                                    // empty view, while an empty later page only ends paging.
                                    if (pageNum == 1) {
                                        binding.twinkRefresh.setVisibility(View.GONE);
                                        binding.empty.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    }
                                }
                            }
                            // Closes whichever indicator started the request, chosen by
                            // pageNum as it is when the response arrives.
                            // A failed request finishes its indicator too, and a failed load-more steps
                            // pageNum back, so the next one asks for the same page.
                            if (pageNum == 1) {
                                binding.twinkRefresh.finishRefreshing();
                            } else {
                                if (!isSuccess) {
                                    pageNum--;
                                }
                                binding.twinkRefresh.finishLoadmore();
                            }

                        }
                    });
                }
            }
        });

    }

    /**
     * Delivered on the main thread; copies every filter from the event, including empty ones, then
     * reloads from page one with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ysmxEvent(YsmxEvent event) {

        startTime = event.stratTime;
        endTime = event.endTime;
        payStatus = event.payStatus;
        xiaofeiStatus = event.xfStatus;
        orderNo = event.childNo;
        username = event.name;
        phone = event.phone;

        pageNum = 1;
        ysmxBillList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCountPrice(PriceCountEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the fragment gets no more events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
