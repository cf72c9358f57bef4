/*
 * Loading dialog fragment. A plain themed Dialog hosts the dialog_loading layout, whose image
 * spins with a rotate animation and whose text shows an optional message. Touching outside does
 * not close it, and the close icon dismisses it. When shown, the window is resized to wrap its
 * content, and the animation is cleared when the view is destroyed.
 */
package com.zenlerex.appuiframe.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

/**
 * 加载框
 */

public class LoadingDialogFragment extends BaseDialogFragment {

    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";

    TextView  mMsgTextview;
    ImageView mLoadingTextview;

    public static LoadingDialogFragment newInstance(String msg){
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(bundle);
        return  fragment;
    }

    /**
     * Puts an empty bundle so getArguments() is non-null and the message reads as null, which
     * keeps the layout's own text.
     */
    public static LoadingDialogFragment newInstance(){
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(new Bundle());
        return  fragment;
    }



    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String msg = getArguments().getString(BUNDLE_KEY_MSG);

        View view = inflater.inflate(R.layout.dialog_loading, container);
        mMsgTextview = view.findViewById(R.id.msg_textview);
        mLoadingTextview = view.findViewById(R.id.loading_textview);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener((v)->{
            dismiss();
        });
        if ( !TextUtils.isEmpty(msg) ) {
            mMsgTextview.setText(msg);
        }

        // Forces a linear interpolator and a 2000 ms duration over whatever the animation resource
        // sets, so the spin runs at an even speed.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.infinte_rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(2000);
        mLoadingTextview.startAnimation(animation);

        // Outside touches are ignored, so the indicator stays up until it is dismissed.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    protected void onDialogShow(DialogInterface dialog) {
        Dialog alertDialog = (Dialog) dialog;
        // Copies the current attributes before changing the size so other window settings are
        // kept; WRAP_CONTENT on both axes lets the window shrink to the layout.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // Stops the animation before the view goes away.
        mLoadingTextview.clearAnimation();
        super.onDestroyView();
    }
}
