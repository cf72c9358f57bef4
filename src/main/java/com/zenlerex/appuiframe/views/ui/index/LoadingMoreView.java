/*
 * List footer that switches between a loading row, with an animated progress image and a message,
 * and an empty-list panel with an add-device button. Both constructors call initView, which
 * inflates the layout, starts the animation and sets full-width, wrap-content params. setState
 * then chooses the panel, text and visibility for each list state, and reSet hides the footer.
 */
package com.zenlerex.appuiframe.views.ui.index;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.xrecyclerview.BaseLoadingMoreFooter;

public class LoadingMoreView extends BaseLoadingMoreFooter{

    private TextView mText;
    private ImageView mIvProgress;
    private LinearLayout mLoadingEmpty;
    private LinearLayout mLoadingMore;
    private AnimationDrawable mAnimationDrawable;

    public LoadingMoreView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.devicelist_refresh_footer, this);
        mText = findViewById(R.id.msg);
        mIvProgress = findViewById(R.id.iv_progress);
        mLoadingEmpty = findViewById(R.id.ll_loading_empty);
        mLoadingMore = findViewById(R.id.ll_loading_more);
        findViewById(R.id.bt_add_device).setOnClickListener(v -> {
        });
        // The progress image's drawable must be an AnimationDrawable or this cast throws; the
        // animation starts as soon as the footer is built.
        mAnimationDrawable = (AnimationDrawable) mIvProgress.getDrawable();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    // 0: 加载中, 1: 加载完成, 2: 没有更多, 3: 空列表
    @Override
    public void setState(int state) {
        // Only state 0 makes the progress image visible again, so after state 2 hides it, it stays
        // hidden until a state 0 call; any value outside 0 to 3 changes nothing.
        switch (state) {
            case 0:
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
                mIvProgress.setVisibility(VISIBLE);
                mText.setText(getContext().getText(R.string.listview_loading));
                mLoadingMore.setVisibility(VISIBLE);
                mLoadingEmpty.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
            case 1:
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                mText.setText(getContext().getText(R.string.listview_loading));
               // The inner panels are reset to the loading row while the footer is hidden, so the
               // next time it is shown it is not stuck on the empty panel.
               this.setVisibility(View.GONE);
                mLoadingMore.setVisibility(VISIBLE);
                mLoadingEmpty.setVisibility(GONE);
                break;
            case 2:
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                mText.setText(getContext().getText(R.string.nomore_loading));
                mIvProgress.setVisibility(GONE);
                this.setVisibility(View.VISIBLE);
                mLoadingMore.setVisibility(VISIBLE);
                mLoadingEmpty.setVisibility(GONE);
                break;
            case 3:
                if (mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.stop();
                }
                mLoadingMore.setVisibility(GONE);
                mLoadingEmpty.setVisibility(VISIBLE);
                this.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void reSet() {
        // Only hides the footer; the animation and the panel choice stay as the last setState left
        // them.
        this.setVisibility(GONE);
    }
}
