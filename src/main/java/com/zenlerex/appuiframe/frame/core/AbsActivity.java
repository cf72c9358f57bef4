/*
 * Activity base that holds the binding, the view model factory and an optional TempView for
 * subclasses, and hands the rest of its work to them. View models from getViewModel get this
 * activity both as Context and as host. Runtime permission results are handed on to the
 * PermissionManager singleton, and the TempView button click lands in a no-op hook that subclasses
 * can override.
 */
package com.zenlerex.appuiframe.frame.core;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenlerex.appuiframe.frame.permission.PermissionManager;
import com.zenlerex.appuiframe.frame.temp.TempView;
import com.zenlerex.appuiframe.frame.viewmodel.AbsViewModel;
import com.zenlerex.appuiframe.frame.viewmodel.IOCProxy;
import com.zenlerex.appuiframe.frame.viewmodel.ViewModelListener;

/**
 * Activity core: onCreate runs initialization() and then init(). View model results reach the
 * protected dataCallback/errorCallback through an inner listener.
 */
public abstract class AbsActivity<VB extends ViewDataBinding> extends AppCompatActivity
        implements TempView.OnTempBtClickListener {
    /**
     * Empty by default; subclasses set their own value.
     */
    protected String TAG = "";
    protected AbsFrame mFrame;
    /**
     * Read by getBinding and by BindingFactory; nothing shown here assigns it, so it is null until
     * a subclass does.
     */
    protected VB mBind;
    protected IOCProxy mProxy;
    /**
     * Created on the first getViewModel call, so each view model class is built once per activity.
     */
    protected ViewModelFactory mViewModelF;
    protected View mRootView;
    protected boolean useTempView = false;
    protected TempView mTempView;

    /**
     * The two callback overloads are ignored; only data and error results are forwarded.
     */
    private final ViewModelListener mViewModelListener = new ViewModelListener() {
        @Override
        public void callback(String what) {
        }

        @Override
        public void callback(String what, Class<?> objClass, Object obj) {
        }

        @Override
        public void dataCallback(int code, Object retObj) {
            AbsActivity.this.dataCallback(code, retObj);
        }

        @Override
        public void errorCallback(int code, Object errObj) {
            AbsActivity.this.errorCallback(code, errObj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialization() runs first, so init() can rely on whatever the subclass set up there.
        initialization();
        init(savedInstanceState);
    }

    protected abstract void initialization();

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int setLayoutId();

    public abstract View getRootView();

    protected void dataCallback(int code, Object retObj) {
    }

    protected void errorCallback(int code, Object errObj) {
    }

    public VB getBinding() {
        return mBind;
    }

    protected <VM extends AbsViewModel> VM getViewModel(Class<VM> clazz) {
        if (mViewModelF == null) {
            mViewModelF = ViewModelFactory.newInstance();
        }
        // Repeat calls with the same class return the cached instance, with host and listener set
        // again.
        VM vm = mViewModelF.get(this, clazz);
        vm.setHost(this);
        vm.setViewModelListener(mViewModelListener);
        return vm;
    }

    @Override
    public void onBtTempClick(View v, int type) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is how PermissionManager answers callbacks for requests made from this
        // activity; a subclass that overrides this method without calling super stops those
        // callbacks.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
