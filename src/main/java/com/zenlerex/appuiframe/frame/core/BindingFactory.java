package com.zenlerex.appuiframe.frame.core;

import android.databinding.ViewDataBinding;

import com.zenlerex.appuiframe.frame.base.BaseFragment;

/**
 * Hands out the binding of a view model's host (an AbsActivity or a BaseFragment).
 */
public class BindingFactory {

    public static BindingFactory newInstance() {
        return new BindingFactory();
    }

    public <VB extends ViewDataBinding> VB getBinding(Object host, Class<VB> clazz) {
        ViewDataBinding binding = null;
        if (host instanceof AbsActivity) {
            binding = ((AbsActivity<?>) host).getBinding();
        } else if (host instanceof BaseFragment) {
            binding = ((BaseFragment<?>) host).getBinding();
        }
        return clazz.cast(binding);
    }
}
