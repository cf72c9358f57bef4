/*
 * Stand-in for the pages of the Aliyun IoT SDK modules reached through the router (feedback, device notices,
 * device panels, scenes): a plain screen that names the page and lists its bundle.
 */
package com.aliyun.iot.aep.component.router;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RouterPageActivity extends Activity {
    public static final String EXTRA_URL = "router.url", EXTRA_BUNDLE = "router.bundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder sb = new StringBuilder(String.valueOf(getIntent().getStringExtra(EXTRA_URL)));
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            for (String key : bundle.keySet()) sb.append('\n').append(key).append(" = ").append(bundle.get(key));
        }
        TextView tv = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(sb);
        setContentView(tv);
    }
}
