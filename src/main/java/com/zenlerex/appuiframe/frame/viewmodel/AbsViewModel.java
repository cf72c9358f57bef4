/*
 * Base view model that holds a context, a binding factory and a host object, and passes results
 * back to the UI. successCallback and errorCallback go to an OnCallback when one is set and
 * otherwise to the ViewModelListener, while the protected dataCallback variants always go to the
 * listener. A listener must be set before any call that reaches it, and setHost must run before
 * getBinding.
 */
package com.zenlerex.appuiframe.frame.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.zenlerex.appuiframe.frame.core.BindingFactory;
import com.zenlerex.appuiframe.utils.StringUtil;

public class AbsViewModel {
    /**
     * Filled in by init from this instance through StringUtil, so it stays empty until the
     * constructor runs.
     */
    public String TAG = "";
    private Context mContext;
    private BindingFactory mBindingFactory;
    private ViewModelListener mViewModelListener;
    private OnCallback mCallback;

    private Object mHost;

    public AbsViewModel(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        TAG = StringUtil.getClassName(this);
        mBindingFactory = BindingFactory.newInstance();
    }

    /**
     * Rejects null with a NullPointerException, so through this method the listener can be
     * replaced but never cleared.
     */
    public void setViewModelListener(ViewModelListener viewModelListener) {
        if (viewModelListener == null) {
            throw new NullPointerException("ViewModelListener不能为空");
        }
        mViewModelListener = viewModelListener;
    }

    public void setHost(Object host) {
        this.mHost = host;
    }

    /**
     * UI调用回调方法
     *
     * @param code
     * @param retObj
     */
    public void successCallback(int code, Object retObj) {

        // An OnCallback set through setCallback takes priority; without one, a listener must
        // already be set or this call fails on the null field.
        if (mCallback != null) {
            mCallback.onSuccess(code, retObj);
        } else {
            mViewModelListener.dataCallback(code, retObj);
        }
    }

    public void errorCallback(int code, Object errObj) {

        if (mCallback != null) {
            mCallback.onError(code, errObj);
        } else {
            mViewModelListener.errorCallback(code, errObj);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 用于直接自定义返回结果处理
     *
     * @param callback
     */
    public void setCallback(OnCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Looks up the binding for whatever host setHost stored; with no host set, the factory
     * receives null.
     */
    protected <VB extends ViewDataBinding> VB getBinding(Class<VB> clz) {
        return mBindingFactory.getBinding(mHost, clz);
    }

    protected void dataCallback(int code, Object retObj) {
        mViewModelListener.dataCallback(code, retObj);
    }

    /**
     * ui Callback
     *
     * @param what
     */
    @Deprecated
    protected void dataCallback(String what) {
        mViewModelListener.callback(what);
    }

    /**
     * ui Callback,Object最好是可序列化型的如：基础类型和列表之类的
     *
     * @param what
     * @param obj
     */
    @Deprecated
    protected void dataCallback(String what, Class<?> objClass, Object obj) {
        mViewModelListener.callback(what, objClass, obj);
    }

    public interface OnCallback {
        void onSuccess(int code, Object retObj);

        void onError(int code, Object errObj);
    }
}
