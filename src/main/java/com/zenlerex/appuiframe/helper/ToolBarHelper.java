/*
 * Puts a toolbar into an activity's system content FrameLayout and places the activity's own view
 * below it according to theme attributes. The constructor inflates the toolbar layout into the
 * content view. It then reads the theme to set the toolbar's visibility, and gives child 0 a top
 * margin equal to the toolbar height when the toolbar shows without overlay. The title is shown in
 * a TextView inside the toolbar, which the title setters write to.
 */
package com.zenlerex.appuiframe.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * @usage:获得Activity的根FrameLayout作为contentView，在其中添加toolbar
 */
public class ToolBarHelper {
    /**
     * Index 0 is the overlay flag, 1 the toolbar height and 2 the show-toolbar flag; reordering
     * this array means updating every index passed to getBoolean and getDimension below.
     */
    private static int[] ATTRS = new int[]{R.attr.windowActionBarOverlay, /*获取是否全屏窗口时是否显示状态栏*/
            R.attr.actionBarSize, /*获取 Toolbar 高度*/
            R.attr.showCustomTitle /*获取用户定义的是否显示状态栏*/};
    private Toolbar mToolBar;
    private TextView mTvTitle;
    private ViewGroup mContentView;
    private View mUserView;
    private LayoutInflater mInflater;
    private Activity mContext;
    private boolean showCustomTitle = false;

    public ToolBarHelper(Activity context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mContentView = mContext.findViewById(android.R.id.content);//系统根View
        initToolBar();
        initUserView();
    }


    private void initContentView() {

        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(layoutParams);

    }

    private void initToolBar() {
        // Inflating with the content view as root appends the toolbar layout after any existing
        // children and returns the root, so findViewById searches the whole content view.
        mToolBar = mInflater.inflate(R.layout.view__base_toolbar,
                mContentView).findViewById(R.id.id_tool_bar);

        // This runs before initUserView reads the theme, so showCustomTitle still holds its
        // initial false and the toolbar is hidden until initUserView shows it.
        if (!showCustomTitle) {
            mToolBar.setVisibility(View.GONE);
        }

        mTvTitle = mToolBar.findViewById(R.id.toolbar_title);
        //不显示系统自带标题
        mToolBar.setTitle("");
    }

    private void initUserView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //通过主题 获取是否显示状态栏
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean windowActionBarOverlay = ta.getBoolean(0, false);
        showCustomTitle = ta.getBoolean(2, true);
        mToolBar.setVisibility(showCustomTitle ? View.VISIBLE : View.GONE);
        // Falls back to a framework dimension when the theme defines no toolbar height.
        int toolbarHeight = (int) ta.getDimension(1, (int) mContext.getResources()
                .getDimension(R.dimen.abc_action_bar_default_padding_material));
        ta.recycle();

        // Toolbar shown and no overlay gives a top margin of the toolbar height; with overlay or a
        // hidden toolbar the margin is 0 and the view starts at the top.
        layoutParams.topMargin = showCustomTitle && !windowActionBarOverlay ? toolbarHeight : 0;
        // Targets whatever is child 0; because the toolbar was appended last, this is the
        // activity's own layout only when that layout was set before the helper was created.
        mContentView.getChildAt(0).setLayoutParams(layoutParams);

    }

    /**
     * Unlike initUserView, which shows the toolbar on the show-title flag alone, this returns true
     * when either flag is set, and treats a missing show flag as true.
     */
    public static boolean themeShowToolBar(Context context) {
        //通过主题 获取是否显示状态栏
        TypedArray ta = context.getTheme().obtainStyledAttributes(ATTRS);
        boolean windowActionBarOverlay = ta.getBoolean(0, false);
        boolean showCustomTitle = ta.getBoolean(2, true);
        ta.recycle();
        return showCustomTitle || windowActionBarOverlay;
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * Needs the activity to be an AppCompatActivity with a support action bar already set, or the
     * cast or the call fails.
     */
    public void showBack() {
        ((AppCompatActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void goneBack() {
        ((AppCompatActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void setTitleText(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }
}
