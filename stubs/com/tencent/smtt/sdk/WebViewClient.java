// Stand-in for Tencent X5 (a renderer): page callbacks of a WebView, called by the system web view.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /** true when the app handles the URL itself and the view loads nothing. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
