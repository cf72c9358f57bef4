/*
 * Builds an About screen that shows the app icon, name and version, and offers three confirm
 * dialogs for dialing a phone number, opening a website and launching another app. initViews
 * creates each JumpDialog and wires its yes and no callbacks and its message. initListeners
 * attaches row clicks that only show those dialogs. The click handlers read the dialog fields at
 * click time, so each click reaches whatever dialog the field then holds. Each yes handler
 * performs its action and dismisses its own dialog, while each no handler only dismisses.
 */
package com.zenlerex.appuiframe.views.ui.me

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.annotation.StyleRes
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityAboutBinding
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.utils.GlideRoundTransform
import com.zenlerex.baselibrary.utils.AndroidUtils

/**
 * 功能描述：关于
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.activity_about
    }
    override fun initData() {

    }

    /**
     * One dialog per contact row, created once in initViews and reused for every later click, so
     * its message text is fixed once it has first been shown.
     */
    private var jumpPhoneDialog: JumpDialog? = null
    private var jumpWebDialog: JumpDialog? = null
    private var jumpWeChatDialog: JumpDialog? = null

    override fun initViews(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.mine_view_about))
        // Loads the launcher icon with rounded corners via GlideRoundTransform, a 500 ms
        // cross-fade and an error drawable on failure, and skips the disk cache.
        Glide.with(this).load(R.mipmap.ic_launcher)
            .crossFade(500).error(R.drawable.ic_pic_error).transform(GlideRoundTransform(this)).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgLauncher)
        // Text is the app name and the version name separated by one space, e.g. "Demo 1.2.0".
        binding.tvVersion.text = "${AndroidUtils.getAppName(this)} ${AndroidUtils.getVersionName(this)}"
        jumpPhoneDialog = JumpDialog(this, R.style.exit_cast_activity_style)
        jumpPhoneDialog?.setYesOnclickListener(object : JumpDialog.onYesOnclickListener{
            override fun onYesOnclick() {
                //调用打电话功能，跳转到拨号界面，协议"tel:"后面写的是一个String类型的电话号码
                val intent = Intent(Intent.ACTION_DIAL,Uri.parse("tel:${resources.getString(R.string.about_phone)}"))
                startActivity(intent)
                jumpPhoneDialog?.dismiss()
            }
        })
        jumpPhoneDialog?.setNoOnclickListener(object : JumpDialog.onNoOnclickListener{
            override fun onNoClick() {
                jumpPhoneDialog?.dismiss()
            }
        })
        // Message reads as the call prompt, a space, the number and a trailing question mark.
        jumpPhoneDialog?.setMessage(getString(R.string.dialog_call_dialog)+" "+resources.getString(R.string.about_phone)+"?")
        jumpWeChatDialog = JumpDialog(this, R.style.exit_cast_activity_style)
        jumpWeChatDialog?.setYesOnclickListener(object : JumpDialog.onYesOnclickListener{
            override fun onYesOnclick() {
                try {

                    val  intent = Intent(Intent.ACTION_MAIN);
                    // Targets one launcher activity by explicit package and class name, so
                    // startActivity throws ActivityNotFoundException when that app is not
                    // installed.
                    val componentName = ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK starts the other app in its own task instead of on top of this
                    // screen's task.
                    intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.component = componentName;
                    startActivity(intent);
                    // Reached only if startActivity did not throw, so the account string is passed
                    // to copy only when the other app opened.
                    copy(getString(R.string.about_public_wechat),this@AboutActivity)
                } catch (e: ActivityNotFoundException) {
                    // On failure a short toast is shown instead, and the dialog is dismissed below
                    // in both cases.
                    Toast.makeText(this@AboutActivity,getString(R.string.dialog_jump_wechat_fail_tips),Toast.LENGTH_SHORT).show()
                }
                jumpWeChatDialog?.dismiss()
            }
        })
        jumpWeChatDialog?.setNoOnclickListener(object : JumpDialog.onNoOnclickListener{
            override fun onNoClick() {
                jumpWeChatDialog?.dismiss()
            }
        })
        jumpWeChatDialog?.setMessage(getString(R.string.dialog_jump_wechat))

        jumpWebDialog = JumpDialog(this, R.style.exit_cast_activity_style)
        jumpWebDialog?.setYesOnclickListener(object : JumpDialog.onYesOnclickListener{
            override fun onYesOnclick() {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                var content_url: Uri? = null
                content_url = if (resources.getString(R.string.about_website).contains("http://")) {
                    Uri.parse(resources.getString(R.string.about_website))
                } else if (resources.getString(R.string.about_website).contains("https://")) {
                    Uri.parse(resources.getString(R.string.about_website))
                } else {
                    Uri.parse("http://"+resources.getString(R.string.about_website))
                }
                System.out.println("lcontent_url的网址： $content_url")
                intent.data = content_url
                startActivity(intent)
                jumpWebDialog?.dismiss()
            }
        })
        jumpWebDialog?.setNoOnclickListener(object : JumpDialog.onNoOnclickListener{
            override fun onNoClick() {
                jumpWebDialog?.dismiss()
            }
        })
        // Message is two fixed parts with the app name between them, joined by single spaces.
        jumpWebDialog?.setMessage(getString(R.string.dialog_jump_web1)+" "+resources.getString(R.string.app_name)+" "+getString(R.string.dialog_jump_web2))
    }

    /**
     * Each row only shows its prebuilt dialog, and the actual action runs from that dialog's yes
     * button.
     */
    override fun initListeners() {
        binding.ourPhone.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                jumpPhoneDialog?.show()
            }
        })

        binding.ourOfficalWeb.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                jumpWebDialog?.show()
            }
        })
        binding.ourWechat.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                jumpWeChatDialog?.show()
            }

        })
    }


    /**
     * Confirm dialog with a message and yes/no buttons whose clicks are forwarded to callbacks set
     * by the caller. Setters only store values. On the first show, onCreate inflates the layout,
     * finds the views, copies the stored texts into them and wires the buttons, so texts must be
     * set before that first show. The button handlers read the listener fields at click time, so
     * listeners can be replaced later.
     */
    class JumpDialog : Dialog {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.jump_dialog)
            //按空白处不能取消对话框
            setCanceledOnTouchOutside(false)
            // Views must be found before initData writes texts into them and initEvent attaches
            // click handlers, since both dereference the fields with !!.
            initView()
            initData()
            initEvent()
        }

        private var yes: Button? = null //确定按钮
        private var no: Button? = null //取消按钮
        private var titleTV: TextView? = null //消息标题文本
        private var noOnclickListener: onNoOnclickListener? = null //取消按钮被点击了的监听器
        private var yesOnclickListener: onYesOnclickListener? = null //确定按钮被点击了的监听器
        /**
         * 初始化界面的确定和取消监听器
         */
        fun setYesOnclickListener(yesOnclickListener: onYesOnclickListener) {
            this.yesOnclickListener = yesOnclickListener
        }

        fun setNoOnclickListener(onNoOnclickListener: onNoOnclickListener) {
            this.noOnclickListener = onNoOnclickListener
        }

        private var message: TextView? = null
        private var messageStr: String? = null
        private var yesStr: String? = null
        private var noStr: String? = null
        private var titleStr: String? = null


        private fun initView() {
            yes = findViewById(R.id.yes_btn)
            no = findViewById(R.id.cancel_btn)
            message = findViewById(R.id.cancel_dialog_content)
        }

        /**
         * Each stored string is applied only when non-null, so unset texts keep what the layout
         * defines.
         */
        private fun initData() {

            if (titleStr != null) {
                titleTV!!.text = titleStr
            }
            if (messageStr != null) {
                message!!.text = messageStr
            }
            //如果设置按钮的文字
            if (yesStr != null) {
                yes!!.text = yesStr
            }
            if (noStr != null) {
                no!!.text = noStr
            }
        }

        /**
         * A click with no listener set does nothing, and the dialog never dismisses itself, so
         * each callback must call dismiss.
         */
        private fun initEvent() {
            //设置确定按钮被点击后，向外界提供监听
            yes!!.setOnClickListener {
                if (yesOnclickListener != null) {
                    yesOnclickListener!!.onYesOnclick()
                }
            }
            //设置取消按钮被点击后，向外界提供监听
            no!!.setOnClickListener {
                if (noOnclickListener != null) {
                    noOnclickListener!!.onNoClick()
                }
            }
        }

        /**
         * 从外界Activity为Dialog设置标题
         *
         * @param title
         */
        fun setTitle(title: String) {
            titleStr = title
        }

        /**
         * 从外界Activity为Dialog设置dialog内容
         *
         * @param message
         */
        fun setMessage(message: String) {
            // Only stores the text, which reaches the view in initData during onCreate, so a call
            // after the first show does not change the shown message.
            messageStr = message
        }

        /**
         * 设置确定按钮和取消被点击的接口
         */
        interface onYesOnclickListener {
            fun onYesOnclick()
        }

        interface onNoOnclickListener {
            fun onNoClick()
        }

        constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)
    }
}
