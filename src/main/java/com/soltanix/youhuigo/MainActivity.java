/*
 * Hosts the app's five-tab home screen, checks for an app update, handles merchant QR scan results
 * and exits on a double back press. onCreate registers with EventBus and ActivityController, wires
 * the bottom RadioGroup so each checked button swaps in its fragment, checks the first button,
 * then asks the server for the latest version. A newer server version opens AppUpdateDialog, and
 * tapping update requests storage permission and downloads the APK. Download progress goes to a
 * notification and, for forced updates only, to the dialog. HomeTabEvent posts switch tabs by
 * checking a radio button, and onDestroy undoes both registrations made in onCreate.
 */
package com.soltanix.youhuigo;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.soltanix.youhuigo.base.dto.DtoCallback;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.AppUpdateRequest;
import com.soltanix.youhuigo.base.dto.request.MerBindRequest;
import com.soltanix.youhuigo.base.dto.response.AppUpdateResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.dialog.AppUpdateDialog;
import com.soltanix.youhuigo.event.HomeTabEvent;
import com.soltanix.youhuigo.network.OkHttpUtil;
import com.soltanix.youhuigo.ui.act.gesture.GestureLoginActivity;
import com.soltanix.youhuigo.ui.act.login.SmsLoginActivity;
import com.soltanix.youhuigo.ui.fragment.HomeFiveFragment;
import com.soltanix.youhuigo.ui.fragment.HomeFourFragment;
import com.soltanix.youhuigo.ui.fragment.HomeOneFragment;
import com.soltanix.youhuigo.ui.fragment.HomeThreeFragment;
import com.soltanix.youhuigo.ui.fragment.HomeTwoFragment;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.DownloadUtil;
import com.soltanix.youhuigo.uitils.FontManager;
import com.soltanix.youhuigo.uitils.InstallApkUtils;
import com.soltanix.youhuigo.uitils.NotificationShowUtils;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * Fragment tags, one per tab. Each replace method looks up all five by tag to hide the other
     * tabs and to choose between add and replace for its own.
     */
    public static final String TAG_HOME_TABA = "TAG_HOME_TABA";
    public static final String TAG_HOME_TABB = "TAG_HOME_TABB";
    public static final String TAG_HOME_TABC = "TAG_HOME_TABC";
    public static final String TAG_HOME_TABD = "TAG_HOME_TABD";
    public static final String TAG_HOME_TABE = "TAG_HOME_TABE";
    /**
     * The container that every tab fragment is added to or replaced in, through its id
     * R.id.vcontent.
     */
    FrameLayout vcontent;
    private RadioGroup rg;
    private RadioButton rb1, rb2, rb3, rb4, rb5;
    private int checkedBtnId = -1;
    /**
     * Holds only the forced-update dialog. showNotifi reads this field to mirror download
     * progress, so the optional-update dialog never shows progress.
     */
    private AppUpdateDialog appUpdateDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FontManager.resetFonts(this);
        // Paired with unregister in onDestroy; without it, changeTab never receives HomeTabEvent
        // posts.
        EventBus.getDefault().register(this);
        // Popped again in onDestroy; the double-back exit calls releaseAllAcitivities on the same
        // controller.
        ActivityController.getInst().pushActivity(this);
        // Besides binding views, this shows the first tab, because initViews ends by checking rb1.
        initViews();
        // The result arrives in a DtoCallback, which does nothing once the activity is finishing.
        appUpdate();
    }

    private void initViews() {
        vcontent = findViewById(R.id.vcontent);
        rg = findViewById(R.id.main_bottom);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);
        rb4 = findViewById(R.id.rb4);
        rb5 = findViewById(R.id.rb5);
        // Called only when the selection changes; each branch records the id and swaps in the
        // matching tab fragment.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    checkedBtnId = checkedId;
                    replaceTabFirst();
                } else if (checkedId == R.id.rb2) {
                    checkedBtnId = checkedId;
                    replaceTabSecond();
                } else if (checkedId == R.id.rb3) {
                    checkedBtnId = checkedId;
                    replaceMenuThree();
                } else if (checkedId == R.id.rb4) {
                    checkedBtnId =checkedId;
                    replaceMenuFour();
                }else if (checkedId == R.id.rb5) {
                    checkedBtnId =checkedId;
                    replaceMenuFive();
                }
            }
        });
        // The Runnable is invoked directly, so rb1 is checked synchronously. Because the listener
        // above is already set, this loads the first tab on startup.
        new Runnable() {
            @Override
            public void run() {
                rb1.setChecked(true);
            }
        }.run();
    }

    /**
     * Shows tab one by hiding every other tab found by tag in the same transaction, then adding
     * HomeOneFragment on first use. When a TABA fragment already exists, replace removes every
     * fragment in vcontent, hidden ones included, and adds a fresh HomeOneFragment. The earlier
     * instance and its state are therefore discarded. Example: after choosing A then B, choosing A
     * again leaves only a new A in the container.
     */
    private void replaceTabFirst() {
        if (getSupportFragmentManager() == null) {
            return;
        }
        FragmentTransaction replace = getSupportFragmentManager().beginTransaction();
        Fragment homeFragmentTabA = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABA);
        Fragment homeFragmentTabB = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABB);
        Fragment homeFragmentTabC = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABC);
        Fragment homeFragmentTabD = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABD);
        Fragment homeFragmentTabE = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABE);
        if (homeFragmentTabB != null) {
            replace.hide(homeFragmentTabB);
        }
        if (homeFragmentTabC != null) {
            replace.hide(homeFragmentTabC);
        }
        if (homeFragmentTabD != null) {
            replace.hide(homeFragmentTabD);
        }
        if (homeFragmentTabE != null) {
            replace.hide(homeFragmentTabE);
        }
        if (homeFragmentTabA != null) {
            replace.replace(R.id.vcontent, new HomeOneFragment(), TAG_HOME_TABA);
        } else {
            replace.add(R.id.vcontent, new HomeOneFragment(), TAG_HOME_TABA);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, for
        // example when a HomeTabEvent arrives while the activity is stopped. Such a change may not
        // survive a restore.
        replace.commitAllowingStateLoss();
    }

    /**
     * Same hide-others then add-or-replace pattern as replaceTabFirst, for tab two
     * (HomeTwoFragment under TAG_HOME_TABB).
     */
    public void replaceTabSecond() {
        FragmentTransaction replace = getSupportFragmentManager().beginTransaction();
        Fragment homeFragmentTabA = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABA);
        Fragment homeFragmentTabB = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABB);
        Fragment homeFragmentTabC = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABC);
        Fragment homeFragmentTabD = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABD);
        Fragment homeFragmentTabE = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABE);
        if (homeFragmentTabA != null) {
            replace.hide(homeFragmentTabA);
        }
        if (homeFragmentTabC != null) {
            replace.hide(homeFragmentTabC);
        }
        if (homeFragmentTabD != null) {
            replace.hide(homeFragmentTabD);
        }
        if (homeFragmentTabE != null) {
            replace.hide(homeFragmentTabE);
        }
        if (homeFragmentTabB != null) {
            replace.replace(R.id.vcontent, new HomeTwoFragment(), TAG_HOME_TABB);
        } else {
            replace.add(R.id.vcontent, new HomeTwoFragment(), TAG_HOME_TABB);
        }
        replace.commitAllowingStateLoss();
    }

    /**
     * Same pattern for tab three, HomeThreeFragment under TAG_HOME_TABC.
     */
    private void replaceMenuThree() {
        FragmentTransaction replace = getSupportFragmentManager().beginTransaction();
        Fragment homeFragmentTabA = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABA);
        Fragment homeFragmentTabB = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABB);
        Fragment homeFragmentTabC = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABC);
        Fragment homeFragmentTabD = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABD);
        Fragment homeFragmentTabE = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABE);
        if (homeFragmentTabA != null) {
            replace.hide(homeFragmentTabA);
        }
        if (homeFragmentTabB != null) {
            replace.hide(homeFragmentTabB);
        }
        if (homeFragmentTabD != null) {
            replace.hide(homeFragmentTabD);
        }
        if (homeFragmentTabE != null) {
            replace.hide(homeFragmentTabE);
        }
        if (homeFragmentTabC != null) {
            replace.replace(R.id.vcontent, new HomeThreeFragment(), TAG_HOME_TABC);
        } else {
            replace.add(R.id.vcontent, new HomeThreeFragment(), TAG_HOME_TABC);
        }
        replace.commitAllowingStateLoss();
    }

    /**
     * Same pattern for tab four, HomeFourFragment under TAG_HOME_TABD.
     */
    private void replaceMenuFour() {
        FragmentTransaction replace = getSupportFragmentManager().beginTransaction();
        Fragment homeFragmentTabA = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABA);
        Fragment homeFragmentTabB = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABB);
        Fragment homeFragmentTabC = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABC);
        Fragment homeFragmentTabD = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABD);
        Fragment homeFragmentTabE = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABE);
        if (homeFragmentTabA != null) {
            replace.hide(homeFragmentTabA);
        }
        if (homeFragmentTabB != null) {
            replace.hide(homeFragmentTabB);
        }
        if (homeFragmentTabC != null) {
            replace.hide(homeFragmentTabC);
        }
        if (homeFragmentTabE != null) {
            replace.hide(homeFragmentTabE);
        }
        if (homeFragmentTabD != null) {
            replace.replace(R.id.vcontent, new HomeFourFragment(), TAG_HOME_TABD);
        } else {
            replace.add(R.id.vcontent, new HomeFourFragment(), TAG_HOME_TABD);
        }
        replace.commitAllowingStateLoss();
    }

    /**
     * Same pattern for tab five, HomeFiveFragment under TAG_HOME_TABE.
     */
    private void replaceMenuFive() {
        FragmentTransaction replace = getSupportFragmentManager().beginTransaction();
        Fragment homeFragmentTabA = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABA);
        Fragment homeFragmentTabB = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABB);
        Fragment homeFragmentTabC = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABC);
        Fragment homeFragmentTabD = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABD);
        Fragment homeFragmentTabE = getSupportFragmentManager().findFragmentByTag(TAG_HOME_TABE);
        if (homeFragmentTabA != null) {
            replace.hide(homeFragmentTabA);
        }
        if (homeFragmentTabB != null) {
            replace.hide(homeFragmentTabB);
        }
        if (homeFragmentTabC != null) {
            replace.hide(homeFragmentTabC);
        }
        if (homeFragmentTabD != null) {
            replace.hide(homeFragmentTabD);
        }
        if (homeFragmentTabE != null) {
            replace.replace(R.id.vcontent, new HomeFiveFragment(), TAG_HOME_TABE);
        } else {
            replace.add(R.id.vcontent, new HomeFiveFragment(), TAG_HOME_TABE);
        }
        replace.commitAllowingStateLoss();
    }


    /**
     * Sends this app's id with platform "Android", then compares the server's versionNumber with
     * the fixed local version through versionCode. A forced, newer version gets a dialog kept in
     * appUpdateDialog, and a newer non-forced version gets a dialog held only locally. A failed
     * request, a null response, a null versionNumber, or an equal or older version shows nothing.
     */
    private void appUpdate() {
        AppUpdateRequest request = new AppUpdateRequest();
        request.appId = CommonUtils.getApplicationID();
        request.appType = "Android";
        OkHttpUtil.appUpdate(this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSuccess, final DtoSerializable dto) {
                if (MainActivity.this == null || MainActivity.this.isFinishing()) {
                    return;
                }
                // Moves to the UI thread, because dialogs and toasts are created there.
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if(isSuccess){
                            AppUpdateResponse response = dto.getSuccessData(AppUpdateResponse.class);
                            if(response == null){
                                return;
                            }else{
                                if(response.versionNumber == null){
                                    return;
                                }
                                // Example: "1.0.10" gives 1000000100000, which is larger than
                                // 1000000090000 for "1.0.9", so an update would be offered.
                                long version = versionCode(response.versionNumber);//服务器更新版本号
                                //获取当前版本
                                long localVersion = versionCode("1.0.9");//当前的版本
                                // Only the exact string "Y" forces an update; any other value,
                                // including null, falls to the optional branch.
                                if("Y".equals(response.isForceUpdate) && version > localVersion){
                                    // This code already runs on the UI thread, so runOnUiThread
                                    // executes the Runnable at once instead of posting it.
                                    MainActivity.this.runOnUiThread(new Runnable(){
                                        public void run() {
                                            try {
                                                appUpdateDialog = new AppUpdateDialog(MainActivity.this,true,response.logList,response.downUrl);
                                                appUpdateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                // Neither back nor a touch outside closes this
                                                // dialog.
                                                appUpdateDialog.setCancelable(false);
                                                appUpdateDialog.setCanceledOnTouchOutside(false);
                                                appUpdateDialog.show();
                                                appUpdateDialog.setClickItemUpdateListener(new AppUpdateDialog.clickItemUpdateListener() {
                                                    @Override
                                                    public void update() {
                                                        // Storage access is requested before downloading.
                                                        // The dialog is not dismissed here, so showNotifi
                                                        // can keep drawing progress in it.
                                                        XXPermissions.with(MainActivity.this)
                                                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                                .request(new OnPermissionCallback() {

                                                                    @Override
                                                                    public void onGranted(List<String> permissions, boolean all) {
                                                                        // all is false when only part of the request was
                                                                        // granted; in that case no download starts and a
                                                                        // toast is shown.
                                                                        if (all) {
                                                                            downApkUrl(response.downUrl);
                                                                        } else {
                                                                            CommonUtils.toast(MainActivity.this,"请去手机应用设置中打开手机存储权限");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onDenied(List<String> permissions, boolean never) {
                                                                        // never is true for a permanent denial, which
                                                                        // triggers a toast; a plain denial shows nothing.
                                                                        if (never) {
                                                                            CommonUtils.toast(MainActivity.this,"请去手机应用设置中打开手机存储权限");
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                });
                                            }catch (Exception e){
                                                // Any failure while building or showing the dialog
                                                // is only printed, and the activity continues
                                                // without the dialog.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }else{
                                    // Reached for non-forced updates and also for a forced version
                                    // that is not newer; this second check keeps equal or older
                                    // versions silent.
                                    if (version > localVersion){
                                        MainActivity.this.runOnUiThread(new Runnable(){
                                            public void run() {
                                                try {
                                                    // A local variable rather than the field, so
                                                    // download progress is never drawn in this dialog.
                                                    final AppUpdateDialog dialog = new AppUpdateDialog(MainActivity.this,false,response.logList,response.downUrl);
                                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                    dialog.setCancelable(false);
                                                    dialog.setCanceledOnTouchOutside(false);
                                                    dialog.show();
                                                    dialog.setClickItemUpdateListener(new AppUpdateDialog.clickItemUpdateListener() {
                                                        @Override
                                                        public void update() {
                                                            XXPermissions.with(MainActivity.this)
                                                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                                    .request(new OnPermissionCallback() {

                                                                        @Override
                                                                        public void onGranted(List<String> permissions, boolean all) {
                                                                            if (all) {
                                                                                // The dialog closes in both outcomes, leaving
                                                                                // progress visible only in the notification.
                                                                                dialog.dismiss();
                                                                                downApkUrl(response.downUrl);
                                                                            } else {
                                                                                dialog.dismiss();
                                                                                CommonUtils.toast(MainActivity.this,"请去手机设置中打开手机读取权限");
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    });
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    //版本号逐段比较：每段取开头的数字（"10-beta"取10），缺少的段按0算
    private static long versionCode(String versionNumber) {
        // Up to four segments are packed as base-10000 digits. Each segment must stay below 10000
        // to compare correctly, and a fifth or later segment is ignored.
        String[] parts = versionNumber.split("\\.");
        long code = 0;
        for (int i = 0; i < 4; i++) {
            // Positions past the end of parts count as empty and become 0; for example, "2.1" is
            // read as 2, 1, 0, 0.
            String digits = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
            // Worked example: "1.0.9" becomes ((1*10000+0)*10000+9)*10000+0 = 1000000090000. Four
            // segments below 10000 stay under 10^16, well within long range. A digit run too long
            // for a long makes Long.parseLong throw NumberFormatException.
            code = code * 10000 + (digits.isEmpty() ? 0 : Long.parseLong(digits));
        }
        return code;
    }

    private void downApkUrl(String url) {
        // While the CacheManager isUpdate flag is set, a tap only shows a toast and no second
        // download is started.
        if(CacheManager.me().isUpdate){
            CommonUtils.toast(MainActivity.this,"正在下载...");
        }else{
            // The progress notification is set up before the download, so onDownloading has one to
            // update.
            NotificationShowUtils.init().initNotify(MainActivity.this);
            // Saves the file at InstallApkUtils.apkPath. The listener turns progress, success and
            // failure into notification updates, toasts and the install step.
            DownloadUtil.get().download(url, InstallApkUtils.apkPath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    // The progress notification is removed before the toast, and before this
                    // activity is handed to InstallApkUtils.is8Version.
                    NotificationShowUtils.init().cancel();
                    // The toast goes through runOnUiThread so it runs on the UI thread whichever
                    // thread calls the listener.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            CommonUtils.toast(MainActivity.this, "下载完成");
                        }
                    });
                    InstallApkUtils.is8Version(MainActivity.this);
                }

                @Override
                public void onDownloading(long total, long current) {
                    showNotifi(total, current);
                }

                @Override
                public void onDownloadFailed() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            CommonUtils.toast(MainActivity.this, "下载失败");
                        }
                    });
                }
            });
        }
    }

    /**
     * Converts byte counts to a whole percentage for the notification, and passes the raw counts
     * to the forced-update dialog when one exists.
     */
    private void showNotifi(final long total, final long current) {
        // Multiplying before dividing keeps the percentage exact: total 2,000,000 and current
        // 500,000 give 50,000,000 / 2,000,000 = 25. total must be non-zero, because long division
        // by zero throws ArithmeticException.
        int numnotify = (int) (current * 100 / total);
        NotificationShowUtils.init().progress(numnotify);
        if(appUpdateDialog != null){
            // Dialog views are only touched on the UI thread.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    appUpdateDialog.setProgress(total,current);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZXing's IntentIntegrator returns null for results of other requests, so only scan
        // results continue.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            String result = intentResult.getContents();
            if(TextUtils.isEmpty(result)){
                return;
            }
            // Expects text shaped like "merId=123&from=qr". Splitting on "=" gives "merId",
            // "123&from" and "qr", and splitting the second part on "&" gives "123", so
            // bindMer(123) is called.
            String[] contents = result.split("=");
            // 非商户二维码（没有"="）直接忽略
            if (contents.length < 2) {
                return;
            }
            String merId = contents[1];
            String[] ms = merId.split("&");
            SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(MainActivity.this);
            // Binding happens only when "user_msg" holds a cached LoginSmsResponse; otherwise the
            // scan is dropped.
            LoginSmsResponse cacheObject = (LoginSmsResponse)instance.readObject("user_msg");
            if(cacheObject == null){
                return;
            }else{
                try {
                    // A non-numeric id such as "abc" throws NumberFormatException, which is caught
                    // and printed, so no request is sent.
                    bindMer(Integer.valueOf(ms[0]));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Sends the merchant id to the user-bind endpoint. Success is silent; only a failure shows the
     * server's return message as a toast.
     */
    private void bindMer(int merId){
        MerBindRequest request = new MerBindRequest();
        request.merId = merId;
        OkHttpUtil.userbind(MainActivity.this, request, new DtoCallback() {
            @Override
            public void onResponse(final boolean isSucc, final DtoSerializable dto) {
                if (MainActivity.this == null || MainActivity.this.isFinishing()) {
                    return;
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isSucc) {
                            CommonUtils.toast(MainActivity.this, dto.getReturnMsg());
                        }
                    }
                });
            }
        });
    }
    /**
     * Delivered on the main thread, so radio buttons can be checked directly, and checking one
     * fires the RadioGroup listener that swaps the fragment. Code 1 selects tab two, code 3
     * selects tab one, and every other value selects tab three. Checking a button that is already
     * checked changes nothing, so the tab is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(HomeTabEvent event){
        if (event.changeTab == 1){
            rb2.setChecked(true);
        }else if(event.changeTab == 3){
            rb1.setChecked(true);
        }
        else{
            rb3.setChecked(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it, EventBus would keep delivering events
        // to this destroyed instance.
        EventBus.getDefault().unregister(this);
        ActivityController.getInst().popActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // doubleClickBackdown consumes every back press; other keys return false without reaching
        // super.onKeyDown.
        return doubleClickBackdown(keyCode, event);
    }

    /**
     * Time of the last counted back press in milliseconds; 0 means there has been none yet.
     */
    long timekeydown = 0L;

    /**
     * Exits on two back presses within 2000 ms. Example: presses at 10,000 and 11,500 are 1,500
     * apart, so all activities are released, this one finishes and the process ends. If the second
     * press comes at 12,500 instead, the gap is 2,500, so 12,500 becomes the new reference and the
     * hint is shown again.
     */
    public boolean doubleClickBackdown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long mNowTime = System.currentTimeMillis();//获取当前按键时间
            if (timekeydown == 0) {
                timekeydown = mNowTime;
                CommonUtils.toast(this, getString(R.string.txt_doublekeydown));
                return true;
            } else {
                if ((mNowTime - timekeydown) < 1000 * 2) {
                    // Other activities are released first; then finish and System.exit(0) end this
                    // activity and the process.
                    ActivityController.getInst().releaseAllAcitivities();
                    finish();
                    System.exit(0);
                    return true;
                } else {
                    timekeydown = mNowTime;
                    CommonUtils.toast(this, getString(R.string.txt_doublekeydown));
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // With no stored "authorization" token but a cached user, coming back to this screen opens
        // a login screen: SMS login when gesture is 0, otherwise gesture login. Without a cached
        // user there is no redirect.
        String token = SharedPreferencesUtils.getInstance(MainActivity.this).getString("authorization");
        if(TextUtils.isEmpty(token)){
            LoginSmsResponse cacheObject = (LoginSmsResponse) SharedPreferencesUtils.readObject("user_msg");
            if(cacheObject != null){
                if(cacheObject.gesture == 0){
                    startActivity(new Intent(MainActivity.this,SmsLoginActivity.class));
                }else{
                    startActivity(new Intent(MainActivity.this,GestureLoginActivity.class));
                }
            }
        }
    }
}
