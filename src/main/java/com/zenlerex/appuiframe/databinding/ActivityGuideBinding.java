/*
 * Declares the binding type for activity_guide. It keeps the tvJump text view and the
 * GuideActivity bound as the data variable, and leaves setData and the view updates to a concrete
 * subclass. The inflate and bind factories pass the layout id to the data binding library, and the
 * shorter overloads add the default binding component before delegating.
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
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.GuideActivity;

/**
 * Base type for the activity_guide layout.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvJump;
    /**
     * Null until setData runs; getData hands back this reference as is.
     */
    @Bindable
    protected GuideActivity mData;

    /**
     * localFieldCount is how many observables the subclass may register; tvJump arrives already
     * found in the inflated tree.
     */
    protected ActivityGuideBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvJump) {
        super(bindingComponent, root, localFieldCount);
        this.tvJump = tvJump;
    }

    public abstract void setData(@Nullable GuideActivity Data);

    @Nullable
    public GuideActivity getData() {
        return mData;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates activity_guide and builds the binding class it maps to that layout.
        return DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached, so it gets no layout
        // params from a container.
        return DataBindingUtil.<ActivityGuideBinding>inflate(inflater, R.layout.activity_guide, null, false, bindingComponent);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGuideBinding) bind(bindingComponent, view, R.layout.activity_guide);
    }
}
