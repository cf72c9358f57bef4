/*
 * Keeps the login form and a LoginViewModel in step in both directions. Username, password and the
 * two error messages flow from the view model's observable fields into the views, and edits in the
 * two text boxes flow back through inverse listeners. The sign-in button's click goes to
 * LoginActivity.onClickLoginButton through a reused listener object. Setters and observable
 * changes only set dirty bits and request a rebind. executeBindings then takes the bits, rereads
 * just the affected fields, moves the observable registrations and writes the matching views.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.adapter.bindingadapter.BindingAdapterUtil;
import com.zenlerex.appuiframe.views.ui.user.LoginActivity;
import com.zenlerex.appuiframe.views.viewmodel.user.LoginViewModel;

/**
 * Binds the login layout to a LoginViewModel (two-way username and password, their error texts)
 * and a LoginActivity (sign-in click). Bits: 0x1 username, 0x2 password, 0x4 passwordErrorString,
 * 0x8 accountErrorString, 0x10 activity, 0x20 viewModel, 0x40 full rebind.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry no binding tags and are found by id: the register link goes to slot 6
        // and the forgot-password link to slot 7.
        sViewsWithIds.put(R.id.login_register_textview, 6);
        sViewsWithIds.put(R.id.login_forgot_password_textview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the username TextInputLayout, which shows accountErrorString.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView1;
    @NonNull
    private final com.zenlerex.appuiframe.widgets.ClearableEditText mboundView2;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    /**
     * This is the sign-in button, whose click goes to the activity.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl mActivityOnClickLoginButtonAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the username box's text changes and copies the text into viewModel.username;
        // it does nothing if the view model or that field is null. The resulting 0x1 rebind calls
        // TextViewBindingAdapter.setText, which leaves the view alone when the text already
        // matches, so the edit does not loop.
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.username != null) {
                viewModel.username.set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    private InverseBindingListener loginPasswordTextviewandroidTextAttrChanged = new InverseBindingListener() {
        // The password box follows the same path into viewModel.password, which marks 0x2.
        @Override
        public void onChange() {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.password != null) {
                viewModel.password.set(TextViewBindingAdapter.getTextString(loginPasswordTextview));
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 to 5 come from binding tags, and 6 and 7 come from the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields: local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (com.zenlerex.appuiframe.widgets.PasswordEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read on the six tagged views.
        this.loginPasswordTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zenlerex.appuiframe.widgets.ClearableEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because each mask tested in executeBindings includes it. So
                // every view is refreshed and the text watchers are installed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared with BR constants; an unknown id changes nothing and returns false.
        if (BR.activity == variableId) {
            setActivity((LoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 falls only under the 0x50 mask, so a new activity just rebuilds the click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view model mask (0x61, 0x62, 0x64, 0x68), so a new view model
            // rereads all four fields and moves their registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are username, password, passwordErrorString and accountErrorString;
        // each marks its own bit (1 << localFieldId) on a whole-value change.
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            synchronized(this) {
                // Example: password.set("x") arrives as local id 1, so 1L << 1 = 0x2 is marked and
                // only the password text is rewritten.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUsernameGet = null;
        String viewModelPasswordGet = null;
        String viewModelPasswordErrorStringGet = null;
        String viewModelAccountErrorStringGet = null;
        ObservableField<String> viewModelUsername = null;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelPasswordErrorString = null;
        ObservableField<String> viewModelAccountErrorString = null;
        OnClickListenerImpl activityOnClickLoginButtonAndroidViewViewOnClickListener = null;
        LoginActivity activity = mActivity;
        LoginViewModel viewModel = mViewModel;

        // The listener is built only when the activity bit or the full-rebind bit is dirty. With a
        // null activity it stays null, and the button's click listener is cleared.
        if ((dirtyFlags & 0x50L) != 0) {
                // One OnClickListenerImpl is created lazily and reused, and setValue swaps in the
                // current activity.
                if (activity != null) {
                    // read (activity::onClickLoginButton)
                    activityOnClickLoginButtonAndroidViewViewOnClickListener = (((mActivityOnClickLoginButtonAndroidViewViewOnClickListener == null) ? (mActivityOnClickLoginButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickLoginButtonAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // 0x6f covers the four field bits plus the view model and full-rebind bits, so the field
        // reads are skipped when only the activity changed.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelUsername = viewModel.username;
                    }
                    // Registers slot 0 on the current username field and replaces any earlier one;
                    // a null view model or field removes it.
                    updateRegistration(0, viewModelUsername);
                    if (viewModelUsername != null) {
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 1 tracks password the same way, and slots 2 and 3 below track the two
                    // error strings.
                    updateRegistration(1, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelPasswordErrorString = viewModel.passwordErrorString;
                    }
                    updateRegistration(2, viewModelPasswordErrorString);
                    if (viewModelPasswordErrorString != null) {
                        viewModelPasswordErrorStringGet = viewModelPasswordErrorString.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelAccountErrorString = viewModel.accountErrorString;
                    }
                    updateRegistration(3, viewModelAccountErrorString);
                    if (viewModelAccountErrorString != null) {
                        viewModelAccountErrorStringGet = viewModelAccountErrorString.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView5.setOnClickListener(activityOnClickLoginButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The account error goes on the username layout, mboundView1, and the password error
            // goes on mboundView3.
            BindingAdapterUtil.setError(this.mboundView1, viewModelAccountErrorStringGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Runs only for bits 0x1, 0x20 or 0x40, so changes to other fields do not rewrite this
            // box.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapterUtil.setError(this.mboundView3, viewModelPasswordErrorStringGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswordTextview, viewModelPasswordGet);
        }
        // Text watchers are attached only on a full rebind. They stay valid when the view model
        // changes because the inverse listeners read mViewModel at the time of each edit.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPasswordTextview, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswordTextviewandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginActivity value;
        /**
         * Returns null for a null activity, which executeBindings then sets as the button's
         * listener.
         */
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickLoginButton of the activity set last.
            this.value.onClickLoginButton(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
