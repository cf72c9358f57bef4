/*
 * Binds the forgot-password-by-phone layout to a ForgotByPhoneActivity and a
 * ForgotByPhoneViewModel in both directions. The setters and the six observable-field callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes just the affected values into the views. Three text watchers
 * carry edits from the username, verify-code and password fields back into the matching
 * ObservableFields, and two small listener classes forward button clicks to the activity. The
 * registration slots 0 to 5 used in executeBindings must match the cases in onFieldChange.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class ActivityForgotPhoneBindingImpl extends ActivityForgotPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go in this map; email_login_form lands
        // in slot 9 of the 10-slot array, which the private constructor casts to the LinearLayout
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_login_form, 9);
    }
    // listeners
    private OnClickListenerImpl mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener;
    /**
     * Both cached click listeners are created lazily in executeBindings and then reused, each
     * re-aimed at the current activity through setValue rather than reallocated on every pass.
     */
    private OnClickListenerImpl1 mActivityOnClickLoginButtonAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tvPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when tvPassword's text changes: it reads the current text and writes it into
        // viewModel.password. If the view model or its password field is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            // localize variables for thread safety
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel viewModel = mViewModel;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field notifies its observers when the value differs, which leads
                    // back through onFieldChange slot 2 to a setText on this same view.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern as the password watcher, copying tvUsername's text into viewModel.username,
        // which is observed in registration slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvUsername);
            // localize variables for thread safety
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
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
    private android.databinding.InverseBindingListener tvVerifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern again, copying tvVerifyCode's text into viewModel.verifyCode, which is
        // observed in registration slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvVerifyCode);
            // localize variables for thread safety
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel viewModel = mViewModel;
            // viewModel.verifyCode
            android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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
    /**
     * Bit map of pending work. Bits 0x1 to 0x20 are the six observed fields in registration order
     * (username, verifyCode, password, verifyCodeErrorString, passwordErrorString,
     * accountErrorString), 0x40 is the activity, 0x80 is the view model and 0x100 is a full
     * rebind. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The slot 3 view is kept here because the base class exposes no field for it; it receives
     * verifyCodeErrorString through setError.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    public ActivityForgotPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the root, placing tagged views by their slot
        // number and email_login_form through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable-field registration slots this binding uses
        // (0 to 5).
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
        // Clearing the tags removes the layout's binding markers once the views have been
        // captured.
        this.loginContainner.setTag(null);
        this.loginSignInButton.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.registerSendVerifyCodeButton.setTag(null);
        this.tlPassword.setTag(null);
        this.tlUsername.setTag(null);
        this.tvPassword.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVerifyCode.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x100 set. Every branch mask in executeBindings
        // includes that bit, so the first pass reads every value and also installs the three text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any finer bits, since 0x100 alone already
                // selects every branch.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including from construction until the first pass has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity Activity) {
        // The field is written before the flag is set, so the rebind this triggers reads the new
        // activity; 0x40 only selects the click-listener branch.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel ViewModel) {
        // 0x80 is in every view-model mask (0x181 through 0x1a0), so a new view model re-reads and
        // re-registers all six fields. The click listeners are left as they are because 0x140 does
        // not include 0x80.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. An unknown
        // slot returns false and causes no rebind.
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
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, marks
        // the field dirty; a true result tells the base class to schedule a rebind.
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
        // For example, a new verifyCodeErrorString value sets 0x8. In the next pass 0x1bf and
        // 0x188 match, so only that field is re-read and setError is called on mboundView3, and
        // the text views and other layouts are not touched.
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
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelVerifyCodeErrorStringGet = null;
        java.lang.String viewModelPasswordErrorStringGet = null;
        java.lang.String viewModelAccountErrorStringGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeErrorString = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordErrorString = null;
        android.databinding.ObservableField<java.lang.String> viewModelAccountErrorString = null;
        OnClickListenerImpl activityOnClickVerifyCodeButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityOnClickLoginButtonAndroidViewViewOnClickListener = null;
        // The variables are read once into locals, so a pass works from one consistent pair even
        // if a setter runs meanwhile.
        com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity activity = mActivity;
        com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel viewModel = mViewModel;

        // 0x140 is the activity bit plus the full-rebind bit. When the activity is null both
        // listener locals stay null, and the buttons below get a null click listener.
        if ((dirtyFlags & 0x140L) != 0) {



                if (activity != null) {
                    // read (activity::onClickVerifyCodeButton)
                    activityOnClickVerifyCodeButtonAndroidViewViewOnClickListener = (((mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener == null) ? (mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickVerifyCodeButtonAndroidViewViewOnClickListener).setValue(activity));
                    // read (activity::onClickLoginButton)
                    activityOnClickLoginButtonAndroidViewViewOnClickListener = (((mActivityOnClickLoginButtonAndroidViewViewOnClickListener == null) ? (mActivityOnClickLoginButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnClickLoginButtonAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // 0x1bf is every bit except 0x40, so any field, view-model or full-rebind change needs at
        // least one view-model read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    // Called even with null, so registration slot 0 follows whichever field the
                    // current view model holds; a null view model or field leaves the shown value
                    // null.
                    updateRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            // Slot 1 repeats the pattern for verifyCode under mask 0x182, which is its own bit
            // plus the view-model and full-rebind bits.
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
            // Slot 2 repeats the pattern for password under mask 0x184.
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
            // Slots 3 to 5 observe the three error strings under masks 0x188, 0x190 and 0x1a0.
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

        if ((dirtyFlags & 0x140L) != 0) {

            // Applied under the same 0x140 mask as the read above, installing either the cached
            // listeners or null.
            this.loginSignInButton.setOnClickListener(activityOnClickLoginButtonAndroidViewViewOnClickListener);
            this.registerSendVerifyCodeButton.setOnClickListener(activityOnClickVerifyCodeButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Each error string may be null when the view model or its field is null, and it is
            // handed to BindingAdapterUtil.setError as it is.
            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.mboundView3, viewModelVerifyCodeErrorStringGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.tlPassword, viewModelPasswordErrorStringGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil.setError(this.tlUsername, viewModelAccountErrorStringGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The text adapter leaves the view alone when the text already matches, which keeps
            // the round trip from watcher to field to setText from looping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewModelPasswordGet);
        }
        // Only the full-rebind bit attaches the watchers, so they are set once after invalidateAll
        // rather than on every field change.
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
        private com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity value;
        /**
         * Returns null when given null, so executeBindings never installs a listener whose onClick
         * would call into a missing activity; otherwise it returns itself so it can be reused.
         */
        public OnClickListenerImpl setValue(com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's verify-code handler.
            this.value.onClickVerifyCodeButton(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity value;
        /**
         * Same null rule as the other listener: a null activity yields a null listener.
         */
        public OnClickListenerImpl1 setValue(com.zenlerex.appuiframe.views.ui.user.ForgotByPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's login handler.
            this.value.onClickLoginButton(arg0); 
        }
    }


}
