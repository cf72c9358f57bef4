/*
 * Customizes the SDK's login screen: it hides OAuth and SMS-code login, adds a country picker row,
 * and picks the login hint and the targets of the register and reset-password links from
 * Config.area and Config.appSdkType. In the China branch the links open phone screens. In the
 * unified-initialization overseas branch they open a shared bottom dialog offering phone or email.
 * In the substep overseas branch they open email screens. A companion object holds a static login
 * flag and session values behind setters and getters, so every instance shares them.
 */
package com.zenlerex.alinklibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.sdk.android.openaccount.OpenAccountSDK
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession
import com.alibaba.sdk.android.openaccount.session.SessionManagerService
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIService
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity
import com.aliyun.iot.aep.sdk.IoTSmart
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.ALinkArea
import com.zenlerex.alinklibrary.BottomDialog.BottomDialog
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.config.LocaleContextWrapper
import com.zenlerex.alinklibrary.database.CountrySelectData
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.baselibrary.utils.LogUtil

class AliLoginActivity : LoginActivity() {

    /**
     * These four views are null until onCreate looks them up by resource name after
     * super.onCreate. refreshCountryTV dereferences them with !!, so calling it before onCreate
     * throws a NullPointerException.
     */
    protected var tvCountrySelect: TextView? = null
    protected var tvCountry: TextView? = null
    protected var llCountry:LinearLayout?=null
    protected var llOverseaTip:LinearLayout ?=null
    /**
     * Each of the three Config branches in onCreate assigns this. It is read right after them to
     * become the hint of the login id field.
     */
    internal lateinit var loginIdHint: SpannableString



    /**
     * Built on the first call to registerDialog or resetPwdDialog and reused by both afterwards.
     * Each call installs a new view listener, so the same layout shows either registration or
     * reset choices.
     */
    var accountDialog: BottomDialog ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves only account and password login visible on the inherited screen.
        oauthWidget.setVisibility(View.GONE)
        loginWithSmsCodeTV.setVisibility(View.GONE);



        llCountry=findViewById("ll_country") as LinearLayout
        llOverseaTip=findViewById("ll_oversea_tip") as LinearLayout
        tvCountrySelect = findViewById("country_select") as TextView
        tvCountry = findViewById("country_text") as TextView
        // Tapping the country row opens the IoTSmart country list. The chosen country is stored in
        // CountrySelectData and then applied with IoTSmart.setCountry. The labels are refreshed
        // once setting finishes, whether the success flag is true or false.
        llCountry!!.setOnClickListener( object :View.OnClickListener {
            override fun onClick(v: View?) {
                IoTSmart.showCountryList(object : IoTSmart.ICountrySelectCallBack {
                    override fun onCountrySelect(country: IoTSmart.Country) {
                        //选择国别返回
                        LogUtil.d("打印一下选择的country: " + country.areaName)
                        CountrySelectData.get().setCountry(country);
                        //设置国别
                        IoTSmart.setCountry(country, object : IoTSmart.ICountrySetCallBack {
                            override fun onCountrySet(success: Boolean) {
                                refreshCountryTV()
                            }
                        })
                    }
                })


            }
        })

        // Runs once at startup so the row shows the current country, or is hidden when
        // refreshCountryTV's conditions hold.
        refreshCountryTV()



        // China always takes the phone flow whatever the SDK init type. Overseas, unified
        // initialization lets the user choose phone or email in a dialog, while substep
        // initialization goes straight to email.
        if (Config.area==ALinkArea.CHINA){

            loginIdHint = SpannableString(resources.getString(R.string.phone_number_text))
            registerTV.setOnClickListener {
                val intent = Intent(this@AliLoginActivity, AliPhoneRegisterActivity::class.java)
                startActivity(intent)
            }
            resetPasswordTV.setOnClickListener {
                val intent =
                    Intent(this@AliLoginActivity, AliPhoneResetPasswordActivity::class.java)
                startActivity(intent)
            }

        }else if (Config.appSdkType==ALiSdkInitTypeEnum.UnifiedInitalization&&Config.area==ALinkArea.OTHER){

            val orService = OpenAccountSDK.getService(OpenAccountUIService::class.java)

            loginIdHint = SpannableString(resources.getString(R.string.oversea_login_text))
            registerTV.setOnClickListener {
                registerDialog()
            }
            resetPasswordTV.setOnClickListener {
                resetPwdDialog()
            }

        }else if (Config.appSdkType==ALiSdkInitTypeEnum.SubstepInitalization&&Config.area==ALinkArea.OTHER){

            loginIdHint = SpannableString(resources.getString(R.string.email_register_text))

            registerTV.setOnClickListener {
                val intent = Intent(this@AliLoginActivity, AliEmailRegisterActivity::class.java)
                startActivity(intent)
            }
            resetPasswordTV.setOnClickListener {
                val intent =
                    Intent(this@AliLoginActivity, AliEmailResetPasswordActivity::class.java)
                startActivity(intent)
            }

        }




        // The hint is set on the inner EditText of the login id widget, after the branch above has
        // chosen its text.
        val editText = loginIdEdit.editText
        editText.hint = loginIdHint

    }

    /**
     * Shows the account-type dialog for registration. show() is called before setViewListener on
     * every call, and the new listener replaces any earlier one, so the reset texts and targets
     * from resetPwdDialog do not carry over.
     */
    @SuppressLint("WrongViewCast")
    private fun registerDialog(){
        if (accountDialog==null){
            accountDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_account_type_choose)
                .setDimAmount(0.4f)
                .setCancelOutside(true)
                .setTag("lightDialog")
        }
        accountDialog!!.show()
        accountDialog!!.setViewListener(object : BottomDialog.ViewListener {
            override fun bindView(view: View) {
                val type1 = view.findViewById<View>(R.id.type1) as TextView
                val type2 = view.findViewById<View>(R.id.type2) as TextView
                type1.setText(getString(R.string.sign_up_method_phone))
                type2.setText(getString(R.string.sign_up_method_email))

                val llphone = view.findViewById<View>(R.id.ll_phone) as LinearLayout
                val lleMail = view.findViewById<View>(R.id.ll_email) as LinearLayout
                val cancelLy = view.findViewById<View>(R.id.cancel_action) as LinearLayout

                llphone.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Each choice dismisses the shared dialog before starting its activity, so
                        // it is not left open behind the new screen.
                        accountDialog!!.dismiss()
                        val intent =
                            Intent(this@AliLoginActivity, AliPhoneRegisterActivity::class.java)
                        startActivity(intent)
                    }
                })
                lleMail.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accountDialog!!.dismiss()
                        val intent =
                            Intent(this@AliLoginActivity, AliEmailRegisterActivity::class.java)
                        startActivity(intent)
                    }
                })
                cancelLy.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accountDialog!!.dismiss()
                    }
                })
            }
        })
    }

    /**
     * Same flow as registerDialog on the same dialog instance, but with reset-password texts, and
     * the phone and email rows open the reset screens.
     */
    private fun resetPwdDialog(){
        if (accountDialog==null){
            accountDialog = BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_account_type_choose)
                .setDimAmount(0.4f)
                .setCancelOutside(true)
                .setTag("lightDialog")
        }
        accountDialog!!.show()
        accountDialog!!.setViewListener(object : BottomDialog.ViewListener {
            override fun bindView(view: View) {
                val type1 = view.findViewById<View>(R.id.type1) as TextView
                val type2 = view.findViewById<View>(R.id.type2) as TextView
                type1.setText(getString(R.string.reset_pwd_method_phone))
                type2.setText(getString(R.string.reset_pwd_method_email))

                val llphone = view.findViewById<View>(R.id.ll_phone) as LinearLayout
                val lleMail = view.findViewById<View>(R.id.ll_email) as LinearLayout
                val cancelLy = view.findViewById<View>(R.id.cancel_action) as LinearLayout

                llphone.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accountDialog!!.dismiss()
                        val intent =
                            Intent(this@AliLoginActivity, AliPhoneResetPasswordActivity::class.java)
                        startActivity(intent)
                    }
                })
                lleMail.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accountDialog!!.dismiss()
                        val intent =
                            Intent(this@AliLoginActivity, AliEmailResetPasswordActivity::class.java)
                        startActivity(intent)
                    }
                })
                cancelLy.setOnClickListener (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        accountDialog!!.dismiss()
                    }
                })
            }
        })
    }

    /**
     * The base context passes through LocaleContextWrapper before the activity attaches it, so
     * later resource lookups, including the strings in onCreate, go through the wrapped context.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext( LocaleContextWrapper.wrap(newBase))
    }




    /**
     * Only ever hides the country row and the overseas tip, never shows them again. It checks
     * ALinkSdk.appArea rather than Config.area. The labels are still updated when IoTSmart has a
     * country, even if the row is hidden. For example, with appArea CHINA and a country already
     * set, the row is GONE but tvCountry still receives its areaName.
     */
    @SuppressLint("SetTextI18n")
    fun refreshCountryTV() {
        if (ALinkSdk.appArea==ALinkArea.CHINA||Config.appSdkType==ALiSdkInitTypeEnum.SubstepInitalization){
            llCountry!!.visibility=View.GONE
            llOverseaTip!!.visibility=View.GONE
        }
        if (IoTSmart.getCountry() != null) {
            // The label becomes the localized country text followed by a colon and two spaces,
            // with the area name in its own view next to it.
            tvCountrySelect!!.text =resources.getString(R.string.country_select_text)+":" +"  "
            tvCountry!!.text = IoTSmart.getCountry().areaName
        }
    }

    /**
     * Companion state is static, so login status and session values persist across activity
     * instances for the life of the process.
     */
    companion object{
        fun isLogin():Boolean{
            println("看一下登录状态islogin:"+islogin)
            return islogin
        }
        /**
         * Stays false until setIslogin is called. isLogin logs the value to standard output before
         * returning it.
         */
        internal var islogin=false


        fun setIslogin(islogin: Boolean){
            this.islogin=islogin
        }

        

        /**
         * Both are lateinit, so getSessionId and getAliOpenAccoutSession throw
         * UninitializedPropertyAccessException if they are called before their setters.
         */
        lateinit internal var sessionId: String
        lateinit internal var openAccountSession : OpenAccountSession
        internal var aliSessionManagerService: SessionManagerService?= null

        fun setSessionId(sessionId: String){
            this.sessionId=sessionId
        }

        fun setAliOpenAccoutSession(aliOpenAccoutSession: OpenAccountSession){
            this.openAccountSession=aliOpenAccoutSession
        }

        fun getSessionId():String{
            println("看一下登录状态sessionId")
            return sessionId
        }


        fun getAliOpenAccoutSession():OpenAccountSession{
            println("看一下登录状态aliOpenAccoutSession")
            return openAccountSession
        }

    }

    /**
     * Gives the superclass the layout name ali_login_activity, which must contain the views that
     * onCreate looks up by name, such as ll_country and country_text.
     */
    override fun getLayoutName(): String {
        return "ali_login_activity"
    }
}
