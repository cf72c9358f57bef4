/*
 * Binds the forgot-password-by-email screen to its view model and activity. Three text fields stay
 * in two-way sync with the view model's ObservableFields, and three error strings are shown on
 * TextInputLayouts. Two buttons forward clicks to the activity. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads and re-registers only the observables whose bits are set, and
 * pushes their values to the views. The inverse listeners carry user edits back into the view
 * model.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class ActivityForgotByEmailBindingImpl extends ActivityForgotByEmailBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // email_login_form is stored in slot 9, which the private constructor casts to a
        // LinearLayout.
        sViewsWithIds.put(R.id.email_login_form, 9);
    }
    // views
    private final android.support.design.widget.TextInputLayout mboundView3;
    /**
     * Called by the text watcher installed on the first binding pass. It copies tvPassword's
     * current text into viewModel.password, and drops the edit if the view model or its field is
     * null. The set() notifies slot 2, so onChangeViewModelPassword sets 0x4 and a later pass
     * writes the text back through setText.
     */
    private android.databinding.InverseBindingListener tvPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            // mViewModel was copied into a local first, so a concurrent setViewModel cannot turn
            // it null between this check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the password listener, for tvUsername into viewModel.username (registered
     * in slot 0, bit 0x1).
     */
    private android.databinding.InverseBindingListener tvUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvUsername);
            // localize variables for thread safety
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel viewModel = mViewModel;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;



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
    /**
     * Same write-back for tvVerifyCode into viewModel.verifyCode (registered in slot 1, bit 0x2).
     */
    private android.databinding.InverseBindingListener tvVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvVerifyCode);
            // localize variables for thread safety
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel viewModel = mViewModel;
            // viewModel.verifyCode
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener
    private OnClickListenerImpl mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener;
    // OnClickListener
    private OnClickListenerImpl1 mActivityOnClickLoginButtonAndroidViewViewOnClickListener;
    // General
    private long mDirtyFlags = -1;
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
    public ActivityForgotByEmailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9, including the id-only slot
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotByEmailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching ids 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            , (com.zenlerex.appuiframe.widgets.PasswordEditText) bindings[7]
            , (com.zenlerex.appuiframe.widgets.ClearableEditText) bindings[2]
            , (com.zenlerex.appuiframe.widgets.ClearableEditText) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.loginContainner.setTag(null);
        this.loginSignInButton.setTag(null);
        // The TextInputLayout in slot 3 has no field in the base class, so it is kept here to
        // receive the verification-code error.
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.registerSendVerifyCodeButton.setTag(null);
        this.tlPassword.setTag(null);
        this.tlUsername.setTag(null);
        this.tvPassword.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVerifyCode.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs. This resets all bits to 0x100 alone, and every mask
                // tested in executeBindings includes 0x100, so the next pass refreshes every view
                // and installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, i.e. a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves everything unchanged and returns false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity Activity) {
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            // 0x40 is part of mask 0x140 only, so just the click listeners are rebuilt, not the
            // view-model reads.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every view-model mask (0x181 to 0x1a0 and 0x1bf), so all six fields are
            // re-read and re-registered against the new view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, slot 3 leads to bit
        // 0x8 and returns true, while an unknown slot returns false.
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
        // Only the whole-object notification BR._all marks the field dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeErrorString(android.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeErrorString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorString(android.databinding.ObservableField<java.lang.String> ViewModelPasswordErrorString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountErrorString(android.databinding.ObservableField<java.lang.String> ViewModelAccountErrorString, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerifyCodeErrorStringGet = null;
        // localize variables for thread safety
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        // viewModel.password
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity activity = mActivity;
        // viewModel.passwordErrorString
        android.databinding.ObservableField<java.lang.String> viewModelPasswordErrorString = null;
        // viewModel.accountErrorString
        android.databinding.ObservableField<java.lang.String> viewModelAccountErrorString = null;
        // viewModel.verifyCodeErrorString
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeErrorString = null;
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelPasswordErrorStringGet = null;
        com.zenlerex.appuiframe.views.viewmodel.user.ForgotByEmailViewModel viewModel = mViewModel;
        // viewModel.username
        android.databinding.ObservableField<java.lang.String> viewModelUsername1 = null;
        java.lang.String viewModelAccountErrorStringGet = null;
        // activity::onClickVerifyCodeButton
        OnClickListenerImpl activityOnClickVerifyCodeButtonListener = null;
        // activity::onClickLoginButton
        OnClickListenerImpl1 activityOnClickLoginButtonListener = null;

        // 0x140 means the activity changed or this is the first pass. With a null activity both
        // listener locals stay null, and the buttons lose their listeners.
        if ((dirtyFlags & 0x140L) != 0) {

                if (activity != null) {
                    // reuse the cached click listeners, bound to the current activity
                    if (mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener == null) {
                        mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The cached listener instance is reused and only retargeted. setValue returns
                    // this because activity is non-null here.
                    activityOnClickVerifyCodeButtonListener = mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener.setValue(activity);
                    if (mActivityOnClickLoginButtonAndroidViewViewOnClickListener == null) {
                        mActivityOnClickLoginButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityOnClickLoginButtonListener = mActivityOnClickLoginButtonAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // 0x1bf is every view-model bit plus 0x80 and 0x100. A change of the activity alone (0x40)
        // skips all these reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Mask 0x181 means username changed, the view model was replaced, or first pass.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername1 = viewModel.username;
                    }
                    // Moves slot 0's observer to the current field, or drops it when the field is
                    // null, so later set() calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelUsername1);


                    if (viewModelUsername1 != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername1.get();
                    }
            }
            // Mask 0x182: verifyCode bit 0x2, view model replaced, or first pass; the field is
            // registered in slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.verifyCode;
                    }
                    updateRegistration(1, viewModelVerifyCode);


                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelVerifyCodeGet = viewModelVerifyCode.get();
                    }
            }
            // Mask 0x184: password bit 0x4; registered in slot 2.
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
            // The three error strings follow the same pattern with bits 0x8, 0x10 and 0x20 and
            // slots 3, 4 and 5. A null view model or field leaves the string null.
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
        if ((dirtyFlags & 0x140L) != 0) {

            this.loginSignInButton.setOnClickListener(activityOnClickLoginButtonListener);
            this.registerSendVerifyCodeButton.setOnClickListener(activityOnClickVerifyCodeButtonListener);
        }
        // The verification-code error goes to the unnamed layout in slot 3, since the base class
        // has no field for it.
        if ((dirtyFlags & 0x188L) != 0) {

            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.mboundView3, viewModelVerifyCodeErrorStringGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.tlPassword, viewModelPasswordErrorStringGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.tlUsername, viewModelAccountErrorStringGet);
        }
        // TextViewBindingAdapter.setText compares with the current text before setting it, which
        // stops the inverse listener's write-back from looping.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewModelPasswordGet);
        }
        // The watchers read mViewModel at change time, so they are installed only once, on the
        // first pass, and need no reinstall when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvUsernameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifyCode, viewModelVerifyCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to, set by executeBindings.
         */
        private com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity value;
        /**
         * Returns null for a null activity, so the button gets no listener rather than one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's verify-code handler.
            this.value.onClickVerifyCodeButton(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity value;
        /**
         * Same null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(com.zenlerex.appuiframe.views.ui.user.ForgotByEmailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's login handler.
            this.value.onClickLoginButton(arg0); 
        }
    }
}
