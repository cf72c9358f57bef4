/*
 * The activity is the app's main screen: four tabs in a non-swipeable XViewPager, for devices,
 * scenes, a web discovery page and the user page, plus a side drawer. Bottom-bar clicks set the
 * pager's page, and onPageSelected calls setViewByPosition to restyle the tab bar, toolbar title
 * and menu item, start or pause the discovery web view and hide the keyboard. Login state arrives
 * as RxBus user events, and onResume posts one itself, so the subscription made in onCreate
 * reconnects or logs out. onCreate must bind the layout, then run initId, then build the
 * fragments. Widget launches open a device control screen once the device is initialised.
 */
package com.zenlerex.appuiframe.views.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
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
import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.Aenum.AlinkUserEventEnum
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.database.DeviceConnectType
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.AliIotApp
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.ActivityMain2YouxikeBinding
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.utils.ToastUtils
import com.zenlerex.appuiframe.views.adapter.MyFragmentPagerAdapter
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareListActivity
import com.zenlerex.appuiframe.views.ui.index.DeviceYouxikeFragment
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

import io.reactivex.disposables.Disposable

import skin.support.content.res.SkinCompatResources

/**
 * App主界面
 */
class MainYouxikeActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, ViewTreeObserver.OnGlobalLayoutListener {


    /**
     * The toolbar's add-device item, set in onCreateOptionsMenu; it is null until the menu is
     * built, and setViewByPosition(0) from onCreate may run before then, so every use is a safe
     * call.
     */
    var menuItem: MenuItem? = null
    /**
     * Kept so the user-changed handler can reload the device list.
     */
    private var deviceFragment: DeviceYouxikeFragment? = null
    private var shopFragment: WebViewFragment? = null
    private var senceFragment: SenceFragment? = null
    /**
     * Web page at pager index 2: setViewByPosition starts it on selection and pauses it when pages
     * 0 or 3 are chosen, and onKeyDown asks it about Back.
     */
    private var discoveryFragment: WebViewFragment? = null
    /**
     * The user-event subscription; it is disposed in onDestroy.
     */
    private var userDisposable: Disposable? = null
    private lateinit var vpContent: XViewPager
    lateinit var binding: ActivityMain2YouxikeBinding
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The configHidden view, whose window token toggleSoftInput uses to hide the keyboard.
     */
    private var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set first, because initId, initStatusView and setViewByPosition all
        // read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2_youxike)
        RxBus.getDefault().register(this)
        // The channel connects here only when a session id already exists; otherwise it connects
        // when an ON_USER_CHANGED event reaches the subscription.
        if (!LoginBusiness.getSessionId().isNullOrEmpty()) {
            ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk)
        }
        inputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        this.view = binding.configHidden
        // initId assigns the lateinit vpContent, so it must run before initContentFragment;
        // reading vpContent earlier throws UninitializedPropertyAccessException.
        initId()
        initStatusView()
        initContentFragment()
        initAccountStatusListener()
        initNetWorkConnectType()
        // A non-zero FromWidget extra marks a widget launch; the device extra is cast to ADevice,
        // and once initDevice calls back, the product is looked up by productKey and its control
        // activity is opened. The !! throws if no product is registered for that key.
        if (intent.getIntExtra("FromWidget", 0) != 0) {
            val device = intent.getSerializableExtra("device") as ADevice
            ALinkSdk.aLinkDevice.initDevice(device) {
                val product = ALinkProductManager.getProduct(device.productKey)!!
                BaseDeviceActivity.open(this@MainYouxikeActivity, product.getControlActivityClass())
            }
        }


    }

    private fun initNetWorkConnectType() {
        // Writes the device connect type to standard output only; nothing reads the value here.
        System.out.println("打印网络配网方式:" + DeviceConnectType.get().ConnectType())

    }


    private fun initStatusView() {
        // The placeholder view gets the status bar's height, so the toolbar below it is not drawn
        // under the status bar.
        val layoutParams = binding.include.viewStatus.layoutParams
        layoutParams?.height = StatusBarUtil.getStatusBarHeight(this)
        binding.include.viewStatus.layoutParams = layoutParams
        // The status bar takes the skin's primary colour; the light-mode flag passed next is true
        // when the skin's primary text colour is not a light colour.
        var colorNoTranslucent = SkinCompatResources.getInstance().getColor(R.color.colorPrimary)
        StatusBarUtil.setColorNoTranslucent(this, colorNoTranslucent)
        var colorLight = SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary)
        CommonUtils.SetStatusBarLightMode(window, !CommonUtils.isLightColor(colorLight))
        // The built-in title is blanked because setViewByPosition writes page titles into
        // tvTitleToolbar.
        binding.include.toolbar.setTitle("")
        setSupportActionBar(binding.include.toolbar)
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    private fun initContentFragment() {

        deviceFragment = DeviceYouxikeFragment()
        shopFragment = WebViewFragment.loadUrl(getString(R.string.shop_url))

        senceFragment = SenceFragment()

        discoveryFragment = WebViewFragment.loadUrl(getString(R.string.discovery_url))


        //添加Fragment到列表中
        val fragmentList = listOf<BaseFragment<*>>(deviceFragment!!, senceFragment!!, discoveryFragment!!, MeFragment())
        // The list order fixes the page indexes (0 devices, 1 scenes, 2 discovery, 3 me), and
        // onClick, onOptionsItemSelected, onKeyDown and setViewByPosition all depend on them.
        val fragmentPageAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList)
        // Swiping is off, so pages change only when currentItem is set in code.
        vpContent.setPagingEnabled(false)
        vpContent.adapter = fragmentPageAdapter
        // A limit of 4 is at least pages minus one (3), so no page is ever torn down and the web
        // page keeps its state between tabs.
        vpContent.offscreenPageLimit = 4
        vpContent.addOnPageChangeListener(this)
        // Setting the page to 0 on a pager already at 0 may not fire onPageSelected, so the first
        // page's styling is applied by the direct call below.
        vpContent.currentItem = 0
        setViewByPosition(0)
    }

    /**
     * 初始化从布局View中拿出Id 一个一个对应
     */
    private fun initId() {
        vpContent = binding.include.vpContent
        binding.include.llHome.setOnClickListener(this)
        binding.include.llDiscovery.setOnClickListener(this)
        binding.include.llMe.setOnClickListener(this)
        binding.include.ivTitleMenu.setOnClickListener(this)
        // Drawer menu clicks go to onNavigationItemSelected.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
    }

    /**
     * Subscribes on the UI thread to RxBus EnumEvents, keeps only logout and user-changed types,
     * and handles each one; the Disposable is stored so onDestroy can cancel it.
     */
    private fun initAccountStatusListener() {
        // 阿里云登录登出监听
        userDisposable = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java)
                .map { it.type }
                .filter { it == AlinkUserEventEnum.ON_USER_LOGOUT || it == AlinkUserEventEnum.ON_USER_CHANGED }
                .subscribe {
                    LogUtil.e("user change")
                    // On logout, the push channel is unbound only under substep SDK
                    // initialisation, then LoginBusiness logs out with no callback.
                    if (it == AlinkUserEventEnum.ON_USER_LOGOUT) {
                        if (Config.appSdkType == ALiSdkInitTypeEnum.SubstepInitalization) {
                            // 解绑推送通道
                            ALinkSdk.aLinkidentifySdk.unBindAccountToMobileChannel()
                        }
                        // 退出登录
                        LoginBusiness.logout(null)
                    } else {
                        // A new user needs the channel reconnected, the device list reloaded and
                        // push rebound to the new account. A tab whose view is not made yet
                        // (the event of this screen's first onResume) loads in its own onResume.
                        ALinkSdk.aLinkchannelSdk.startConnect(ALinkSdk.aLinkidentifySdk)

                        if (deviceFragment?.view != null) deviceFragment?.loadData()

                        PushManager.getInstance().bindUser()
                    }
                }

    }

    /**
     * Handles a widget intent delivered to a running instance, in the same way as the widget
     * branch in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null || intent.getIntExtra("FromWidget", 0) != 0) {
            val device = intent?.getSerializableExtra("device") as ADevice
            ALinkSdk.aLinkDevice.initDevice(device) {
                val product = ALinkProductManager.getProduct(device.productKey)!!
                BaseDeviceActivity.open(this@MainYouxikeActivity, product.getControlActivityClass())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Setting currentItem to the page already selected does not change the page; the call that
     * matters here is setViewByPosition.
     */
    override fun onPageSelected(position: Int) {
        vpContent.currentItem = position
        setViewByPosition(position)
    }


    /**
     * 创建右上方ToolBar菜单
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        menuItem = menu?.findItem(R.id.action_add_device)
        // MULTIPLY multiplies the icon's pixels by the skin's primary text colour, so the icon
        // matches the title text.
        menuItem?.icon?.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary), PorterDuff.Mode.MULTIPLY)
        return true
    }

    /**
     * ToolBar菜单按钮点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId

        // What the add-device action does depends on the page: page 0 opens AddDeviceActivity if
        // logged in, page 1 opens the scene router, and any other page opens settings (page 2
        // hides the item, page 3 shows the settings icon).
        return if (id != null && id == R.id.action_add_device) {
            if (vpContent.currentItem == 0) {
                ALinkSdk.aLinkUser.doSomethingIfLogined {
                    startActivity(Intent(this, AddDeviceActivity::class.java))
                }

            } else if (vpContent.currentItem == 1) {
                ALinkSdk.goRouter(this, AlinkRouterTypeEnum.DEVICE_SCENE)
            } else {
                startActivity(Intent(this, SettingActivity::class.java))
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        // Maps each bottom-bar view to its pager index; the page change then reaches
        // setViewByPosition through onPageSelected.
        when (v?.id) {
            R.id.iv_title_menu -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            R.id.ll_home -> {
                vpContent.currentItem = 0
            }
            R.id.ll_sence -> {
                vpContent.currentItem = 1
            }
            R.id.ll_discovery -> {
                vpContent.currentItem = 2
            }
            R.id.ll_me -> {
                vpContent.currentItem = 3
            }
        }
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            // The share list opens only through doSomethingIfLogined.
            R.id.nav_share -> {
                ALinkSdk.aLinkUser.doSomethingIfLogined {
                    startActivity(Intent(this, DeviceShareListActivity::class.java))
                }

            }
            R.id.nav_logout -> {
                // If logout fails, a toast shows the failure text with the SDK's message appended;
                // on success the user is sent to the login screen.
                ALinkSdk.aLinkUser.logout(object : ILogoutCallback {
                    override fun onLogoutFailed(code: Int, message: String?) {
                        LogUtil.e("logout-failed : code $code message $message")
                        ToastUtils.show(applicationContext, "${getString(R.string.loginout_faild)}${message}")
                    }

                    override fun onLogoutSuccess() {
                        // 跳转登陆界面即可
                        ALinkSdk.aLinkUser.goLogin(null, AliIotApp.application)
                    }
                })
            }
        }
        // The drawer closes for any item, and returning true marks the selection as handled.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the subscription and unregisters from RxBus, so events stop reaching this
        // activity after it is destroyed.
        userDisposable?.dispose()
        RxBus.getDefault().unregister(this)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is always consumed here and never reaches the default handler. On page 2 the
            // web fragment's onKeyDown decides whether the exit dialog appears; on other pages it
            // always appears.
            KeyEvent.KEYCODE_BACK -> {
                // Starts true, so the exit dialog is shown on every page except 2, where the web
                // fragment's answer replaces it.
                var flag = true
                when (vpContent.currentItem) {
                    2 -> {
                        flag = discoveryFragment!!.onKeyDown(keyCode, event)
                    }
                }
                if (flag) {
                    DialogHelper(this).showConfirmDialog(getString(R.string.text_tip), "${getString(R.string.sure_exit_app1)}${AndroidUtils.getAppName(this)} App？")
                            .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                                override fun onDialogConfirm(dialog: DialogInterface?) {
                                    super.onDialogConfirm(dialog)
                                    // moveTaskToBack(true) sends the whole task to the background
                                    // instead of finishing, so the activity and its fragments stay
                                    // alive.
                                    moveTaskToBack(true)
                                }
                            })
                }
                return true;
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }


    /**
     * 根据选项卡位置设置选项卡界面显示信息
     */
    private fun setViewByPosition(position: Int) {
        // Unless app_bar_name is "youxike", the home icon is greyed here and tinted on page 0;
        // under "youxike" it keeps its own colours in that branch.
        if (resources.getString(R.string.app_bar_name) != "youxike") {
            binding.include.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        }
        // All tabs are reset to grey and unselected before the chosen one is highlighted, so
        // exactly one tab looks active.
        binding.include.imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        binding.include.imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray))
        binding.include.tvTitleDevice.isSelected = false
        binding.include.tvTitleDiscovery.isSelected = false
        binding.include.tvTitleMe.isSelected = false
        // Position 1 has no branch of its own, so it takes the else branch, which sets the device
        // title and tab and tints imgHome regardless of app_bar_name.
        when (position) {
            0 -> {
                // The discovery web view is paused when the user moves to page 0.
                discoveryPause()
                binding.include.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_1)
                binding.include.tvTitleDevice.isSelected = true
                menuItem?.isVisible = true
                StatusBarUtil.setColor(this, resources.getColor(R.color.uiframe_main_bg), 1)
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_add))
                if (resources.getString(R.string.app_bar_name) != "youxike") {
                    binding.include.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                }
                // The toolbar is made visible in a posted runnable, so it runs after the current
                // pass on the UI thread.
                binding.include.toolbar.post {
                    binding.include.toolbar.visibility = View.VISIBLE
                }
            }
            2 -> {
                // The web view is started each time page 2 is selected.
                discoveryFragment!!.startWebView()
                binding.include.tvTitleDiscovery.isSelected = true
                binding.include.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_3)
                StatusBarUtil.setColor(this, resources.getColor(R.color.uiframe_main_bg), 1)
                menuItem?.isVisible = false
                binding.include.imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include.toolbar.post {
                    binding.include.toolbar.visibility = View.VISIBLE
                }
            }
            3 -> {
                discoveryPause()
                binding.include.tvTitleMe.isSelected = true
                binding.include.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_4)
                menuItem?.isVisible = true
                // This settings icon matches onOptionsItemSelected, which opens SettingActivity
                // for page 3.
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_set))
                StatusBarUtil.setColor(this, resources.getColor(R.color.uiframe_main_bg), 1)
                binding.include.imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include.toolbar.post {
                    binding.include.toolbar.visibility = View.VISIBLE
                }

            }
            else -> {
                binding.include.tvTitleToolbar.text = getString(R.string.bottom_navigation_text_1)
                binding.include.tvTitleDevice.isSelected = true
                menuItem?.isVisible = true
                StatusBarUtil.setColor(this, resources.getColor(R.color.uiframe_main_bg), 1)
                menuItem?.setIcon(ContextCompat.getDrawable(this, R.mipmap.nav_add))
                binding.include.imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg))
                binding.include.toolbar.post {
                    binding.include.toolbar.visibility = View.VISIBLE
                }
            }

        }
        // The keyboard is hidden on every tab change.
        toggleSoftInput()
    }


    override fun onResume() {
        super.onResume()
        // The event is posted on every resume while logged in, not only the first, so the
        // subscription's reconnect, reload and push bind run each time the screen returns.
        if (LoginBusiness.isLogin()) {
            ALinkUser.postUserChanged()
        }
        // 监听软键盘遮挡问题
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Runs once after a layout pass: if the visible frame has shrunk, the keyboard is taken to be
     * open and is toggled closed.
     */
    override fun onGlobalLayout() {
        val height = window.decorView.height
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        /**
         *  比较Activity根布局与当前布局的大小
         *  在remove
         */
        if (height * 2 / 3 > r.bottom) {
            // Example: a decor height of 1920 gives 1920*2/3 = 1280; with a keyboard up, r.bottom
            // of 1100 is below that and the toggle fires, while a full-height r.bottom of 1920
            // leaves it alone.
            inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // The listener removes itself, so later layout passes do not toggle the keyboard again.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }


    /**
     * Hides the keyboard through configHidden's window token; it does nothing when the manager is
     * null.
     */
    private fun toggleSoftInput() {
        if (inputMethodManager == null) return
        if (inputMethodManager != null) {
            inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    /**
     * Calls the fragment's onPause directly, outside the lifecycle, to pause the discovery web
     * page; it does nothing before the fragment is created.
     */
    private fun discoveryPause() {
        if (this.discoveryFragment != null) {
            System.out.println("调用discoveryPause")
            discoveryFragment!!.onPause()
        }
    }


}
