/*
 * Shows the signed-in user's name, or a placeholder avatar and a "not logged in" label, on the
 * "me" screen, and sends taps on its menu rows to other screens. init wires the click listeners,
 * fills the user header once, then subscribes to RxBus enum events so that a logout or user-change
 * event fills the header again. onResume also fills the header, and first posts a user-changed
 * event when LoginBusiness reports a login. Most menu actions run inside
 * ALinkSdk.aLinkUser.doSomethingIfLogined, while help and about open directly.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.bumptech.glide.Glide
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.FragmentMeBinding
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.utils.GlideCircleTransform
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.utils.AndroidUtils
import io.reactivex.disposables.Disposable

/**
 * 我模块
 */
class MeFragment : BaseFragment<FragmentMeBinding>() {

    /**
     * Set in init and handed to addDisposable, so the base class holds the subscription alongside
     * its other disposables.
     */
    private lateinit var userDisposable: Disposable

    override fun setLayoutId() = R.layout.fragment_me

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        initListener()
        setUpUser()

        // Only the enum's type is kept. Events of any other type are dropped by the filter, so
        // they never touch the header.
        userDisposable = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java)
                .map {
                    it.type
                }
                .filter {
                    it == AlinkUserEventEnum.ON_USER_LOGOUT || it == AlinkUserEventEnum.ON_USER_CHANGED
                }
                .subscribe {
                    setUpUser()
                }
        addDisposable(userDisposable)
    }

    /**
     * The header is filled here whether or not a login exists. The posted change event may lead to
     * a second fill through the subscription in init.
     */
    override fun onResume() {
        super.onResume()
        if (LoginBusiness.isLogin()) {
            ALinkUser.postUserChanged()
        }

        setUpUser()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroy, so each registration made here has a matching
        // removal.
        RxBus.getDefault().register(this)
    }

    /**
     * Reads login state on each call instead of caching it, so any later call shows the current
     * account.
     */
    private fun setUpUser() {
        val isLogined = LoginBusiness.isLogin()

        if (isLogined) {
            val user = LoginBusiness.getUserInfo()
            binding.user = user

            when {
                // Picks the first of nick, phone and email that is neither empty nor the literal
                // text "null". For example, nick "null" with phone "138..." shows the phone. If
                // none of them qualify, "Account" is shown.
                !user.userNick.isNullOrEmpty() && user.userNick != "null" -> binding.tvLevel.text = user.userNick
                !user.userPhone.isNullOrEmpty() && user.userPhone != "null" -> binding.tvLevel.text = user.userPhone
                !user.userEmail.isNullOrEmpty() && user.userEmail != "null" -> binding.tvLevel.text = user.userEmail
                else -> binding.tvLevel.text = "Account"
            }
        } else {
            // In the logged-out branch only the avatar and label are set, and binding.user keeps
            // whatever value it held before.
            Glide
                .with(this)
                .load(R.drawable.ic_user_error)
                .crossFade(500)
                .transform(GlideCircleTransform(context))
                .into(binding.ivAvatar)
            binding.tvLevel.text = context!!.getString(R.string.user_status_Not_logged_in)
        }
    }

    private fun initListener() {
        // Any nonzero Tmall_type value hides the Tmall row, but its click listener below is still
        // attached.
        if (resources.getInteger(R.integer.Tmall_type) != 0)
            binding.tvScenceDevice.visibility = View.GONE

        binding.tvAddDevice.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                startActivity(Intent(activity, AddDeviceActivity::class.java))
            }
        }

        binding.tvShareDevice.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                startActivity(Intent(activity, DeviceShareListActivity::class.java))
            }
        }

        binding.llUser.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                startActivity(Intent(activity, UserInfoActivity::class.java))
            }
        }

        binding.tvScenceDevice.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                startActivity(Intent(activity, TmallGenieHelpActivity::class.java))
            }
        }

        binding.tvHelpDevice.setOnClickListener {
            startActivity(Intent(activity, HelpActivity::class.java))
        }

        binding.tvAbout.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        binding.llMessage.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                ALinkSdk.goRouter(activity!!, AlinkRouterTypeEnum.DEVICE_NOTICE)
            }
        }

        binding.llFeedback.setOnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                // The device model, system version and app version go into the feedback route
                // under these three string keys.
                val bundle = Bundle()
                bundle.putString("mobileModel", AndroidUtils.getDeviceModel())
                bundle.putString("mobileSystem", AndroidUtils.getSystemVersion())
                bundle.putString("appVersion", AndroidUtils.getVersionName(activity!!.applicationContext))
                ALinkSdk.goRouter(activity!!, AlinkRouterTypeEnum.FEED_BACK, bundle)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        RxBus.getDefault().unregister(this)
    }

}
