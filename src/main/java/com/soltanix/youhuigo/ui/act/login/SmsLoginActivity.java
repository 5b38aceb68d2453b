/*
 * Phone-number and SMS-code login screen: a code request, a login call, an optional user-detail
 * fetch, then MainActivity. codeRequest and validateCaptcha request the SMS code and start the
 * shared resend countdown on success. A server reply asking for an image captcha opens
 * ShowCaptchaDialog, which feeds validateCaptcha. login checks the inputs and the agreement flag,
 * saves the token and user object to SharedPreferences, and fetches the user info first when
 * xiaoerNO is set. The stored "user_msg" object carries the mobile number between this screen and
 * GestureLoginActivity.
 */
package com.soltanix.youhuigo.ui.act.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.CacheManager;
import com.soltanix.youhuigo.Contants;
import com.soltanix.youhuigo.HostManageUrl;
import com.soltanix.youhuigo.MainActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.IdRequest;
import com.soltanix.youhuigo.base.dto.request.LoginSmsRequest;
import com.soltanix.youhuigo.base.dto.request.SmsCodeRequest;
import com.soltanix.youhuigo.base.dto.response.AuthResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.databinding.ActivitySmsLoginBinding;
import com.soltanix.youhuigo.dialog.ShowCaptchaDialog;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.event.LoginStatusEvent;
import com.soltanix.youhuigo.network.OkHttpImageLoader;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.WebViewActivity;
import com.soltanix.youhuigo.ui.act.gesture.GestureLoginActivity;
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

public class SmsLoginActivity extends BaseActivity {

    /**
     * Assigned in initDatabindView; every later use of the views goes through it, so that hook
     * must run before initViews.
     */
    private ActivitySmsLoginBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Agreement checkbox state, toggled by ivSelected; login() refuses to send a request while it
     * is false.
     */
    private boolean isSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatabindView() {
        super.initDatabindView();
        // Inflates the layout and sets it as the content view in one step; the returned binding
        // replaces any findViewById lookups.
        binding = DataBindingUtil.setContentView(SmsLoginActivity.this, R.layout.activity_sms_login);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        // Paints the status bar white with dark icons so they stay visible on the light header.
        UltimateBarX.with(this)
                .colorRes(R.color.color_ffffff)
                .light(true)
                .applyStatusBar();


    }

    @Override
    protected void initViews() {
        super.initViews();
        FontManager.resetFonts(this);
        // Matched by unregister in onDestroy; the empty @Subscribe method at the end of the class
        // gives EventBus a subscriber method to find.
        EventBus.getDefault().register(this);
        setXieyi();
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvGesLogin.setOnClickListener(this);
        // isSelected starts false on every creation, so the agreement box must be ticked again
        // before login() will proceed.
        binding.ivSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelected){
                    isSelected=false;
                    binding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.icon_unselected));
                }else{
                    isSelected=true;
                    binding.ivSelected.setBackground(getResources().getDrawable(R.mipmap.icon_selected));
                }

            }
        });
        // Shows the gesture-login entry only while the field holds exactly 11 characters, for
        // example "13800000000"; any other length hides it again.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()==11){
                    binding.tvGesLogin.setVisibility(View.VISIBLE);
                }else{
                    binding.tvGesLogin.setVisibility(View.GONE);
                }
            }
        });

        // Pre-fills the phone from the last saved login so a returning user sees the gesture entry
        // without typing; setText also fires the watcher above.
        SharedPreferencesUtils.getInstance(this);
        LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse == null) {
            return;
        }else{
            if (!TextUtils.isEmpty(loginSmsResponse.mobile)) {
                binding.etPhone.setText(loginSmsResponse.mobile);
                binding.tvGesLogin.setVisibility(View.VISIBLE);
            }else{
                binding.tvGesLogin.setVisibility(View.GONE);
            }
        }





    }



    public void setXieyi(){
        // Offsets below index this 22-character string: 0–5 lead-in text, 5–15 the first bracketed
        // title, 15–16 the joining character, 16–22 the second bracketed title.
        String str="阅读并同意《用户注册服务协议》及《隐私政策》";
        SpannableStringBuilder ssb=new SpannableStringBuilder(str);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8c8c8d)), 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5c8ae7)), 5,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8c8c8d)), 15,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_5c8ae7)), 16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the ClickableSpans below to their onClick;
        // without it the links render but do nothing.
        binding.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the registration agreement page in WebViewActivity; the "status" extra is
                // passed as true for both links.
                startActivity(new Intent(SmsLoginActivity.this, WebViewActivity.class)
                        .putExtra("data", Contants.getH5UserPolicy(SmsLoginActivity.this))
                        .putExtra("title", "用户注册协议")
                        .putExtra("status", true));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link in the same colour as the ForegroundColorSpan and drops the
                // default underline that ClickableSpan would draw.
                ds.setColor(getResources().getColor(R.color.color_5c8ae7));
                ds.setUnderlineText(false);
            }
        }, 5,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(SmsLoginActivity.this, WebViewActivity.class)
                        .putExtra("data", Contants.getH5PrivatePolicy(SmsLoginActivity.this))
                        .putExtra("title", "隐私协议")
                        .putExtra("status", true));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_5c8ae7));
                ds.setUnderlineText(false);
            }
        }, 16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets the tap highlight to the transparent colour so a pressed link shows no background
        // block.
        binding.tvXieyi.setHighlightColor(ContextCompat.getColor(this,R.color.color_trance));
        binding.tvXieyi.setText(ssb);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; only the three views registered in initViews reach here, because
        // ivSelected has its own listener.
        super.onClick(view);
        int viewId = view.getId();
        if(viewId==R.id.tv_getCode){
            codeRequest();
        }else if(viewId==R.id.tv_ges_login){
            // Writes the typed number into the stored "user_msg" object, creating an empty one if
            // nothing is saved, so GestureLoginActivity can read it.
            SharedPreferencesUtils.getInstance(this);
            LoginSmsResponse loginSmsResponse = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
            if (loginSmsResponse == null) {
                loginSmsResponse = new LoginSmsResponse();
            }
            loginSmsResponse.mobile = binding.etPhone.getText().toString();
            SharedPreferencesUtils.getInstance(this).saveObject(loginSmsResponse, "user_msg");
            Intent intent = new Intent(this, GestureLoginActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from gesture login does
            // not return here.
            finish();
        }else if(viewId==R.id.tv_login){
            login();
        }
    }
    /**
     * Checks run in order: phone format, non-empty code, then the agreement flag; the first
     * failure shows a toast and stops before any dialog or request.
     */
    public void login(){
        String mobile = binding.etPhone.getText().toString();
        String smsCode = binding.etCode.getText().toString();
        // Validator returns the sentinel "OK_CHECk" on success and otherwise a message meant to be
        // shown to the user as is.
        String mobileCheckResult = Validator.checkMobileNo(mobile);
        if (!"OK_CHECk".equals(mobileCheckResult)) {
            CommonUtils.toast(getBaseContext(), mobileCheckResult);
            return;
        }
        if (smsCode.length() == 0) {
            CommonUtils.toast(getBaseContext(), "请输入验证码");
            return;
        }
        if(!isSelected){
            CommonUtils.toast(getBaseContext(), "请先勾选《用户服务协议》及《隐私政策》");
            return;
        }

        // Kept in a field so the callback can dismiss it; a second login tap replaces the
        // reference with a new dialog.
        loadingDialog = new LoadingDialog(this, "登录中...");
        loadingDialog.show();

        LoginSmsRequest loginSmsRequest = new LoginSmsRequest();
        loginSmsRequest.ip = "203.0.113.10";
        loginSmsRequest.location = "121.000000,31.000000";
        loginSmsRequest.appType = "Android";
        loginSmsRequest.mobile = mobile;
        loginSmsRequest.smsCode = smsCode;
        OkHttpUtil.smsLogin(this, loginSmsRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                // Dismissed before the finishing check, so the dialog closes even when the screen
                // is already going away.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (SmsLoginActivity.this == null || SmsLoginActivity.this.isFinishing()) {
                    return;
                }
                // The callback may arrive off the main thread, so view work, activity starts and
                // toasts are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            LoginSmsResponse loginSmsResponse = dto.getSuccessData(LoginSmsResponse.class);
                            CacheManager.me().setLoginSmsResponse(loginSmsResponse);
                            // The token goes to "authorization" and xiaoerNO to "xiaoer_no", and
                            // the whole response is stored under "user_msg" for the next visit to
                            // this screen.
                            SharedPreferencesUtils.putString("authorization", loginSmsResponse.token);
                            SharedPreferencesUtils.putString("xiaoer_no", loginSmsResponse.xiaoerNO);
                            SharedPreferencesUtils.getInstance(SmsLoginActivity.this).saveObject(loginSmsResponse, "user_msg");

                            // A non-empty xiaoerNO adds a user-detail request before navigation;
                            // otherwise MainActivity opens at once with the same tab event.
                            if (!TextUtils.isEmpty(loginSmsResponse.xiaoerNO)) {
                                //根据用户id获取用户详情
                                getUserInfo(loginSmsResponse.id);
                            } else {
                                Intent intent = new Intent(SmsLoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Posted after startActivity so the main screen, if already
                                // registered on EventBus, switches to tab 3.
                                EventBus.getDefault().post(new HomeTabEvent(3, 0));
                                finish();
                            }
                        } else {
                            CommonUtils.toast(SmsLoginActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * Second step of login for users with a xiaoerNO; on success it stores the returned
     * AuthResponse under "auth_msg" and then opens MainActivity. On failure it only toasts and the
     * user stays here.
     */
    private void getUserInfo(int userId) {


        final IdRequest idRequest = new IdRequest();
        idRequest.id = userId;
        OkHttpUtil.getUserInfo(this, idRequest, new DtoCallback() {
            @Override
            public void onResponse(boolean isSuccess, DtoSerializable dto) {

                // No loading dialog is shown for this request, so there is nothing to dismiss
                // before the finishing check.
                if (SmsLoginActivity.this == null || SmsLoginActivity.this.isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (isSuccess) {
                            AuthResponse authResponse = dto.getSuccessData(AuthResponse.class);
                            SharedPreferencesUtils.getInstance(SmsLoginActivity.this).saveObject(authResponse, "auth_msg");

                            Intent intent = new Intent(SmsLoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new HomeTabEvent(3, 0));
                            finish();
                        } else {
                            CommonUtils.toast(SmsLoginActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * First attempt at sending an SMS code, always with an empty captchaCode; smsType 1 is also
     * used by validateCaptcha.
     */
    public void codeRequest(){
        String mobile = binding.etPhone.getText().toString();
        String mobileCheckResult = Validator.checkMobileNo(mobile);
        if (!"OK_CHECk".equals(mobileCheckResult)) {
            CommonUtils.toast(getBaseContext(), mobileCheckResult);
            return;
        }
        // A local dialog that the callback captures, separate from the loadingDialog field used by
        // login().
        final LoadingDialog loadingDialog = new LoadingDialog(this, "验证码发送中...");
        loadingDialog.show();

        SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
        smsCodeRequest.appType = "Android";
        smsCodeRequest.captchaCode = "";
        smsCodeRequest.smsType = 1;
        smsCodeRequest.mobile = mobile;
        OkHttpUtil.getLoginCode(this, smsCodeRequest, new DtoCallback() {
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (SmsLoginActivity.this == null || SmsLoginActivity.this.isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            // On success the server message itself is toasted, and the countdown
                            // disables the send button.
                            String message = dto.getSuccessData(String.class);
                            CommonUtils.toast(SmsLoginActivity.this, message);
                            doSmsCountDown();
                        } else {
                            // The exact failure text that asks for an image captcha opens the
                            // captcha dialog for the same number; every other failure is just
                            // toasted.
                            if (dto.getReturnMsg().equals("次数超限需要图形验证码")) {
                                showCaptchaDialog(mobile);
                            } else {
                                CommonUtils.toast(SmsLoginActivity.this, dto.getReturnMsg());
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Non-null only while a countdown is running; onFinished resets it to null so the next
     * successful send can start a new one.
     */
    SmsCountDownTimer smsCountDownTimer;
    private void doSmsCountDown() {
        // A second successful send during a running countdown, for example through the captcha
        // path, leaves the running timer untouched.
        if (this.smsCountDownTimer == null) {
            this.smsCountDownTimer = new SmsCountDownTimer();
            this.smsCountDownTimer.setOnSmsCountDownListener(new SmsCountDownTimer.OnSmsCountDownListener() {
                public void onStarted() {
                    SmsLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The send button stays disabled from onStarted until onFinished, so
                            // codeRequest cannot be triggered again mid-countdown.
                            binding.tvGetCode.setEnabled(false);
                        }
                    });
                }

                public void onCountDown(final int remainSeconds) {
                    SmsLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_8c8c8d));
                            // Renders the remaining seconds into the resend label, for example 42
                            // gives "42秒后重新发送".
                            binding.tvGetCode.setText(String.format("%d秒后重新发送", remainSeconds));
                        }
                    });
                }

                public void onFinished() {
                    // Cleared outside the UI runnable so a send right after expiry sees null and
                    // creates a fresh timer.
                    SmsLoginActivity.this.smsCountDownTimer = null;
                    SmsLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvGetCode.setEnabled(true);
                            binding.tvGetCode.setTextColor(getResources().getColor(R.color.color_ff6a29));
                            binding.tvGetCode.setText("获取验证码");
                        }
                    });
                }
            });
            this.smsCountDownTimer.setMainPageResumed(true);
            this.smsCountDownTimer.start();
        }
    }

    /**
     * Tapping the image reloads it for the same number. Confirm reads the code, closes the dialog
     * and passes the code to validateCaptcha. The first image is requested before show().
     */
    private void showCaptchaDialog(final String mobNo) {
        final ShowCaptchaDialog captchaDialog = new ShowCaptchaDialog(this);
        captchaDialog.setOnCaptchaImageClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCaptchaImageView(v, mobNo);
            }
        });
        captchaDialog.setOnConfirmClickListener(new View.OnClickListener() {
            public void onClick(View originalView) {
                // The typed captcha is read from the clicked view's tag, not from a text field; an
                // empty value keeps the dialog open.
                String captchaCode = (String) originalView.getTag();
                if (captchaCode.length() == 0) {
                    CommonUtils.toast(getBaseContext(), "请输入图形验证码");
                    return;
                }
                captchaDialog.dismiss();
                validateCaptcha(captchaCode, mobNo);
            }
        });
        getCaptchaImageView(captchaDialog.getCaptcha_image(), mobNo);
        captchaDialog.show();
    }

    /**
     * Builds a URL of the form host + "/gif/code?mobile=<number>", so each image is tied to the
     * phone number the server counted attempts for.
     */
    private void getCaptchaImageView(final View originalView, String mobNo) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(HostManageUrl.getHost());
        builder.appendEncodedPath("gif/code");
        builder.appendQueryParameter("mobile", mobNo);
        String url = builder.build().toString();
        // Volley's ImageLoader may call onResponse first with a null bitmap before the download
        // finishes, which clears the view until the real bitmap arrives. On error a refresh icon
        // is shown instead.
        new OkHttpImageLoader(this).getImageLoader().get(url, new ImageLoader.ImageListener() {
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                ((ImageView) originalView).setImageBitmap(response.getBitmap());
            }

            public void onErrorResponse(VolleyError error) {
                ((ImageView) originalView).setImageResource(R.mipmap.captcha_refresh);
            }
        });
    }

    /**
     * Same request as codeRequest but with the user's captcha; a failure here is always toasted
     * and never reopens the captcha dialog.
     */
    public void validateCaptcha(String captchaCode, String mobNo) {
        final LoadingDialog loadingDialog = new LoadingDialog(this, "验证码发送中...");
        loadingDialog.show();

        SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
        smsCodeRequest.appType = "Android";
        smsCodeRequest.captchaCode = captchaCode;
        smsCodeRequest.smsType = 1;
        smsCodeRequest.mobile = mobNo;
        OkHttpUtil.getLoginCode(this, smsCodeRequest, new DtoCallback() {
            public void onResponse(boolean isSuccess, DtoSerializable dto) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (SmsLoginActivity.this == null || SmsLoginActivity.this.isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            String message = dto.getSuccessData(String.class);
                            CommonUtils.toast(SmsLoginActivity.this, message);
                            doSmsCountDown();
                        } else {
                            CommonUtils.toast(SmsLoginActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so EventBus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        if (smsCountDownTimer != null) {
            // Stops a countdown still running, so its listener no longer posts label updates to
            // this destroyed screen.
            smsCountDownTimer.doDestruct();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginStatusEvent loginStatusEvent) {

    }


}
