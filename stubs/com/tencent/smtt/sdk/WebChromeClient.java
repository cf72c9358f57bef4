// Stand-in for Tencent X5 (a renderer): progress callbacks of a WebView, called by the system web view.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
