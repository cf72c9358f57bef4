/*
 * Declares the typed handle for the activity_config_wifi_radar_view layout, exposing a RadarView
 * and a countdown TextView to calling code. Inflation goes through DataBindingUtil with this
 * layout's resource id, and the concrete subclass it builds supplies the views. bind wraps an
 * existing view instead of inflating a new one. Each overload without a DataBindingComponent
 * argument falls back to DataBindingUtil.getDefaultComponent().
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.RadarView;

/**
 * Base type for the activity_config_wifi_radar_view layout.
 */
public abstract class ActivityConfigWifiRadarViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView countDownTime;
    @NonNull
    public final RadarView radarView;

    /**
     * Receives the views already cast by the subclass, TextView first and RadarView second. The
     * fields are final, so these references stay fixed for the binding's lifetime.
     */
    protected ActivityConfigWifiRadarViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countDownTime, RadarView radarView) {
        super(bindingComponent, root, localFieldCount);
        this.countDownTime = countDownTime;
        this.radarView = radarView;
    }

    @NonNull
    public static ActivityConfigWifiRadarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiRadarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only lends
        // layout parameters. A null root gives neither.
        return DataBindingUtil.<ActivityConfigWifiRadarViewBinding>inflate(inflater, R.layout.activity_config_wifi_radar_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigWifiRadarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigWifiRadarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Shortcut for inflating detached: parent null and attachToRoot false.
        return DataBindingUtil.<ActivityConfigWifiRadarViewBinding>inflate(inflater, R.layout.activity_config_wifi_radar_view, null, false, bindingComponent);
    }

    public static ActivityConfigWifiRadarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigWifiRadarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Narrows the binding found for the view under this layout's resource id to this type.
        return (ActivityConfigWifiRadarViewBinding) bind(bindingComponent, view, R.layout.activity_config_wifi_radar_view);
    }
}
