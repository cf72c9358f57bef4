/*
 * Shows a device list whose header stacks an image carousel over a weather card, and fills that
 * card with weather for the most recent city or a default one. onActivityCreated builds the header
 * and calls loadData, which reads the newest city id from a local table. With no city it asks
 * WeatherViewModel for weather; with one it calls ApiManager and posts a
 * WeatherEven.ON_WEATHER_LOAD event carrying the id. weatherChange receives RxBus events between
 * onAttach and onDetach and reloads the card for the city key they carry. Each successful load
 * binds the result, tints the icon and calls refreshBanner, whose last page is a bitmap snapshot
 * of the weather card.
 */
package com.zenlerex.appuiframe.views.ui.index;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.FragmentIndexBinding;
import com.zenlerex.appuiframe.databinding.HeaderItemIndexBinding;
import com.zenlerex.appuiframe.frame.base.BaseFragment;
import com.zenlerex.appuiframe.http.ApiManager;
import com.zenlerex.appuiframe.model.WeatherEven;
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.ui.citylist.db.DatabaseHelper;
import com.zenlerex.appuiframe.views.ui.citylist.utils.DensityUtil;
import com.zenlerex.appuiframe.views.viewmodel.WeatherViewModel;
import com.zenlerex.baselibrary.database.NoSQL;
import com.zenlerex.baselibrary.rxbus.RxBus;
import com.zenlerex.baselibrary.rxbus.RxEvent;
import com.zenlerex.baselibrary.rxbus.RxSubscribeEnum;
import com.zenlerex.baselibrary.utils.LogUtil;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import skin.support.content.res.SkinCompatResources;

public class IndexFragment extends BaseFragment<FragmentIndexBinding> implements XBanner.XBannerAdapter{

    /**
     * The weather card view, laid out by hand before it is attached so the banner can snapshot it.
     */
    private View mHeaderView = null ;
    private FragmentIndexBinding bindingView;
    private DeviceAdapter deviceAdapter;
    private HeaderItemIndexBinding headerItemIndexBinding;
    private XBanner banner;
    private DialogHelper dialogHelper ;
    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity fails
     * there with a ClassCastException.
     */
    private AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
        // Paired with the unregister in onDetach, so this fragment takes part in RxBus only while
        // attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView = getBinding();
        deviceAdapter = new DeviceAdapter(activity);
        dialogHelper = new DialogHelper((AppCompatActivity) getActivity());
        // The weather header sits under the banner, whose last page shows a snapshot of it.
        mHeaderView = View.inflate(activity, R.layout.header_item_index, null);
        // Gives the card a real size before it is in any layout pass; loadBitmapFromView reads
        // getWidth and getHeight, and Bitmap.createBitmap rejects a zero width or height.
        layoutView(mHeaderView, getResources().getDisplayMetrics().widthPixels, DensityUtil.dp2px(activity, 164f));
        headerItemIndexBinding = DataBindingUtil.bind(mHeaderView);
        banner = new XBanner(activity);
        banner.setmAdapter(this);
        // The banner is added after the card and has the same 164dp height, so it draws over the
        // card, and the card's content shows only through the banner's snapshot page.
        FrameLayout header = new FrameLayout(activity);
        header.addView(mHeaderView);
        header.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 164f));
        bindingView.recyclerView.addHeaderView(header);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bindingView.recyclerView.setAdapter(deviceAdapter);
        loadData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * param is cast to String, so an event carrying any other type throws here. The request runs
     * on the io scheduler and the binding is updated on the main thread; failures are only logged,
     * and the subscription is kept through addDisposable.
     */
    @RxSubscribeEnum
    public void weatherChange(WeatherEven event,Object param){
        String key = (String) param ;
        addDisposable(ApiManager.getInstance().getWeather(key,getResources().getString(R.string.heweather_api_key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(weatherListEntity -> {
                    headerItemIndexBinding.setWeather(weatherListEntity);
                    headerItemIndexBinding.ivCondIcon.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary));
                    refreshBanner();
                }, throwable -> {
                    LogUtil.e(throwable.toString());
                }));
    }

    /**
     * 关闭以及取消订阅
     */
    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 加载天气数据
     */

    public void loadData() {
        // The query orders by date and takes one row, so the loop runs at most once; cid becomes
        // column index 1 of the newest row, or stays null when the table is empty.
        DatabaseHelper help = new DatabaseHelper(getContext());// 创建数据库
        SQLiteDatabase db = help.getReadableDatabase();
        String cid = null;
        Cursor cursor = db.rawQuery("select * from recent_city order by date desc limit 0, 1", null);
        while (cursor.moveToNext()){
            cid = cursor.getString(1);//获取第二列的值
        }
        cursor.close();
        db.close();
        // No saved city: the view model is given both keys, and this chain sets no schedulers of
        // its own, unlike the other branch.
        if(cid==null){
            WeatherViewModel viewModel = getViewModel(WeatherViewModel.class);
            addDisposable(viewModel.getWeather(getString(R.string.baidu_api_key),getString(R.string.heweather_api_key))
                    .subscribe(weatherListEntity -> {
                        headerItemIndexBinding.setWeather(weatherListEntity);
                        headerItemIndexBinding.ivCondIcon.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary));
                        refreshBanner();
                    }, throwable -> {
                        LogUtil.e(throwable.toString());
                    }));
        }else {
            addDisposable(ApiManager.getInstance().getWeather(cid,getResources().getString(R.string.heweather_api_key))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(weatherListEntity -> {
                        headerItemIndexBinding.setWeather(weatherListEntity);
                        headerItemIndexBinding.ivCondIcon.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary));
                        refreshBanner();
                    }, throwable -> {
                        LogUtil.e(throwable.toString());
                    }));
            // Posted as soon as the request starts, without waiting for it to succeed.
            RxBus.getDefault().post(RxEvent.createEnumEvent(WeatherEven.ON_WEATHER_LOAD,cid));
        }

    }

    /**
     * banner数据加载
     */
    @Override
    public void loadBanner(XBanner banner, Object item, View view, int position) {
        // Items come from refreshBanner: 0 marks the snapshot page, other Integers are drawable
        // resource ids loaded through Glide with no disk cache, and Strings are loaded the same
        // way.
        Integer integer = (Integer) item ;
        if(integer==0)
        {
            ImageView imageView = (ImageView) view;
            // The snapshot is taken each time this page is bound, so it shows whatever weather is
            // bound to the card at that moment.
            final Bitmap bitmap = loadBitmapFromView(mHeaderView);
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.device_control_activity));
        }
        else if(item instanceof Integer){
            Glide.with(this)
                    .load((Integer) (item))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) view);
        }else if(item instanceof String){
            Glide.with(this)
                    .load((String) item)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView)view);
        }
    }

    /**
     * 判断当前语言环境是否是中文
     */
    public boolean isChinese() {
        // language_type defaults to 0 on first read. 0 follows the system (on Android 7.0 and
        // later the first locale in the system list), 1 forces true, 2 forces false, and any other
        // stored value falls through to true; only the language code "zh" counts as Chinese.
        if(NoSQL.db().get("language_type")==null) NoSQL.db().set("language_type",0);
        int languageType = (int) NoSQL.db().get("language_type");
        switch (languageType){
            case 0:
                //跟随系统
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0有多语言设置获取顶部的语言
                    return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage().equals("zh");
                } else {
                    return Locale.getDefault().getLanguage().equals("zh");
                }
            case 1:
                return true;
            case 2:
                return false;
        }
        return true;
    }
    /**
     * 轮播图数据加载
     */
    public void refreshBanner(){
        // Three carousel drawables, then 0 as the snapshot page; setData is called again after
        // every weather load.
        List<Integer> integers = new ArrayList<>();
        integers.add(R.drawable.home_page_carousel1);
        integers.add(R.drawable.home_page_carousel2);
        integers.add(R.drawable.home_page_carousel3);
        integers.add(0);
        banner.setData(integers,null);
    }
    /**
     * Draws the view at its current size onto a white ARGB_8888 bitmap, laying it out at that same
     * size first.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }
    /**
     * Lays the view out at the given size, measures it with an exact width and a height of at most
     * the given value, then lays it out again at the measured size, so the card ends up as tall as
     * its content but no taller than the limit.
     */
    private void layoutView(View v, int width, int height) {

        /** 整个布局的大小 */

        v.layout(0, 0, width, height);

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行实际的布局。 */

        v.measure(measuredWidth, measuredHeight);

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }
}
