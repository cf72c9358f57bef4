/*
 * Provides a common activity shell that every screen extends. initialization inflates a base
 * layout holding the toolbar and a container, fills that container with the subclass layout from
 * setLayoutId(), and makes the base layout the window content. init, after super.init, locks
 * portrait orientation and then runs intent injection, toolbar setup, initViews, initData and
 * initListeners in that order. Toolbar, status bar and back icon colors come from skin resources.
 * Disposables gathered by addDisposable are released in onDestroy, which also calls unInitialize
 * and removes the activity from the frame it joined during initialization.
 */
package com.zenlerex.appuiframe.frame.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dhh.rxlifecycle2.ActivityEvent;
import com.dhh.rxlifecycle2.LifecycleTransformer;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityBaseBinding;
import com.zenlerex.appuiframe.frame.core.AbsActivity;
import com.zenlerex.appuiframe.frame.core.AbsFrame;
import com.zenlerex.appuiframe.frame.core.ViewModelFactory;
import com.zenlerex.appuiframe.frame.temp.TempView;
import com.zenlerex.appuiframe.frame.viewmodel.IOCProxy;
import com.zenlerex.appuiframe.helper.ToolBarHelper;
import com.zenlerex.appuiframe.utils.IntentInjector;
import com.zenlerex.appuiframe.utils.StringUtil;
import com.zenlerex.appuiframe.utils.ToastUtils;
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil;
import com.zenlerex.baselibrary.utils.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import skin.support.content.res.SkinCompatResources;

/**
 * activity基类
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AbsActivity<VB> {
    private CompositeDisposable compositeDisposable;
    private ActivityBaseBinding mBaseBinding;
    private RelativeLayout mContainer;
    /**
     * Static, so it is shared by all instances and rewritten by each initToolbar call; true when
     * the skin's status bar text color is not a light color.
     */
    private static boolean sLightStatusBarText = true;

    @Override
    protected void initialization() {
        mFrame = AbsFrame.getInstance();
        // Registers this activity with the shared frame; onDestroy removes it again.
        mFrame.addActivity(this);

        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        // Both layouts are inflated without a parent, so the subclass root carries no
        // RelativeLayout params until the MATCH_PARENT params below are applied.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), setLayoutId(), null, false);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                        .MATCH_PARENT, RelativeLayout.LayoutParams
                        .MATCH_PARENT);
        mBind.getRoot().setLayoutParams(params);
        // The subclass view becomes a child of the base layout's container, so the toolbar always
        // sits in the same layout as every screen's content.
        mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        mContainer.addView(mBind.getRoot());
        getWindow().setContentView(mBaseBinding.getRoot());

        mProxy = IOCProxy.newInstance(this);
        TAG = StringUtil.getClassName(this);
        mViewModelF = ViewModelFactory.newInstance();
        mRootView = mBind.getRoot();

        //临时缓存View初始化
        if (useTempView) {
            mTempView = new TempView(this);
            mTempView.setBtListener(this);
        }
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Portrait is forced for every subclass; a subclass can only change it later, for example
        // in initViews.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initialize();
        // The toolbar is set up before initViews so subclass code can call showBack, goneToolBar
        // or the snackbar helpers safely.
        initToolbar(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        initListeners();
    }

    protected void unInitialize() {

    }

    protected void initToolbar(Bundle savedInstanceState) {
        setTitleBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.statusBarColor));
        //设置 Toolbar 作为 ActivityBase 的 Toolbar（供Actionbar使用）
        setSupportActionBar(mBaseBinding.toolBar);
        // A light text color gives false here, and a dark text color gives true; the flag then
        // picks the status bar mode on the next line.
        sLightStatusBarText = !CommonUtils.isLightColor(SkinCompatResources.getInstance().getColor(R.color.statusBarTextColor));
        //获取Toolbar
        ActionBar bar = getSupportActionBar();
        // Runs before the null check so the status bar mode is applied even when no action bar is
        // available.
        CommonUtils.SetStatusBarLightMode(getWindow(), sLightStatusBarText);
        if (bar != null) {
            // The built-in title is hidden; titles are shown in the toolbarTitle view through
            // onTitleChanged instead.
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayHomeAsUpEnabled(true);
            Drawable backDrawable = SkinCompatResources.getInstance().getDrawable(R.mipmap.icon_back);
            // MULTIPLY tints the back icon with the skin's text color so it matches the title.
            backDrawable.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.statusBarTextColor), PorterDuff.Mode.MULTIPLY);
            bar.setHomeAsUpIndicator(backDrawable);
        }
        //设置 Navigation 监听
        mBaseBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Activity.setTitleColor calls onTitleChanged, which pushes the current title and this
        // color into the custom title view.
        setTitleColor(SkinCompatResources.getInstance().getColor(R.color.statusBarTextColor));
        // Visibility is chosen by ToolBarHelper.themeShowToolBar from this activity.
        if (ToolBarHelper.themeShowToolBar(this)) {
            showToolBar();
        } else {
            goneToolBar();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        mBaseBinding.toolbarTitle.setText(title);
        mBaseBinding.toolbarTitle.setTextColor(color);
    }

    protected void initialize() {
        IntentInjector.inject(this);
    }

    public Toolbar getToolBar() {
        return mBaseBinding.toolBar;
    }

    public void showBack() {
        // Relies on the support action bar installed by initToolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void goneBack() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void goneToolBar() {
        mBaseBinding.toolBar.setVisibility(View.GONE);
    }

    public void showIndefiniteSnackBarToast(String text) {
        // An indefinite snackbar stays on screen until it is dismissed or replaced; both snackbar
        // methods anchor on the base layout's root.
        Snackbar.make(mBaseBinding.rlRootRoot, text, Snackbar.LENGTH_INDEFINITE).show();
    }

    public void showSnackBarToast(String text) {
        Snackbar.make(mBaseBinding.rlRootRoot, text, Snackbar.LENGTH_SHORT).show();
    }

    public void showToolBar() {
        mBaseBinding.toolBar.setVisibility(View.VISIBLE);
    }

    public void setTitleBackgroundColor(@ColorInt int color) {
        // The status bar and the toolbar receive the same color so the top area appears as one
        // band.
        StatusBarUtil.setColor(this, color, 0);
        mBaseBinding.toolBar.setBackgroundColor(color);
    }

    public Toolbar getToobar() {
        return mBaseBinding.toolBar;
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    protected void dataCallback(int code, Object retObj) {

    }

    @Override
    protected void errorCallback(int code, Object errObj) {

    }

    public void addDisposable(Disposable disposable) {
        // The composite is created lazily on the first add, so screens that never add disposables
        // allocate none.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected RelativeLayout getContainerView() {
        return mContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Everything added through addDisposable is disposed together here; per RxJava,
            // anything added after this point is disposed immediately.
            compositeDisposable.dispose();
        }
        // unInitialize is the subclass cleanup hook and runs after disposal but before the frame
        // forgets this activity.
        unInitialize();
        mFrame.removeActivity(this);
    }

    /*************
     * RxLifecycle
     **************/
    protected <T> LifecycleTransformer<T> bindToLifecycle() {
        // These wrappers tie an Rx stream to this activity's lifecycle through RxLifecycle, as an
        // alternative to addDisposable.
        return RxLifecycle.with(this).bindToLifecycle();
    }

    protected <T> LifecycleTransformer<T> bindOnDestroy() {
        return RxLifecycle.with(this).bindOnDestroy();
    }

    protected <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.with(this).bindUntilEvent(event);
    }

    /**
     * 复制到粘贴板
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is taken from this activity, while the toast uses the context passed in.
        ClipData clipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clipData);
        // The toast shows the copied text in quotes followed by the localized success tip.
        ToastUtils.show(context, "\"" + content + "\"" + getString(R.string.copy_success_text_tip), Toast.LENGTH_LONG);
    }

}
