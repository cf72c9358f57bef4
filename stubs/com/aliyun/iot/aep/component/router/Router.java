/* Stand-in for the Aliyun IoT component router: opens the stand-in page that names the URL and its bundle. */
package com.aliyun.iot.aep.component.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Router {
    private static final Router instance = new Router();

    public static Router getInstance() {
        return instance;
    }

    public void toUrl(Context context, String url) {
        toUrl(context, url, null);
    }

    public void toUrl(Context context, String url, Bundle bundle) {
        Intent intent = new Intent(context, RouterPageActivity.class);
        intent.putExtra(RouterPageActivity.EXTRA_URL, url);
        if (bundle != null) intent.putExtra(RouterPageActivity.EXTRA_BUNDLE, bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
