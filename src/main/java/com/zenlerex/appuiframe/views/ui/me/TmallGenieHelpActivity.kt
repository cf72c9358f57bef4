/*
 * Shows whether the account is bound through ALinkSdk and lets the user switch that binding with
 * one button. initData asks the SDK for the bind status on an IO thread behind a loading dialog.
 * It stores the answer in isBind and styles the button to match. A click reads isBind: when bound,
 * it confirms and then unbinds; otherwise it opens TmallGenieWebViewActivity with an OAuth
 * authorize URL. The code that comes back through onActivityResult goes to bindTmallGenie, and
 * each successful call rewrites isBind, the button text and the background together.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityTmallGenieHelpBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil

import io.reactivex.functions.Consumer

/**
 * 天猫精灵帮助界面Activity
 */
class TmallGenieHelpActivity : BaseActivity<ActivityTmallGenieHelpBinding>() {

    /**
     * Created in initViews; initData and the click listener both use it, so initViews must run
     * before them.
     */
    lateinit var dialogHelper: DialogHelper

    /**
     * Decides which branch a click takes. It changes only on a successful status query, bind or
     * unbind, so a failed call keeps the previous value.
     */
    var isBind = false

    /**
     * Used both as the request code when starting the web view and as the result code that
     * onActivityResult accepts.
     */
    val RESULT_CODE = 1001

    override fun initViews(savedInstanceState: Bundle?) {
        title = getString(R.string.tmall_genie)
        dialogHelper = DialogHelper(this)
    }

    override fun initData() {
        // Made non-cancelable so the user cannot dismiss it before the status arrives; both the
        // success and the error callback dismiss it.
        dialogHelper.showLoadingDialog().isCancelable = false
        ALinkSdk.aLinkDevice.isBindTmallGenie()
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(Consumer { bindStatus ->
                dialogHelper.dismissLoadingDialog()
                isBind = bindStatus
                // Bound gives the unbind text on a red button, unbound gives the bind text on the
                // plain button; the bind and unbind callbacks repeat this pairing.
                binding.btnBindAccount.text =
                    if (bindStatus) getString(R.string.unbind_text) else getString(R.string.bind_account_text)
                binding.btnBindAccount.background =
                    if (bindStatus) resources.getDrawable(R.drawable.round_button_red) else resources.getDrawable(
                        R.drawable.round_button
                    )
            }, Consumer { throwable ->
                LogUtil.e("get TmallGenie data fail:" + throwable.localizedMessage)
                dialogHelper.dismissLoadingDialog()
                // On failure isBind keeps its default of false, so a click starts the bind flow.
                showSnackBarToast(getString(R.string.get_data_faild))
            })
    }

    override fun initListeners() {
        binding.btnBindAccount.setOnClickListener {
            if (isBind) {
                dialogHelper.showConfirmDialog(
                    getString(R.string.text_tip),
                    getString(R.string.sure_to_unbind_timall)
                )
                    .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                        override fun onDialogConfirm(dialog: DialogInterface?) {
                            super.onDialogConfirm(dialog)
                            // Runs only after the user confirms; the button changes only in the
                            // success callback, so a failure leaves it showing unbind.
                            ALinkSdk.aLinkDevice.unBindTmallGenie()
                                .compose(RxUtils.applyIOToMainThreadSchedulers())
                                .subscribe(Consumer {
                                    showSnackBarToast(getString(R.string.unbind_success))
                                    isBind = false
                                    binding.btnBindAccount.text =
                                        getString(R.string.bind_account_text)
                                    binding.btnBindAccount.background =
                                        resources.getDrawable(R.drawable.round_button)
                                }, Consumer { throwable ->
                                    run {
                                        LogUtil.e("unbind TmallGenie fail:" + throwable.localizedMessage)
                                        showSnackBarToast(getString(R.string.unbind_faild))
                                    }
                                })
                        }
                    })
            } else {
                // response_type=code asks the OAuth server for an authorization code, with the
                // SDK's appKey as client_id; onActivityResult reads the code back from the
                // AuthCode extra.
                val url =
                    "https://oauth.taobao.com/authorize?response_type=code&client_id=" + ALinkSdk.appKey + "&redirect_uri=http://www.appvendor.example" + "&view=wap"
                val intent = Intent(this, TmallGenieWebViewActivity::class.java)
                intent.putExtra("mUrl", url)
                intent.putExtra("mTitle", getString(R.string.application_authorization))
                startActivityForResult(intent, RESULT_CODE)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_tmall_genie_help
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Compares resultCode, not requestCode, with RESULT_CODE; any other result, such as a
        // cancelled page, leaves the binding untouched.
        if (resultCode == RESULT_CODE) {
            LogUtil.d("AuthCode :" + data?.getStringExtra("AuthCode"))
            bindTmallGenie(data?.getStringExtra("AuthCode"))
        }
    }

    //bindTmall
    private fun bindTmallGenie(AuthCode: String?) {
        // A missing data intent gives null here, so both a null and an empty code end the flow
        // without a message.
        if (AuthCode == null || AuthCode.isEmpty()) {
            return
        }
        ALinkSdk.aLinkDevice.bindTmallGenie(AuthCode)
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(Consumer {
                // Switches to the bound state, matching the look initData sets for a bound
                // account.
                showSnackBarToast(getString(R.string.bind_success))
                isBind = true
                binding.btnBindAccount.text = getString(R.string.unbind_text)
                binding.btnBindAccount.background = resources.getDrawable(R.drawable.round_button_red)
            }, Consumer<Throwable> { e ->
                LogUtil.e("bind TmallGenie fail :" + e.localizedMessage)
                showSnackBarToast(getString(R.string.bind_timall_faild))
            })
    }

}
