package com.zenlerex.appuiframe.widgets.webview;

import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.smtt.sdk.WebViewClient;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.FragmentWebViewBinding;
import com.zenlerex.appuiframe.frame.base.BaseFragment;

/**
 * Web page tab. The page loads the first time the tab is shown; pausing it pauses the web view.
 */
public class WebViewFragment extends BaseFragment<FragmentWebViewBinding> {
    private static final String KEY_URL = "url";
    private boolean mLoaded;

    public static WebViewFragment loadUrl(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Links open inside this view rather than in another browser.
        getBinding().webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDelayLoad() {
        startWebView();
    }

    /**
     * Loads the page once and resumes the web view; does nothing before the view exists.
     */
    public void startWebView() {
        if (getBinding() == null) {
            return;
        }
        if (!mLoaded) {
            mLoaded = true;
            getBinding().webView.loadUrl(getArguments().getString(KEY_URL));
        }
        getBinding().webView.onResume();
    }

    /**
     * Back goes back in the page history; true means the page cannot go back any further.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getBinding() != null && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getBinding() != null) {
            getBinding().webView.onPause();
        }
    }
}
