/*
 * Email registration screen from the OpenAccount UI library. Its base context passes through
 * LocaleContextWrapper.wrap before it is attached, and onCreate and the callback getter only defer
 * to the library class.
 */
package com.zenlerex.alinklibrary

import android.content.Context
import android.os.Bundle
import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback
import com.alibaba.sdk.android.openaccount.ui.ui.EmailRegisterActivity
import com.zenlerex.alinklibrary.config.LocaleContextWrapper

class AliEmailRegisterActivity :EmailRegisterActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getEmailRegisterCallback(): EmailRegisterCallback {
        return super.getEmailRegisterCallback()
    }
}
