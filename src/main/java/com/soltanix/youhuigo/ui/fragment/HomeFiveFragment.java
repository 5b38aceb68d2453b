/*
 * Drives the profile tab: it shows the cached user's masked mobile, name and an authentication
 * badge, and routes each menu tap to scanning, real-name auth, account binding, help, policy,
 * gesture password or logout. Login state is the stored authorization string; when it is empty,
 * start-up and every tap open SmsLoginActivity instead. SPLogin repaints the header from the
 * user_msg object cached through SharedPreferencesUtils, and runs at start-up, after logout and
 * when a LoginStatusEvent with status 1 arrives. EventBus is registered in initViews and
 * unregistered in onDestroy, and each TipsPopupwindow confirmation restores the background alpha
 * on dismiss.
 */
package com.soltanix.youhuigo.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.BaseFragment;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.databinding.FragmentHomeFiveBinding;
import com.soltanix.youhuigo.event.LoginStatusEvent;
import com.soltanix.youhuigo.ui.act.CustomCaptureActivity;
import com.soltanix.youhuigo.ui.act.gesture.CheckOutGestureActivity;
import com.soltanix.youhuigo.ui.act.gesture.CreateGestureActivity;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.ui.act.mine.AuthNameActivity;
import com.soltanix.youhuigo.ui.act.mine.BindZFBActivity;
import com.soltanix.youhuigo.ui.act.mine.MyPolicyActivity;
import com.soltanix.youhuigo.ui.act.mine.QuestionActivity;
import com.soltanix.youhuigo.ui.pop.TipsPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.PermissionPageManagement;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFiveFragment extends BaseFragment {

    private FragmentHomeFiveBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_five, container, false);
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

        // Registered here and released in onDestroy; login(LoginStatusEvent) receives events only
        // while this registration holds.
        EventBus.getDefault().register(this);
        // The fragment is the click listener for all eight rows, and its onClick dispatches on the
        // view id.
        binding.llSao.setOnClickListener(this);
        binding.llAuth.setOnClickListener(this);
        binding.llBind.setOnClickListener(this);
        binding.llQuestion.setOnClickListener(this);
        binding.llXieyi.setOnClickListener(this);
        binding.llGesture.setOnClickListener(this);
        binding.llLoginout.setOnClickListener(this);
        binding.llUserInfo.setOnClickListener(this);


        // Without a stored token the login screen opens at once and the header keeps its layout
        // defaults; with one, SPLogin fills it from the cache.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(getActivity()).getString("authorization"))) {

            Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
            startActivity(intent);

        } else {

            SPLogin();

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Every click requires a logged-in user
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(getActivity()).getString("authorization"))) {

            Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
            startActivity(intent);
            return;
        }

        // ll_user_info is wired above but has no case here, so a tap on it only performs the login
        // check.
        switch (v.getId()) {

            case R.id.ll_sao:

                scanCode();

                break;

            case R.id.ll_auth:

                goAuth();

                break;

            case R.id.ll_bind:

                startActivity(new Intent(getActivity(), BindZFBActivity.class));

                break;

            case R.id.ll_question:

                startActivity(new Intent(getActivity(), QuestionActivity.class));

                break;

            case R.id.ll_xieyi:

                startActivity(new Intent(getActivity(), MyPolicyActivity.class));

                break;

            case R.id.ll_gesture:

                SharedPreferencesUtils.getInstance(getActivity());
                // The gesture flag comes from the cached login response; if nothing is cached, the
                // tap does nothing.
                LoginSmsResponse datas = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");

                if (datas == null) return;

                // A gesture value of 0 offers to create a gesture password; any other value offers
                // to change it.
                if (datas.gesture == 0) {
                    showGesturePop();
                } else {
                    modGesturePsw();
                }


                break;

            case R.id.ll_loginout:

                LoginOut();

                break;


        }
    }

    /**
     * Opens the real-name screen only when a xiaoer_no is stored and a user object is cached;
     * otherwise the tap has no visible effect.
     */
    public void goAuth() {
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(getActivity()).getString("xiaoer_no"))) {
            SharedPreferencesUtils.getInstance(getActivity());
            LoginSmsResponse datas = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
            if (datas != null) {
                startActivity(new Intent(getActivity(), AuthNameActivity.class));
            }
        }
    }

    /**
     * 是否修改手势密码
     */
    public void modGesturePsw() {

        // Confirm opens CheckOutGestureActivity and then closes the dialog.
        TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(), "是否更改手势密码？", "提示", "取消", "确定", false, true);
        // llLoginout serves only as the anchor whose window the popup attaches to; CENTER with
        // zero offsets places it in the middle of that window.
        tipsPopupwindow.showAtLocation(binding.llLoginout, Gravity.CENTER, 0, 0);
        tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the dialog closes, the activity's background alpha goes back to 1f.
                BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
            }
        });

        tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
            @Override
            public void clickConfirm() {

                Intent intent = new Intent(getActivity(), CheckOutGestureActivity.class);
                startActivity(intent);
                tipsPopupwindow.dismiss();
            }
        });

    }

    /**
     * Asks for the camera through XXPermissions before scanning. The ZXing scanner starts only
     * when every requested permission is granted, limited to QR codes, in CustomCaptureActivity,
     * with camera 0, a beep and no saved barcode image.
     */
    public void scanCode() {

        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            new IntentIntegrator(getActivity())
                                    .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                                    .setCaptureActivity(CustomCaptureActivity.class)
                                    .setPrompt("请对准二维码")
                                    .setCameraId(0)
                                    .setBeepEnabled(true)
                                    .setBarcodeImageEnabled(false)
                                    .initiateScan();
                        } else {
                            CommonUtils.toast(getActivity(), "请同意相关权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A plain denial does nothing more. Only a permanent one (doNotAskAgain)
                        // leads to the dialog pointing to system settings, since the system prompt
                        // can no longer appear.
                        if (doNotAskAgain) {

                            showPermissionDialog();

                        }
                    }
                });
    }

    private void showPermissionDialog() {

        TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(), "需要获取您的相机权限，用于识别上级公司的二维码\n点击“设置”，去手机【设置】开启您的相机访问权限",
                "相机访问受限", "取消", "设置", false,
                true);
        tipsPopupwindow.showAtLocation(binding.llLoginout, Gravity.CENTER, 0, 0);
        tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
        tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
            @Override
            public void clickConfirm() {
                // The dialog is dismissed before PermissionPageManagement opens the settings page.
                tipsPopupwindow.dismiss();
                PermissionPageManagement.goToSetting(getActivity());
            }
        });
    }

    /**
     * After confirmation, blanks the four stored keys and calls SPLogin, which then finds an empty
     * token and opens the login screen.
     */
    public void LoginOut() {

        TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(), "是否退出登录？", "提示", "取消", "确定", false, true);
        tipsPopupwindow.showAtLocation(binding.llLoginout, Gravity.CENTER, 0, 0);
        tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
            }
        });

        tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
            @Override
            public void clickConfirm() {

                // authorization and xiaoer_no are tested with TextUtils.isEmpty elsewhere in this
                // class, so an empty string reads as logged out and not authenticated.
                SharedPreferencesUtils.getInstance(getActivity()).putString("authorization", "");
                SharedPreferencesUtils.getInstance(getActivity()).putString("xiaoer_no", "");
                SharedPreferencesUtils.getInstance(getActivity()).putString("auth_msg", "");
                SharedPreferencesUtils.getInstance(getActivity()).putString("user_msg", "");

                SPLogin();
                tipsPopupwindow.dismiss();

            }
        });
    }

    /**
     * Delivered on the main thread, so SPLogin can touch views. Only loginStatus 1 refreshes the
     * header; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginStatusEvent event) {
        if (event.loginStatus == 1) {

            SPLogin();
        }
    }

    /**绘制手势密码*/
    public void showGesturePop() {

        TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(getActivity(), "是否设置手势密码？", "提示", "取消", "确定", false, false);
        tipsPopupwindow.showAtLocation(binding.llLoginout, Gravity.CENTER, 0, 0);
        tipsPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackGroundAlphaUtil.backgroundAlpha(getActivity(), 1f);
            }
        });

        tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
            @Override
            public void clickConfirm() {

                Intent intent = new Intent(getActivity(), CreateGestureActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Re-checks the token itself. An empty token opens the login screen; otherwise the header is
     * filled from the cached user object, and a missing object leaves the header untouched.
     */
    public void SPLogin() {
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance(getActivity()).getString("authorization"))) {
            Intent intent = new Intent(getActivity(), SmsLoginActivity.class);
            startActivity(intent);
        } else {
            SharedPreferencesUtils.getInstance(getActivity());
            LoginSmsResponse datas = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
            if (datas == null)
                return;

            if (!TextUtils.isEmpty(datas.mobile)) {
                binding.tvUserMobile.setVisibility(View.VISIBLE);
                // Masks the middle of the number by keeping the first three characters and
                // everything from index 7. An 11-digit number shows 3 digits, then ****, then its
                // last 4. substring(7) needs the number to have at least 7 characters.
                String phone = datas.mobile.substring(0, 3) + "****" + datas.mobile.substring(7);
                binding.tvUserMobile.setText(phone);
            } else {
                binding.tvUserMobile.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(datas.realName)) {
                binding.tvUserName.setText(datas.realName);
            } else {
                // A hyphen is shown when no real name is cached.
                binding.tvUserName.setText("-");
            }

            // The badge shows only while no xiaoer_no is stored and disappears once one is.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(getActivity()).getString("xiaoer_no"))) {
                binding.tvAuthStatus.setVisibility(View.GONE);

            } else {
                binding.tvAuthStatus.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews. EventBus holds registered subscribers, so
        // leaving this one registered would keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that IntentIntegrator recognises as a scan is taken here and goes no further;
        // any other result is passed to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult == null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
