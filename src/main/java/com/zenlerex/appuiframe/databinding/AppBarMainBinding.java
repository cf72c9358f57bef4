/*
 * Gives typed access to the app_bar_main layout through twenty-four public view references. Each
 * is set once in the constructor, and there are no bindable variables and no data to set. The
 * static inflate overloads all go through DataBindingUtil.inflate with R.layout.app_bar_main and
 * use DataBindingUtil.getDefaultComponent() when no component is passed. The bind overloads wrap a
 * hierarchy that was inflated already. AppBarMainBindingImpl supplies the views, finding them by
 * id in one pass.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.XViewPager;

@SuppressWarnings("unchecked")
public abstract class AppBarMainBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView bottomMenu;
    @NonNull
    public final ImageView imgDiscovery;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgMe;
    @NonNull
    public final ImageView imgSence;
    /**
     * AppBarMainBindingImpl fills this from slot 0 of its bindings array, so it is the layout root
     * itself, not a child view.
     */
    @NonNull
    public final LinearLayout includeLl;
    @NonNull
    public final ImageView ivTitleMenu;
    @NonNull
    public final LinearLayout llDiscovery;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llMe;
    @NonNull
    public final LinearLayout llSence;
    @NonNull
    public final FrameLayout llTitleMenu;
    @NonNull
    public final LinearLayout llTopTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitleDevice;
    @NonNull
    public final TextView tvTitleDiscovery;
    @NonNull
    public final TextView tvTitleMe;
    @NonNull
    public final TextView tvTitleSence;
    @NonNull
    public final TextView tvTitleToolbar;
    @NonNull
    public final TextView tvTopTitleDevice;
    @NonNull
    public final TextView tvTopTitleDiscover;
    @NonNull
    public final TextView tvTopTitleMe;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final XViewPager vpContent;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass
     * views in exactly this order. Eight TextView parameters and five ImageView parameters share
     * types, so a swapped pair still compiles and only shows up at run time as text or images in
     * the wrong view.
     */
    protected AppBarMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView bottomMenu
        , ImageView imgDiscovery
        , ImageView imgHome
        , ImageView imgMe
        , ImageView imgSence
        , LinearLayout includeLl
        , ImageView ivTitleMenu
        , LinearLayout llDiscovery
        , LinearLayout llHome
        , LinearLayout llMe
        , LinearLayout llSence
        , FrameLayout llTitleMenu
        , LinearLayout llTopTitle
        , Toolbar toolbar
        , TextView tvTitleDevice
        , TextView tvTitleDiscovery
        , TextView tvTitleMe
        , TextView tvTitleSence
        , TextView tvTitleToolbar
        , TextView tvTopTitleDevice
        , TextView tvTopTitleDiscover
        , TextView tvTopTitleMe
        , View viewStatus
        , XViewPager vpContent
    ) {
        // The base constructor must run first. Every field is final, so this constructor is the
        // only place each can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.imgDiscovery = imgDiscovery;
        this.imgHome = imgHome;
        this.imgMe = imgMe;
        this.imgSence = imgSence;
        this.includeLl = includeLl;
        this.ivTitleMenu = ivTitleMenu;
        this.llDiscovery = llDiscovery;
        this.llHome = llHome;
        this.llMe = llMe;
        this.llSence = llSence;
        this.llTitleMenu = llTitleMenu;
        this.llTopTitle = llTopTitle;
        this.toolbar = toolbar;
        this.tvTitleDevice = tvTitleDevice;
        this.tvTitleDiscovery = tvTitleDiscovery;
        this.tvTitleMe = tvTitleMe;
        this.tvTitleSence = tvTitleSence;
        this.tvTitleToolbar = tvTitleToolbar;
        this.tvTopTitleDevice = tvTopTitleDevice;
        this.tvTopTitleDiscover = tvTopTitleDiscover;
        this.tvTopTitleMe = tvTopTitleMe;
        this.viewStatus = viewStatus;
        this.vpContent = vpContent;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shortest form that takes a parent: it defers to the next overload with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. The cast narrows the
        // generic result to this type.
        return (AppBarMainBinding)DataBindingUtil.<AppBarMainBinding>inflate(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent and nothing attached, which leaves the caller to place
        // the returned root view.
        return (AppBarMainBinding)DataBindingUtil.<AppBarMainBinding>inflate(inflater, R.layout.app_bar_main, null, false, bindingComponent);
    }
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the base class which binding to create for the view, and the result
        // is cast to this type.
        return (AppBarMainBinding)bind(bindingComponent, view, R.layout.app_bar_main);
    }
}
