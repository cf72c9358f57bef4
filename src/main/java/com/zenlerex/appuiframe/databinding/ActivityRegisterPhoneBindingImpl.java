/*
 * Keeps the phone registration form and its view model in step in both directions. Changes on the
 * model side arrive through setActivity, setViewModel or an observed field. Each one sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears all bits under the
 * lock, re-reads only the model fields whose masks match, and registers them again for changes. It
 * then pushes text, error strings and click listeners into the views. User edits come back through
 * three InverseBindingListeners, installed as text watchers, which copy the view's text into the
 * matching ObservableField.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.RegisterByPhoneViewModel;

/**
 * Binds activity_register_phone views to RegisterByPhoneViewModel text fields and
 * RegisterByPhoneActivity click handlers. Pending work is tracked as bits in mDirtyFlags (mapping
 * at the bottom of the class).
 */
public class ActivityRegisterPhoneBindingImpl extends ActivityRegisterPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // email_login_form has no binding expression, so it is found by id and placed in slot 9.
        // The other views are found through their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.email_login_form, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    // listeners
    private OnClickListenerImpl mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener;
    /**
     * Both click stubs are created on first use in executeBindings and reused on later passes.
     * Only the activity inside them is swapped through setValue.
     */
    private OnClickListenerImpl1 mActivityOnClickLoginButtonAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener loginAccountTextviewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginAccountTextview);
            // localize variables for thread safety
            // viewModel
            RegisterByPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username
            ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;

            // If there is no view model, or its username field is null, the typed text is dropped.
            // Otherwise set() notifies the field's callback, and because username is registered as
            // local field 0, that marks bit 0x1 dirty.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener loginPasswordTextviewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginPasswordTextview);
            // localize variables for thread safety
            // viewModel
            RegisterByPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Same path as the username listener, but for password. A successful set marks bit 0x4
            // through local field 2.
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvVerifyCode);
            // localize variables for thread safety
            // viewModel
            RegisterByPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode
            ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Same path for the verification code. A successful set marks bit 0x2 through local
            // field 1.
            if (viewModelJavaLangObjectNull) {
                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {
                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityRegisterPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 hold the tagged views, and 9 holds the form container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed fields, matching the local ids 0 to 5 that
        // updateRegistration uses and onFieldChange switches on. Slot 3 is not passed to the
        // superclass and is kept here as mboundView3.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (com.zenlerex.appuiframe.widgets.ClearableEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (com.zenlerex.appuiframe.widgets.PasswordEditText) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.zenlerex.appuiframe.widgets.ClearableEditText) bindings[4]
            );
        this.loginAccountTextinputlayout.setTag(null);
        this.loginAccountTextview.setTag(null);
        this.loginContainner.setTag(null);
        this.loginPasswordTextinputlayout.setTag(null);
        this.loginPasswordTextview.setTag(null);
        this.loginSignInButton.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.registerSendVerifyCodeButton.setTag(null);
        this.tvVerifyCode.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 8, not every bit. Bit 8 is part of every mask tested in
                // executeBindings (0x140, 0x1bf, 0x181 to 0x1a0 and 0x100), so this one bit forces
                // every branch, including the text watcher setup. It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.activity (3) and BR.viewModel (5), so a caller can
        // tell that the variable is not used by this layout. A value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerex.appuiframe.views.viewmodel.user.RegisterByPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity Activity) {
        // The field is assigned before the bit is raised, because executeBindings reads mActivity
        // when it runs. Bit 0x40 only drives the click-listener branch.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs observers of this binding itself. requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerex.appuiframe.views.viewmodel.user.RegisterByPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, 0x181 to 0x1a0. A new view model therefore
            // makes the next pass re-read all six fields and register them again, replacing the
            // watches on the old model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gives updateRegistration: 0
        // username, 1 verifyCode, 2 password, 3 verifyCodeErrorString, 4 passwordErrorString, 5
        // accountErrorString. Returning true asks the framework to rebind. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVerifyCodeErrorString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordErrorString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountErrorString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // ObservableField reports its own changes with BR._all (0), so only that id marks the
        // field dirty. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        // Same rule as for username, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeErrorString(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeErrorString, int fieldId) {
        // Same rule, with bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorString(android.databinding.ObservableField<java.lang.String> ViewModelPasswordErrorString, int fieldId) {
        // Same rule, with bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountErrorString(android.databinding.ObservableField<java.lang.String> ViewModelAccountErrorString, int fieldId) {
        // Same rule, with bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change that arrives during this pass
        // sets a fresh bit, and the next pass handles it instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        ObservableField<java.lang.String> viewModelVerifyCode = null;
        // mActivity and mViewModel are each read once here, and every later branch uses these
        // locals.
        RegisterByPhoneActivity activity = mActivity;
        ObservableField<java.lang.String> viewModelUsername = null;
        ObservableField<java.lang.String> viewModelPassword = null;
        ObservableField<java.lang.String> viewModelVerifyCodeErrorString = null;
        RegisterByPhoneViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelPasswordErrorString = null;
        java.lang.String viewModelVerifyCodeErrorStringGet = null;
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelPasswordErrorStringGet = null;
        ObservableField<java.lang.String> viewModelAccountErrorString = null;
        java.lang.String viewModelAccountErrorStringGet = null;
        OnClickListenerImpl1 activityOnClickLoginButton = null;
        java.lang.String viewModelPasswordGet = null;
        OnClickListenerImpl activityOnClickVerifyCodeButton = null;

        // 0x140 is the activity bit 0x40 plus the full-refresh bit 0x100. If activity is null,
        // both listener locals stay null and the buttons below get null listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            if (activity != null) {
                // read activity::onClickVerifyCodeButton
                activityOnClickVerifyCodeButton = (((mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener == null) ? (mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickLoginButton
                activityOnClickLoginButton = (((mActivityOnClickLoginButtonAndroidViewViewOnClickListener == null) ? (mActivityOnClickLoginButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnClickLoginButtonAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // 0x1bf is every bit except 0x40, so a change to the activity alone skips all view-model
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Example: a username edit sets 0x1. 0x1 & 0x181 is non-zero, but 0x1 ANDed with each
            // of 0x182 to 0x1a0 is zero, so only this block runs and only the account text is set
            // again below.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                // Runs even when the field is null, which clears the watch on any earlier username
                // field. In that case the text becomes null.
                updateRegistration(0, viewModelUsername);

                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.verifyCode;
                }
                // Registers verifyCode as local field 1, so its later changes reach
                // onChangeViewModelVerifyCode.
                updateRegistration(1, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.get()
                    viewModelVerifyCodeGet = viewModelVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // The three error-string fields follow the same pattern with bits 0x8, 0x10 and 0x20
            // and local ids 3, 4 and 5.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyCodeErrorString
                    viewModelVerifyCodeErrorString = viewModel.verifyCodeErrorString;
                }
                updateRegistration(3, viewModelVerifyCodeErrorString);

                if (viewModelVerifyCodeErrorString != null) {
                    // read viewModel.verifyCodeErrorString.get()
                    viewModelVerifyCodeErrorStringGet = viewModelVerifyCodeErrorString.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordErrorString
                    viewModelPasswordErrorString = viewModel.passwordErrorString;
                }
                updateRegistration(4, viewModelPasswordErrorString);

                if (viewModelPasswordErrorString != null) {
                    // read viewModel.passwordErrorString.get()
                    viewModelPasswordErrorStringGet = viewModelPasswordErrorString.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountErrorString
                    viewModelAccountErrorString = viewModel.accountErrorString;
                }
                updateRegistration(5, viewModelAccountErrorString);

                if (viewModelAccountErrorString != null) {
                    // read viewModel.accountErrorString.get()
                    viewModelAccountErrorStringGet = viewModelAccountErrorString.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The account error string goes to the account TextInputLayout. It is null when the
            // view model or its field is missing.
            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.loginAccountTextinputlayout, viewModelAccountErrorStringGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Sets the username as the account text. The reverse direction runs through
            // loginAccountTextviewandroidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginAccountTextview, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers are attached only on a full refresh (bit 0x100), because the listener
            // objects never change. Only the inverse callbacks are passed; the before, on and
            // after hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.loginAccountTextview, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginAccountTextviewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPasswordTextview, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordTextviewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The password error goes to the password layout. The verification-code error below
            // goes to mboundView3, the layout in slot 3.
            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.loginPasswordTextinputlayout, viewModelPasswordErrorStringGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginPasswordTextview, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Both buttons are set together because 0x140 guards both listeners. The login button
            // gets onClickLoginButton, and the send-code button gets onClickVerifyCodeButton.
            this.loginSignInButton.setOnClickListener(activityOnClickLoginButton);
            this.registerSendVerifyCodeButton.setOnClickListener(activityOnClickVerifyCodeButton);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.mboundView3, viewModelVerifyCodeErrorStringGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Sets the verification code text when bit 0x2, 0x80 or 0x100 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyCode, viewModelVerifyCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. executeBindings sets it only with a non-null
         * activity.
         */
        private com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity value;
        public OnClickListenerImpl setValue(com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can be given straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's verification-code handler.
            this.value.onClickVerifyCodeButton(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity value;
        public OnClickListenerImpl1 setValue(com.zenlerex.appuiframe.views.ui.user.RegisterByPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's login handler.
            this.value.onClickLoginButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.verifyCode
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.verifyCodeErrorString
        flag 4 (0x10L): viewModel.passwordErrorString
        flag 5 (0x20L): viewModel.accountErrorString
        flag 6 (0x40L): activity
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
