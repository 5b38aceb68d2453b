/*
 * Shows a paged list of bills waiting for follow-up in a pull-to-refresh RecyclerView. A tapped
 * row opens that bill's detail screen, and the adapter's second callback offers to open the dialer
 * with a number. Pull-down and pull-up set or advance pageNum and then call requestBill.
 * requestBill fetches that page, merges it into list (the list the adapter shows) and posts the
 * reply's count on EventBus as an OrderNumEvent. The fragment registers with EventBus in initViews
 * and unregisters in onDestroy.
 */
package com.soltanix.youhuigo.ui.fragment.bill;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.soltanix.youhuigo.BaseFragment;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.NumSizeRequest;
import com.soltanix.youhuigo.base.dto.response.BillListResponse;
import com.soltanix.youhuigo.base.dto.response.entity.BillListResponseEntity;
import com.soltanix.youhuigo.databinding.FragmentBillWaitFollowUpBinding;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.event.OrderNumEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.bill.BillDetailActivity;
import com.soltanix.youhuigo.ui.adapter.BillWaitFollowUpAdapter;
import com.soltanix.youhuigo.ui.pop.TipsPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillWaitFollowUpFragment extends BaseFragment {
    private FragmentBillWaitFollowUpBinding binding;
    private BillWaitFollowUpAdapter billWaitFollowUpAdapter;
    /**
     * 1-based page to request. Refresh sets it to 1, load-more adds one, and a failed load-more
     * takes that one away again, e.g. 2 goes back to 1.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;
    /**
     * Rows shown by the adapter and read by position on item clicks. Page 1 replaces its contents
     * and later pages append to it.
     */
    private List<BillListResponseEntity> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_wait_follow_up, container, false);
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
        // Registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        initRefresherView();
        // The first load asks for page 1.
        requestBill();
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

        // Load-more is on from the start, and each reply with rows then turns it on or off by page
        // length.
        binding.twinkRefresh.setEnableLoadmore(true);
        binding.twinkRefresh.setEnableRefresh(true);

        binding.twinkRefresh.setFloatRefresh(false);
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));

        // The adapter is built over list, and requestBill passes the same list back through
        // setData before notifying it.
        billWaitFollowUpAdapter = new BillWaitFollowUpAdapter(list, getActivity());

        // Gives each row full width and wrapped height, where the stock manager would wrap both
        // dimensions.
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
        binding.rv.setAdapter(billWaitFollowUpAdapter);
        billWaitFollowUpAdapter.setOnClickBillListener(new BillWaitFollowUpAdapter.onClickBillListener() {
            @Override
            public void clickItem(int position) {
                // position indexes list, which holds the rows the adapter shows; the bill number
                // goes to the detail screen under "id".
                startActivity(new Intent(getActivity(), BillDetailActivity.class).putExtra("id", list.get(position).billNo));
            }

            @Override
            public void all(String string) {
                // The string the adapter passes is used as the dialed number. The confirmation
                // popup appears only once CALL_PHONE has been granted.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every permission requested was granted,
                                // and here only CALL_PHONE is asked for. When it is refused,
                                // nothing is shown.
                                if (all) {
                                    // A new popup is built for each tap and shown centred over the
                                    // list.
                                    TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(), "是否拨打该顾客电话？", "提示",
                                            "取消", "拨打", false, true);
                                    tipsPopupwindow.showAtLocation(binding.rv, Gravity.CENTER, 0, 0);
                                    tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // Restores the window background alpha to 1 however
                                            // the popup closes, including the dismiss that follows
                                            // a confirmed dial.
                                            BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
                                        }
                                    });
                                    tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
                                        @Override
                                        public void clickConfirm() {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; the user still has to start the call there.
                                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string)));
                                            tipsPopupwindow.dismiss();
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    public void doRefreshRequest(){
        // Pull-down restarts at page 1, and the reply's page-1 branch then clears the old rows.
        pageNum = 1;
        requestBill();
    }

    public void doLoadmoreRequest(){
        // Advanced before sending so requestBill asks for the next page; if the request fails, the
        // reply handler steps it back.
        pageNum++;
        requestBill();
    }
    /**
     * Requests page pageNum with a loading dialog shown. When isSuccess is false, the list and
     * count stay as they were: only the dialog and the indicator are finished, and a failed
     * load-more steps pageNum back.
     */
    public void requestBill(){
        LoadingDialog loadingDialog = new LoadingDialog(getActivity(),"加载中...");
        loadingDialog.show();
        // Only paging goes into this request; no filter values are sent.
        NumSizeRequest sizeRequest = new NumSizeRequest();
        sizeRequest.pageNum = pageNum;
        sizeRequest.pageSize = pageSize;
        OkHttpUtil.bilDGJList(getActivity(), sizeRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // The dialog closes on every reply, success or failure, before the activity is
                // checked.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (getActivity() != null) {
                    // When the activity is finishing, the reply changes no views, and the count
                    // event is not posted either.
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    // View and list updates are moved onto the main thread, whatever thread
                    // delivers the callback.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                BillListResponse responseModel = dto.getSuccessData(BillListResponse.class);
                                // The count is posted, with 2 as the event's first argument,
                                // whenever the reply parses, even when it carries no rows.
                                if (responseModel != null) {
                                    EventBus.getDefault().post(new OrderNumEvent(2, responseModel.count));
                                }
                                // A reply with rows shows the list and hides the empty view; null
                                // data or zero rows fall to the else branch.
                                if (responseModel != null && responseModel.data != null && responseModel.data.size() > 0) {
                                    binding.twinkRefresh.setVisibility(View.VISIBLE);
                                    binding.empty.setVisibility(View.GONE);
                                    // Page 1 replaces the rows and any later page appends them.
                                    if (pageNum == 1) {
                                        list.clear();
                                        list.addAll(responseModel.data);
                                        billWaitFollowUpAdapter.setData(list);
                                    } else {
                                        list.addAll(responseModel.data);
                                        billWaitFollowUpAdapter.setData(list);
                                    }
                                    billWaitFollowUpAdapter.notifyDataSetChanged();
                                    // e.g. with pageSize 20, a reply of 20 rows leaves load-more
                                    // on and a reply of 7 rows turns it off.
                                    if (responseModel.data.size() < pageSize) {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(true);
                                    }
                                } else {
                                    // An empty page 1 swaps the list for the empty view. An empty
                                    // later page only turns load-more off and keeps the earlier
                                    // rows.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop reaching this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(HomeTabEvent homeTabEvent){

    }
}
