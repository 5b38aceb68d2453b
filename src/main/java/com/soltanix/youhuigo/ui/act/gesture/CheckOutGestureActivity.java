/*
 * Lets a user change a gesture unlock pattern in two phases on one LockPatternView. In the check
 * phase (inputType CHECK_OUT), the first completed pattern of four or more cells becomes a string
 * of cell indexes. That string is passed through MD5Util.md5 and sent with
 * OkHttpUtil.checkGesturePsw, and a success switches inputType to INPUT. In the input phase the
 * new pattern is drawn twice: the first draw is kept in mChosenPattern and the second must equal
 * it. Then saveChosenPattern caches a hash locally and sends the old and new MD5 strings with
 * OkHttpUtil.modGesturePsw. updateStatus maps each Status to message text, colour, reset-button
 * visibility and display mode.
 */
package com.soltanix.youhuigo.ui.act.gesture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.CheckGestureRequest;
import com.soltanix.youhuigo.base.dto.request.ModGesturePswRequest;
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
 * 绘制手势密码界面  包括改变手势密码
 */
public class CheckOutGestureActivity extends AppCompatActivity{
    private static final String TAG = "CreateGestureActivity";

    /**
     * Milliseconds passed to postClearPatternRunnable, so a pattern shown in ERROR mode stays
     * visible for 600 ms before it is cleared.
     */
    private static final long DELAYTIME = 600L;

    /**要确认的密码**/
    private List<LockPatternView.Cell> mChosenPattern = null;

    public static String INPUT = "input";//输入新手势密码
    public static String CHECK_OUT = "checkout";//检验旧手势密码
    /**
     * Phase switch read by onPatternComplete. CHECK_OUT sends the first pattern to the server, and
     * any other value treats it as the first draw of a new pattern. It becomes INPUT only after
     * checkGesturePsw succeeds, and goes back to CHECK_OUT after a failed check or a failed
     * change.
     */
    private String inputType = CHECK_OUT;//初始

    /**
     * Obtained in init and used only by saveChosenPattern to store the pattern hash under
     * "gesture_password".
     */
    private ACache aCache;//缓存对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_gesture);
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
                // The button is shown only in the CORRECT state, after the first draw of a new
                // pattern, so clearing mChosenPattern here restarts new-pattern entry; inputType
                // is not touched.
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
            // Cancels any clear still pending from an ERROR display, so it cannot wipe the pattern
            // now being drawn.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // First draw of four or more cells. It is copied into a new list so mChosenPattern
            // does not share the list object the view passed in.
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                // In the check phase mChosenPattern is set before the server call. A pattern
                // completed while the request is pending therefore falls into the comparison
                // branch below, until the callback resets it to null.
                if(!TextUtils.isEmpty(inputType) && inputType.equals(CHECK_OUT)){
                    checkoutGesture(pattern);
                }else{
                    updateStatus(Status.CORRECT,pattern);
                }

                return;
            }
            // A first draw that is too short leaves mChosenPattern null, so the next pattern is
            // again treated as a first draw.
            if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
                return;
            }
            // Second draw. A short one shows LESSERROR and keeps the first draw. Otherwise
            // List.equals compares element by element in order, so the same cells traced in
            // another order count as a mismatch.
            if (mChosenPattern != null) {
                 if (pattern.size() < 4) {
                    updateStatus(Status.LESSERROR, pattern);
                 }
                 else {
                    if (mChosenPattern.equals(pattern)) {
                        updateStatus(Status.CONFIRMCORRECT, pattern);
                    }
                    else {
                        updateStatus(Status.CONFIRMERROR, pattern);
                    }
                 }
            }
        }
    };

    /**
     * 校验旧手势动密码
     */
    private void checkoutGesture(List<LockPatternView.Cell> pattern){
        // Concatenates cell indexes; for example, cells with indexes 0, 1, 2, 5 give "0125". The
        // plain string is kept in oldPsw for saveChosenPattern, and only its MD5Util.md5 result is
        // sent.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pattern.size(); i++) {
            sb.append(pattern.get(i).getIndex());
        }
        oldPsw = sb.toString();
        String input = MD5Util.md5(sb.toString());
        CheckGestureRequest request = new CheckGestureRequest();
        request.gesture = input;
        OkHttpUtil.checkGesturePsw(CheckOutGestureActivity.this,request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                final CheckOutGestureActivity act = CheckOutGestureActivity.this;
                // The isFinishing check drops responses once the activity is closing. The UI work
                // is posted with runOnUiThread so it runs on the main thread whichever thread
                // calls onResponse.
                if(act == null || act.isFinishing())return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(isSuccess){
                            String success = dto.getSuccessData(String.class);
                            CommonUtils.toast(CheckOutGestureActivity.this,success);
                            // updateStatus runs before mChosenPattern is cleared at the end, so
                            // CHECKOUTFAIL can still draw the rejected pattern in the indicator.
                            updateStatus(Status.CHECKOUTSUCCESS,pattern);
                            inputType = INPUT;
                        }else{
                            updateStatus(Status.CHECKOUTFAIL,pattern);
                            inputType = CHECK_OUT;
                            CommonUtils.toast(CheckOutGestureActivity.this,dto.getReturnMsg());
                        }
                        // Cleared in both outcomes, so the next pattern is a fresh first draw:
                        // checked again after a failure, or taken as the first new draw after a
                        // success.
                        mChosenPattern = null;
                    }
                });
            }
        });

    }

    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        // Every status takes its message text and colour from its enum entry; the switch then sets
        // the reset button and the display mode.
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                resetBtn.setVisibility(View.GONE);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case DEFAULT_OLD:
                resetBtn.setVisibility(View.GONE);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                resetBtn.setVisibility(View.VISIBLE);
                updateLockPatternIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);

                break;
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                resetBtn.setVisibility(View.GONE);
                break;
            case CONFIRMERROR:
                resetBtn.setVisibility(View.GONE);
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The ERROR display is cleared after DELAYTIME ms unless onPatternStart removes
                // the pending clear first.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                resetBtn.setVisibility(View.GONE);
                // saveChosenPattern only starts the network change; the display reset below does
                // not wait for its response.
                saveChosenPattern(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CHECKOUTFAIL:
                resetBtn.setVisibility(View.GONE);
                // Uses mChosenPattern, which still holds the rejected pattern at this point; when
                // it is null the indicator is left unchanged.
                updateLockFailPatternIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CHECKOUTSUCCESS:
                resetBtn.setVisibility(View.GONE);
                // Clears the indicator so new-pattern entry starts blank while the message
                // switches to the new-gesture prompt.
                lockPatternIndicator.setDefaultIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
        }
    }

    /**
     * 更新手势边栏
     */
    private void updateLockPatternIndicator() {
        // Called from CORRECT right after mChosenPattern is set; the null check leaves the
        // indicator as is when no first draw is stored.
        if (mChosenPattern == null) {
            return;
        }
        lockPatternIndicator.setIndicator(mChosenPattern);
    }

    /**
     * 更新手势边栏
     */
    private void updateLockFailPatternIndicator() {
        if (mChosenPattern == null) {
            return;
        }
        lockPatternIndicator.setFailIndicator(mChosenPattern);
    }

    /**
     * 修改的旧手势密码
     */
    private String oldPsw;

    /**
     * 保存手势密码
     *
     * @param pattern 用户选择的手势
     */
    private void saveChosenPattern(final List<LockPatternView.Cell> pattern) {
        // The hash is written to aCache before login data is read or the server is contacted, so
        // the local copy is stored even if the request fails or no login data exists.
        byte[] bytes = LockPatternUtil.patternToHash(pattern);
        aCache.put("gesture_password", bytes);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pattern.size(); i++) {
            sb.append(pattern.get(i).getIndex());
        }
        /* 保存 */
        final LoadingDialog loadingDialog = new LoadingDialog(CheckOutGestureActivity.this,"更改中...");
        loadingDialog.show();
        // oldPsw holds the index string that checkoutGesture built in the check phase. Both old
        // and new are index strings built the same way and passed through MD5Util.md5.
        String gestureOld = MD5Util.md5(oldPsw);
        String gestureNew = MD5Util.md5(sb.toString());
        /**
         * 获取登录信息
         */
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this);
        // Without login data under "user_msg" the dialog is closed and no request is sent.
        // mChosenPattern keeps the first draw, so further draws are compared against it.
        final LoginSmsResponse loginSmsResponse = (LoginSmsResponse) sharedPreferencesUtils.readObject("user_msg");
        if (loginSmsResponse == null){
            loadingDialog.dismiss();
            return;
        }
        ModGesturePswRequest request = new ModGesturePswRequest();
        request.gestureOld = gestureOld;
        request.gestureNew = gestureNew;
        OkHttpUtil.modGesturePsw(this,request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                // Dismissed before the finishing check, so the dialog closes even when the
                // response is dropped.
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                final CheckOutGestureActivity act = CheckOutGestureActivity.this;
                if(act == null || act.isFinishing())return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(isSuccess){
                            String success = dto.getSuccessData(String.class);
                            CommonUtils.toast(CheckOutGestureActivity.this,success);
                            finish();
                        }else{
                            // A failed change sends the screen back to the check phase: the old
                            // pattern must be verified again before a new one is entered.
                            updateStatus(Status.DEFAULT_OLD,null);
                            inputType = CHECK_OUT;
                            mChosenPattern = null;
                            CommonUtils.toast(CheckOutGestureActivity.this,dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }

    /**提示信息枚举*/
    private enum Status {
        // 默认
        DEFAULT(R.string.new_gesture_default, R.color.grey_a5a5a5),
        /**
         * Shown after a failed change, prompting for the old pattern again.
         */
        DEFAULT_OLD(R.string.old_gesture_default, R.color.grey_a5a5a5),

        //校验失败
        CHECKOUTFAIL(R.string.old_gesture_fail, R.color.red_f4333c),

        //校验成功 输入新的手势密码
        CHECKOUTSUCCESS(R.string.new_gesture_default, R.color.grey_a5a5a5),

        // 完全正确
        CORRECT(R.string.create_gesture_correct_confirm, R.color.grey_a5a5a5),

        // 密码至少需要4个点
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        // 二次确认错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        // 二次确认密码正确
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct_new, R.color.grey_a5a5a5);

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
