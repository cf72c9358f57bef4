/*
 * Phone registration screen from OpenAccount, with its base context passed through
 * LocaleContextWrapper.wrap before it is attached.
 */
package com.zenlerex.alinklibrary

import android.content.Context
import com.alibaba.sdk.android.openaccount.ui.ui.RegisterActivity
import com.zenlerex.alinklibrary.config.LocaleContextWrapper

class AliPhoneRegisterActivity : RegisterActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
}
