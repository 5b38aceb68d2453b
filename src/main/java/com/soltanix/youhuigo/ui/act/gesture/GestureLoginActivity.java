/*
 * Runs gesture-pattern login: a drawn pattern of four or more cells becomes a string of cell
 * indices, is MD5-hashed and is sent with the mobile number from the saved "user_msg" object
 * through OkHttpUtil.gestureLogin. On success the token, xiaoerNO and user object are stored, and
 * either getUserInfo runs first or MainActivity opens directly. Failures go through updateStatus,
 * which counts wrong attempts in inputCount and, at five, pushes the user to SMS login. Network
 * callbacks return to the UI thread with runOnUiThread before touching views, and EventBus
 * registration in onCreate is paired with unregister in onDestroy.
 */
package com.soltanix.youhuigo.ui.act.gesture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soltanix.youhuigo.BaseActivity;
import com.soltanix.youhuigo.CacheManager;
import com.soltanix.youhuigo.MainActivity;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.GestureLoginRequest;
import com.soltanix.youhuigo.base.dto.request.IdRequest;
import com.soltanix.youhuigo.base.dto.response.AuthResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.event.LoginStatusEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.gesture.cache.ACache;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.ui.pop.TipsPopupwindow;
import com.soltanix.youhuigo.uitils.BackGroundAlphaUtil;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.MD5Util;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GestureLoginActivity extends BaseActivity {

    private static final String TAG = "LoginGestureActivity";

    TextView forgetGestureBtn;
    TextView messageTv;
    TextView tv_mobile;
    TextView tv_empty;
    LockPatternView lockPatternView;

    /**
     * Milliseconds the red error pattern stays on screen before postClearPatternRunnable wipes it.
     */
    private static final long DELAYTIME = 600L;

    /**
     * Set in init; gesturePassword is read once from the "gesture_password" key, the same key
     * ResetGestureActivity writes.
     */
    private ACache aCache;
    private byte[] gesturePassword;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        // initView must run before init, because init attaches the listener to lockPatternView and
        // updateStatus writes to messageTv, both of which findViewById assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        initView();
        // Registration lets loginStatus receive LoginStatusEvent on the main thread; onDestroy
        // undoes it so the bus holds no finished activity.
        EventBus.getDefault().register(this);
        UltimateBarX.with(this).light(true).colorRes(R.color.color_ffffff).applyStatusBar();
        init();
    }

    private void initView(){
        lockPatternView = findViewById(R.id.lockPatternView);
        tv_mobile = findViewById(R.id.tv_mobile);
        messageTv = findViewById(R.id.tv_tips);
        tv_empty = findViewById(R.id.tv_empty);
        forgetGestureBtn = findViewById(R.id.forgetGestureBtn);
        // Finishing after starting SMS login keeps Back from returning to this screen.
        forgetGestureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GestureLoginActivity.this, SmsLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    private void init(){
        aCache = ACache.get(this);
        gesturePassword = aCache.getAsBinary("gesture_password");
        lockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
    }


    /**
     * Wrong-attempt counter, raised only in the ERROR branch of updateStatus; inputTotal is the
     * limit at which SMS login is forced.
     */
    private int inputCount = 0;
    private int inputTotal = 5;
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a pending clear from an earlier error so the delayed runnable does not wipe
            // the pattern now being drawn.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (null == pattern){
                return;
            }
            // Short patterns are rejected locally without a request, and POINTERROR does not add
            // to inputCount.
            if (pattern.size() < 4){
                updateStatus(Status.POINTERROR);
            }else {
                // Indices are concatenated with no separator, e.g. cells with getIndex values 0,
                // 4, 8, 5 give "0485", which is then MD5-hashed.
                StringBuffer sb = new StringBuffer();
                for(int i=0;i<pattern.size();i++){
                    sb.append(pattern.get(i).getIndex());
                }
                final LoadingDialog loadingDialog = new LoadingDialog(GestureLoginActivity.this,"登录中...");
                loadingDialog.show();
                SharedPreferencesUtils.getInstance(GestureLoginActivity.this);
                LoginSmsResponse user_msg = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");

                // Without a saved user there is no mobile number to send, so the dialog closes and
                // nothing else happens.
                if (user_msg == null) {
                    loadingDialog.dismiss();
                    return;
                }
                GestureLoginRequest gestureLoginRequest = new GestureLoginRequest();
                gestureLoginRequest.gesture = MD5Util.md5(sb.toString());
                gestureLoginRequest.mobile = user_msg.mobile;
                OkHttpUtil.gestureLogin(GestureLoginActivity.this, gestureLoginRequest, new DtoCallback() {
                    @Override
                    public void onResponse(final boolean isSuccess, final DtoSerializable dto) {

                        // The dialog is closed before the finishing check, so it is dismissed even
                        // if the activity is closing.
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }

                        // Skips all UI work if the activity is finishing, and posts the rest to
                        // the main thread since the callback may arrive on a network thread.
                        if (GestureLoginActivity.this != null && !GestureLoginActivity.this.isFinishing()) {
                            GestureLoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSuccess) {
                                        final LoginSmsResponse result = dto.getSuccessData(LoginSmsResponse.class);
                                        CacheManager.me().setLoginSmsResponse(result);
                                        // Token is saved under "authorization" and the new user
                                        // object overwrites the "user_msg" read before the
                                        // request.
                                        SharedPreferencesUtils.putString("authorization", result.token);
                                        SharedPreferencesUtils.putString("xiaoer_no", result.xiaoerNO);
                                        SharedPreferencesUtils.getInstance(GestureLoginActivity.this).saveObject(result, "user_msg");
                                        // A non-empty xiaoerNO needs a second request for member
                                        // info before navigating; an empty one goes straight to
                                        // MainActivity.
                                        if (!TextUtils.isEmpty(result.xiaoerNO)){
                                            getUserInfo(result.id);
                                        }else {
                                            Intent intent = new Intent(GestureLoginActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // Posted after starting MainActivity; the same event
                                            // is posted on the getUserInfo path.
                                            EventBus.getDefault().post(new HomeTabEvent(3, 0));
                                            GestureLoginActivity.this.finish();
                                        }
                                    } else {
                                        // Matches the server's message text for "gesture not set":
                                        // the pattern resets, the tip is hidden and a guidance
                                        // toast is shown, and no attempt is counted.
                                        if (dto.getReturnMsg().equals("未设置手势密码")){
                                            updateStatus(Status.DEFAULT);
                                            messageTv.setVisibility(View.GONE);
                                            CommonUtils.toast(GestureLoginActivity.this, "当前未设置手势密码，请登录后在【我的】-【手势密码】中进行设置");
                                        }else {
                                            // Any other failure counts as a wrong attempt and
                                            // shows the server message as a toast.
                                            updateStatus(Status.ERROR);
                                            CommonUtils.toast(GestureLoginActivity.this, dto.getReturnMsg());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    };


    /**
     * Fetches member info by id; on success stores it as "auth_msg" and navigates like the
     * empty-xiaoerNO path, on failure only toasts and leaves the user here.
     */
    private void getUserInfo(final int memberId){
        IdRequest idRequest = new IdRequest();
        idRequest.id = memberId;
        OkHttpUtil.getUserInfo(this, idRequest, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                if (GestureLoginActivity.this != null && !GestureLoginActivity.this.isFinishing()) {
                    GestureLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(isSuccess) {
                                final AuthResponse authResponse = dto.getSuccessData(AuthResponse.class);
                                SharedPreferencesUtils.getInstance(GestureLoginActivity.this).saveObject(authResponse, "auth_msg");
                                Intent intent = new Intent(GestureLoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                EventBus.getDefault().post(new HomeTabEvent(3, 0));
                                GestureLoginActivity.this.finish();
                            }else{
                                CommonUtils.toast(GestureLoginActivity.this, dto.getReturnMsg());
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 更新状态
     *
     * @param status
     */
    private void updateStatus(Status status){
        // Text and colour come from the status first; ERROR and POINTERROR then overwrite the
        // text.
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status){
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:

                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the error pattern, then clears it after DELAYTIME unless onPatternStart
                // cancels the clear.
                lockPatternView.postClearPatternRunnable(DELAYTIME);

                // Trace: after the first wrong draw inputCount is 1 and the text says 4 tries
                // remain; the fifth makes it 5 and takes the equality branch. Past five, neither
                // branch runs and the generic error string stays.
                inputCount = inputCount+1;
                if (inputCount < inputTotal){
                    messageTv.setVisibility(View.VISIBLE);
                    messageTv.setText("手势密码绘制错误，您还可以再绘制"+(inputTotal-inputCount)+"次");
                }else if (inputCount == inputTotal){
                    messageTv.setVisibility(View.VISIBLE);
                    messageTv.setText("您的手势密码已经连续绘制错误5次，请通过验证码登录");
                    // Switches lockPatternView to stealth mode and shows tv_empty once the limit
                    // is reached.
                    lockPatternView.setInStealthMode(true);

                    tv_empty.setVisibility(View.VISIBLE);

                    TipsPopupwindow tipsPopupwindow = new TipsPopupwindow(this,"您的手势密码已经连续绘制错误5次，\n请通过验证码登录","提示","知道了","确定",true,true);
                    tipsPopupwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    tipsPopupwindow.setOnClickConfirmListener(new TipsPopupwindow.onClickConfirmListener() {
                        @Override
                        public void clickConfirm() {

                            // Confirm closes the popup, restores window alpha to 1.0, then opens
                            // SMS login and finishes this activity.
                            tipsPopupwindow.dismiss();
                            BackGroundAlphaUtil.backgroundAlpha(GestureLoginActivity.this,1.0f);
                            Intent intent = new Intent(GestureLoginActivity.this, SmsLoginActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                }
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
            case POINTERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText("至少连接4个点，请重新输入");
                break;
        }
    }

    private void loginGestureSuccess(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatus(LoginStatusEvent event){
    }

    /**
     * Pairs each state with the string and colour resources that updateStatus applies to
     * messageTv.
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),

        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        //密码输入正确
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5),

        //点数小于4
        POINTERROR(R.string.point_error, R.color.red_f4333c);
        private Status(int strId, int colorId){
            this.strId = strId;
            this.colorId = colorId;
        }
        private int strId;
        private int colorId;
    }
}
