/*
 * Exposes the single ProgressWebView of the fragment_web_view layout as a public field and offers
 * static inflate and bind overloads. Each overload lacking a DataBindingComponent forwards
 * DataBindingUtil.getDefaultComponent() to its sibling that takes one. That sibling calls
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.fragment_web_view. A subclass such
 * as FragmentWebViewBindingImpl supplies the view through the protected constructor.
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

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.webview.ProgressWebView;

/**
 * Base type for the fragment_web_view layout.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressWebView webView;

    /**
     * webView is final, so it is set once here from the view the subclass found.
     */
    protected FragmentWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only sized by root's
        // layout parameters.
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent.
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, null, false, bindingComponent);
    }

    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view from fragment_web_view fits, since the binding is chosen by that layout id.
        return (FragmentWebViewBinding) bind(bindingComponent, view, R.layout.fragment_web_view);
    }
}
