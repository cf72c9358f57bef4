package com.zenlerex.appuiframe.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenlerex.baselibrary.utils.ObjectUtil;

import java.lang.reflect.Field;

/**
 * Fills each @BindIntent field of an activity, its superclasses' included, from the intent extra
 * named by the annotation. A missing extra leaves a nullable field as it is.
 */
public class IntentInjector {

    public static void inject(Activity activity) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        for (Field field : ObjectUtil.getFieldsUpTo(activity.getClass(), AppCompatActivity.class)) {
            BindIntent bind = field.getAnnotation(BindIntent.class);
            if (bind == null) {
                continue;
            }
            if (extras == null || !extras.containsKey(bind.value())) {
                if (bind.nullable()) {
                    continue;
                }
                throw new IllegalArgumentException("missing intent extra " + bind.value());
            }
            try {
                field.setAccessible(true);
                field.set(activity, extras.get(bind.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
