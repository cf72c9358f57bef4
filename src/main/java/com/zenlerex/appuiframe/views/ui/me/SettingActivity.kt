/*
 * Settings screen whose rows check for an app update, clear the cache, or log out. If the user is
 * logged in, logout first asks for confirmation and then calls the SDK. On success the screen
 * closes and the login flow starts; on failure a snackbar shows the reason. If the user is not
 * logged in, the same row registers a callback through doSomethingIfLogined, and that callback
 * closes this screen.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.content.DialogInterface
import android.os.Bundle
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.AliIotApp
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivitySettingBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.alinklibrary.BottomDialog.BottomDialog
import com.zenlerex.baselibrary.utils.CacheUtil
import com.zenlerex.baselibrary.utils.LogUtil
import com.tencent.bugly.beta.Beta

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    private var configTypeDialog: BottomDialog? = null

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_app_setting))
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding.llUpdate.setOnClickListener {
            Beta.checkUpgrade()
        }
        binding.llClearCache.setOnClickListener {
            // The success snackbar is shown as soon as clearAllCache returns; no result from it is
            // consulted.
            CacheUtil.clearAllCache(this)
            showSnackBarToast(getString(R.string.clean_data_success))
        }
        binding.llLogout.setOnClickListener {
            if (LoginBusiness.isLogin()) {
                DialogHelper(this).showConfirmDialog(getString(R.string.text_tip), getString(R.string.sure_to_login_out))
                        .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                            override fun onDialogConfirm(dialog: DialogInterface?) {
                                super.onDialogConfirm(dialog)
                                // Runs only after the user confirms the dialog; dismissing the
                                // dialog leaves the session as it was.
                                ALinkSdk.aLinkUser.logout(
                                        object : ILogoutCallback {
                                            override fun onLogoutFailed(code: Int, message: String?) {
                                                LogUtil.e("logout-failed : code " + code + " message " + message)
                                                // this@SettingActivity is needed because inside the
                                                // anonymous callback `this` is the ILogoutCallback.
                                                // A null message is concatenated as the text "null".
                                                this@SettingActivity.showSnackBarToast(this@SettingActivity.getString(R.string.loginout_faild) + message)
                                            }

                                            override fun onLogoutSuccess() {
                                                // The settings screen is closed first, then goLogin
                                                // is called with a null first argument and the
                                                // application object.
                                                finish()
                                                ALinkSdk.aLinkUser.goLogin(null, AliIotApp.application)
                                            }
                                        }
                                )
                            }
                        })
            } else {
                // Reached only when no one is logged in; the block logs and closes this screen
                // whenever the SDK invokes it.
                ALinkSdk.aLinkUser.doSomethingIfLogined {
                    LogUtil.d("login-success")
                    finish()
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_setting
    }

}
