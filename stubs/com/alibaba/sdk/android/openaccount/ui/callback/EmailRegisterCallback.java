/* Stand-in for the OpenAccount e-mail sign-up callback. */
package com.alibaba.sdk.android.openaccount.ui.callback;

public interface EmailRegisterCallback {
    void onEmailRegistered(String email);
}
