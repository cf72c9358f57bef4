/*
 * Hosts the main screen: a four-page ViewPager under a toolbar, with a bottom bar of tabs that
 * tracks the page. onCreate builds the fragments, then runs the init steps in a fixed order.
 * initId copies views out of the binding into the fields that initContentFragment, setBottomView
 * and onClick read, so it must run before them. Page changes reach the bar in two ways: taps go
 * through onClick and swipes go through onPageSelected. For positions 0, 2 and 3, both paths call
 * setBottomView and set the toolbar title.
 */
package com.zenlerex.appuiframe.views.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityMainFrameBinding;
import com.zenlerex.appuiframe.frame.base.BaseFragment;
import com.zenlerex.appuiframe.views.adapter.MyFragmentPagerAdapter;
import com.zenlerex.appuiframe.views.ui.index.IndexFragment;
import com.zenlerex.appuiframe.views.ui.me.MeFragment;
import com.zenlerex.appuiframe.widgets.statusbar.StatusBarUtil;
import com.zenlerex.appuiframe.widgets.webview.WebViewFragment;
import com.zenlerex.baselibrary.utils.CommonUtils;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;


public class MainActivity extends AppCompatActivity implements  View.OnClickListener, ViewPager.OnPageChangeListener {

    public FloatingActionButton floatingActionButton;
    private Toolbar toolbar;
    private TextView tvTitleToolbar;
    private ViewPager vpContent;

    private ActivityMainFrameBinding mBinding;
    /**
     * These are TextViews despite the prefix, each bound in initId. llTitleNew and imgNew hold the
     * tvTitleSence/imgSence pair, which setBottomView always tints grey.
     */
    private TextView llTitleDevice, llTitleNew, llTitleDiscover, llTitleMe;
    private ImageView imgHome, imgDiscovery, imgNew, imgMe;
    private IndexFragment indexFragment;
    private WebViewFragment shopFragment, shopFragment2, shopFragment3;
    private BaseFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_frame);

        // The fragments must exist before initContentFragment puts them in the pager list. All
        // three web fragments load the same shop_url resource.
        indexFragment = new IndexFragment();
        shopFragment = WebViewFragment.loadUrl(getString(R.string.shop_url));
        shopFragment2 = WebViewFragment.loadUrl(getString(R.string.shop_url));
        shopFragment3 = WebViewFragment.loadUrl(getString(R.string.shop_url));
        meFragment = new MeFragment();
        initStatusView();
        initId();
        initContentFragment();
        initDrawerLayout();
        initListener();
        // Sets the bar's initial state directly. The pager starts at item 0, and setting item 0 on
        // a pager already at 0 does not report a page selection, so onPageSelected never runs for
        // the first page.
        setBottomView(0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Sizes the placeholder view in the included layout to the status bar height, then colours the
     * status bar with the current skin's primary colour.
     */
    private void initStatusView() {
        ViewGroup.LayoutParams layoutParams = mBinding.include.viewStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        mBinding.include.viewStatus.setLayoutParams(layoutParams);

        StatusBarUtil.setColorNoTranslucent(this, SkinCompatResources.getInstance().getColor(R.color.colorPrimary));

        // The flag passed on is true when the skin's primary text colour is not light, so the
        // status bar mode follows the text colour of the active skin.
        boolean lightMode = !CommonUtils.isLightColor(SkinCompatResources.getInstance().getColor(R.color.uiframe_text_default_primary));
        CommonUtils.SetStatusBarLightMode(this.getWindow(), lightMode);
    }

    private void initListener() {
        mBinding.include.llMe.setOnClickListener(this);
        mBinding.include.llHome.setOnClickListener(this);
        mBinding.include.llDiscovery.setOnClickListener(this);
    }

    private void initDrawerLayout() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initContentFragment() {
        // The index in this list is the pager position used everywhere else: 0 is indexFragment, 1
        // is shopFragment2, 2 is shopFragment3 and 3 is meFragment.
        ArrayList mFragmentList = new ArrayList<>();
        mFragmentList.add(indexFragment);
        mFragmentList.add(shopFragment2);
        mFragmentList.add(shopFragment3);
        mFragmentList.add(meFragment);

        MyFragmentPagerAdapter mFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        vpContent.setAdapter(mFragmentPagerAdapter);
        // With four pages, a limit of three on each side keeps every page alive, so the web
        // fragments are not torn down and reloaded when the user switches tabs.
        vpContent.setOffscreenPageLimit(3);
        vpContent.addOnPageChangeListener(this);
        vpContent.setCurrentItem(0);

        // The built-in title is hidden. The page title appears in tvTitleToolbar instead, which
        // onClick and onPageSelected update.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on swipes and on setCurrentItem calls. Position 1 falls to the default branch, so the
     * bar and title keep their previous state while that page shows. The setCurrentItem calls here
     * target the page that is already selected.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                setBottomView(0);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_1));
                vpContent.setCurrentItem(0);
                break;
            case 2:
                setBottomView(2);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_3));
                vpContent.setCurrentItem(2);
                break;

            case 3:
                setBottomView(3);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_4));
                vpContent.setCurrentItem(3);
                break;

            default:
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * Back sends the whole task to the background instead of finishing this activity. Returning
     * true consumes the key, so the activity and its pages stay in memory.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each branch acts only if the pager is not already on that tab. Switching also triggers
     * onPageSelected, which repeats the same bar and title updates.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_home) {
            if (vpContent.getCurrentItem() != 0) {
                setBottomView(0);
                vpContent.setCurrentItem(0);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_1));
            }
        } else if (id == R.id.ll_discovery) {
            if (vpContent.getCurrentItem() != 2) {
                setBottomView(2);
                vpContent.setCurrentItem(2);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_3));
            }
        } else if (id == R.id.ll_me) {
            if (vpContent.getCurrentItem() != 3) {
                setBottomView(3);
                vpContent.setCurrentItem(3);
                tvTitleToolbar.setText(getString(R.string.bottom_navigation_text_4));
            }
        }
    }

    private void initId() {
        toolbar = mBinding.include.toolbar;
        vpContent = mBinding.include.vpContent;
        floatingActionButton = mBinding.fab;

        llTitleDevice = mBinding.include.tvTitleDevice;
        llTitleDiscover = mBinding.include.tvTitleDiscovery;
        llTitleMe = mBinding.include.tvTitleMe;
        llTitleNew = mBinding.include.tvTitleSence;
        imgNew = mBinding.include.imgSence;
        imgHome = mBinding.include.imgHome;
        imgDiscovery = mBinding.include.imgDiscovery;
        imgMe = mBinding.include.imgMe;
        tvTitleToolbar = mBinding.include.tvTitleToolbar;

    }



    /**
     * Highlights one tab. The chosen tab's title is selected and tinted uiframe_main_bg, the other
     * titles are deselected and tinted grgray, and the icons get the matching tint. For example,
     * setBottomView(2) highlights llTitleDiscover and imgDiscovery. Only 0, 2 and 3 are handled,
     * and any other position changes nothing. Colours are fetched from SkinCompatResources on each
     * call, so they follow whichever skin is active at that moment.
     */
    public void setBottomView(int position) {

        if (position == 0) {
            llTitleDevice.setSelected(true);
            llTitleDevice.setTextColor(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
            llTitleDiscover.setSelected(false);
            llTitleDiscover.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));
            llTitleMe.setSelected(false);
            llTitleMe.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));

            llTitleNew.setSelected(false);
            llTitleNew.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));


            imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
            imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgNew.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
        } else if (position == 2) {
            llTitleDevice.setSelected(false);
            llTitleDevice.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));
            llTitleNew.setSelected(false);
            llTitleNew.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));


            llTitleDiscover.setSelected(true);
            llTitleDiscover.setTextColor(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
            llTitleMe.setSelected(false);
            llTitleMe.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgNew.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
            imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
        } else if (position == 3) {
            llTitleDevice.setSelected(false);
            llTitleDevice.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));

            llTitleNew.setSelected(false);
            llTitleNew.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));


            llTitleDiscover.setSelected(false);
            llTitleDiscover.setTextColor(SkinCompatResources.getInstance().getColor(R.color.grgray));
            llTitleMe.setSelected(true);
            llTitleMe.setTextColor(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
            imgHome.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgNew.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));

            imgDiscovery.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.grgray));
            imgMe.setColorFilter(SkinCompatResources.getInstance().getColor(R.color.uiframe_main_bg));
        }

    }


    /**
     * Empty and protected, so a subclass can override it. It is called once from onCreate through
     * initDrawerLayout, after the pager is set up and before the click listeners are attached.
     */
    protected void loadData() {
    }

}
