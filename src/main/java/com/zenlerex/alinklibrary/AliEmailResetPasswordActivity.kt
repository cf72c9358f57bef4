/*
 * Email password reset screen from OpenAccount, with its base context passed through
 * LocaleContextWrapper.wrap before it is attached.
 */
package com.zenlerex.alinklibrary

import android.content.Context
import com.alibaba.sdk.android.openaccount.ui.ui.EmailResetPasswordActivity
import com.zenlerex.alinklibrary.config.LocaleContextWrapper

class AliEmailResetPasswordActivity : EmailResetPasswordActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
}
