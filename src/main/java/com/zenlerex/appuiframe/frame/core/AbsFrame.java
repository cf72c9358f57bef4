/*
 * Process-wide singleton that holds the Application given to init() and a list of activities in
 * the order they were added. finishAllActivity walks a copy of that list from the end and empties
 * the list afterwards.
 */
package com.zenlerex.appuiframe.frame.core;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and the stack of frame activities (BaseActivity adds and removes itself).
 */
public class AbsFrame {
    private static AbsFrame sInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private AbsFrame() {
    }

    public static synchronized void init(Application application) {
        getInstance().mApplication = application;
    }

    public static synchronized AbsFrame getInstance() {
        if (sInstance == null) {
            sInstance = new AbsFrame();
        }
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity, newest first.
     */
    public void finishAllActivity() {
        // Works on a copy, so the loop stays valid if removeActivity runs while an activity
        // finishes.
        List<Activity> activities = new ArrayList<>(mActivities);
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Activities that are already finishing are skipped rather than finished twice.
            if (!activities.get(i).isFinishing()) {
                activities.get(i).finish();
            }
        }
        // Cleared here, so the list is empty even before the finished activities remove
        // themselves.
        mActivities.clear();
    }
}
