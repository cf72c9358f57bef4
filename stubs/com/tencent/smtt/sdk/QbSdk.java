// Stand-in for Tencent X5 (a renderer): there is no X5 core here, so pages are shown by the
// system's android.webkit.WebView; initialisation reports the core ready and the X5 view not loaded,
// which is how X5 reports a fall-back to the system web view.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true when the X5 view was loaded, false when the system web view is used. */
        void onViewInitFinished(boolean isX5Core);
    }
}
