/*
 * Shows and edits the signed-in account's profile. Opening the screen fires the pull-to-refresh
 * header, whose listener calls loadData to fetch the account list and bind the first entry to the
 * layout. The nickname row opens a text dialog, and the password row opens a two-field dialog.
 * Each dialog sends an AccountMetaV2 update through the same updateUserInfo call, reloads on
 * success and shows the error text in a snackbar on failure. The loaded user is shared state:
 * nickname editing reads it, and only loadData writes it.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.zenlerex.alinklibrary.model.AUserInfo
import com.zenlerex.alinklibrary.model.AccountMetaV2
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.AliIotApp
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityUserInfoBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.views.dialog.InputDialogFragment
import com.zenlerex.appuiframe.views.dialog.PwdInputDialogFragment
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Assigned in initViews and read by initData's autoRefresh call, so initViews has to run first
     * or this throws as uninitialized.
     */
    lateinit var refreshLayout: RefreshLayout
    /**
     * Written only by loadData's success callback, so reading it before the first successful fetch
     * throws; the nickname click handler guards against that.
     */
    lateinit var user: AUserInfo

    override fun setLayoutId(): Int = R.layout.activity_user_info

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(application.getString(R.string.user_info_text))

        refreshLayout = binding.refreshLayout
        // The profile is a single record, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(false)
        val refreshHeader = MaterialHeader(this)
        refreshLayout.setRefreshHeader(refreshHeader)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()

                // This closes the header after a fixed 1000 ms and does not wait for loadData's
                // request to finish or fail.
                refreshLayout.finishRefresh(1000)
            }
        })
    }

    override fun initData() {
        // This gives the layout a reference to the activity for its bindings.
        binding.activity = this
        // This runs the refresh listener above, so the first fetch goes through loadData with the
        // header animation showing.
        refreshLayout.autoRefresh()
    }

    override fun initListeners() {
        binding.llNickName.setOnClickListener {
            // The user is only known once the first load has finished
            if (::user.isInitialized) {
                val title = application.getString(R.string.update_nickname)
                // A null or empty nickname opens the dialog with no prefilled text.
                val defaultInfo = if (user.nickName.isNullOrEmpty()) "" else user.nickName
                InputDialogFragment.newInstance(title, defaultInfo)
                    .setOnInputListener(object : InputDialogFragment.OnInputListener {
                        override fun onInput(info: String?) {
                            // Null or empty input is dropped silently and no request is sent.
                            if (!TextUtils.isEmpty(info)) {
                                // The arguments are positional: the second carries the phone of
                                // the loaded user, the fourth the new nickname and the sixth the
                                // SDK app key; the rest are left null.
                                val metaV2 = AccountMetaV2(
                                    null,
                                    user.phone,
                                    null,
                                    info,
                                    null,
                                    ALinkSdk.appKey,
                                    null,
                                    null,
                                    null
                                )
                                ALinkSdk.aLinkDevice
                                    .updateUserInfo(AliIotApp.application, metaV2)
                                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                                    .subscribe(
                                        Consumer {
                                            showSnackBarToast(
                                                getString(R.string.userinfo_change_nickname_success)
                                            )
                                            // Reloads so the bound view shows the nickname as
                                            // stored by the server.
                                            loadData()
                                        },
                                        Consumer {
                                            showSnackBarToast(it.localizedMessage)
                                        })
                            }
                        }
                    })
                    .show(supportFragmentManager)
            }
        }

        binding.llPassword.setOnClickListener {
            PwdInputDialogFragment.newInstance(
                getString(R.string.modify_password),
                getString(R.string.new_password_text),
                getString(R.string.confirm_new_password)
            )
                .setOnInputListener(object : PwdInputDialogFragment.OnConfirmInputListener {
                    override fun onInput(pwd: String?, confirmPwd: String?) {
                        // Both fields must be non-empty and equal. For example, "abc" and "abd"
                        // show the error and send nothing.
                        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)
                            || confirmPwd != pwd
                        ) {
                            showSnackBarToast(getString(R.string.userinfo_password_error))
                            return
                        }

                        // The phone here comes from the login session rather than from user, so
                        // this path works even before loadData has succeeded. The fifth argument
                        // carries the new password.
                        val metaV2 = AccountMetaV2(
                            null,
                            LoginBusiness.getUserInfo().userPhone,
                            null,
                            null,
                            pwd,
                            ALinkSdk.appKey,
                            null,
                            null,
                            null
                        )
                        ALinkSdk.aLinkDevice
                            .updateUserInfo(AliIotApp.application, metaV2)
                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                            .subscribe(
                                Consumer {
                                    showSnackBarToast(getString(R.string.userinfo_change_password_success))

                                    loadData()
                                },
                                Consumer { showSnackBarToast(it.localizedMessage) })
                    }

                })
                .show(supportFragmentManager)
        }
    }

    /**
     * Fetches the account list on the schedulers from RxUtils. It is called on refresh and after
     * each successful update.
     */
    fun loadData() {
        ALinkSdk.aLinkDevice.getUserInfo(AliIotApp.application)
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(
                Consumer {
                    // Only the first element is used, as the current account. Storing it in user
                    // also turns on nickname editing.
                    user = it[0]
                    binding.user = it[0]
                },
                Consumer {
                    showSnackBarToast(it.localizedMessage)
                    // The message is shown to the user, and the full throwable is logged for
                    // debugging.
                    Log.e("UserInfoActivity", "error", it)
                })
    }
}
