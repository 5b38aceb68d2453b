/*
 * Sets up a gesture pattern for the first time. The user draws a pattern of at least four cells
 * and draws it again. When both match, a hash is cached locally and an MD5 string of the cell
 * indexes is sent with OkHttpUtil.setGesture. The OnPatternListener keeps the first draw in
 * mChosenPattern and routes each completed pattern to updateStatus, which calls saveChosenPattern
 * on a match. On server success the stored login data gets gesture set to 1 and is saved to
 * CacheManager and SharedPreferences, and the activity finishes.
 */
package com.soltanix.youhuigo.ui.act.gesture;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanix.youhuigo.CacheManager;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.SetGestureRequest;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.gesture.cache.ACache;
import com.soltanix.youhuigo.ui.act.gesture.util.LockPatternUtil;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternIndicator;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.MD5Util;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制手势密码界面 首次开启手势密码
 */
public class CreateGestureActivity extends AppCompatActivity {
    private static final String TAG = "CreateGestureActivity";

    /**
     * Milliseconds an ERROR display stays visible before postClearPatternRunnable clears it.
     */
    private static final long DELAYTIME = 600L;

    /**要确认的密码**/
    private List<LockPatternView.Cell> mChosenPattern = null;

    /**
     * Obtained in init and used by saveChosenPattern to store the pattern hash under
     * "gesture_password".
     */
    private ACache aCache;//缓存对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gesture);
        initView();
        // initView must run first, because init registers the listener on the lockPatternView that
        // initView looks up.
        init();
    }

    LockPatternIndicator lockPatternIndicator;
    LockPatternView lockPatternView;
    TextView resetBtn;
    TextView messageTv;
    private void initView() {
        lockPatternIndicator = findViewById(R.id.lockPatterIndicator);
        lockPatternView = findViewById(R.id.lockPatternView);
        resetBtn = findViewById(R.id.resetBtn);
        messageTv = findViewById(R.id.messageTv);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is shown only in the CORRECT state, so this discards the first draw
                // and the next completed pattern starts over as a first draw.
                mChosenPattern = null;
                lockPatternIndicator.setDefaultIndicator();
                updateStatus(Status.DEFAULT,null);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }
        });

        findViewById(R.id.vbackbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UltimateBarX.with(this)
                .light(true)
                .colorRes(R.color.color_ffffff)
                .applyStatusBar();
    }

    private void init() {
        aCache = ACache.get(this);
        lockPatternView.setOnPatternListener(patternListener);
    }

    /**
     * 监听手指滑动绘制手势的各个动作
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from an ERROR display, so it cannot wipe the pattern
            // now being drawn.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // First draw of four or more cells; it is copied so mChosenPattern does not share the
            // list object the view passed in.
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStatus(Status.CORRECT,pattern);
                return;
            }
            // A first draw that is too short leaves mChosenPattern null, so the next pattern is
            // again a first draw.
            if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
                return;
            }
            // Any second draw is compared whatever its length, so one under four cells shows
            // CONFIRMERROR rather than LESSERROR. List.equals matches the cells in order.
            if (mChosenPattern != null) {
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                }
                else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };

    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        // Message text and colour come from the enum entry; the switch then sets the display mode
        // and the reset button.
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                resetBtn.setVisibility(View.GONE);
                break;
            case CORRECT:
                updateLockPatternIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                resetBtn.setVisibility(View.VISIBLE);
                break;
            case LESSERROR:
                resetBtn.setVisibility(View.GONE);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Cleared after DELAYTIME ms unless onPatternStart removes the pending clear
                // first.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                resetBtn.setVisibility(View.GONE);
                break;
            case CONFIRMCORRECT:
                // saveChosenPattern only starts the network request; the steps after it do not
                // wait for the response.
                saveChosenPattern(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess();
                resetBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * pattern设置成功
     */
    private void setLockPatternSuccess() {
    }

    /**
     * 更新手势边栏
     */
    private void updateLockPatternIndicator() {
        // Called from CORRECT right after mChosenPattern is set; with no first draw stored the
        // indicator is left unchanged.
        if (mChosenPattern == null) {
            return;
        }
        lockPatternIndicator.setIndicator(mChosenPattern);
    }

    /**
     * 保存手势密码
     *
     * @param pattern 用户选择的手势
     */
    private void saveChosenPattern(final List<LockPatternView.Cell> pattern) {
        // The hash is cached before login data is checked or the server is contacted, so it is
        // stored even if the request fails or is never sent.
        byte[] bytes = LockPatternUtil.patternToHash(pattern);
        aCache.put("gesture_password", bytes);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pattern.size(); i++) {
            // Concatenates cell indexes; for example, indexes 0, 3, 4, 8 give "0348".
            sb.append(pattern.get(i).getIndex());
        }
        /* 保存 */
        final LoadingDialog loadingDialog = new LoadingDialog(CreateGestureActivity.this,"设置中...");
        loadingDialog.show();
        SetGestureRequest request = new SetGestureRequest();
        /**
         * 获取登录信息
         */
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this);
        final LoginSmsResponse loginSmsResponse = (LoginSmsResponse) sharedPreferencesUtils.readObject("user_msg");
        // Without login data under "user_msg" the dialog is closed and no request is sent.
        // mChosenPattern keeps the first draw, so the next pattern is compared against it.
        if (loginSmsResponse == null){
            loadingDialog.dismiss();
            return;
        }
        // Only the MD5Util.md5 result of the index string is sent, never the plain indexes.
        String output = MD5Util.md5(sb.toString());
        request.gesture = output;
        OkHttpUtil.setGesture(this,request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                // Dismissed before the finishing check, so the dialog closes even when the
                // response is dropped.
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                final CreateGestureActivity act = CreateGestureActivity.this;
                if(act == null || act.isFinishing())return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(isSuccess){
                            String success = dto.getSuccessData(String.class);
                            CommonUtils.toast(CreateGestureActivity.this,success);
                            /**存入手势密码标志 开启了1*/
                            loginSmsResponse.gesture = 1;
                            // The updated login object goes both to CacheManager and under
                            // "user_msg" in SharedPreferences, the same key read above, so later
                            // reads see gesture == 1.
                            CacheManager.me().setLoginSmsResponse(loginSmsResponse);
                            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(CreateGestureActivity.this);
                            sharedPreferencesUtils.saveObject(loginSmsResponse,"user_msg");

                            finish();
                        }else{
                            // On failure mChosenPattern keeps the first draw and the message stays
                            // at CONFIRMCORRECT, so the next pattern is compared against it again.
                            CommonUtils.toast(CreateGestureActivity.this,dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    /**提示信息枚举*/
    private enum Status {
        // 默认
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),

        // 完全正确
        CORRECT(R.string.create_gesture_correct_confirm, R.color.grey_a5a5a5),

        // 密码至少需要4个点
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        // 二次确认错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        // 二次确认密码正确
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        /**
         * Each entry pairs a string resource for messageTv with a colour resource for its text.
         */
        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }
}
