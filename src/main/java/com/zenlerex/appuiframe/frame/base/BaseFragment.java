/*
 * Fragment base whose subclass supplies a layout id that is inflated through data binding, then
 * gets init() and, later, at most one onDelayLoad(). The delayed load is attempted from both
 * onActivityCreated and setUserVisibleHint, because either can come last, and it fires only once
 * the view exists, the fragment is visible and attached. View models are built by a per-fragment
 * ViewModelFactory against the activity context, and Rx subscriptions handed to addDisposable are
 * all disposed in onDestroy.
 */
package com.zenlerex.appuiframe.frame.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlerex.appuiframe.frame.core.ViewModelFactory;
import com.zenlerex.appuiframe.frame.viewmodel.AbsViewModel;
import com.zenlerex.appuiframe.frame.viewmodel.ViewModelListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base: inflates setLayoutId() with data binding, then calls init(). onDelayLoad() runs
 * once, the first time the fragment is visible with its view created.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
    /**
     * Set in onCreateView; tryDelayLoad treats null as "view not created yet".
     */
    private VB mBinding;
    /**
     * Created on the first addDisposable call; null means there is nothing to dispose.
     */
    private CompositeDisposable mDisposables;
    /**
     * Created on the first getViewModel call and kept, so each view model class is built once per
     * fragment.
     */
    private ViewModelFactory mViewModelF;
    /**
     * Latches true just before onDelayLoad, so the delayed load runs at most once per fragment
     * instance.
     */
    private boolean mDelayLoaded;

    // No fragment takes results through the listener; its view models hand back streams.
    private final ViewModelListener mViewModelListener = new ViewModelListener() {
        @Override
        public void callback(String what) {
        }

        @Override
        public void callback(String what, Class<?> objClass, Object obj) {
        }

        @Override
        public void dataCallback(int code, Object retObj) {
        }

        @Override
        public void errorCallback(int code, Object errObj) {
        }
    };

    protected abstract int setLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        // Called after mBinding is set, so subclasses can use getBinding() inside init.
        init(savedInstanceState);
        return mBinding.getRoot();
    }

    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that is already visible, with no later hint change, once its activity
        // exists.
        tryDelayLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before onCreateView, when mBinding is still null; the check is
        // then left to onActivityCreated.
        tryDelayLoad();
    }

    private void tryDelayLoad() {
        // Example: an off-screen pager page has the hint false, so nothing loads; swiping to it
        // sets the hint true and the load runs here.
        if (!mDelayLoaded && mBinding != null && getUserVisibleHint() && getActivity() != null) {
            mDelayLoaded = true;
            onDelayLoad();
        }
    }

    protected void onDelayLoad() {
    }

    public VB getBinding() {
        return mBinding;
    }

    /**
     * The factory gets the activity as the Context, while setHost gets this fragment; a repeat
     * call with the same class returns the cached instance, with host and listener set again.
     */
    protected <VM extends AbsViewModel> VM getViewModel(Class<VM> clazz) {
        if (mViewModelF == null) {
            mViewModelF = ViewModelFactory.newInstance();
        }
        VM vm = mViewModelF.get(getActivity(), clazz);
        vm.setHost(this);
        vm.setViewModelListener(mViewModelListener);
        return vm;
    }

    public void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RxJava's CompositeDisposable disposes anything added after dispose() right away.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
