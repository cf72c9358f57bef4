/*
 * Main2Activity is the main screen. It hosts a four-page pager that users move between with bottom
 * tabs rather than swipes: devices, scenes, a discovery web page and a profile page. A toolbar
 * menu and a navigation drawer sit around the pager. setViewByPosition is the single place that
 * turns page changes into UI state. It resets every tab, then styles the chosen one, and sets the
 * toolbar, the status bar and the menu item. It also starts or pauses the discovery web view. User
 * logout and user-change events arrive over RxBus and drive channel and push binding. An intent
 * carrying a nonzero "FromWidget" extra opens a device's control screen once the SDK has
 * initialised that device.
 */
package com.zenlerex.appuiframe.views.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.aliyun.iot.push.PushManager
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.config.LocaleContextWrapper
import com.zenlerex.alinklibrary.database.DeviceConnectType
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.AliIotApp
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityMain2Binding
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.utils.ToastUtils
import com.zenlerex.appuiframe.views.adapter.MyFragmentPagerAdapter
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import com.zenlerex.appuiframe.views.ui.device.ProductListActivity
import com.zenlerex.appuiframe.views.ui.index.DeviceFragment
import com.zenlerex.appuiframe.views.ui.me.MeFragment
import com.zenlerex.appuiframe.views.ui.me.SenceFragment
import com.zenlerex.appuiframe.views.ui.me.SettingActivity
import com.zenlerex.appuiframe.widgets.XViewPager
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil
import com.zenlerex.appuiframe.widgets.webview.WebViewFragment
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.utils.AndroidUtils
import com.zenlerex.baselibrary.utils.CommonUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import io.reactivex.disposables.Disposable
import skin.support.content.res.SkinCompatResources

/**
 * The activity registers itself as the pager listener, the click listener for the tabs and the
 * menu button, the drawer listener and a one-shot global layout listener. Each callback below
 * therefore receives events from several of those sources.
 */
class Main2Activity : AppCompatActivity(), ViewPager.OnPageChangeListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {
    private var senceFragment: SenceFragment? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Only its window token is used, as the token passed to hideSoftInputFromWindow in
     * toggleSoftInput.
     */
    private var view: View? = null
    /**
     * Alink用户状态监听
     */
    private var userDisposable: Disposable? = null
    private var discoveryFragment: WebViewFragment? = null
    /**
     * Nearly every view here is reached through binding.include with a non-null assertion, so the
     * layout must provide that included block.
     */
    lateinit var binding : ActivityMain2Binding
    private var deviceFragment: DeviceFragment? = null
    private var shopFragment: WebViewFragment? = null
    /**
     * Assigned in initId, so any pager access that runs before initId throws because the property
     * is uninitialised.
     */
    private lateinit var vpContent: XViewPager
    /**
     * Stays null until onCreateOptionsMenu runs. Every later use is a safe call, so the
     * setViewByPosition call made from onCreate leaves the menu item untouched.
     */
    var menuItem : MenuItem? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2)
        // Only the scene tab button is hidden when the integer resource is not 1. Page 1 still
        // exists in the pager, and the toolbar menu can still act on it.
        if (resources.getInteger(R.integer.SceneView_type) == 1){
            binding.include!!.llSence.visibility = View.VISIBLE
        }else{
            binding.include!!.llSence.visibility = View.GONE
        }

        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this)
        inputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view = binding.configHidden
        // initId must run before initContentFragment, because it assigns vpContent, which
        // initContentFragment configures.
        initId()
        initStatusView()
        initContentFragment()
        initAccountStatusListener()
        initNetWorkConnectType()
        initBugly()
        // A nonzero "FromWidget" extra means the launch carries a device. The device's product is
        // looked up by productKey inside the initDevice callback, and the product is asserted to
        // exist before its control activity is opened.
        if (intent.getIntExtra("FromWidget",0)!=0){
            val device: ADevice = intent.getSerializableExtra("device") as ADevice
            ALinkSdk.aLinkDevice.initDevice(device) {
                val product = ALinkProductManager.getProduct(device.productKey)
                BaseDeviceActivity.open(this, product!!.getControlActivityClass())
            }
        }
    }

    /**
     * 设置网络配网方式
     */
    private fun initNetWorkConnectType() {
        // The pairing mode always comes from Config.defaultConfigType here, so any earlier choice
        // is overwritten at each creation.
        DeviceConnectType.get().setConnectType(Config.defaultConfigType)
        println("打印网络配网方式:" + DeviceConnectType.get().ConnectType())

    }
    /**
     * 修改状态栏背景颜色
     */
    private fun initStatusView() {
        // Sizes the placeholder view to the status bar height so the toolbar sits below the bar.
        val layoutParams = binding.include!!.viewStatus.layoutParams
        layoutParams?.height = StatusBarUtil.getStatusBarHeight(this)
        binding.include!!.viewStatus.layoutParams = layoutParams
        StatusBarUtil.setColorNoTranslucent(this, SkinCompatResources.getInstance().getColor(
                R.color.colorPrimary))
        // The status bar uses light mode, with dark icons, when the primary text colour is not
        // light. For example, near-black text gives isLightColor false, so light is true.
        val light = !CommonUtils.isLightColor(SkinCompatResources.getInstance().getColor(
                R.color.uiframe_text_default_primary
        ))
        CommonUtils.SetStatusBarLightMode(this.window, light)
        binding.include!!.toolbar.setTitle("")
        setSupportActionBar(binding.include!!.toolbar)
        window.setFormat(PixelFormat.TRANSLUCENT)
    }
    private fun initContentFragment() {
        this.deviceFragment = DeviceFragment()
        shopFragment = WebViewFragment.loadUrl(getString(R.string.shop_url))
        senceFragment = SenceFragment()
        discoveryFragment = WebViewFragment.loadUrl(getString(R.string.discovery_url))
        // The order of this list fixes the page indices 0 to 3 that onClick,
        // onOptionsItemSelected, onKeyDown and setViewByPosition all rely on.
        val fragments = listOf<BaseFragment<*>?>(deviceFragment, senceFragment, discoveryFragment, MeFragment())
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        //viewpager禁止滚动
        vpContent.setPagingEnabled(false)
        vpContent.adapter = adapter
        //viewpager缓存项数
        vpContent.offscreenPageLimit = 4
        vpContent.addOnPageChangeListener(this)
        vpContent.currentItem = 0
        //底部Tab初始化颜色
        setViewByPosition(0)
    }
    private fun initId() {
        vpContent = binding.include!!.vpContent
        binding.include!!.llSence.setOnClickListener(this)
        binding.include!!.llHome.setOnClickListener(this)
        binding.include!!.llDiscovery.setOnClickListener(this)
        binding.include!!.llMe.setOnClickListener(this)
        binding.include!!.ivTitleMenu.setOnClickListener(this)
        // The drawer's NavigationView is looked up by id rather than through the binding.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
    }

    /**
     * Wraps the base context before super so that resources resolve with the wrapped locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    /**
     * Bugly to initialize
     */
    private fun initBugly() {
        // The last argument is Bugly's debug flag, set to false.
        Bugly.init(applicationContext, getString(R.string.bugly_id), false)

        // 自动初始化更新组件
        Beta.autoInit = true

        //是否自动检查更新，默认为true。false关闭自动检查更新
        Beta.autoCheckUpgrade = true

        //bugly 更新 icon
        Beta.largeIconId = R.mipmap.ic_launcher
        Beta.smallIconId = R.mipmap.ic_launcher

        // 关闭热更新
        Beta.enableHotfix = false
    }

    /**
     * 监听用户状态：登出时解绑，变化时重新连接并加载数据
     */
    private fun initAccountStatusListener() {
        // Only logout and user-changed events pass the filter. Logout unbinds the account, drops
        // the channel listener, logs out without a callback and unbinds push. A user change
        // reconnects the channel, binds push and reloads the device list.
        userDisposable = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java)
                .map { event -> event.type }
                .filter { t -> t == AlinkUserEventEnum.ON_USER_LOGOUT || t == AlinkUserEventEnum.ON_USER_CHANGED }
                .subscribe { type ->
                    if (type == AlinkUserEventEnum.ON_USER_LOGOUT) {
                        LogUtil.d("user ON_USER_LOGOUT")
                        ALinkSdk.aLinkidentifySdk.unBindAccountToMobileChannel()
                        ALinkSdk.aLinkchannelSdk.unRegisterConnectListener()
                        LoginBusiness.logout(null)
                        PushManager.getInstance().unbindUser()
                    } else {
                        LogUtil.d("user ON_USER_CHANGED")
                        ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk)
                        PushManager.getInstance().bindUser()
                        //加载数据
                        deviceFragment?.loadData()
                    }
                }
    }

    /**
     * Handles a widget launch that reaches an already running instance, using the same steps as
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getIntExtra("FromWidget",0)!=0){
            val device: ADevice = intent?.getSerializableExtra("device") as ADevice
            ALinkSdk.aLinkDevice.initDevice(device) {
                val product = ALinkProductManager.getProduct(device.productKey)
                BaseDeviceActivity.open(this, product!!.getControlActivityClass())
            }
        }

    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * 列表界面跳转时
     * 1.设置底部对应图标，标题颜色
     * 2.改变状态栏颜色
     * 3.设置顶部ToolBar状态 包括：标题、是否显示菜单项
     *
     * @param position Index Position ： 0  1  2  3
     */
    override fun onPageSelected(position: Int) {
        // Setting the current item to the page that is already selected changes nothing in the
        // pager, so the real work is in setViewByPosition.
        vpContent.currentItem = position
        setViewByPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Kept so setViewByPosition can show, hide and re-icon this item on each page change.
        menuItem = menu?.findItem(R.id.action_add_device)
        // MULTIPLY tints the icon with the skin's primary text colour.
        menuItem?.icon?.setColorFilter(SkinCompatResources.getInstance().getColor(
                R.color.uiframe_text_default_primary
        ), PorterDuff.Mode.MULTIPLY)
        return true
    }

    /**
     * The add item's action depends on the page. Page 0 adds a device, page 1 opens the scene
     * router, and any other page opens settings. Page 2 hides the item, so in practice this branch
     * serves page 3.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        if (id == R.id.action_add_device) {
            //判断当前位置
            if (vpContent.currentItem == 0) {
                addDevice()
            } else if (vpContent.currentItem == 1) {
                ALinkSdk.goRouter(this, AlinkRouterTypeEnum.DEVICE_SCENE)
            } else {
                startActivity(Intent(this, SettingActivity::class.java))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_menu -> binding.drawerLayout.openDrawer(GravityCompat.START)
            R.id.ll_home -> vpContent.currentItem = 0
            R.id.ll_sence -> vpContent.currentItem = 1
            R.id.ll_discovery -> vpContent.currentItem = 2
            R.id.ll_me -> vpContent.currentItem = 3
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_logout -> {
                // On success the user is sent to the login screen. On failure the SDK message is
                // logged and shown appended to a toast.
                ALinkSdk.aLinkUser.logout(object : ILogoutCallback {
                    override fun onLogoutSuccess() {
                        ALinkSdk.aLinkUser.goLogin(null, AliIotApp.application)
                    }

                    override fun onLogoutFailed(code: Int, message: String?) {
                        LogUtil.e("logout-failed : code " + code + " message " + message)
                        ToastUtils.show(applicationContext,
                                getString(R.string.loginout_faild) + message)
                    }
                })
            }
            R.id.nav_share -> {
                // The share list opens only after the SDK confirms the user is logged in.
                ALinkSdk.aLinkUser.doSomethingIfLogined {
                    startActivity(Intent(this, DeviceShareListActivity::class.java))
                }
            }
        }
        // The drawer closes for any item, including ones not handled above, and the event is
        // always reported as consumed.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // Ends the user-event subscription so its callbacks stop reaching this destroyed activity.
        userDisposable?.dispose()
        RxBus.getDefault().unregister(this)
    }
    /**
     * Back never finishes the activity: it always returns true. Page 2 first passes the key to its
     * web fragment, and a true result from it leads to the exit prompt; on the other pages the
     * prompt always shows. Confirming only moves the task to the background.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }
        var ret: Boolean
        when (vpContent.currentItem) {
            2 -> ret = discoveryFragment!!.onKeyDown(keyCode, event)
            else -> ret = true
        }
        if (ret)
            DialogHelper(this).showConfirmDialog(
                    getString(R.string.text_tip),
                    getString(R.string.sure_exit_app1) +
                            AndroidUtils.getAppName(this) + " App？"
            ).setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                override fun onDialogConfirm(dialog: DialogInterface?) {
                    super.onDialogConfirm(dialog)
                    moveTaskToBack(true)
                }
            })
        return true
    }
    /**
     * First greys every tab icon and deselects every label, then highlights only the chosen page.
     * When app_bar_name is "youxike", pages 0 to 3 neither grey nor highlight the home icon,
     * though the else branch still tints it. Toolbar visibility changes are posted, so they apply
     * on a later pass of the main thread.
     */
    private fun setViewByPosition(position: Int) {

        if (resources.getString(R.string.app_bar_name)!="youxike"){
            binding.include!!.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        }
        binding.include!!.imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        binding.include!!.imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        binding.include!!.imgSence.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        binding.include!!.tvTitleDevice.isSelected = false
        binding.include!!.tvTitleDiscovery.isSelected = false
        binding.include!!.tvTitleSence.isSelected = false
        binding.include!!.tvTitleMe.isSelected = false

        when (position) {
            0 -> {
                // Leaving the discovery page pauses its web view. Page 2 instead calls
                // startWebView.
                discoveryPause()

                binding.include!!.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_1)
                binding.include!!.tvTitleDevice.isSelected = true
                menuItem?.setVisible(true)
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_add))
                //改变状态栏颜色
                StatusBarUtil.setColor(this@Main2Activity, resources.getColor(R.color.uiframe_main_bg), 1)
                if (resources.getString(R.string.app_bar_name)!="youxike"){
                    binding.include!!.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                }
                binding.include!!.toolbar.post { binding.include!!.toolbar.visibility = View.VISIBLE }
            }
            1 -> {
                discoveryPause()

                binding.include!!.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_2)
                binding.include!!.tvTitleSence.isSelected = true
                menuItem?.setVisible(true)
                // The scene page uses a fixed status bar colour instead of the skin colour, and it
                // hides the toolbar.
                StatusBarUtil.setColor(this@Main2Activity, Color.parseColor("#1296db"), 1)
                binding.include!!.imgSence.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_add))
                binding.include!!.toolbar.post { binding.include!!.toolbar.visibility = View.GONE }
            }
            2 -> {
                discoveryFragment!!.startWebView()
                binding.include!!.tvTitleDiscovery.isSelected = true
                binding.include!!.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_3)
                //改变状态栏颜色
                StatusBarUtil.setColor(this@Main2Activity, resources.getColor(R.color.uiframe_main_bg), 1)
                menuItem?.setVisible(false)
                binding.include!!.imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include!!.toolbar.post { binding.include!!.toolbar.visibility = View.VISIBLE }
            }
            3 -> {
                discoveryPause()

                binding.include!!.tvTitleMe.isSelected = true
                binding.include!!.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_4)
                menuItem?.setVisible(true)
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_set))
                StatusBarUtil.setColor(this@Main2Activity, resources.getColor(R.color.uiframe_main_bg), 1)
                binding.include!!.imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include!!.toolbar.post { binding.include!!.toolbar.visibility = View.VISIBLE }
            }
            else -> {
                binding.include!!.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_1)
                binding.include!!.tvTitleDevice.isSelected = true
                menuItem?.setVisible(true)
                //改变状态栏颜色
                StatusBarUtil.setColor(this@Main2Activity, resources.getColor(R.color.uiframe_main_bg), 1)
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_add))
                binding.include!!.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include!!.toolbar.post { binding.include!!.toolbar.visibility = View.VISIBLE }
            }
        }
        //隐藏软键盘
        toggleSoftInput()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while a session exists, not only after a login.
        if (LoginBusiness.isLogin()) {
            ALinkUser.postUserChanged()
        }
        //给Activity的DecorView设置全局监听事件
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)

    }
    override fun onGlobalLayout() {
        //获取当前根视图在屏幕上显示的大小
        val height = window.decorView.height
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // The keyboard counts as open when the visible frame ends above two thirds of the decor
        // height. For example, a height of 1920 gives 1280, so a visible bottom of 1000 triggers
        // the toggle.
        if (height * 2 / 3 > r.bottom) {
            //隐藏软键盘
            inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Removing the listener here is what makes this check one-shot.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * 隐藏软键盘
     */
    private fun toggleSoftInput() {
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * 设备广场WebView暂停
     */
    private fun discoveryPause() {
        // The fragment is null only before initContentFragment runs.
        if (discoveryFragment != null) {
            println("调用discoveryPause")
            discoveryFragment?.onPause()
        }
    }
    /**
     * Delegates to the SDK, which runs the block only once the user is logged in.
     */
    private fun doSomethingIfLogined(doSomething: () -> Unit) {
        ALinkSdk.aLinkUser.doSomethingIfLogined(doSomething)
    }
    /**
     * 判断是否登录，Login, 然后去GotoAddDevice
     */
    private fun addDevice() {
        // Without a session the add-device flow is deferred until login. With a session it starts
        // at once.
        if (!LoginBusiness.isLogin()) {
            doSomethingIfLogined {
                gotoAddDevice()
            }
        } else {
            gotoAddDevice()
        }
    }

    /**
     * 当仅1个类目时，直接跳转产品列表。当有多种品类时，跳转类目列表
     */
    private fun gotoAddDevice() {
        val mainCategoryList = ALinkProductManager.getCategoryList()
        // Exactly one category goes straight to its product list; any other count (none while
        // the products are not loaded) opens the category screen.
        if (mainCategoryList.size != 1) {
            startActivity(Intent(this@Main2Activity, AddDeviceActivity::class.java))
        } else {
            val mainCategory = mainCategoryList.first()
            val intent = Intent(this@Main2Activity, ProductListActivity::class.java)
            // Passes the single category so the product list screen can skip the category step.
            intent.putExtra("mainCategory", mainCategory)
            startActivity(intent)
        }
    }

}
