/*
 * Fills the home screen list from four network requests, all keyed by the user id cached under
 * "user_msg". initRefresherView sets up a pull-to-refresh layout and a RecyclerView with
 * HomeOneAdapter, then the requests run. Each callback moves to the UI thread and passes its
 * result, or null on failure, to the adapter. The info and daiban responses are kept in fields so
 * item clicks can use them: the info drives the QR code popup, and the daiban counts go out in
 * HomeTabEvent posts. Pull-to-refresh runs the same four requests again.
 */
package com.soltanix.youhuigo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.soltanix.youhuigo.base.dto.request.UserIdRequest;
import com.soltanix.youhuigo.base.dto.response.GoodsListResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.XiaoErDaibanResponse;
import com.soltanix.youhuigo.base.dto.response.XiaoErInfoResponse;
import com.soltanix.youhuigo.base.dto.response.XiaoErYeJiResponse;
import com.soltanix.youhuigo.databinding.FragmentHomeOneBinding;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.event.LoginStatusEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.goods.GoodsDetailActivity;
import com.soltanix.youhuigo.ui.adapter.HomeOneAdapter;
import com.soltanix.youhuigo.ui.pop.CodeMaPopupwindow;
import com.soltanix.youhuigo.ui.pop.TipsPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.PermissionPageManagement;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeOneFragment extends BaseFragment {
    private FragmentHomeOneBinding binding;
    private HomeOneAdapter homeOneAdapter;
    /**
     * Last goods list received; clickGoods uses the clicked adapter index to pick an item from
     * response.data.
     */
    private GoodsListResponse response;
    /**
     * Set only on a successful info response, so a failed refresh keeps the previous value, and
     * clickCode still opens the popup with its QR code URL.
     */
    private XiaoErInfoResponse xiaoErInfoResponse;
    /**
     * Set only on success; clickDSH and clickDGJ fall back to a count of 0 while it is null.
     */
    private XiaoErDaibanResponse xiaoErDaibanResponse;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_one,container,false);
        return binding.getRoot();
    }
    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // Gives the status bar a white background with UltimateBarX's light flag set, for this
        // fragment only.
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();
    }
    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontManager.resetFonts(this);
        // Registered here and unregistered in onDestroy, so events keep arriving while the
        // fragment exists. A view made again for the same fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before the requests because it creates homeOneAdapter, which every response
        // callback writes to.
        initRefresherView();
        requestGoods();
        xiaoerInfo();
        xiaoerYeji();
        xiaoerDaiban();


    }
    /**小二业绩统计*/
    public void  xiaoerYeji() {
        SharedPreferencesUtils.getInstance(getActivity());
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        // Without a cached login object there is no user id, so no request is sent and the adapter
        // keeps whatever it already shows.
        if (loginSmsResponse == null) {
            return;
        }
        UserIdRequest userIdRequest = new UserIdRequest();
        // Concatenating with an empty string turns the numeric id into text, for example id 42
        // becomes "42".
        userIdRequest.userId = loginSmsResponse.id + "";
        OkHttpUtil.xiaoerYeJiInfo(getActivity(), userIdRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // The response can arrive after the fragment lost its activity or the activity
                // began finishing; returning here avoids calling runOnUiThread on null and
                // touching a dead screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The adapter is only touched on the main thread, whichever thread OkHttpUtil
                // calls back on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            XiaoErYeJiResponse xiaoErYeJiResponse = dto.getSuccessData(XiaoErYeJiResponse.class);
                            homeOneAdapter.setYeji(xiaoErYeJiResponse);
                        } else {
                            // A failed request hands null to the adapter, so the screen does not
                            // keep showing stale yeji figures.
                            homeOneAdapter.setYeji(null);

                        }
                    }
                });
            }

        });
    }
    /**小二待办统计*/
    public void  xiaoerDaiban() {
        SharedPreferencesUtils.getInstance(getActivity());
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse == null) {
            return;
        }
        UserIdRequest userIdRequest = new UserIdRequest();
        userIdRequest.userId = loginSmsResponse.id + "";
        OkHttpUtil.xiaoerDaiban(getActivity(), userIdRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // Kept in the field as well as passed to the adapter, so the daiban
                            // click handlers can read the counts later.
                            xiaoErDaibanResponse = dto.getSuccessData(XiaoErDaibanResponse.class);
                           homeOneAdapter.daiban(xiaoErDaibanResponse);
                        } else {
                            homeOneAdapter.daiban(null);

                        }
                    }
                });
            }

        });
    }
    /**小二个人信息*/
    public void  xiaoerInfo() {
        SharedPreferencesUtils.getInstance(getActivity());
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse == null) {
            return;
        }
        UserIdRequest userIdRequest=new UserIdRequest();
        userIdRequest.userId=loginSmsResponse.id+"";
        OkHttpUtil.xiaoerInfo(getActivity(), userIdRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            xiaoErInfoResponse = dto.getSuccessData(XiaoErInfoResponse.class);
                            homeOneAdapter.setUserAuthInfo(xiaoErInfoResponse);
                            // Copies the returned userName into the cached login object as
                            // realName and saves it again under the same key, so later reads of
                            // "user_msg" see the new name.
                            loginSmsResponse.realName = xiaoErInfoResponse.userName;
                            SharedPreferencesUtils.getInstance(getActivity()).saveObject(loginSmsResponse, "user_msg");

                        } else {
                            homeOneAdapter.setUserAuthInfo(null);
                        }
                    }
                });
            }

        });
    }
    public void requestGoods() {
        SharedPreferencesUtils.getInstance(getActivity());
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse == null) {
            return;
        }
        UserIdRequest userIdRequest = new UserIdRequest();
        userIdRequest.userId = loginSmsResponse.id + "";
        OkHttpUtil.homeGoods(getActivity(), userIdRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            response = dto.getSuccessData(GoodsListResponse.class);
                            // A null response, null data and an empty list all reach the adapter
                            // as null, so it has a single no-goods case; for example a data list
                            // of size 0 becomes setGoodsList(null).
                            if (response != null && response.data != null && response.data.size() > 0) {
                                homeOneAdapter.setGoodsList(response.data);
                            } else {
                                homeOneAdapter.setGoodsList(null);
                            }

                        } else {
                            homeOneAdapter.setGoodsList(null);

                        }
                    }
                });

            }

        });
    }
    /**
     * Wires the pull-to-refresh to doRefreshRequest, creates the adapter and layout manager, and
     * routes the adapter's four click callbacks to the stored responses.
     */
    private void initRefresherView() {
        binding.twinkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                doRefreshRequest();
            }
        });
        // Only pull-down refresh is used; load-more is off and the header is not floating.
        binding.twinkRefresh.setEnableLoadmore(false);
        binding.twinkRefresh.setEnableRefresh(true);
        binding.twinkRefresh.setFloatRefresh(false);

        SinaRefreshView sinaHeadView = new SinaRefreshView(binding.twinkRefresh.getContext());
        binding.twinkRefresh.setHeaderView(sinaHeadView);
        homeOneAdapter = new HomeOneAdapter(getActivity());
        // Items without their own layout params fill the list width and wrap their content height,
        // instead of the wrap-both default of LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(homeOneAdapter);
        homeOneAdapter.setOnClickItemListener(new HomeOneAdapter.onClickItemListener() {
            @Override
            public void clickCode() {
                // The popup needs both the info response and a non-empty qrCodeUrl; otherwise only
                // a toast is shown.
                if (xiaoErInfoResponse != null && !TextUtils.isEmpty(xiaoErInfoResponse.qrCodeUrl)) {
                    CodeMaPopupwindow popupwindow = new CodeMaPopupwindow(getActivity(),xiaoErInfoResponse.qrCodeUrl);
                    popupwindow.showAtLocation(binding.twinkRefresh, Gravity.CENTER, 0, 0);
                    // When the popup closes, the activity background alpha goes back to 1f, fully
                    // opaque.
                    popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
                        }
                    });
                    // When the popup reports through its permission callback, the settings prompt
                    // from showPermissionDialog is shown.
                    popupwindow.setOnGetCaremaPermissionListener(new CodeMaPopupwindow.onGetCaremaPermissionListener() {
                        @Override
                        public void getCaremaPermission() {
                        showPermissionDialog();
                        }
                    });
                } else {
                    CommonUtils.toast(getActivity(),"推广码信息获取失败");
                }
            }

            @Override
            public void clickGoods(int i) {
                // Passes the chosen goods item's id to GoodsDetailActivity as the "id" extra.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id",response.data.get(i).id));
            }

            @Override
            public void clickDSH() {
                if (xiaoErDaibanResponse!=null){
               // Posts a HomeTabEvent with 1 and the shenHeCount to any HomeTabEvent subscriber;
               // before any daiban data has loaded the count sent is 0.
               EventBus.getDefault().post(new HomeTabEvent(1,xiaoErDaibanResponse.shenHeCount));
                }else{
                    EventBus.getDefault().post(new HomeTabEvent(1,0));
                }
            }

            @Override
            public void clickDGJ() {
                if (xiaoErDaibanResponse!=null){
                    // Same pattern as clickDSH, but with 2 and genJinCount.
                    EventBus.getDefault().post(new HomeTabEvent(2,xiaoErDaibanResponse.genJinCount));
                }else{
                    EventBus.getDefault().post(new HomeTabEvent(2,0));
                }
            }
        });
    }
    /**
     * Shows a prompt that can send the user to the system settings page to grant the permission.
     */
    private void showPermissionDialog() {
        TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(),"需要获取您的相册权限，用于保存您的推广码\n点击“设置”，去手机【设置】开启您的相册访问权限","相册访问受限","取消","设置",false,true);
        tipsPopupwindow.showAtLocation(binding.twinkRefresh, Gravity.CENTER, 0, 0);
        tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            // Closing the prompt by any route, including the confirm button, brings the background
            // alpha back to 1f.
            BackGroundAlphaUtil.backgroundAlpha(getActivity(),1f);
            }
        });
        tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
            @Override
            public void clickConfirm() {
                // Dismisses first, which triggers the alpha reset, and then leaves for the
                // settings screen.
                tipsPopupwindow.dismiss();
                PermissionPageManagement.goToSetting(getActivity());
            }
        });
    }

    /**
     * The four requests run in parallel and nothing tracks when they finish, so the refresh header
     * is closed by a fixed timer instead.
     */
    public void doRefreshRequest() {
        requestGoods();
        xiaoerInfo();
        xiaoerYeji();
        xiaoerDaiban();
        // After 3000 ms the refresh animation ends whether or not the responses have arrived;
        // answers that come later still update the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.twinkRefresh != null) {
                    binding.twinkRefresh.finishRefreshing();
                }

            }
        }, 3000);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated; registration is guarded so that a fragment
        // whose view is rebuilt is not registered twice.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginStatusEvent loginStatusEvent) {
        int loginStatus = loginStatusEvent.loginStatus;
    }
}
