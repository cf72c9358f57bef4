/*
 * Gives typed access to a layout that holds one Button, btnBindAccount, by inflating or binding
 * R.layout.activity_tmall_genie_help through DataBindingUtil. The four inflate overloads reduce to
 * two DataBindingUtil calls: one with the caller's parent and attach flag, and one with a null
 * parent and no attachment. Overloads that omit the DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent(), and the bind overloads wrap an already inflated view
 * instead of creating one.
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
import android.widget.Button;

import com.zenlerex.appuiframe.R;

/**
 * Base type for the activity_tmall_genie_help layout.
 */
public abstract class ActivityTmallGenieHelpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBindAccount;

    /**
     * Receives the button already cast by the subclass; the field is final, so it stays fixed for
     * the life of the binding.
     */
    protected ActivityTmallGenieHelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnBindAccount) {
        super(bindingComponent, root, localFieldCount);
        this.btnBindAccount = btnBindAccount;
    }

    @NonNull
    public static ActivityTmallGenieHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTmallGenieHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTmallGenieHelpBinding>inflate(inflater, R.layout.activity_tmall_genie_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTmallGenieHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTmallGenieHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTmallGenieHelpBinding>inflate(inflater, R.layout.activity_tmall_genie_help, null, false, bindingComponent);
    }

    public static ActivityTmallGenieHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTmallGenieHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses this layout id so the view is bound as activity_tmall_genie_help, then casts the
        // result to this type for the caller.
        return (ActivityTmallGenieHelpBinding) bind(bindingComponent, view, R.layout.activity_tmall_genie_help);
    }
}
