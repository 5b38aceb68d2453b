/*
 * Shows a paged list of all bills in a pull-to-refresh RecyclerView, narrowed by filter values,
 * and opens a bill's detail screen when a row is tapped. Pull-down, pull-up and filter events each
 * set or advance pageNum and then call allBillList. allBillList sends the filters and page to the
 * server and merges the reply into list, the same list the adapter shows. The fragment registers
 * with EventBus in initViews and unregisters in onDestroy, so filter events reach billAllEvent
 * only between those two calls.
 */
package com.soltanix.youhuigo.ui.fragment.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.soltanix.youhuigo.BaseFragment;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.AllBillRequest;
import com.soltanix.youhuigo.base.dto.response.AllBillListResponse;
import com.soltanix.youhuigo.base.dto.response.entity.AllBillListResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentBillAllBinding;
import com.soltanix.youhuigo.event.BillAlllEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.adapter.BillAllAdapter;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAllFragment extends BaseFragment {
    private FragmentBillAllBinding binding;
    private BillAllAdapter billAllAdapter;
    /**
     * Backing rows for the adapter, also indexed by position on item clicks; a page-1 reply
     * replaces its contents and a later page appends to it.
     */
    private List<AllBillListResponseEntity> list = new ArrayList<>();
    /**
     * 1-based page to request. Refresh and filter events set it to 1, load-more adds one, and a
     * failed load-more takes that one away again.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request. A reply shorter than this counts as the last page: 20 rows keep
     * load-more on, while 13 rows switch it off.
     */
    private int pageSize = 20;
    /**
     * Builds and returns a new fragment with page 1 and empty filters; the instance it is called
     * on is not returned.
     */
    public BillAllFragment getInstance() {
        return new BillAllFragment();
    }
    /**
     * These seven filter values are copied into each request at send time; they start empty and
     * are all replaced at once by billAllEvent.
     */
    public String stratTime = "";
    public String endTime = "";
    public String billStatus = "";
    public String orderNo = "";
    public String billNo = "";
    public String name = "";
    public String phone = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_all, container, false);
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
        // Registration lets billAllEvent receive filter changes from here until onDestroy.
        EventBus.getDefault().register(this);
        initRefresherView();
        // The first load asks for page 1 with every filter still empty.
        allBillList();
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
                doLoadmoreRequest();
            }
        });

        // Load-more starts off and is switched on only after a reply fills a whole page, so an
        // empty or short first page never offers a second one.
        binding.twinkRefresh.setEnableLoadmore(false);
        binding.twinkRefresh.setEnableRefresh(true);

        binding.twinkRefresh.setFloatRefresh(false);
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));

        // The adapter is built over list, and allBillList hands the same list back through setData
        // after each change before notifying it.
        billAllAdapter = new BillAllAdapter(list, getActivity());

        // Gives each row full width and wrapped height by default; the stock LinearLayoutManager
        // wraps both dimensions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(billAllAdapter);
        billAllAdapter.setOnClickBillListener(new BillAllAdapter.onClickBillListener() {
            @Override
            public void all(String string) {

            }

            @Override
            public void clickItem(int position) {
                // position indexes list directly, which matches the rows on screen because the
                // adapter shows this list; the bill number is passed under the extra "id".
                startActivity(new Intent(getActivity(),BillDetailActivity.class).putExtra("id", list.get(position).billNo));
            }
        });
    }

    public void doRefreshRequest(){
        // Pull-down always restarts at page 1, and the page-1 branch of the reply then clears the
        // old rows.
        pageNum = 1;
        allBillList();
    }

    public void doLoadmoreRequest(){
        // Advanced before sending so allBillList asks for the next page, e.g. 1 becomes 2.
        pageNum++;
        allBillList();
    }
    /**
     * Sends the current filters and pageNum, with a loading dialog shown meanwhile. When isSuccess
     * is false, the list and visibility stay as they were: only the dialog and the indicator are
     * finished, and a failed load-more steps pageNum back.
     */
    public void allBillList(){
        LoadingDialog loadingDialog = new LoadingDialog(getActivity(),"加载中...");
        loadingDialog.show();
        // The request is a snapshot of the filters and page, and it stays readable in the reply
        // handler. This lets the handler compare the page sent with the current pageNum.
        AllBillRequest allBillRequest = new AllBillRequest();
        allBillRequest.billNo = billNo;
        allBillRequest.authMobile = phone;
        allBillRequest.orderCreateDateE = endTime;
        allBillRequest.orderCreateDateS = stratTime;
        allBillRequest.pageNum = pageNum;
        allBillRequest.pageSize = pageSize;
        allBillRequest.state = billStatus;
        allBillRequest.orderNo = orderNo;
        allBillRequest.realName = name;
        OkHttpUtil.bilAllist(getActivity(), allBillRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // The dialog is closed on every reply, success or failure, even when the activity
                // is already gone.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (getActivity() != null) {
                    // When the activity is finishing, the reply causes no view changes at all, not
                    // even finishing the indicator.
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A load-more answered after a refresh or filter reset pageNum is
                            // stale: only its indicator is finished.
                            if (allBillRequest.pageNum > 1 && pageNum == 1) {
                                binding.twinkRefresh.finishLoadmore();
                                return;
                            }
                            if (isSuccess) {
                                AllBillListResponse billListResponse = dto.getSuccessData(AllBillListResponse.class);
                                // A reply with rows shows the list and hides the empty view; a
                                // null body, a null data field or zero rows all take the else
                                // branch.
                                if (billListResponse != null && billListResponse.data != null && billListResponse.data.size() > 0) {
                                    binding.twinkRefresh.setVisibility(View.VISIBLE);
                                    binding.empty.setVisibility(View.GONE);
                                    // Page 1, after a refresh or filter change, replaces the rows;
                                    // any later page appends to them.
                                    if (pageNum == 1) {
                                        list.clear();
                                        list.addAll(billListResponse.data);
                                        billAllAdapter.setData(list);
                                    } else {
                                        list.addAll(billListResponse.data);
                                        billAllAdapter.setData(list);
                                    }
                                    billAllAdapter.notifyDataSetChanged();
                                    if (billListResponse.data.size() < pageSize) {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(true);
                                    }
                                } else {
                                    // An empty page 1 means nothing matches the filters, so the
                                    // empty view takes the list's place. An empty later page only
                                    // ends load-more and keeps the rows already shown.
                                    if (pageNum == 1) {
                                        binding.twinkRefresh.setVisibility(View.GONE);
                                        binding.empty.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    }
                                }
                            }
                            // pageNum shows which gesture started the request, so the matching
                            // indicator is finished.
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
     * Runs on the main thread, like the refresh callbacks, so it can change pageNum and views
     * directly. All seven filters are overwritten, empty values included, and then page 1 is
     * reloaded. Because pageNum is now 1, any load-more still in flight is treated as stale when
     * it answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billAllEvent(BillAlllEvent billAlllEvent){
        stratTime = billAlllEvent.stratTime;
        endTime = billAlllEvent.endTime;
        billStatus = billAlllEvent.billStatus;
        orderNo = billAlllEvent.orderNo;
        billNo = billAlllEvent.billNo;
        name = billAlllEvent.name;
        phone = billAlllEvent.phone;
        pageNum = 1;
        allBillList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering filter events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
