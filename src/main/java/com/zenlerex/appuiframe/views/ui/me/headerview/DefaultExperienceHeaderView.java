/*
 * Builds the header view once in the constructor; callers add mHeaderView to their list, and a tap
 * starts the experience device screen.
 */
package com.zenlerex.appuiframe.views.ui.me.headerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.device.ExperienceDeviceActivity;

/**
 * Device-list header used when type_of_header_view is 3: tapping it opens the experience (demo)
 * device list.
 */
public class DefaultExperienceHeaderView {
    public View mHeaderView;

    public DefaultExperienceHeaderView(Activity activity, Context context) {
        // Inflates with context when given, else with activity; with a null root no layout params
        // are attached until the view is added.
        mHeaderView = View.inflate(context != null ? context : activity, R.layout.defalut_header_view, null);
        // The click always starts from activity, so activity must be non-null even when a separate
        // context is passed.
        mHeaderView.setOnClickListener(v -> activity.startActivity(new Intent(activity, ExperienceDeviceActivity.class)));
    }
}
