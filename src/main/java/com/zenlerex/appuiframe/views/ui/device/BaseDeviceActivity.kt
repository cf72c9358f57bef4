/*
 * Base screen for controlling one device from the ALink SDK; a concrete subclass supplies the
 * binding type, the view-model type and the status hook. initialization reads the experience flag
 * from the intent, registers with RxBus and fetches the current device, while initData resolves
 * the view model and binds a PanelDevice that queries status and properties. RxBus status events
 * then drive the offline snackbar and onDeviceStatusChange, and the menu offers share, rename and
 * delete. In experience mode the device, panel, dialogHelper and snackbar fields are never
 * assigned, so every path that touches them first returns on isExperience.
 */
package com.zenlerex.appuiframe.views.ui.device

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.androidadvance.topsnackbar.TSnackbar
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.frame.base.BaseActivity
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.utils.BindIntent
import com.zenlerex.appuiframe.utils.ToastUtils
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.dialog.InputDialogFragment
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.rxbus.RxSubscribeEnum
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import java.lang.reflect.ParameterizedType
import skin.support.content.res.SkinCompatResources

/**
 * @Description: Activity of device
 */
abstract class BaseDeviceActivity<VB : ViewDataBinding, VM : BaseDeviceViewModel> : BaseActivity<VB>() {

    //是否是体验设备
    var isExperience = false

    /**
     * Annotated with the same key under which openExerience stores the product name; activities
     * started through open never receive that extra.
     */
    @BindIntent(BaseDeviceActivity.EXTRA_DATA_EXPERIENCE_NAME)
    private var experienceName:String?=null
    lateinit var dialogHelper: DialogHelper
    lateinit var snackbar: TSnackbar
    //是否已经离线
    var isOffLine = false
    companion object {
        const val EXTRA_DATA_EXPERIENCE = "EXTRA_DATA_EXPERIENCE"
        const val EXTRA_DATA_EXPERIENCE_NAME = "EXTRA_DATA_EXPERIENCE_NAME"
        /**
         * A null activity class starts nothing, and the experience extra is explicitly false.
         */
        fun open(context: Context, activity: Class<out Activity>?) {
            activity?.let {
                context.startActivity(Intent(context, it)
                        .putExtra(EXTRA_DATA_EXPERIENCE, false))
            }
        }

        /**
         * NEW_TASK lets this start from a non-Activity context, and a separate "isExperience"
         * extra is written beside EXTRA_DATA_EXPERIENCE.
         */
        fun openExerience(context: Context, activity: Class<out Activity>?,productName:String) {
           activity?.let {
               val intent=Intent(context, it)
                       .putExtra(EXTRA_DATA_EXPERIENCE, true)
                       .putExtra(EXTRA_DATA_EXPERIENCE_NAME,productName)
                       .putExtra("isExperience",true)
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               context.startActivity(intent)
           }
        }
    }

    /**
     * 设备实体
     */
    lateinit var device: ADevice

    /**
     * ViewModel
     */
    lateinit var viewModel: VM

    /**
     * [PanelDevice]
     */
    lateinit var panelDevice: PanelDevice


    abstract fun onDeviceStatusChange(status: Int)


    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        // Experience screens only get the passed product name as title and skip toolbar colouring,
        // menu icon, dialog helper and snackbar setup.
        if (isExperience){
            setTitle(experienceName)
            return
        }
        // Only a null nickName falls back to deviceName, so an empty nickname still becomes the
        // title.
        setTitle(if (device.nickName==null){device.deviceName}else{device.nickName})

        setTitleBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity))

        toobar.overflowIcon= ContextCompat.getDrawable(this,R.mipmap.ic_menu)

        dialogHelper=DialogHelper(this)

        // One indefinite snackbar is created per screen and reused, shown and dismissed by status
        // events rather than by a timeout.
        snackbar= TSnackbar.make(containerView,getString(R.string.device_offline_text),TSnackbar.LENGTH_INDEFINITE)
    }

    override fun initialization() {
        //判断是否是体验设备
        isExperience = intent.getBooleanExtra(EXTRA_DATA_EXPERIENCE, false)
        super.initialization()
        // Registration happens in both modes, which is why onDeviceChange checks isExperience
        // itself.
        RxBus.getDefault().register(this)
        if (isExperience){
            return
        }
        device = ALinkSdk.aLinkDevice.getDevice()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.device_menu,menu)
        return true

    }

    open lateinit var errorAlertDialog: AlertDialog

    override fun onOptionsItemSelected(item: MenuItem?):Boolean {
        //体验设备无功能操作
        if (isExperience){
            return super.onOptionsItemSelected(item)
        }
        when(item?.itemId){
            //设备分享
            R.id.actionbar_share->{
                // Only a device with owned equal to 1 may be shared; any other value shows a
                // no-permission prompt.
                if (device.owned==1){
                    DeviceShareActivity.open(this,device.iotId,device.deviceName)
                } else {
                    dialogHelper.showPromptDialog(getString(R.string.device_shared_error_not_have_permission))
                }
                    return super.onOptionsItemSelected(item)

            }
            //重命名
            R.id.actionbar_rename->{
                // The input dialog is prefilled with the current title, which is the nickname or
                // device name set in initViews.
                InputDialogFragment.newInstance(getString(R.string.device_rename_input_hint),title.toString())
                        .setOnInputListener { string ->
                                if (!TextUtils.isEmpty(string)){
                                    // Empty input sends no request; on success the local nickname
                                    // and title are updated and ON_DEVICE_DATA_CHANGE is posted,
                                    // which onDeviceChange here ignores because it only acts on
                                    // status changes.
                                    ALinkSdk.aLinkDevice.renameDevice(device.iotId,string)
                                            .compose(RxUtils.applyIOToMainThreadSchedulers())
                                            .subscribe({result->
                                                device.nickName=result
                                                title=result
                                                RxBus.getDefault().post(RxEvent.createEnumEvent(ALinkDeviceEvent.ON_DEVICE_DATA_CHANGE,device))
                                            },{
                                                dialogHelper.showPromptDialog(it.message)
                                            })
                                }
                        }.show(supportFragmentManager)
                return super.onOptionsItemSelected(item)
            }
            //删除设备
          R.id.actionbar_delete->{
              // Deleting takes two confirmations: the user confirms, the delete runs, and only
              // confirming the success dialog finishes the screen; on failure the screen stays
              // open with the error text.
              dialogHelper.showConfirmDialog(getString(R.string.confirm_operate),getString(R.string.device_delete_confirm_text))
                      .setDialogFragmentListener(object :BaseDialogFragment.DialogFragmentListener(){
                          override fun onDialogConfirm(dialog: DialogInterface?) {
                              super.onDialogConfirm(dialog)
                              ALinkSdk.aLinkDevice.deleteDevice(device.iotId)
                                      .compose(RxUtils.applyIOToMainThreadSchedulers())
                                      .subscribe({
                                          dialogHelper.showConfirmDialog(getString(R.string.device_delete_success))
                                                  .setDialogFragmentListener(object :BaseDialogFragment.DialogFragmentListener(){
                                                      override fun onDialogConfirm(dialog: DialogInterface?) {
                                                          super.onDialogConfirm(dialog)
                                                          finish()
                                                      }
                                                  })
                                      },{
                                          dialogHelper.showPromptDialog(getString(R.string.delete_failed),it.message)
                                      })


                          }
                      })
                return super.onOptionsItemSelected(item)
          }

        }
        return super.onOptionsItemSelected(item)

    }

    override fun initData() {
        // Index 1 of the generic superclass arguments is VM, so this cast holds only when the
        // concrete activity extends BaseDeviceActivity directly with concrete type arguments.
        viewModel = getViewModel((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>)
        // The mode is copied into the view model before the early return, so experience screens
        // still get a view model.
        viewModel.isExperience=isExperience
        if (isExperience){
            return
        }
        initDevice()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        // The view model is torn down on destroy, after the RxBus registration is dropped.
        viewModel.unInitialize()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen returns to the foreground, the channel reconnects with the identity
        // SDK if it reports that its API client needs reinitialising.
        if (ALinkSdk.aLinkchannelSdk.getIsNeedReInitApiClient()) {
            ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk);
        }
    }


    private fun initDevice() {
        panelDevice= PanelDevice(device.iotId)
        // The panel is published on the SDK device object as well as kept here, so code using
        // currentPanelDevice works with this instance.
        ALinkSdk.aLinkDevice.currentPanelDevice=panelDevice
        panelDevice.init(this,object : IPanelCallback {
            override fun onComplete(success: Boolean, result: Any?) {
                // Only after a successful panel init are status and properties requested; a failed
                // init shows a toast and closes the screen.
                if (success) {
                    //初始化成功
                    LogUtil.d("init device success")

                    //查询当前设备状态
                    ALinkSdk.aLinkDevice.getDeviceStatus()
                    ALinkSdk.aLinkDevice.getDeviceProperties()
                } else {
                    //初始化失败 直接退出
                    LogUtil.d("init device fail")
                    ToastUtils.show(applicationContext,getString(R.string.device_init_fail))
                    finish()
                }

            }
        })
    }

    /**
     * 设备信息改变
     */
    @RxSubscribeEnum
    fun onDeviceChange(event:ALinkDeviceEvent,data:ADevice){
        //体验设备不处理
        if (isExperience){
            return
        }
        when(event){
            ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE->{
                // The local device copy takes the new status before any hook runs, so subclasses
                // reading device.status see the updated value.
                device.status=data.status

                // Only status 1 counts as online; for example status 3 shows the offline snackbar
                // and then calls onDeviceStatusChange(3).
                if (data.status==1){
                    onDeviceOnLine()
                }else{
                    onDeviceOffLine()
                }
                onDeviceStatusChange(data.status)
                return
            }
            else -> {}
        }
    }

    /**
     * The offline bar stays visible until an online status arrives.
     */
    protected fun  onDeviceOffLine(){
        //设备掉线
        // The offline bar stays up until onDeviceOnLine dismisses it.
        snackbar.show()
    }

    protected fun onDeviceOnLine(){
        //设备上线
        snackbar.dismiss()
    }

    fun getADevice()= device

    fun getPDevice()= panelDevice

    fun getVM() = viewModel

    /**
     * Throws when no product name was passed, so it suits only experience screens opened through
     * openExerience.
     */
    fun getExperienceName() = experienceName!!

    /**
     * 错误提示弹窗，已创建时只更新文本
     */
    fun initDialog(message:String,title:String= getString(R.string.tips)){

        // The first call inflates and styles the dialog with its texts; later calls only rewrite
        // the title and message. No path here shows it, so callers must call show themselves.
        if (!this::errorAlertDialog.isInitialized){

            val builder= AlertDialog.Builder(this)

            val view = layoutInflater.inflate(R.layout.dialog_error,null).apply {

                val tvError = findViewById<TextView>(R.id.tv_error)
                val titleText = findViewById<TextView>(R.id.title_textview)
                val button = findViewById<TextView>(R.id.comfirm_button)
                // The confirm button only dismisses, so the same dialog instance can be updated
                // and shown again later.
                button.setOnClickListener {
                    errorAlertDialog.dismiss()
                }
                tvError.text = message
                titleText.text = title
            }
            builder.setView(view)
            errorAlertDialog = builder.create()
            // The window attributes are copied, changed to 0.9 alpha and written back so the
            // dialog is slightly translucent over a rounded background.
            val params = WindowManager.LayoutParams()
            params.copyFrom(errorAlertDialog.window.attributes)
            params.alpha = 0.9f
            errorAlertDialog.window.attributes = params
            errorAlertDialog.window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bg)
        }else{
            val tvError = errorAlertDialog.findViewById<TextView>(R.id.tv_error)
            val titleView = errorAlertDialog.findViewById<TextView>(R.id.title_textview)
            tvError.text = message
            titleView.text = title
        }
     }



     /**
      * Lets callers check before touching errorAlertDialog, which as a lateinit field throws if
      * read before initDialog has built it.
      */
     fun isErrorAlertDialogInit() = this::errorAlertDialog.isInitialized
}
