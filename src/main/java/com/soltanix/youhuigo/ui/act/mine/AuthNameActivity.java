/*
 * Shows the signed-in user's real-name binding, lets them confirm it with an SMS code, and lets
 * them ask to leave the company they are bound to. On start it registers with EventBus and calls
 * getUserInfo, which fills name, mobile and company from the auth query and sets the unbind button
 * by the onTheJob code. Code requests use the mobile stored under "user_msg"; when the server asks
 * for a picture captcha, a dialog loads the image and resends with the typed code. A successful
 * send starts one shared SmsCountDownTimer that locks the send button; submit sends name and code,
 * saves the name into "user_msg", posts LoginStatusEvent(1) and closes.
 */
package com.soltanix.youhuigo.ui.act.mine;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.HostManageUrl;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.AuthNameRequest;
import com.soltanix.youhuigo.base.dto.request.NoDataRequest;
import com.soltanix.youhuigo.base.dto.request.SmsCodeRequest;
import com.soltanix.youhuigo.base.dto.request.UserUnbindMerRequest;
import com.soltanix.youhuigo.base.dto.response.AuthQueryResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.base.dto.response.UserUnbindMerResponse;
import com.soltanix.youhuigo.databinding.ActivityAuthNameBinding;
import com.soltanix.youhuigo.dialog.ShowCaptchaDialog;
import com.soltanix.youhuigo.event.LoginStatusEvent;
import com.soltanix.youhuigo.network.OkHttpImageLoader;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.pop.UserUnbindPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.uitils.SmsCountDownTimer;
import com.soltanix.youhuigo.uitils.Validator;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthNameActivity extends BaseActivity {

    private ActivityAuthNameBinding binding;
    /**
     * Null whenever no countdown runs: doSmsCountDown only creates a timer while this is null and
     * onFinished sets it back, so repeated successful sends never run two timers at once.
     */
    SmsCountDownTimer smsCountDownTimer;


    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_name);

    }


    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        UltimateBarX.with(this)
                .color(Color.WHITE)
                .light(true)
                .applyStatusBar();
    }


    @Override
    protected void initViews() {
        super.initViews();

        FontManager.resetFonts(this);
        // Balanced by unregister in onDestroy; the login method below is the subscriber this
        // registration needs.
        EventBus.getDefault().register(this);

        LinearLayout ll_back = findViewById(R.id.ll_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("绑定信息");
        ll_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        binding.tvSubmit.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvUnbind.setOnClickListener(this);

        //查询个人信息
        getUserInfo();

    }


    public void getUserInfo() {
        final LoadingDialog loadingDialog = new LoadingDialog(AuthNameActivity.this, "查询中...");
        loadingDialog.show();

        NoDataRequest request = new NoDataRequest();

        OkHttpUtil.authQuery(AuthNameActivity.this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {

                // The dialog is dismissed before the finishing check so it is closed even when the
                // activity is already going away.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (AuthNameActivity.this == null || AuthNameActivity.this.isFinishing())
                    return;

                AuthNameActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // On failure only the server message is shown and every field keeps its
                        // layout value.
                        if (!isSuccess) {
                            CommonUtils.toast(AuthNameActivity.this, dto.getReturnMsg());
                            return;
                        }

                        AuthQueryResponse response = dto.getSuccessData(AuthQueryResponse.class);

                        // A reply with no real name, for example an account not yet verified,
                        // leaves every view untouched.
                        if ((response != null) && (!TextUtils.isEmpty(response.realName))) {
                            binding.tvName.setText(response.realName);

                            binding.tvMobile.setText(response.authMobile);
                            // onTheJob cases: "0" shows "-" and hides unbind; "1" shows the
                            // company with unbind enabled; "2" shows the company with unbind
                            // greyed, disabled and labelled pending. Any other value changes only
                            // name and mobile.
                            if (response.onTheJob.equals("0")) {
                                binding.tvFromCompany.setText("-");
                                binding.tvUnbind.setVisibility(View.GONE);

                            } else if (response.onTheJob.equals("1")) {
                                binding.tvFromCompany.setText(response.companyName);
                                binding.tvUnbind.setVisibility(View.VISIBLE);
                            } else if (response.onTheJob.equals("2")) {
                                binding.tvFromCompany.setText(response.companyName);
                                binding.tvUnbind.setVisibility(View.VISIBLE);
                                binding.tvUnbind.setText("待审核");
                                // The same grey text, background and disabled state that
                                // unbindOperator applies after a request needing merchant review,
                                // so both paths look alike.
                                binding.tvUnbind.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                                binding.tvUnbind.setBackground(getResources().getDrawable(R.drawable.bg_rect_23_store_05_c9c9c9));
                                binding.tvUnbind.setClickable(false);
                                binding.tvUnbind.setEnabled(false);
                            }


                        }

                    }
                });

            }
        });


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.tv_submit) {
            submit();
        } else if (id == R.id.tv_getCode) {
            getCode();
        } else if (id == R.id.tv_unbind) {
            unbindDialog();
        }

    }


    /**
     * While the popup is up the status bar is tinted with color_99000000; on dismiss the window
     * alpha is set back to 1 and the bar back to white. The popup passes the typed reason to
     * unbindOperator through its unbind callback.
     */
    public void unbindDialog() {
        UserUnbindPopupwindow pop = new UserUnbindPopupwindow(this);
        pop.showAtLocation(binding.tvUnbind, Gravity.CENTER, 0, 0);
        UltimateBarX
                .with(this)
                .color(getResources().getColor(R.color.color_99000000))
                .light(true)
                .applyStatusBar();
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                BackGroundAlphaUtil.backgroundAlpha(AuthNameActivity.this, 1f);
                UltimateBarX
                        .with(AuthNameActivity.this)
                        .color(getResources().getColor(R.color.color_ffffff))
                        .light(true)
                        .applyStatusBar();
            }
        });

        pop.setUnbindListener(new UserUnbindPopupwindow.UserUnbindListener() {
            @Override
            public void unbind(String applyUnBindReason) {
                unbindOperator(applyUnBindReason);
            }
        });
    }

    /**
     * Sends the unbind request with the reason. After success, hasFollowUpOrder 0 means the unbind
     * is done at once: the company shows "-" and the button is hidden. Any other value means the
     * request waits for merchant review, and the button gets the disabled pending look used for
     * onTheJob "2".
     */
    public void unbindOperator(String applyUnBindReason) {
        final LoadingDialog loadingDialog = new LoadingDialog(AuthNameActivity.this, "提交中...");
        loadingDialog.show();

        UserUnbindMerRequest request = new UserUnbindMerRequest();
        request.applyUnBindReason = applyUnBindReason;


        OkHttpUtil.xiaoerUnBindMer(AuthNameActivity.this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (AuthNameActivity.this == null || AuthNameActivity.this.isFinishing())
                    return;
                AuthNameActivity.this.runOnUiThread(new Runnable() {
                    public void run() {

                        if (!isSuccess) {
                            CommonUtils.toast(AuthNameActivity.this, dto.getReturnMsg());
                            return;
                        }

                        UserUnbindMerResponse response = dto.getSuccessData(UserUnbindMerResponse.class);

                        // A success with no body changes nothing and shows no message.
                        if (response == null)
                            return;

                        if (response.hasFollowUpOrder == 0) {
                            CommonUtils.toast(AuthNameActivity.this, "解绑成功");
                            binding.tvFromCompany.setText("-");
                            binding.tvUnbind.setVisibility(View.GONE);
                        } else {
                            CommonUtils.toast(AuthNameActivity.this, "提交成功，待商户审核");
                            binding.tvUnbind.setText("待审核");
                            binding.tvUnbind.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                            binding.tvUnbind.setBackground(getResources().getDrawable(R.drawable.bg_rect_23_store_05_c9c9c9));
                            binding.tvUnbind.setEnabled(false);
                            binding.tvUnbind.setClickable(false);
                        }

                    }
                });

            }
        });


    }

    public void getCode() {

        // getInstance is called for its side effect before the static readObject, which reads the
        // stored login reply.
        SharedPreferencesUtils.getInstance(this);
        LoginSmsResponse response = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");

        // With no stored login the method returns without any message to the user.
        if (response == null) {
            return;
        }

        final String phone = response.mobile;

        // checkMobileNo returns the literal "OK_CHECk" for a valid number; any other string is the
        // error text and is shown as the toast.
        String mobileCheckResult = Validator.checkMobileNo(phone);
        if (!"OK_CHECk".equals(mobileCheckResult)) {
            CommonUtils.toast(getBaseContext(), mobileCheckResult);
            return;
        }

        final LoadingDialog loadingDialog = new LoadingDialog(this, "验证码发送中...");
        loadingDialog.show();

        SmsCodeRequest request = new SmsCodeRequest();
        request.appType = "Android";
        // The first attempt sends an empty captcha; validateCaptcha repeats the same request with
        // smsType 2 and the typed code, so the two calls differ only in captchaCode.
        request.captchaCode = "";
        request.smsType = 2;
        request.mobile = phone;


        OkHttpUtil.getLoginCode(this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (AuthNameActivity.this == null || AuthNameActivity.this.isFinishing())
                    return;
                AuthNameActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            // The success payload is read as a plain String and shown as is, then
                            // the countdown starts.
                            String msg = dto.getSuccessData(String.class);
                            CommonUtils.toast(AuthNameActivity.this, msg);
                            doSmsCountDown();
                        } else {
                            String rtnmsg = dto.getReturnMsg();
                            // Only this exact server message opens the captcha dialog; any other
                            // failure text is shown as a toast.
                            if (rtnmsg.equals("次数超限需要图形验证码")) {
                                showCaptchaDialog(phone);
                            } else {
                                CommonUtils.toast(AuthNameActivity.this, dto.getReturnMsg());
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Tapping the captcha image reloads it for the same number. Confirm reads the typed code from
     * the clicked view's tag; an empty code keeps the dialog open with a hint, otherwise the
     * dialog closes and validateCaptcha sends the code.
     */
    private void showCaptchaDialog(final String mobNo) {
        final ShowCaptchaDialog dialog = new ShowCaptchaDialog(this);

        dialog.setOnCaptchaImageClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCaptchaImageView(v, mobNo);
            }
        });

        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String captchaCode = (String) v.getTag();
                if (captchaCode.length() == 0) {
                    CommonUtils.toast(getBaseContext(), "请输入图形验证码");
                    return;
                }
                dialog.dismiss();
                validateCaptcha(captchaCode, mobNo);
            }
        });

        // 更新验证码图片
        View captchaImageView = dialog.getCaptcha_image();
        // Loaded before show so the dialog opens with a fresh captcha for this mobile number.
        getCaptchaImageView(captchaImageView, mobNo);

        dialog.show();
    }

    /**
     * Builds host + "gif/code" with the mobile as a query parameter and loads it through Volley's
     * ImageLoader; a failed load shows the refresh icon, which the user can tap to try again.
     */
    private void getCaptchaImageView(final View imageView, final String mobile) {

        final Uri.Builder builder = new Uri.Builder();

        // encodedPath puts the host string in without escaping it, while the mobile query value is
        // encoded by appendQueryParameter.
        builder.encodedPath(HostManageUrl.getHost());

        builder.appendEncodedPath("gif/code");
        builder.appendQueryParameter("mobile", mobile);

        final String url = builder.build().toString();

        OkHttpImageLoader imageLoader = new OkHttpImageLoader(this);
        imageLoader.getImageLoader().get(url, new ImageLoader.ImageListener() {
            public void onResponse(ImageLoader.ImageContainer response, boolean isCached) {
                ((ImageView) imageView).setImageBitmap(response.getBitmap());
            }
            public void onErrorResponse(VolleyError error) {
                ((ImageView) imageView).setImageResource(R.mipmap.captcha_refresh);
            }
        });
    }


    /**
     * 用户输入图形验证码后，校验图形验证码，然后再取短信验证码
     */
    public void validateCaptcha(final String captchaCode, final String mobile) {

        final LoadingDialog loadingDialog = new LoadingDialog(this, "验证码发送中...");
        loadingDialog.show();

        SmsCodeRequest request = new SmsCodeRequest();

        request.appType = "Android";
        // A failure here is only shown as a toast and the dialog is not reopened; to retry, the
        // user presses the get-code button again.
        request.captchaCode = captchaCode;
        request.smsType = 2;
        request.mobile = mobile;

        OkHttpUtil.getLoginCode(this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (AuthNameActivity.this == null || AuthNameActivity.this.isFinishing())
                    return;
                AuthNameActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            String msg = dto.getSuccessData(String.class);
                            CommonUtils.toast(AuthNameActivity.this, msg);
                            doSmsCountDown();
                        } else {
                            CommonUtils.toast(AuthNameActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks run in order and the first failure wins: an empty name (tvName is filled by
     * getUserInfo) stops before the code is checked. A missing stored login then returns without a
     * message.
     */
    public void submit() {

        if (TextUtils.isEmpty(binding.tvName.getText().toString())) {
            CommonUtils.toast(this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
            CommonUtils.toast(this, "请输入验证码");
            return;
        }


        SharedPreferencesUtils.getInstance(this);
        final LoginSmsResponse response = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");

        if (response == null) {
            return;
        }


        AuthNameRequest request = new AuthNameRequest();
        request.realName = binding.tvName.getText().toString();
        request.appType = "Android";
        // The mobile comes from the stored login reply, not from the screen, so it is the same
        // number getCode sent the SMS to.
        request.authMobile = response.mobile;
        request.smsCode = binding.etCode.getText().toString();


        // The loading dialog appears only after every local check passes, so no early return
        // leaves it open.
        final LoadingDialog loadingDialog = new LoadingDialog(this, "提交中...");
        loadingDialog.show();

        OkHttpUtil.authName(this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (AuthNameActivity.this == null || AuthNameActivity.this.isFinishing())
                    return;
                AuthNameActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            // Only after server success is the stored login reply updated with the
                            // name and saved back under "user_msg", so later reads of that key see
                            // the verified name.
                            response.realName = binding.tvName.getText().toString();
                            SharedPreferencesUtils.getInstance(AuthNameActivity.this).saveObject(response, "user_msg");
                            CommonUtils.toast(AuthNameActivity.this, "认证成功");
                            // Subscribers, including this activity's own login method, receive
                            // status 1 before the screen closes.
                            EventBus.getDefault().post(new LoginStatusEvent(1));
                            finish();
                        } else {
                            CommonUtils.toast(AuthNameActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }


    /**
     * A call while a timer already runs does nothing, so the countdown is never restarted early.
     */
    private void doSmsCountDown() {
        if (smsCountDownTimer == null) {
            smsCountDownTimer = new SmsCountDownTimer();

            smsCountDownTimer.setOnSmsCountDownListener(new SmsCountDownTimer.OnSmsCountDownListener() {

                @Override
                public void onStarted() {
                    // Each listener callback posts its view change with runOnUiThread, so the
                    // timer may call back from any thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            binding.tvGetCode.setEnabled(false);
                        }
                    });
                }

                @Override
                public void onCountDown(final int remainSeconds) {
                    AuthNameActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_8c8c8d));
                            // The remaining seconds fill the "%d" slot, e.g. 42 gives "42秒后重新发送".
                            binding.tvGetCode.setText(String.format("%d秒后重新发送", remainSeconds));
                        }
                    });
                }

                @Override
                public void onFinished() {
                    // Cleared before the UI reset so that the next successful send can create a
                    // new timer.
                    smsCountDownTimer = null;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Re-enables the button and restores the orange colour and label that
                            // onStarted and onCountDown replaced.
                            binding.tvGetCode.setEnabled(true);
                            binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_ff6a29));
                            binding.tvGetCode.setText("获取验证码");
                        }
                    });

                }
            });

            smsCountDownTimer.setMainPageResumed(true);
            smsCountDownTimer.start();
        }
    }


    /**
     * Called on the main thread for each posted LoginStatusEvent while registered, including the
     * one submit posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginStatusEvent event) {
        int status = event.loginStatus;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in initViews; a countdown still in progress is handed
        // to doDestruct.
        EventBus.getDefault().unregister(this);
        if (smsCountDownTimer != null) {
            smsCountDownTimer.doDestruct();
        }
    }



}
