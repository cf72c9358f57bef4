/*
 * Gives typed access to the app_bar_youxike layout through twenty view references, each set once
 * in the constructor, with no bindable variables. Compared with AppBarMainBinding, it lacks
 * imgSence, llSence, tvTitleSence and includeLl, and its llHome is a RelativeLayout rather than a
 * LinearLayout. Code that uses those members therefore cannot move between the two types
 * unchanged. The inflate overloads go through DataBindingUtil.inflate with
 * R.layout.app_bar_youxike and use the default component when none is given. bind wraps a
 * hierarchy that was inflated already.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.XViewPager;

@SuppressWarnings("unchecked")
public abstract class AppBarYouxikeBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView bottomMenu;
    @NonNull
    public final ImageView imgDiscovery;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgMe;
    @NonNull
    public final ImageView ivTitleMenu;
    @NonNull
    public final LinearLayout llDiscovery;
    /**
     * Typed as RelativeLayout, unlike the llHome field of AppBarMainBinding, so any code that
     * casts or configures it must treat the two layouts separately.
     */
    @NonNull
    public final RelativeLayout llHome;
    @NonNull
    public final LinearLayout llMe;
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
     * Parameter order is alphabetical by field name and must match what the concrete subclass
     * passes. Seven TextView parameters sit next to each other, so a swapped pair compiles and
     * puts text in the wrong view.
     */
    protected AppBarYouxikeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView bottomMenu
        , ImageView imgDiscovery
        , ImageView imgHome
        , ImageView imgMe
        , ImageView ivTitleMenu
        , LinearLayout llDiscovery
        , RelativeLayout llHome
        , LinearLayout llMe
        , FrameLayout llTitleMenu
        , LinearLayout llTopTitle
        , Toolbar toolbar
        , TextView tvTitleDevice
        , TextView tvTitleDiscovery
        , TextView tvTitleMe
        , TextView tvTitleToolbar
        , TextView tvTopTitleDevice
        , TextView tvTopTitleDiscover
        , TextView tvTopTitleMe
        , View viewStatus
        , XViewPager vpContent
    ) {
        // The base constructor runs first, and the final fields below can be assigned only inside
        // this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.imgDiscovery = imgDiscovery;
        this.imgHome = imgHome;
        this.imgMe = imgMe;
        this.ivTitleMenu = ivTitleMenu;
        this.llDiscovery = llDiscovery;
        this.llHome = llHome;
        this.llMe = llMe;
        this.llTitleMenu = llTitleMenu;
        this.llTopTitle = llTopTitle;
        this.toolbar = toolbar;
        this.tvTitleDevice = tvTitleDevice;
        this.tvTitleDiscovery = tvTitleDiscovery;
        this.tvTitleMe = tvTitleMe;
        this.tvTitleToolbar = tvTitleToolbar;
        this.tvTopTitleDevice = tvTopTitleDevice;
        this.tvTopTitleDiscover = tvTopTitleDiscover;
        this.tvTopTitleMe = tvTopTitleMe;
        this.viewStatus = viewStatus;
        this.vpContent = vpContent;
    }

    @NonNull
    public static AppBarYouxikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarYouxikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Adds the layout to root when attachToRoot is true. The cast narrows the generic result
        // to this type.
        return (AppBarYouxikeBinding)DataBindingUtil.<AppBarYouxikeBinding>inflate(inflater, R.layout.app_bar_youxike, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppBarYouxikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarYouxikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, so the caller places the returned root view itself.
        return (AppBarYouxikeBinding)DataBindingUtil.<AppBarYouxikeBinding>inflate(inflater, R.layout.app_bar_youxike, null, false, bindingComponent);
    }
    public static AppBarYouxikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AppBarYouxikeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class pick the binding for the view, and the result is cast
        // to this type.
        return (AppBarYouxikeBinding)bind(bindingComponent, view, R.layout.app_bar_youxike);
    }
}
