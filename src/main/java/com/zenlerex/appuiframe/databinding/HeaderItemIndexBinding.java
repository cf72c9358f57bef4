/*
 * Declares the header_item_index binding: public view fields that callers reach directly, a
 * bindable WeatherResponse held in mWeather with an abstract setter and a getter, and static
 * inflate and bind overloads. The protected constructor receives every view from a subclass.
 * Overloads without a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to those
 * taking one, which call DataBindingUtil with R.layout.header_item_index.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.http.HeweatherApi.WeatherResponse;

/**
 * Base type for the header_item_index layout.
 */
public abstract class HeaderItemIndexBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCondIcon;
    @NonNull
    public final LinearLayout llTemp;
    @NonNull
    public final RelativeLayout llWeather;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvWeather;
    /**
     * Typed as plain View, so only generic View calls are available on it without a cast.
     */
    @NonNull
    public final View viewDivider;
    @Bindable
    protected WeatherResponse mWeather;

    /**
     * Views are assigned in parameter order; a subclass that swaps two same-typed arguments, such
     * as tvTemp and tvWeather, would swap the fields without any error.
     */
    protected HeaderItemIndexBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivCondIcon, LinearLayout llTemp, RelativeLayout llWeather, TextView tvTemp, TextView tvWeather, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.ivCondIcon = ivCondIcon;
        this.llTemp = llTemp;
        this.llWeather = llWeather;
        this.tvTemp = tvTemp;
        this.tvWeather = tvWeather;
        this.viewDivider = viewDivider;
    }

    /**
     * Left to a subclass, which decides how the value reaches the views.
     */
    public abstract void setWeather(@Nullable WeatherResponse Weather);

    @Nullable
    public WeatherResponse getWeather() {
        return mWeather;
    }

    @NonNull
    public static HeaderItemIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderItemIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends its layout parameters.
        return DataBindingUtil.<HeaderItemIndexBinding>inflate(inflater, R.layout.header_item_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderItemIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns the header detached, with no parent.
        return DataBindingUtil.<HeaderItemIndexBinding>inflate(inflater, R.layout.header_item_index, null, false, bindingComponent);
    }

    public static HeaderItemIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderItemIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must stem from header_item_index, since the binding is looked up by that layout
        // id.
        return (HeaderItemIndexBinding) bind(bindingComponent, view, R.layout.header_item_index);
    }
}
