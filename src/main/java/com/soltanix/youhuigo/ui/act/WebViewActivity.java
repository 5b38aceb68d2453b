/*
 * Shows a web page inside the app, with its URL, header title and header visibility taken from the
 * launching Intent. onCreate reads the "data", "title" and "status" extras into fields before
 * initView uses them, so those reads must come first. The activity registers itself with
 * ActivityController on creation and unregisters on destroy. It hides the soft keyboard on pause
 * and on destroy. Back presses step through the web history before closing the screen.
 */
package com.soltanix.youhuigo.ui.act;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanix.youhuigo.ActivityController;
import com.soltanix.youhuigo.R;
import com.soltanix.youhuigo.uitils.FontManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

public class WebViewActivity extends AppCompatActivity {

    private WebView webview;

    private LinearLayout vheader;

    /**
     * Filled in onCreate from the "data", "type" and "title" Intent extras.
     */
    private String pathUrl,title,type;

    /**
     * Defaults to false when the "status" extra is missing, which hides the header.
     */
    private boolean isShowTitle;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        FontManager.resetFonts(this);

        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        pathUrl = getIntent().getStringExtra("data");
        isShowTitle = getIntent().getBooleanExtra("status",false);

        initView();
        // popActivity in onDestroy removes the entry pushed here.
        ActivityController.getInst().pushActivity(this);
    }
    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
     * needed for setStatusBarColor to take effect; the layout flags let content draw beneath a
     * white bar with dark icons.
     */
    public void statusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }
    private void initView(){
        // White status bar with light mode on, so its icons draw dark against it.
        UltimateBarX.with(this)
                .colorRes(R.color.color_ffffff)
                .light(true)
                .applyStatusBar();


        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView textView = findViewById(R.id.tv_title);
        vheader = findViewById(R.id.header);

        webview = findViewById(R.id.webview);
        // GONE, unlike INVISIBLE, frees the header's space so the WebView takes its height.
        if(isShowTitle) {
            vheader.setVisibility(View.VISIBLE);
            textView.setText(title);
        } else{
            vheader.setVisibility(View.GONE);
        }
        // Exposes this activity to page scripts as webHandler; from API 17 only methods annotated
        // @JavascriptInterface are reachable.
        webview.addJavascriptInterface(this, "webHandler");

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, ignoring the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });


        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webview.loadUrl(pathUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; e.g. after following two links, two presses return
        // to the first page and a third closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();//返回上一个页面
            return true;


        }
        // With no history left the activity finishes, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 隐藏软键盘
     *
     * @return
     */
    protected boolean withTouchCloseSoftKeyboard() {
        // Returns false when there is no input manager, no focused view or no window token;
        // otherwise it returns whatever hideSoftInputFromWindow reports.
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        if(manager==null){
            return false;
        }
        if(this.getCurrentFocus()==null){
            return false;
        }
        IBinder binder = this.getCurrentFocus().getWindowToken();
        if(binder==null){
            return false;
        }
         return manager.hideSoftInputFromWindow(binder, 0);
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Hiding on pause keeps the keyboard from staying up after the screen is left.
        withTouchCloseSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        withTouchCloseSoftKeyboard();
        ActivityController.getInst().popActivity(this);
    }
}
