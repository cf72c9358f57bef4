/*
 * Shows the user's device list under a header that holds a banner carousel and a weather panel,
 * and manages the device list and the user's home. onAttach stores the host activity.
 * onActivityCreated then builds the pull-to-refresh and empty/error layout, the header and
 * swipe-to-delete list, and runs loadData. loadData fetches the devices into DeviceAdapter,
 * resolves or creates the user's home, and resets the banner images. An RxBus subscription patches
 * single rows when device status or data events arrive, and onResume repeats loadData each time
 * the fragment returns.
 */
package com.zenlerex.appuiframe.views.ui.index

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.Aenum.OpenType
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.FragmentIndexBinding
import com.zenlerex.appuiframe.databinding.HeaderItemIndexBinding
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.http.ApiManager
import com.zenlerex.appuiframe.utils.ViewUtil
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.MainYouxikeActivity
import com.zenlerex.appuiframe.views.ui.citylist.activity.CityListActivity
import com.zenlerex.appuiframe.views.ui.citylist.db.DatabaseHelper
import com.zenlerex.appuiframe.views.ui.citylist.utils.DensityUtil
import com.zenlerex.appuiframe.views.ui.device.BaseDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareActivity
import com.zenlerex.appuiframe.views.viewmodel.WeatherViewModel
import com.zenlerex.appuiframe.widgets.webview.WebViewActivity
import com.zenlerex.baselibrary.rxbus.RxBus
import com.zenlerex.baselibrary.rxbus.RxEvent
import com.zenlerex.baselibrary.rxjava.RxUtils
import com.zenlerex.baselibrary.utils.LogUtil
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.stx.xhb.xbanner.XBanner
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener

import io.reactivex.disposables.Disposable

import skin.support.content.res.SkinCompatResources

/**
 * Also serves as the banner's XBannerAdapter, so every banner page is drawn through loadBanner.
 */
class DeviceYouxikeFragment : BaseFragment<FragmentIndexBinding>(), XBanner.XBannerAdapter {

    /**
     * Created in onActivityCreated before setAdapter and loadData run, because both use it; the
     * swipe and click handlers index its data by adapter position.
     */
    lateinit var adapter: DeviceAdapter
    private lateinit var dis: Disposable
    /**
     * The host activity, set in onAttach and used as the Context for views, dialogs and
     * navigation.
     */
    private lateinit var activity: MainYouxikeActivity
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var mHeaderView: View
    /**
     * Bound from mHeaderView in setAdapter; loadCityWeather writes the weather model into it.
     */
    private var headerBindingView: HeaderItemIndexBinding? = null
    private lateinit var banner: XBanner
    private var weatherError = false
    /**
     * Holds the user id of the home-creation request in flight or done, or null; createHomeId
     * reads and resets it.
     */
    private var homeCreatedFor: String? = null


    /**
     * The cast means this fragment can only attach to a MainYouxikeActivity; any other host throws
     * a ClassCastException here.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        activity = context as MainYouxikeActivity
        RxBus.getDefault().register(this)
    }

    override fun setLayoutId(): Int = R.layout.fragment_index

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = DeviceAdapter(activity)

        // The order matters: setRefresh and setAdapter wire binding views and create the banner,
        // and loadData's refreshBanner needs that banner.
        setRefresh()
        setAdapter()
        loadData()
        // A logged-out user is sent through the login flow; the block passed only logs.
        if (!LoginBusiness.isLogin()) {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                LogUtil.d("未登录用户先进行登录")
            }
        }

        // Events arrive on the UI thread, so the adapter can be changed directly: status changes
        // and data changes each update the matching row, and any other event type is ignored.
        dis = RxBus.getDefault()
                .toFlowableUI(RxEvent.EnumEvent::class.java)
                .subscribe { it ->
                    val type = it.type
                    if (type == ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE) {
                        adapter.updateDeviceStatus(it.data as ADevice)
                    } else if (type == ALinkDeviceEvent.ON_DEVICE_DATA_CHANGE) {
                        adapter.updateDeviceName(it.data as ADevice)
                    }
                }
        addDisposable(dis)
    }

    /**
     * Pages are drawn by model type. The Int 0 shows a bitmap snapshot of mHeaderView in the
     * themed background colour. Any other Int, or a String, is loaded by Glide with disk caching
     * off. Models of other types leave the page untouched.
     */
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val headerId = 0
        if (model is Int) {
            if (model == headerId) {
                val imageView = view as ImageView
                imageView.setImageBitmap(ViewUtil.getBitmapFromView(mHeaderView))
                imageView.scaleType = ImageView.ScaleType.FIT_START
                view.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity))
                return
            } else {
                Glide.with(this)
                        .load(model)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(view as ImageView)
            }
        } else if (model is String) {
            Glide.with(this)
                    .load(model)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(view as ImageView)
        }

    }

    /**
     * Pull-to-refresh only, with no load-more. The header does not push the content down.
     */
    private fun setRefresh() {

        System.out.println("emptyLayout 进入了setRefresh")
        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setRefreshHeader(MaterialHeader(activity))
        // The spinner is closed after 1000 ms whatever loadData's result, so it never waits for
        // the network.
        refreshLayout.setOnRefreshListener { it ->
            loadData()
            it.finishRefresh(1000)
        }
        binding.emptyLayout.setErrorViewButtonId(R.id.btn_error_btn)
        binding.emptyLayout.setEmptyViewButtonId(R.id.btn_empty)
        binding.emptyLayout.setShowEmptyButton(true)
        binding.emptyLayout.setShowEmptyButton(true)
        // Logged in, the error button triggers autoRefresh, which runs the refresh listener and so
        // loadData. Logged out, it only starts login, with an empty action.
        binding.emptyLayout.setErrorButtonClickListener(View.OnClickListener {
            if (LoginBusiness.isLogin()) {
                refreshLayout.autoRefresh()
            } else {
                ALinkSdk.aLinkUser.doSomethingIfLogined {

                }
            }
        })
        // Adding a device is wrapped in doSomethingIfLogined, so a logged-out user logs in first.
        binding.emptyLayout.setEmptyButtonClickListener(View.OnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined {
                startActivity(Intent(activity, AddDeviceActivity::class.java))
            }
        })
    }

    /**
     * Builds the list header: a 164 dp FrameLayout with the weather header view and the banner
     * stacked in it. It also wires the delete menu, share and row clicks, then attaches the
     * adapter.
     */
    private fun setAdapter() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // 创建RecyclerView头部FrameLayout
        val frameLayout = FrameLayout(activity)
        val pxHeight: Int = DensityUtil.dp2px(activity, 164f)
        frameLayout.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pxHeight)

        // 创建RecyclerView空间HeaderItemIndexBinding
        mHeaderView = View.inflate(activity, R.layout.header_item_index, null)
        mHeaderView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity))

        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // The header view is not attached yet, so it is laid out against the screen's pixel width
        // and height to give it a size before it is bound and added.
        ViewUtil.layoutView(mHeaderView, dm.widthPixels, dm.heightPixels)
        headerBindingView = DataBindingUtil.bind(mHeaderView)
        // 创建轮播图控件
        banner = XBanner(activity)
        val pxHeightBanner: Int = DensityUtil.dp2px(activity, 164f)
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeightBanner)
        banner.setmAdapter(this@DeviceYouxikeFragment)
        // Positions 0, 1 and 2 of the three banner images all open the same shop URL; any other
        // position does nothing.
        banner.setOnItemClickListener { banner, position ->
            when (position) {
                0 -> WebViewActivity.loadUrl(context, activity.resources.getString(R.string.shop_url))
                1 -> WebViewActivity.loadUrl(context, activity.resources.getString(R.string.shop_url))
                2 -> WebViewActivity.loadUrl(context, activity.resources.getString(R.string.shop_url))
            }
        }
        frameLayout.addView(mHeaderView)
        frameLayout.addView(banner)
        // Every row gets a single right-side red delete item, 76 dp wide and as tall as the row.
        val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
            rightMenu.addMenuItem(SwipeMenuItem(context).setBackgroundColor(Color.RED)
                    .setText(context!!.getString(R.string.action_delete))
                    .setWidth(DensityUtil.dp2px(context,76f))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(Color.WHITE))
                   }
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        // The only menu item per row is the delete item, so menu position 0 means delete; the
        // direction and adapter position are read but only menuBridge.adapterPosition is used.
        binding.recyclerView.setSwipeMenuItemClickListener(SwipeMenuItemClickListener {
            /**
             * @param menuBridge DSL：用于封装菜单信息和操作.
             */
            menuBridge ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction // 左侧还是右侧菜单。
            val adapterPosition = menuBridge.adapterPosition // RecyclerView的Item的position。
            val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。

            // The row's DevDTO is taken now, when the item is clicked, so the later delete uses
            // the device from that moment, even if the list reloads while the dialog is open.
            val devDTO: DevDTO = adapter.data[menuBridge.adapterPosition]
            if (menuPosition == 0) {
                DialogHelper(activity).showConfirmDialog(context!!.getString(R.string.confirm_operate),
                        getString(R.string.device_delete_confirm_text))
                        .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                            @SuppressLint("CheckResult")
                            override fun onDialogConfirm(dialog: DialogInterface?) {
                                super.onDialogConfirm(dialog)

                                // Deletion runs on the IO thread and returns to the main thread.
                                // On success the whole list reloads and a prompt confirms. On
                                // failure a prompt shows the error's message.
                                ALinkSdk.aLinkDevice.deleteDevice(devDTO.iotId)
                                        .compose(RxUtils.applyIOToMainThreadSchedulers())
                                        .subscribe({
                                            loadData()
                                            DialogHelper(activity).showPromptDialog(getString(R.string.device_delete_success))
                                                    .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                                                        override fun onDialogConfirm(dialog: DialogInterface?) {
                                                            super.onDialogConfirm(dialog)

                                                        }
                                                    })

                                        }, {
                                            DialogHelper(activity).showPromptDialog(context!!.getString(R.string.delete_failed), it.message)
                                        })
                            }
                        })

            }

        })

        // Sharing is allowed only when owned equals 1; a null device or any other value shows a
        // no-permission prompt instead.
        adapter.setOnItemButtonClickListener(object : DeviceAdapter.OnItemButtonClickListener {
            override fun onShareClick(device: DevDTO?, position: Int) {
                // 只有设备所有者才能分享
                if (device != null && device.owned == 1) {
                    DeviceShareActivity.open(activity, device.iotId, device.deviceName)
                } else {
                    DialogHelper(activity).showPromptDialog(getString(R.string.device_shared_error_not_have_permission))
                }
            }
        })

        // A row tap turns the DevDTO into an ADevice and initialises it. Only inside initDevice's
        // callback is a control screen chosen, by the product found for the device's productKey.
        binding.recyclerView.setSwipeItemClickListener(SwipeItemClickListener { itemView, position ->
            /**
             * @param itemView item的View.
             * @param position item的位置.
             */
            var devDTO: DevDTO = adapter.data[position]
            val aDevice: ADevice = ADevice.getADeviceByDevDTO(devDTO)
            ALinkSdk.aLinkDevice.initDevice(aDevice, {
                val productKey: String = devDTO.productKey
                val product: ALinkProduct? = ALinkProductManager.getProduct(productKey)
                // Flutter-controlled products open the Flutter device screen first. Then products
                // whose id is in gatewayChildrenDeivce or equals gatewayDevice go through the
                // router with the iotId in a bundle. Everything else opens BaseDeviceActivity with
                // the product's control activity class.
                if (product?.controlType == OpenType.FLUTTER) {
                    BaseFlutterDeviceActivity.open(activity, product?.getControlActivityClass(), product)
                } else {
                    if (Config.gatewayChildrenDeivce.contains(product?.id)) {
                        val bundle = Bundle()
                        bundle.putString("iotId", devDTO.iotId)
                        ALinkSdk.goRouter(activity, AlinkRouterTypeEnum.DEVICE_VIEW, bundle, product!!.id)
                    } else if (Config.gatewayDevice.equals(product?.id)) {
                        val bundle = Bundle()
                        bundle.putString("iotId", devDTO.iotId)
                        ALinkSdk.goRouter(activity, AlinkRouterTypeEnum.DEVICE_VIEW, bundle, product!!.id)
                    } else {
                        BaseDeviceActivity.open(activity, product?.getControlActivityClass())
                    }
                }
            })

        });
        binding.recyclerView.addHeaderView(frameLayout)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Each call starts three things: a device-list fetch, a home lookup when logged in, and a
     * banner reset. The list fetch is added to the fragment's disposables, and the banner reset is
     * synchronous.
     */
    fun loadData() {
        val disposable = ALinkSdk.aLinkDevice
                .getDeviceList()
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe({
                    // The old rows are cleared and the empty layout hidden before the new list is
                    // set, so a reload replaces rows rather than appending them. An empty result
                    // then shows the empty view with its add-device button.
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.hide()
                    adapter.set(it)
                    if (it.isEmpty()) {
                        binding.emptyLayout.setEmptyMessage(context!!.getString(R.string.device_list_empty))
                        binding.emptyLayout.showEmpty(false)
                    }
                }, {
                    System.out.println("emptyLayout 进入了loadData 异常捕获")
                    adapter.clear()
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.hide()
                    binding.emptyLayout.setErrorMessage(getString(R.string.emptylayout_unlog_text))
                    System.out.println("t.message: " + it.message + " t.localizedMessage:" + it.localizedMessage + "}")
                    binding.emptyLayout.showError(false)
                    LogUtil.e(it.localizedMessage)
                })
        // The home is only resolved for a logged-in user, because it is keyed by that user's id.
        if (LoginBusiness.isLogin()) {
            // 获取家庭id
            val userId = LoginBusiness.getUserInfo().userId
            System.out.print("进入查询本地homeid方法")
            queryHomeList(userId)
        }
        /**
         * 二、轮播图
         */
        addDisposable(disposable)
        refreshBanner()
    }


    // region 获取 家庭id
    /**
     * 制定 家庭id 查询
     */
    fun queryHomeList(userId: String) {
        System.out.print("进入MainActivity queryHomeList方法")
        var homeId: String = ""
        addDisposable(ALinkSdk.aLinkDevice
                .queryHomeList()
                .subscribe({
                    // Only the first home returned is used. It is written to HomeIdData only when
                    // it differs from the stored id, and then made current on the server. An empty
                    // list leads to createHomeId.
                    if (it.size > 0) {
                        homeId = it.get(0).homeId!!
                        if (HomeIdData.get().getHomeId(userId) != homeId) {
                            HomeIdData.get().setHomeId(userId, homeId)
                        }
                        setUserCurrentHome(homeId)
                    } else {
                        createHomeId(userId)
                    }
                }, {
                    LogUtil.d("打印queryHomeList faild ： " + it.localizedMessage)
                }))
    }

    /**
     * 创建 家庭id
     */
    fun createHomeId(userId: String) {
        System.out.print("进入MainActivity createHomeId 方法")
        // The fragment keeps the user whose home is created, so when the loads from
        // onActivityCreated and onResume both find no home only one is created. A failure clears
        // it, and a later load tries again.
        if (homeCreatedFor == userId) return
        homeCreatedFor = userId
        // 没有则创建 家庭id
        addDisposable(ALinkSdk.aLinkDevice
                .createHome("My Home")
                .subscribe({
                    // The new home id is stored for this user before it is made current, the same
                    // order queryHomeList uses.
                    HomeIdData.get().setHomeId(userId, it)
                    setUserCurrentHome(it)
                }, {
                    homeCreatedFor = null
                    LogUtil.e("create home faild : " + it.localizedMessage)
                }))
    }

    /**
     * 制定 家庭id
     */
    fun setUserCurrentHome(homeId: String) {
        System.out.print("进入MainActivity setUserCurrentHome 方法")
        addDisposable(ALinkSdk.aLinkDevice
                .setUserCurrentHome(homeId)
                .subscribe({
                    LogUtil.d("打印 setCurrentHome result: " + it)
                }, {
                    LogUtil.d("打印 setCurrentHome faild: " + it.localizedMessage)
                }))
    }

    /**
     * Resets the banner to three drawable resource ids; loadBanner receives these Ints as models
     * and draws them with Glide.
     */
    private fun refreshBanner() {
        val images = ArrayList<Int>()
        images.add(R.drawable.home_page_carousel1)
        images.add(R.drawable.home_page_carousel2)
        images.add(R.drawable.home_page_carousel3)
        banner.setData(images, null)
    }

    /**
     * 加载天气数据
     *
     */
    private fun loadCityWeather() {
        // Takes the most recent city from the local recent_city table: the order by date desc and
        // limit 0, 1 return at most one row, and its second column is read as the city.
        val sdHelper = DatabaseHelper(activity)
        val db = sdHelper.readableDatabase
        var cursor = db.rawQuery("select * from recent_city order by date desc limit 0, 1",
                null)
        var city: String? = null
        while (cursor.moveToNext()) {
            city = cursor.getString(1)
        }
        cursor.close()
        db.close()
        // With no stored city the weather comes from WeatherViewModel with both API keys;
        // otherwise ApiManager is asked for that city's weather directly.
        addDisposable((if (city == null) {
            getViewModel(WeatherViewModel::class.java).getWeather(getString(R.string.baidu_api_key), getString(R.string.heweather_api_key))
        } else {
            ApiManager.getInstance().getWeather(city, getString(R.string.heweather_api_key))
        }).compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe({
                    // The weather model is bound into the header, the condition icon is tinted
                    // with the themed text colour, and the banner data is reset.
                    headerBindingView!!.weather = (it)
                    headerBindingView!!.ivCondIcon.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary))
                    refreshBanner()
                }, {
                    LogUtil.e(it)
                }))
    }

    /**
     * 启动城市选择界面
     */
    fun startCityPicker() {
        // The current city is looked up from the device's IP and passed as the "city" extra to the
        // picker.
        val intent = Intent(getActivity(), CityListActivity::class.java)
        addDisposable(ApiManager.getInstance().getIPFromBaidu(getResources().getString(R.string.baidu_api_key))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe({
                    intent.putExtra("city", it.content.address_detail.city)
                    startActivity(intent)
                }, {
                    // On lookup failure the picker still opens, with the "city" extra set to an
                    // empty string.
                    intent.putExtra("city", "")
                    startActivity(intent)
                }))
    }


    /**
     * This also runs on the first display right after onActivityCreated, so the list is fetched
     * twice then; each fetch replaces the rows.
     */
    override fun onResume() {
        super.onResume()
        if (LoginBusiness.isLogin()) {
            // postUserChanged is called only for a logged-in user, before the list reloads.
            ALinkUser.postUserChanged()
        }
        loadData()
    }
}
