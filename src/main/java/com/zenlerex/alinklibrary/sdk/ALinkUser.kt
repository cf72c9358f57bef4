/*
 * Wraps the OpenAccount and LoginBusiness login SDKs. Building an instance can configure the login
 * adapter, with an overseas host and language for non-China areas, and registers a listener that
 * republishes login-state changes as RxBus events. Callers show the login screen through goLogin
 * or doSomethingIfLogined, end the session with logout, and use the companion helpers to post
 * ON_USER_CHANGED or ON_USER_LOGOUT. Login state lives in LoginBusiness; the class itself keeps
 * only the Application context and a log tag.
 */
package com.zenlerex.alinklibrary.sdk

import android.app.Application
import android.content.Context
import com.alibaba.sdk.android.openaccount.ConfigManager
import com.alibaba.sdk.android.openaccount.OpenAccountSDK
import com.alibaba.sdk.android.openaccount.callback.LoginCallback
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService
import com.aliyun.iot.aep.sdk.login.ILoginCallback
import com.aliyun.iot.aep.sdk.login.ILoginStatusChangeListener
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.IRefreshSessionCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.alinklibrary.AliLoginActivity
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.utils.LogUtil

class ALinkUser {

    private val TAG = "ALinkUser"
    lateinit var context: Application


    /**
     * Does not set up LoginBusiness; it only registers the status listener, whose errors are
     * logged rather than thrown.
     */
    constructor(context: Application) {
        this.context = context
        registerLoginListener()
    }

    constructor(context: Application , area : ALinkArea) {
        this.context = context
        var loginAdapter = OALoginAdapter(context)
        loginAdapter.init("online", "114d")
        // The locale is read from ALinkSdk.context, not from the context passed in.
        val currentLocale = ALinkSdk.context.getResources().getConfiguration().locale
        val languageCode = currentLocale.getLanguage();
        val countryCode = currentLocale.getCountry();
        // For language "en" and country "US" this gives "en-US"; with an empty country the string
        // ends in a hyphen, as in "en-".
        val language = languageCode + "-" + countryCode

        println("打印ALinkSdk语言： $language")

        // The host, gateway and language are set only outside CHINA, and before
        // LoginBusiness.init, so the adapter is fully configured when it is handed over.
        if(area != ALinkArea.CHINA){
            loginAdapter.setDefaultOAHost("sgp-sdk.openaccount.aliyun.com")
            // 设置网关
            ConfigManager.getInstance().setApiGatewayHost("sgp-sdk.openaccount.aliyun.com")
            //  设置语言
            ConfigManager.getInstance().setLanguageCode(language)
        }
        LoginBusiness.init(
            context ,
            loginAdapter,
            "online"
        )

        // Registered last, because the listener is attached to the adapter that LoginBusiness.init
        // has just received.
        registerLoginListener()
    }


    fun goLogin(iLoginCallback: LoginCallback?, context: Context) {
        val logService = OpenAccountSDK.getService(
            OpenAccountUIService::class.java
        )
        logService.showLogin(context, AliLoginActivity::class.java, iLoginCallback)
    }

    /**
     * 改接口会在没有登录的时候进入登陆界面
     * 返回调用接口会在登陆成功的时候回调
     */
    fun goLoginOld(iLoginCallback: ILoginCallback?): Unit? {
        // If already logged in, success is reported at once on the calling thread and no login
        // screen is shown. With a null callback the function returns null.
        return if (LoginBusiness.isLogin()) {
            iLoginCallback?.onLoginSuccess()
        } else {
            LoginBusiness.login(object : ILoginCallback {
                override fun onLoginSuccess() {
                    //登录成功
                    iLoginCallback?.onLoginSuccess()
                }

                override fun onLoginFailed(code: Int, message: String?) {
                    iLoginCallback?.onLoginFailed(code, message)
                }
            })
        }
    }

    /**
     * If not logged in, this still reports success and posts ON_USER_LOGOUT, so callers always
     * receive a logout outcome.
     */
    fun logout(iLogoutCallback: ILogoutCallback) {
        if (LoginBusiness.isLogin()) {
            LoginBusiness.logout(object : ILogoutCallback {
                override fun onLogoutSuccess() {
                    iLogoutCallback.onLogoutSuccess()
                    // The logout event is posted after the caller's callback has run.
                    postUserLogout()
                }

                override fun onLogoutFailed(code: Int, message: String?) {
                    iLogoutCallback.onLogoutFailed(code, message)
                }
            })
        }else{
            iLogoutCallback.onLogoutSuccess()
            postUserLogout()
        }

    }

    fun refreshSession(iRefreshSessionCallback: IRefreshSessionCallback?) {
        // The boolean is passed through unchanged, and the callback may be null.
        LoginBusiness.refreshSession(true, iRefreshSessionCallback)
    }

    /**
     * The listener is an anonymous object that this class does not keep.
     */
    fun registerLoginListener() {
        try {
            LoginBusiness.getLoginAdapter()
                .registerLoginListener(object : ILoginStatusChangeListener {
                    override fun onLoginStatusChange() {
                        if (LoginBusiness.isLogin()) {
                            //已登录状态
                            LogUtil.d("user has login")
                            // A status change while logged in is published as ON_USER_CHANGED, the
                            // same event postUserChanged sends.
                            RxBus.getDefault().post(RxEvent.createEnumEvent(AlinkUserEventEnum.ON_USER_CHANGED))
                        } else {
                            //未登录状态
                            LogUtil.d("user has logout")
                            RxBus.getDefault().post(RxEvent.createEnumEvent(AlinkUserEventEnum.ON_USER_LOGOUT))
                        }
                    }
                })
        }catch (e: Exception){
            LogUtil.e("ALinkUser registerLoginListener error : $e")
        }
    }

    fun unRegisterLoginListener(iLoginStatusChangeListener: ILoginStatusChangeListener?) {
        LoginBusiness.getLoginAdapter()
            .unRegisterLoginListener(iLoginStatusChangeListener)
    }

    /**
     * 使用该接口 在登录成功的时候执行doSomething
     */
    fun doSomethingIfLogined(doSomething :  () -> Unit){
        // Runs before any login screen appears, so the foreign-number flags match the current area
        // and SDK type.
        overseaLoginViewModify()
        if (LoginBusiness.isLogin()) {
            doSomething()
        }else{
            var iLoginCallback = object :LoginCallback{
                // On failure the error is only logged; doSomething never runs and nothing is
                // retried.
                override fun onFailure(code: Int, message: String?) {
                    LogUtil.e("login-failed : code $code message $message")
                    //failed
                }

                override fun onSuccess(session: OpenAccountSession?) {
                    // ON_USER_CHANGED is posted before doSomething runs.
                    postUserChanged()
                    doSomething()
                }
            }
            // Uses the stored Application context, not an Activity.
            goLogin(iLoginCallback,context)
        }
    }

    fun overseaLoginViewModify(){
        // All three flags are first reset to false, so a CHINA area or any other init type leaves
        // foreign numbers off. They become true only when appArea is OTHER and appSdkType is
        // UnifiedInitalization.
        OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers = false;
        OpenAccountUIConfigs.MobileResetPasswordLoginFlow.supportForeignMobileNumbers = false;
        OpenAccountUIConfigs.MobileRegisterFlow.supportForeignMobileNumbers = false;
        if(ALinkSdk.appArea == ALinkArea.OTHER){
            if(Config.appSdkType == ALiSdkInitTypeEnum.UnifiedInitalization){
                OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers = true;
                OpenAccountUIConfigs.MobileResetPasswordLoginFlow.supportForeignMobileNumbers = true;
                OpenAccountUIConfigs.MobileRegisterFlow.supportForeignMobileNumbers = true;
            }
        }
    }

    companion object {
        /**
         * Static helpers, so code without an ALinkUser instance can still broadcast user events.
         */
        fun postUserChanged(){
            RxBus.getDefault().post(RxEvent.createEnumEvent(AlinkUserEventEnum.ON_USER_CHANGED))
        }

        fun postUserLogout() {
            RxBus.getDefault().post(RxEvent.createEnumEvent(AlinkUserEventEnum.ON_USER_LOGOUT))
        }
    }

}
