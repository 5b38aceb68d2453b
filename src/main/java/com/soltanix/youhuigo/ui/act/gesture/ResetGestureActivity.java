/*
 * Sets a new gesture in two draws: the first pattern of at least four cells is copied into
 * mChosenPattern and shown on the indicator, and the second draw must equal it. A match hashes the
 * pattern with LockPatternUtil.patternToHash and stores it in ACache under "gesture_password", the
 * key GestureLoginActivity reads. The reset button clears the first pattern to start over, and
 * updateStatus sets message text, colour, view mode and reset-button visibility for each state.
 */
package com.soltanix.youhuigo.ui.act.gesture;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.ui.act.gesture.cache.ACache;
import com.soltanix.youhuigo.ui.act.gesture.util.LockPatternUtil;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternIndicator;
import com.soltanix.youhuigo.ui.act.gesture.widget.LockPatternView;
import com.soltanix.youhuigo.widgets.LoadingDialog;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class ResetGestureActivity extends AppCompatActivity {

    private static final String TAG = "CreateGestureActivity";

    TextView messageTv;
    TextView resetBtn;
    LockPatternIndicator lockPatternIndicator;
    LockPatternView lockPatternView;

    private static final long DELAYTIME = 600L;

    /**
     * Null means the first draw is pending; non-null means the next draw is a confirmation. It
     * holds its own ArrayList copy, not the list the view passed in.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    private ACache aCache;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_gesture);
        initView();
        init();
    }

    private void initView(){
        lockPatternIndicator = findViewById(R.id.lockPatterIndicator);
        lockPatternView = findViewById(R.id.lockPatternView);
        resetBtn = findViewById(R.id.resetBtn);
        messageTv = findViewById(R.id.messageTv);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset returns to the first-draw state by clearing the stored pattern and the
                // indicator, and DEFAULT hides the button again.
                mChosenPattern = null;
                lockPatternIndicator.setDefaultIndicator();
                updateStatus(Status.DEFAULT, null);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            }
        });

        findViewById(R.id.vbackbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        UltimateBarX.with(this).light(true).colorRes(R.color.color_ffffff).applyStatusBar();
    }

    private void init(){
        aCache = ACache.get(this);
        lockPatternView.setOnPatternListener(patternListener);
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            lockPatternView.removePostClearPatternRunnable();
            // Cancels any pending error clear and drops the red display as soon as a new draw
            // starts.
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A short first draw leaves mChosenPattern null, so the user stays on the first step.
            // During confirmation any length is compared, so a short second draw fails equality.
            if (mChosenPattern == null && pattern.size() >= 4) {
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                // List.equals compares element by element in order using Cell.equals, so 0,1,2,5
                // matches 0,1,2,5 but not 5,2,1,0.
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };

    private void updateStatus(Status status, List<LockPatternView.Cell> pattern){
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status){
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
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                resetBtn.setVisibility(View.GONE);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // After a mismatch mChosenPattern is kept, so the user can retry the confirmation
                // without redrawing the first pattern.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                resetBtn.setVisibility(View.GONE);
                break;
            case CONFIRMCORRECT:
                // The pattern is saved before the view resets and setLockPatternSuccess runs.
                saveChosenPattern(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                setLockPatternSuccess();
                resetBtn.setVisibility(View.GONE);
        }
    }

    private void updateLockPatternIndicator(){
        if (mChosenPattern == null){
            return;
        }
        lockPatternIndicator.setIndicator(mChosenPattern);
    }

    private void saveChosenPattern(List<LockPatternView.Cell> pattern){
        // Stores the hash bytes from patternToHash, not the raw cell indices, under
        // "gesture_password".
        byte[] bytes = LockPatternUtil.patternToHash(pattern);

        aCache.put("gesture_password", bytes);

        StringBuffer sb = new StringBuffer();
        for(int i=0;i<pattern.size();i++){
            sb.append(pattern.get(i).getIndex());
        }

        final LoadingDialog loadingDialog = new LoadingDialog(this,"设置中...");
        loadingDialog.show();
    }

    private void setLockPatternSuccess(){
    }



    /**
     * Pairs each step of the two-draw flow with the message string and colour that updateStatus
     * applies.
     */
    private enum Status {
        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),

        //连接的点数小于4
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),

        //二次确认错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),

        //二次确认正确
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        private Status(int strId, int colorId){
            this.strId = strId;
            this.colorId = colorId;
        }
        private int strId;
        private int colorId;
    }

}
