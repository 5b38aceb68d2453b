/*
 * Runs a three-page bill screen in which a TabLayout is linked to a ViewPager. The pager's pages
 * come from fragmentsList and the tab labels from titles, and initViews fills both lists in the
 * same order. setTabStyle gives every tab a custom view, and the selection listener recolors those
 * views and shows the filter bar that belongs to the chosen page. The filter popups opened from
 * saixuan write the picked date range into the header and post the criteria on EventBus.
 * OrderNumEvent and PriceCountEvent with type 2 update the first tab's badge and the totals row.
 */
package com.soltanix.youhuigo.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.soltanix.youhuigo.BaseFragment;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.databinding.FragmentHomeThreeBinding;
import com.soltanix.youhuigo.event.BillAlllEvent;
import com.soltanix.youhuigo.event.OrderNumEvent;
import com.soltanix.youhuigo.event.PriceCountEvent;
import com.soltanix.youhuigo.event.YsmxEvent;
import com.soltanix.youhuigo.ui.fragment.bill.BillAllFragment;
import com.soltanix.youhuigo.ui.fragment.bill.BillWaitFollowUpFragment;
import com.soltanix.youhuigo.ui.fragment.bill.BillYSMXFragment;
import com.soltanix.youhuigo.ui.pop.BillAllPopupwindow;
import com.soltanix.youhuigo.ui.pop.BillYsmxPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.FontManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeThreeFragment extends BaseFragment {
    private FragmentHomeThreeBinding binding;

    /**
     * Pages in pager order; entry i pairs with titles entry i, because the adapter and setTabStyle
     * both read the two lists by the same position.
     */
    public List<Fragment> fragmentsList = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Created along with the fragment; what their getInstance calls return becomes pager positions
     * 1 and 2.
     */
    public BillYSMXFragment billYSMXFragment =  new BillYSMXFragment();
    public BillAllFragment billAllFragment = new BillAllFragment();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_three, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this)
                .color(Color.WHITE)//状态栏颜色
                .light(true)//状态栏白色模式，非沉浸
                .applyStatusBar();
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        // Registration here pairs with the unregister call in onDestroy, so the subscriber methods
        // below only receive events between initViews and onDestroy.
        EventBus.getDefault().register(this);
        fragmentsList.add(new BillWaitFollowUpFragment());
        fragmentsList.add(billYSMXFragment.getInstance());
        fragmentsList.add(billAllFragment.getInstance());

        titles.add("待跟进");
        titles.add("应收明细");
        titles.add("全部账单");


        // setupWithViewPager comes before setAdapter so TabLayout builds one tab per page title
        // when the adapter arrives; setTabStyle needs those tabs to exist.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // With three pages, a limit of 3 keeps every page alive instead of destroying pages that
        // scroll off-screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If a tab has no custom view yet, findViewById throws; the catch logs it and the
                // pager is left on its current page.
                try{
                    if(tab!=null) {
                        View view = tab.getCustomView();
                        TextView textView = view.findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.color_ff6a29));
                        view.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                        tab.setCustomView(view);
                        // The position decides the filter bar: 0 hides both, 1 shows llBill only,
                        // 2 shows llBillAll only.
                        if(tab.getPosition()==0){
                            binding.llBill.setVisibility(View.GONE);
                            binding.llBillAll.setVisibility(View.GONE);
                        }else if(tab.getPosition()==1){ //h应收明细
                            binding.llBill.setVisibility(View.VISIBLE);
                            binding.llBillAll.setVisibility(View.GONE);
                        }else if(tab.getPosition()==2){ //全部账单
                            binding.llBill.setVisibility(View.GONE);
                            binding.llBillAll.setVisibility(View.VISIBLE);
                        }
                    }
                    // This sits outside the null check, so a null tab throws here and the catch
                    // absorbs it.
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling on the tab being left: grey title and hidden
                // underline.
                if(tab!=null){
                    try{
                        View view = tab.getCustomView();
                        TextView textView = view.findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                        tab.setCustomView(view);
                        view.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passing 0 hides the first tab's badge until an OrderNumEvent supplies a count.
        setTabStyle(0);
        saixuan();
    }

    /**
     * Each click builds a new popup anchored below the tapped button. On dismiss, the activity
     * background goes back to alpha 1f. A confirmed selection sets the header text and posts an
     * event carrying every field the popup passed back.
     */
    public void saixuan(){
        binding.llBillSaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillYsmxPopupwindow popupwindow = new BillYsmxPopupwindow(getActivity());
                popupwindow.showAsDropDown(v);
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
                    @Override
                    public void onDismiss() {
                        BackGroundAlphaUtil.backgroundAlpha(getActivity(),1f);
                    }
                });
                popupwindow.setOnSelectSaleListener(new BillYsmxPopupwindow.onSelectSaleListener() {
                    @Override
                    public void sale(String beginTime, String endTime, String payStatus,String xfStatus,String childNo,String name,String phone) {
                        // The range is shown only when both ends are non-empty: begin "A" and end
                        // "B" gives "A至B", and a missing end clears the label. The event below is
                        // posted in both cases.
                        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                            binding.tvBillTime.setText(beginTime + "至" + endTime);
                        } else {
                            binding.tvBillTime.setText("");
                        }

                        // Every registered YsmxEvent subscriber receives this, including ysmxEvent
                        // in this class, which does nothing with it.
                        EventBus.getDefault().post(new YsmxEvent(beginTime,endTime,payStatus,xfStatus,childNo,name,phone));
                    }
                });
            }
        });


        // Same flow for the all-bills filter, writing tvTime and posting BillAlllEvent.
        binding.llBillAllSaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillAllPopupwindow popupwindow = new BillAllPopupwindow(getActivity());
                popupwindow.showAsDropDown(v);
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
                    @Override
                    public void onDismiss() {
                        BackGroundAlphaUtil.backgroundAlpha(getActivity(),1f);
                    }
                });
                popupwindow.setOnSelectSaleListener(new BillAllPopupwindow.onSelectSaleListener() {
                    @Override
                    public void sale(String beginTime, String endTime, String status,String orderNo,String billNo,String name,String phone) {
                        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                            binding.tvTime.setText(beginTime + "至" + endTime);
                        } else {
                            binding.tvTime.setText("");
                        }

                        EventBus.getDefault().post(new BillAlllEvent(beginTime,endTime,status,orderNo,billNo,name,phone));
                    }
                });
            }
        });

    }


    /**
     * Index of the tab that setTabStyle draws in the selected colors; it starts at 0.
     */
    private int selectTab=0;
    /**
     * Replaces every tab's custom view with a newly inflated tab_title_layout, titled from titles
     * at the same index. Only tab 0 can show the badge, and only when num is non-zero: num 5 shows
     * "5" on tab 0 and no badge elsewhere, while num 0 hides every badge. The loop runs to
     * fragmentsList.size(), so titles needs at least that many entries.
     */
    private void setTabStyle(int num) {
        for (int i = 0; i < fragmentsList.size(); i++) {
            TabLayout.Tab tabItem = binding.tabLayout.getTabAt(i);
            if (tabItem != null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title_layout, null);
                TextView sub = view.findViewById(R.id.tv_num);
                TextView title = view.findViewById(R.id.tv_title);
                View line =  view.findViewById(R.id.view_line);
                sub.setText(""+num);
                title.setText(titles.get(i));
                if(i==0){
                    if(num==0){
                        sub.setVisibility(View.GONE);
                    }else {
                        sub.setVisibility(View.VISIBLE);
                    }
                }else {
                    sub.setVisibility(View.GONE);
                }
                if(i==selectTab){
                    title.setTextColor(getResources().getColor(R.color.color_ff6a29));
                    line.setVisibility(View.VISIBLE);
                }else {
                    line.setVisibility(View.INVISIBLE);
                    title.setTextColor(getResources().getColor(R.color.color_2f2f2f));
                }
                tabItem.setCustomView(view);
            }
        }
    }

    /**
     * Only type 2 counts apply here. The handler moves the pager to page 0, clears each tab's
     * custom view, then rebuilds all tabs with the event's count as the first tab's badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(OrderNumEvent orderNumEvent) {
        if(orderNumEvent.type==2) {
            binding.viewPager.setCurrentItem(0);
            for (int i = 0; i < fragmentsList.size(); i++) {
                TabLayout.Tab tabItem = binding.tabLayout.getTabAt(i);
                tabItem.setCustomView(null);
            }
            setTabStyle(orderNumEvent.count);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCountPrice(PriceCountEvent event) {
        // Only type 2 events apply. The count is shown as text, and the price string is shown as
        // received.
        if(event.type==2) {
            binding.tvOrderNum.setText(""+event.count);
            binding.tvOrderAllMoney.setText(event.price);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billAllEvent(BillAlllEvent billAlllEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ysmxEvent(YsmxEvent event) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads fragmentsList and titles on each call, so the page count and labels follow whatever
     * those lists hold at that moment.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
