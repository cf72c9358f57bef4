/*
 * Shows one URL, given as an intent extra by loadUrl, in a ProgressWebView under a toolbar. After
 * each page finishes, its title goes through setTitle to onTitleChanged and into the toolbar's own
 * text view. The back key walks back through page history first and only leaves the screen once
 * there is none.
 */
package com.zenlerex.appuiframe.widgets.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenlerex.appuiframe.R;

/**
 * Full-screen web page with a back toolbar showing the page title.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "mUrl";
    private ProgressWebView mWebView;
    private TextView mTitleView;

    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.webview_detail);
        mTitleView = findViewById(R.id.toolbar_title);
        Toolbar toolbar = findViewById(R.id.title_tool_bar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title is hidden so the page title shows only in toolbar_title.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar arrow calls onBackPressed directly, so it leaves the screen even when the
        // page has history; only the back key goes through onKeyDown.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // setTitle triggers onTitleChanged below, which copies the page title into the
                // toolbar text.
                setTitle(view.getTitle());
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // mTitleView is null until onCreate has found it, so a title change arriving earlier only
        // reaches the superclass.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Page history is consumed first; with none left the key goes to the superclass, which
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
