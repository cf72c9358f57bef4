/*
 * Shows a web page named by the intent extras mTitle and mUrl, with a toolbar title, and hands an
 * authorization code back to the caller. onCreate must run getIntentData and initTitle before
 * loading, because initTitle is where the web view is found. shouldOverrideUrlLoading checks each
 * URL with isTokenUrl; the first one carrying "code=" stores the value in mAuthCode, sets result
 * 1001 with an AuthCode extra and finishes. The back key walks web history before closing, and the
 * lifecycle methods pause, resume and tear down the web view.
 */
package com.zenlerex.appuiframe.views.ui.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil;
import com.zenlerex.appuiframe.widgets.webview.ProgressWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import skin.support.content.res.SkinCompatResources;

public class TmallGenieWebViewActivity extends AppCompatActivity {

    ProgressWebView webView;
    Toolbar mTitleToolBar;
    private TextView mTitleTextView;

    private String mTitle;
    private String mUrl;
    private String mAuthCode = "";
    /**
     * Passed to setResult instead of RESULT_OK, so callers must compare the result code with 1001.
     */
    private static int RESULT_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getIntentData();
        initTitle();

        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Goes through setTitle, so onTitleChanged copies the page title into the toolbar
                // text.
                setTitle(webView.getTitle());
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A token URL ends the activity, and returning true keeps the web view from
                // loading it.
                if(isTokenUrl(url)){
                    //跳转自己的页面并接收数据
                    Intent intent = new Intent();
                    intent.putExtra("AuthCode", mAuthCode);
                    setResult(RESULT_CODE, intent);
                    finish();
                    return true;
                }
                // Other URLs are loaded explicitly in this web view instead of being handed to
                // another app.
                webView.loadUrl(url);
                return false;
            }
        });

    }

    /**
     * 覆写title改变
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The action bar's own title display is turned off in initTitle, so this custom TextView
        // is where the title and its color appear.
        mTitleTextView.setText(title);
        mTitleTextView.setTextColor(color);
    }

    /**
     * 初始化title栏
     */
    private void initTitle(){
        StatusBarUtil.setColor(this,SkinCompatResources.getInstance().getColor(R.color.colorPrimary),0);
        webView = findViewById(R.id.webview_detail);
        mTitleToolBar = findViewById(R.id.title_tool_bar);
        mTitleTextView = findViewById(R.id.toolbar_title);
        this.setSupportActionBar(mTitleToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(mTitle);
        setTitleColor(getResources().getColor(R.color.uiframe_text_default_primary));
        mTitleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 打开本机浏览器
     */
    public static void openLink(Context context, String url){
        // Starts an ACTION_VIEW intent and lets the system pick the app; startActivity throws
        // ActivityNotFoundException if nothing can handle the URL.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 复制链接到粘贴板
     */
    public void copy(String text){
        ClipboardManager clipboardManager = (ClipboardManager) getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // text must be non-null; the copied text is trimmed.
        clipboardManager.setText(text.trim());
    }

    /**
     * 接收传过来的数据
     */
    private void getIntentData(){
        if(getIntent()!=null){
            mTitle = getIntent().getStringExtra("mTitle");
            mUrl = getIntent().getStringExtra("mUrl");
        }
    }
    /**
     * 关闭显示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one step back in web history and consumes the key; with no history it blanks
        // the page and finishes, returning false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
                return true;
            }else{
                webView.loadUrl("about:blank");
                finish();//关闭当前页面
            }
        }
        return false;
    }
    /**
     * onPause 暂停时被调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }
    /**
     * onResume 继续时被调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Forces portrait unless landscape was explicitly requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * 销毁，释放WebView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before it is blanked, stopped, stripped of its
        // clients and destroyed, and the field is nulled so later calls can tell it is gone.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    private boolean isTokenUrl(String url){
        if(!TextUtils.isEmpty(url) && url.contains("code=")){
            String[] strs = url.split("code=");
            if(strs.length > 1){
                String[] strs2 = strs[1].split("&");
                if(strs2.length > 0){
                    mAuthCode = strs2[0];
                    return true;
                }
            }
        }
        return false;
    }
}
