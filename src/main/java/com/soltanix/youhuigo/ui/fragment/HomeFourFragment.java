/*
 * Shows the income tab: a paged list of income entries fetched through
 * OkHttpUtil.xiaoerIncomeList, with a total amount above it, inside a pull-to-refresh layout.
 * initViews sets up the refresh layout and adapter, then loads page 1. Pull-down resets pageNum to
 * 1 and pull-up increments it, and both go through getIncomeData. Its callback reads the shared
 * pageNum to choose between replacing and appending rows and to pick which spinner to stop.
 * Tapping a row opens IncomeDetailActivity with that entry's id and amount.
 */
package com.soltanix.youhuigo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.soltanix.youhuigo.base.dto.request.XiaoerIncomeListRequest;
import com.soltanix.youhuigo.base.dto.response.XiaoerIncomeListResponse;
import com.soltanix.youhuigo.base.dto.response.entity.XiaoerIncomeListEntity;
import com.soltanix.youhuigo.databinding.FragmentHomeFourBinding;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.income.IncomeDetailActivity;
import com.soltanix.youhuigo.ui.adapter.IncomeAdapter;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeFourFragment extends BaseFragment {

    private FragmentHomeFourBinding binding;
    private IncomeAdapter incomeAdapter;
    /**
     * Backing list shared with IncomeAdapter. Rows are cleared on page 1 and appended on later
     * pages, and click positions index into this list.
     */
    private List<XiaoerIncomeListEntity> list = new ArrayList<>();
    /**
     * pageSize is sent with every request. pageNum is 1-based, and 1 means a refresh or
     * the first load.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_four, container, false);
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
        UltimateBarX.with(this).color(Color.WHITE).light(true).applyStatusBar();
        initRefresherView();

        // INVISIBLE rather than GONE keeps the back button's space in the header, so the title
        // keeps its position.
        binding.header.findViewById(R.id.ll_back).setVisibility(View.INVISIBLE);
        ((TextView) binding.header.findViewById(R.id.tv_title)).setText("收入");

        getIncomeData();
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
        binding.twinkRefresh.setEnableLoadmore(true);
        binding.twinkRefresh.setEnableRefresh(true);
        // Float refresh is off and SinaRefreshView supplies the pull-down header. Load-more starts
        // enabled and is later switched on or off by each page's size.
        binding.twinkRefresh.setFloatRefresh(false);
        binding.twinkRefresh.setHeaderView(new SinaRefreshView(binding.twinkRefresh.getContext()));

        // The adapter is built with the same list instance that getIncomeData fills, and setData
        // later passes it that list again before notifying.
        incomeAdapter = new IncomeAdapter(getActivity(), list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(incomeAdapter);

        incomeAdapter.setOnClickItemIncomeListener(new IncomeAdapter.onClickItemIncomeListener() {
            @Override
            public void onClickItemIncome(int position) {

                // Reads the clicked row from the fragment's list, which mirrors the adapter's
                // data, and passes its id and itemAmount as extras.
                startActivity(new Intent(getActivity(), IncomeDetailActivity.class).putExtra("id", list.get(position).id)
                        .putExtra("data", list.get(position).itemAmount));

            }
        });
    }

    /**
     * Requests page pageNum with size pageSize. The result arrives on a callback and is posted to
     * the UI thread before any view is touched.
     */
    public void getIncomeData() {


        XiaoerIncomeListRequest incomeListRequest = new XiaoerIncomeListRequest();
        incomeListRequest.pageNum = pageNum;
        incomeListRequest.pageSize = pageSize;

        OkHttpUtil.xiaoerIncomeList(getActivity(), incomeListRequest, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                // A result that arrives after the activity is gone or finishing is ignored
                // entirely.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                XiaoerIncomeListResponse resp = dto.getSuccessData(XiaoerIncomeListResponse.class);
                                if (resp == null)
                                    return;

                                if (resp.list != null && resp.list.size() > 0) {

                                    binding.twinkRefresh.setVisibility(View.VISIBLE);
                                    binding.llEmpty.setVisibility(View.GONE);

                                    // Page 1 replaces the old rows, so a pull-down refresh does
                                    // not duplicate them; later pages append.
                                    if (pageNum == 1)
                                        list.clear();

                                    // resp.total is turned into text and parsed back as a double.
                                    // The pattern keeps at least two decimals and at most three,
                                    // so 12.5 shows as 12.50, 7 as 7.00, and 3.14159 as 3.142.
                                    DecimalFormat df = new DecimalFormat("0.00#");
                                    String updatePrice = df.format(Double.valueOf(String.valueOf(resp.total)));

                                    binding.tvTotalAmount.setText("" + updatePrice);

                                    list.addAll(resp.list);

                                    incomeAdapter.setData(list);
                                    incomeAdapter.notifyDataSetChanged();


                                    // A short page is taken as the last one. With pageSize at 20,
                                    // receiving 13 rows turns load-more off, while exactly 20
                                    // keeps it on.
                                    if (resp.list.size() < pageSize) {
                                        binding.twinkRefresh.setEnableLoadmore(false);
                                    } else {
                                        binding.twinkRefresh.setEnableLoadmore(true);

                                    }

                                } else {
                                    // An empty first page swaps the list for the empty view. An
                                    // empty later page keeps the rows and only shows a toast.
                                    if (pageNum == 1) {

                                        binding.twinkRefresh.setVisibility(View.GONE);
                                        binding.llEmpty.setVisibility(View.VISIBLE);

                                    } else {
                                        CommonUtils.toast(getActivity(), "没有更多啦");
                                    }
                                }
                                // pageNum still tells which request this was: page 1 stops the
                                // pull-down header, and any other page stops the load-more footer.
                                if (pageNum == 1) {

                                    if (binding.twinkRefresh != null) {
                                        binding.twinkRefresh.finishRefreshing();
                                    }
                                } else {

                                    if (binding.twinkRefresh != null) {
                                        binding.twinkRefresh.finishLoadmore();
                                    }

                                }


                            } else {

                                // A failed request stops its spinner too, and a failed load-more
                                // steps pageNum back so the next one asks for the same page.
                                if (pageNum == 1) {
                                    binding.twinkRefresh.finishRefreshing();
                                } else {
                                    pageNum--;
                                    binding.twinkRefresh.finishLoadmore();
                                }
                                // The server's return message is shown as the toast.
                                CommonUtils.toast(getActivity(), dto.getReturnMsg());

                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Pull-down handler that restarts at page 1, so the response clears the list.
     */
    public void doRefreshRequest() {

        pageNum = 1;

        getIncomeData();
    }

    /**
     * Pull-up handler. pageNum advances before the request, so page 2 follows page 1, and a
     * failure steps it back in getIncomeData.
     */
    public void doLoadmoreRequest() {

        pageNum++;

        getIncomeData();
    }
}
