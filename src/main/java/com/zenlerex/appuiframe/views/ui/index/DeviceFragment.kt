/*
 * Shows the user's device list as a swipeable list under a header, which is either a weather panel
 * with a banner carousel or a default experience view, chosen by the integer resource
 * type_of_header_view. onAttach takes the host Main2Activity and registers with RxBus.
 * onActivityCreated then builds the refresh layout, list and header, loads data, and subscribes to
 * device events and property pushes that patch list items in place. loadData runs from
 * onActivityCreated, onResume, pull-to-refresh and after a delete. It fills the adapter and the
 * empty or error view, and for a logged-in user starts a chain of queryHomeList, createHomeId and
 * setUserCurrentHome so the user has a current home. Tapping an item opens a control screen chosen
 * by product type, and a swipe menu deletes a device after confirmation.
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

import com.alibaba.fastjson.JSONObject
import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dhh.rxlifecycle2.RxLifecycle
import com.zenlerex.alinklibrary.Aenum.ALinkDeviceEvent
import com.zenlerex.alinklibrary.Aenum.AlinkRouterTypeEnum
import com.zenlerex.alinklibrary.Aenum.OpenType
import com.zenlerex.alinklibrary.config.Config
import com.zenlerex.alinklibrary.database.HomeIdData
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ADevice
import com.zenlerex.alinklibrary.model.ADeviceProperties
import com.zenlerex.alinklibrary.model.HomeListSingleElementDetail
import com.zenlerex.alinklibrary.sdk.ALinkSdk
import com.zenlerex.alinklibrary.sdk.ALinkUser
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.databinding.FragmentIndexBinding
import com.zenlerex.appuiframe.databinding.HeaderItemIndexBinding
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment
import com.zenlerex.appuiframe.frame.base.BaseFragment
import com.zenlerex.appuiframe.http.ApiManager
import com.zenlerex.appuiframe.model.WeatherEven
import com.zenlerex.appuiframe.utils.ViewUtil
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter
import com.zenlerex.appuiframe.views.dialog.DialogHelper
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.citylist.activity.CityListActivity
import com.zenlerex.appuiframe.views.ui.citylist.db.DatabaseHelper
import com.zenlerex.appuiframe.views.ui.citylist.utils.DensityUtil
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.BaseFlutterDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.DeviceShareActivity
import com.zenlerex.appuiframe.views.ui.device.ProductListActivity
import com.zenlerex.appuiframe.views.ui.me.headerview.DefaultExperienceHeaderView
import com.zenlerex.appuiframe.views.viewmodel.WeatherViewModel
import com.zenlerex.appuiframe.widgets.webview.WebViewActivity
import com.zenlerex.baselibrary.database.NoSQL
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

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import skin.support.content.res.SkinCompatResources

/**
 * Implementing XBannerAdapter makes the banner call loadBanner once for each slide model passed to
 * setData.
 */
class DeviceFragment : BaseFragment<FragmentIndexBinding>(), XBanner.XBannerAdapter {
    /**
     * Stays null when the header type is 3, yet loadCityWeather dereferences it with !!.
     */
    private var headerBindingView: HeaderItemIndexBinding? = null

    private var adapter: DeviceAdapter? = null
    /**
     * Set in onAttach; it hides Fragment's own getActivity(), so loadData calls getActivity()
     * explicitly where it wants the nullable framework value.
     */
    private lateinit var activity: Main2Activity
    private lateinit var dis: Disposable
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var mHeaderView: View
    /**
     * Assigned only in the non-3 header branch of setAdapter; refreshBanner is reached only for
     * header types 0 and 4, which take that branch.
     */
    private lateinit var banner: XBanner
    private var homeCreatedFor: String? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Any host other than Main2Activity makes this cast throw ClassCastException.
        this.activity = context as Main2Activity

        RxBus.getDefault().register(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist before setAdapter, which attaches listeners to it and installs
        // it, and before loadData, which fills it.
        adapter = DeviceAdapter(activity)

        setRefresh()
        setAdapter()
        loadData()

        if (!LoginBusiness.isLogin()) {
            ALinkSdk.aLinkUser.doSomethingIfLogined({
                LogUtil.d("未登录用户先进行登录")
            })
        }
        // Both device events cast their payload to ADevice, so a payload of another type throws
        // inside the subscriber.
        dis = RxBus.getDefault().toFlowableUI(RxEvent.EnumEvent::class.java)
            .subscribe({ t ->
                when (t.type) {
                    ALinkDeviceEvent.ON_DEVICE_DATA_CHANGE -> adapter?.updateDeviceName(t.data as ADevice)
                    ALinkDeviceEvent.ON_DEVICE_STATUS_CHANGE -> adapter?.updateDeviceStatus(t.data as ADevice)
                    WeatherEven.ON_WEATHER_LOAD -> {
                        // Of the header types, only 0 and 4 rebuild the banner when weather
                        // arrives, matching loadData and loadCityWeather.
                        when (resources.getInteger(R.integer.type_of_header_view)) {
                            0 -> refreshBanner()
                            4 -> refreshBanner()
                        }
                    }
                }
            })
        addDisposable(dis)

        // This subscription is bound to the activity's onDestroy through RxLifecycle and is also
        // handed to addDisposable.
        addDisposable(RxBus.getDefault()
            .toFlowableUI(ADeviceProperties::class.java)
            .compose(RxLifecycle.with(activity).bindOnDestroy())
            .subscribe { evt ->
                if (evt.items == null) return@subscribe
                // Reads items as a JSONObject, then its "DeviceType" object, then that object's
                // int "value"; for example {"DeviceType":{"value":3}} gives deviceType 3, and a
                // missing key returns early.
                var deviceTypeJson = (evt.items as JSONObject).get("DeviceType")
                if (deviceTypeJson == null) return@subscribe
                var deviceType = (deviceTypeJson as JSONObject).getIntValue("value")
                var update = false
                // Every entry whose iotId matches is updated, with the product looked up again for
                // each match; an unknown model leaves the entry unchanged.
                adapter?.data?.forEach { dto ->
                    if (dto.iotId == evt.iotId) {
                        val product = ALinkProductManager.getProductByModel(deviceType)
                        if (product != null) {
                            dto.productImage = "${product.image}"
                            dto.productName = getString(product.name)
                            // Values are stored under keys built from the iotId, such as
                            // "device.<iotId>.image", "device.<iotId>.productName" and
                            // "device.<iotId>.deviceType".
                            NoSQL.db()
                                .set("device." + dto.iotId + ".image", "${product.image}")
                            NoSQL.db()
                                .set("device." + dto.iotId + ".productName", dto.productName)
                            NoSQL.db()
                                .set("device." + dto.iotId + ".deviceType", deviceType)
                            update = true
                        }
                    }
                }
                // The list is redrawn once after the loop, and only if at least one matching entry
                // found a product.
                if (update) {
                    adapter?.notifyDataSetChanged()
                }
            })
    }


    override fun setLayoutId(): Int {
        return R.layout.fragment_index
    }

    private fun setRefresh() {
        println("emptyLayout 进入了setRefresh")
        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setRefreshHeader(MaterialHeader(activity))
        // Pull-to-refresh starts loadData and closes the indicator after 1000 ms, whether or not
        // the request has finished by then.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            loadData()
            refreshLayout.finishRefresh(1000)
        }
        binding.emptyLayout.setErrorViewButtonId(R.id.btn_error_btn)
        binding.emptyLayout.setEmptyViewButtonId(R.id.btn_empty)
        binding.emptyLayout.setShowEmptyButton(true)
        binding.emptyLayout.setShowEmptyButton(true)
        // When logged in, autoRefresh fires the refresh listener above, which calls loadData;
        // otherwise only the login flow runs, with an empty follow-up action.
        binding.emptyLayout.setErrorButtonClickListener(View.OnClickListener {
            if (LoginBusiness.isLogin()) {
                refreshLayout.autoRefresh()
            } else {
                ALinkSdk.aLinkUser.doSomethingIfLogined({
                })
            }
        })
        // The empty-view button requires login first and then opens the add-device flow.
        binding.emptyLayout.setEmptyButtonClickListener(View.OnClickListener {
            ALinkSdk.aLinkUser.doSomethingIfLogined({
                gotoAddDevice()
            })
        })

    }

    private fun setAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The header is 164 dp tall; in the non-3 case the weather view and the banner are stacked
        // in it, and the banner, added last, draws on top.
        val header = FrameLayout(activity)
        header.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 164f))
        LogUtil.i("header view: %d".format(resources.getInteger(R.integer.type_of_header_view)))
        // A header type of 3 uses DefaultExperienceHeaderView; every other value uses the weather
        // header and the banner.
        if (resources.getInteger(R.integer.type_of_header_view) != 3) {
            mHeaderView = View.inflate(activity, R.layout.header_item_index, null)
            mHeaderView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity))
            var dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            // The header view is laid out against the full screen width and height in pixels
            // before it is bound.
            ViewUtil.layoutView(mHeaderView, dm.widthPixels, dm.heightPixels)
            // The binding is kept so that loadCityWeather can set the weather model and tint the
            // condition icon.
            headerBindingView = DataBindingUtil.bind<HeaderItemIndexBinding>(mHeaderView)

            banner = XBanner(activity)
            banner.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 164f))
            banner.setmAdapter(this)
            banner.setOnItemClickListener(object : XBanner.OnItemClickListener {
                override fun onItemClick(banner: XBanner?, position: Int) {
                    // Slides 0, 1 and 2 all open the same shop_url page; any other position does
                    // nothing.
                    when (position) {
                        0 -> WebViewActivity.loadUrl(this@DeviceFragment.context, activity.resources.getString(R.string.shop_url))
                        1 -> WebViewActivity.loadUrl(this@DeviceFragment.context, activity.resources.getString(R.string.shop_url))
                        2 -> WebViewActivity.loadUrl(this@DeviceFragment.context, activity.resources.getString(R.string.shop_url))
                    }
                }

            })
            header.addView(
                mHeaderView
            )
            header.addView(banner)
        } else {
            val defaultExperienceHeaderView = DefaultExperienceHeaderView(activity, context)
            header.addView(defaultExperienceHeaderView.mHeaderView)
        }

        // 设置菜单创建器。
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val width = DensityUtil.dp2px(context, 76f)
            rightMenu.addMenuItem(
                SwipeMenuItem(context)
                    .setBackgroundColor(Color.RED)
                    .setText(context!!.getString(R.string.action_delete))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(Color.WHITE)
            )
        }
        // 设置菜单创建器。
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        // 设置菜单Item点击监听。
        binding.recyclerView.setSwipeMenuItemClickListener { menuBridge ->
            menuBridge.closeMenu()

            val menuPosition = menuBridge.position // 菜单在Item中的Position。
            // The device is looked up by the item's adapter position, and the handler returns when
            // the adapter or its data is null.
            val device = adapter?.data?.get(menuBridge.adapterPosition)
            if (device == null) return@setSwipeMenuItemClickListener

            if (menuPosition == 0) {// 点击删除
                DialogHelper(activity)
                    .showConfirmDialog(
                        context!!.getString(R.string.confirm_operate),
                        getString(R.string.device_delete_confirm_text)
                    )
                    .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                        @SuppressLint("CheckResult")
                        override fun onDialogConfirm(dialog: DialogInterface?) {
                            super.onDialogConfirm(dialog)
                            // The delete request runs through the IO-to-main schedulers. On
                            // success the list is reloaded and a prompt is shown; on failure the
                            // error message is shown.
                            ALinkSdk.aLinkDevice.deleteDevice(device.iotId)
                                .compose(RxUtils.applyIOToMainThreadSchedulers<String>())
                                .subscribe({
                                    loadData()
                                    //这段代码删除设备后提示删除成功
                                    DialogHelper(activity)
                                        .showPromptDialog(getString(R.string.device_delete_success))
                                        .setDialogFragmentListener(object : BaseDialogFragment.DialogFragmentListener() {
                                            override fun onDialogConfirm(dialog: DialogInterface?) {
                                                super.onDialogConfirm(dialog)
                                            }
                                        })
                                }, {
                                    DialogHelper(activity)
                                        .showPromptDialog(context!!.getString(R.string.delete_failed), it.message)
                                })
                        }
                    })
            }
        }

        // RecyclerView的Item的View点击监听。
        adapter?.setOnItemButtonClickListener(object : DeviceAdapter.OnItemButtonClickListener {
            override fun onShareClick(device: DevDTO?, position: Int) {
                // Only owned == 1 allows sharing; a null device also falls into the
                // permission-error branch, because null is not 1.
                if (device?.owned == 1) {
                    DeviceShareActivity.open(
                        this@DeviceFragment.activity,
                        device.iotId,
                        device.deviceName
                    )
                } else {
                    DialogHelper(this@DeviceFragment.activity)
                        .showPromptDialog(getString(R.string.device_shared_error_not_have_permission))
                }
            }
        })

        binding.recyclerView.setSwipeItemClickListener(SwipeItemClickListener { itemView, position ->
            val device = adapter?.data?.get(position) ?: return@SwipeItemClickListener
            // The device is initialised first, and only in the callback is the screen chosen:
            // Flutter control type first, then gateway or gateway-child product ids through
            // goRouter with an iotId bundle, and otherwise BaseDeviceActivity with the product's
            // control class.
            ALinkSdk.aLinkDevice.initDevice(ADevice.getADeviceByDevDTO(device))
            {
                val product = ALinkProductManager.getProduct(device.productKey)
                if (product?.controlType == OpenType.FLUTTER) {
                    BaseFlutterDeviceActivity.open(this@DeviceFragment.activity, product.getControlActivityClass(), product)
                } else if (Config.gatewayChildrenDeivce.contains(product?.id) || Config.gatewayDevice == product?.id) { //判断网关子设备
                    val build = Bundle().apply {
                        putString("iotId", device.iotId)
                    }
                    ALinkSdk.goRouter(
                        this@DeviceFragment.activity,
                        AlinkRouterTypeEnum.DEVICE_VIEW,
                        build,
                        product?.id!!
                    )
                } else {
                    BaseDeviceActivity.open(this@DeviceFragment.activity, product?.getControlActivityClass())
                }
            }

        })

        // The header is added before the adapter is installed on the list.
        binding.recyclerView.addHeaderView(header)
        binding.recyclerView.adapter = adapter
    }

    fun loadData() {
        // On success the list is cleared, redrawn and refilled, and an empty result shows the
        // empty view. On error the list is cleared and the error view shows the not-logged-in
        // text.
        val disposable = ALinkSdk.aLinkDevice.getDeviceList()
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe(
                { devices ->
                    adapter?.clear()
                    adapter?.notifyDataSetChanged()
                    binding.emptyLayout.hide()
                    adapter?.set(devices)
                    if (devices.isEmpty()) {
                        binding.emptyLayout.setEmptyMessage(context!!.getString(R.string.device_list_empty))
                        binding.emptyLayout.showEmpty(false)
                    }
                },
                { t ->
                    println("emptyLayout 进入了loadData 异常捕获")
                    adapter?.clear()
                    adapter?.notifyDataSetChanged()
                    binding.emptyLayout.hide()
                    binding.emptyLayout.setErrorMessage(getString(R.string.emptylayout_unlog_text))
                    LogUtil.e("t.message: " + t.message + " t.localizedMessage:" + t.localizedMessage + "}")
                    binding.emptyLayout.showError(false)
                    LogUtil.e(t.localizedMessage)
                }
            )

        // The home lookup runs alongside the device-list request; neither waits for the other.
        if (LoginBusiness.isLogin()) {
            val userId = LoginBusiness.getUserInfo().userId
            /* 登录成功后先查询用户的家庭组信息 */
            print("进入查询本地homeid方法")
            queryHomeList(userId)
        }

        addDisposable(disposable)

        // getActivity() is null when the fragment is detached, and null matches neither branch, so
        // no banner refresh happens.
        when (getActivity()?.resources?.getInteger(R.integer.type_of_header_view)) {
            0 -> refreshBanner()
            4 -> refreshBanner()
        }
    }

    private fun queryHomeList(userId: String) {
        print("进入MainActivity queryHomeList方法")
        // No schedulers are applied here, so the callbacks run on whichever thread queryHomeList
        // emits on.
        addDisposable(ALinkSdk.aLinkDevice.queryHomeList()
            .subscribe(object : Consumer<List<HomeListSingleElementDetail>> {
                override fun accept(homeElementList: List<HomeListSingleElementDetail>) {
                    if (homeElementList.isNotEmpty()) {
                        // The first home in the list is taken. The stored id is rewritten only
                        // when it differs, but the current home is set every time.
                        val homeId = homeElementList[0].homeId!!
                        if (HomeIdData.get().getHomeId(userId) != homeId) {
                            HomeIdData.get().setHomeId(userId, homeId)
                        }
                        setUserCurrentHome(homeId)
                    } else {
                        // An empty home list leads to creating a home for this user.
                        createHomeId(userId)
                    }
                }
            })
            {
                LogUtil.d("打印queryHomeList failed ： " + it.localizedMessage)
            })
    }

    private fun createHomeId(userId: String) {
        print("进入MainActivity createHomeId 方法")
        // The fragment keeps the user whose home is created, so when the loads from
        // onActivityCreated and onResume both find no home only one is created. A failure clears
        // it, and a later load tries again.
        if (homeCreatedFor == userId) return
        homeCreatedFor = userId
        // A new home is created with the fixed name "My Home"; on success its id is stored for the
        // user and made current.
        addDisposable(ALinkSdk.aLinkDevice.createHome("My Home")
            .subscribe({ homeId ->
                HomeIdData.get().setHomeId(userId, homeId)
                setUserCurrentHome(homeId)
            })
            {
                homeCreatedFor = null
                LogUtil.e("create home failed : " + it.localizedMessage)
            })
    }

    private fun setUserCurrentHome(homeId: String) {
        print("进入MainActivity setUserCurrentHome 方法")
        // The result of setting the current home is only logged; a failure changes no state.
        addDisposable(ALinkSdk.aLinkDevice.setUserCurrentHome(homeId)
            .subscribe({
                LogUtil.d("打印 setCurrentHome result: $it")
            })
            {
                LogUtil.d("打印 setCurrentHome failed: " + it.localizedMessage)
            })
    }


    private fun refreshBanner() {
        // The three carousel drawables are passed as resource ids, so loadBanner receives them as
        // Int models.
        val list = listOf(
            R.drawable.home_page_carousel1,
            R.drawable.home_page_carousel2,
            R.drawable.home_page_carousel3
        )
        banner.setData(list, null)
    }

    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // A model equal to 0 shows a bitmap snapshot of mHeaderView, aligned to the top, on the
        // skin background colour. Other Int models, such as the drawable ids, and String models
        // load through Glide without disk caching.
        if (model == 0) {
            (view as ImageView).setImageBitmap(
                ViewUtil.getBitmapFromView(
                    mHeaderView
                )
            )
            view.scaleType = ImageView.ScaleType.FIT_START
            view.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity))
        } else if (model is Int) {
            Glide.with(this).load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view as ImageView)
        } else if (model is String) {
            Glide.with(this).load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view as ImageView)
        }
    }


    private fun loadCityWeather() {
        val db = DatabaseHelper(activity).readableDatabase
        // The query returns at most one row, the most recent recent_city entry by date, and its
        // second column is read as the city.
        val cursor = db.rawQuery("select * from recent_city order by date desc limit 0, 1", null)
        var data: String? = null
        while (cursor.moveToNext()) {
            data = cursor.getString(1)
        }
        cursor.close()
        db.close()
        // With no stored city, WeatherViewModel.getWeather is called with both API keys; otherwise
        // ApiManager fetches the weather for the stored city with the heweather key.
        addDisposable(
            (if (data == null) getViewModel(WeatherViewModel::class.java).getWeather(
                getString(R.string.baidu_api_key),
                getString(R.string.heweather_api_key)
            ) else ApiManager.getInstance().getWeather(data, getString(R.string.heweather_api_key)))
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe({
                    // This throws when the header type is 3, because headerBindingView is never
                    // bound in that case.
                    headerBindingView!!.weather = it
                    headerBindingView!!.ivCondIcon.setColorFilter(
                        SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary)
                    )
                    when (resources.getInteger(R.integer.type_of_header_view)) {
                        0 -> refreshBanner()
                        4 -> refreshBanner()
                    }
                }, {
                    LogUtil.e(it)
                })
        )
    }

    fun startCityPicker() {
        val intent = Intent(activity, CityListActivity::class.java)
        // The city is looked up from the IP through Baidu. Success passes the found city and
        // failure passes an empty string; in both cases CityListActivity opens.
        addDisposable(ApiManager.getInstance().getIPFromBaidu(resources.getString(R.string.baidu_api_key))
            .compose(RxUtils.applyIOToMainThreadSchedulers())
            .subscribe({
                intent.putExtra("city", it.content.address_detail.city)
                startActivity(intent)
            }, {
                intent.putExtra("city", "")
                startActivity(intent)
            })
        )
    }

    override fun onResume() {
        super.onResume()
        // postUserChanged fires only for a logged-in user, while loadData runs on every resume,
        // including the first one right after onActivityCreated.
        if (LoginBusiness.isLogin()) {
            ALinkUser.postUserChanged()
        }
        loadData()
    }

    /**
     * 前往添加设备
     */
    fun gotoAddDevice() {

        // With exactly one category, the chooser is skipped and the product list opens for it.
        // With any other count (none while the products are not loaded), the user picks a
        // category first.
        val categoryList = ALinkProductManager.getCategoryList()
        if (categoryList.size != 1) {
            startActivity(Intent(context, AddDeviceActivity::class.java))
            return
        }

        val mainCategory = categoryList.first()
        // The single category is passed to ProductListActivity under the extra key "mainCategory".
        Intent(context, ProductListActivity::class.java).run {
            putExtra("mainCategory", mainCategory)
            startActivity(this)
        }

    }


}
