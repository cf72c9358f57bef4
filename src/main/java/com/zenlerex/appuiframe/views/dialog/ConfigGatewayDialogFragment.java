/*
 * Shows a gateway configuration progress dialog with a spinning icon, two step indicators and a
 * per-second countdown that closes it at zero. The view is built in onCreateBaseView, the
 * countdown starts in onDialogShow, and it is disposed in onDestroyView. A static flag shared by
 * all instances records whether such a dialog is open: the no-argument newInstance sets it, and
 * closing, timing out or destroying a shown dialog clears it.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ConfigGatewayDialogFragment extends BaseDialogFragment {

    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";
    TextView mMsgTextview;
    ImageView mLoadingTextview;
    private TextView mStep1, mStep2;
    Disposable disposable;
    /**
     * Static, so DialogShow reports one value for every instance in the process.
     */
    static boolean isShowing;
    /**
     * Countdown length in seconds; setTimeout must run before the dialog is shown, because the
     * chain's length is fixed when it is built.
     */
    private int timeout = 60;

    public static ConfigGatewayDialogFragment newInstance(String msg) {
        ConfigGatewayDialogFragment fragment = new ConfigGatewayDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfigGatewayDialogFragment newInstance() {
        ConfigGatewayDialogFragment fragment = new ConfigGatewayDialogFragment();
        setIsShowing(true);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.AppTheme_Dialog);
    }

    public ConfigGatewayDialogFragment setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Needs the view to exist first, since the step views are looked up in onCreateBaseView; step
     * 1 selects only the first indicator, step 2 selects both, and other values change nothing.
     */
    public void setStep(int step) {
        switch (step) {
            case 1:
                mStep1.setSelected(true);
                mStep2.setSelected(false);
                break;
            case 2:
                mStep1.setSelected(true);
                mStep2.setSelected(true);
                break;
        }
    }

    public static boolean DialogShow() {
        return isShowing;
    }

    @Override
    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String msg = getArguments().getString(BUNDLE_KEY_MSG);
        View rootView = inflater.inflate(R.layout.dialog_config_gateway_loading, container);
        mMsgTextview = rootView.findViewById(R.id.msg_textview);
        mStep1 = rootView.findViewById(R.id.tv_step1);
        mStep2 = rootView.findViewById(R.id.tv_step2);
        mLoadingTextview = rootView.findViewById(R.id.loading_textview);
        ImageView cancelImg = rootView.findViewById(R.id.iv_close);
        cancelImg.setOnClickListener((v)->{
            dismiss();
            setIsShowing(false);
        });
        if (!TextUtils.isEmpty(msg))
            mMsgTextview.setText(msg);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.infinte_rotate_anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        mLoadingTextview.startAnimation(rotateAnimation);
        // Touches outside do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    protected void onDialogShow(DialogInterface dialogInterface) {
        Dialog dialog = (Dialog) dialogInterface;
        // Copies the current window attributes so only width and height change, letting the window
        // wrap its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // count down from timeout to 0 once per second, dismissing when it reaches 0
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((aLong) -> timeout - aLong)
                .take(timeout + 1)
                .doOnNext((aLong) -> {
                    // With timeout 60, interval ticks 0, 1, 2… map to 60, 59, 58…, and take(61)
                    // stops after 0, so this branch runs once, about 60 seconds after showing and
                    // before the subscriber writes 0s.
                    if (aLong == 0) {
                        dismissAllowingStateLoss();
                        setIsShowing(false);
                    }
                })
                .map(aLong -> String.valueOf(aLong) + "s")
                .subscribe((s) -> {
                    // Replaces the message text with the remaining seconds, such as 42s.
                    mMsgTextview.setText(s);
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the infinite rotation while the view still exists.
        mLoadingTextview.clearAnimation();
        super.onDestroyView();
        // A non-null disposable means the dialog was shown, so the flag is cleared and the
        // countdown is stopped before it can write to the destroyed view.
        if (disposable != null) {
            setIsShowing(false);
            disposable.dispose();
        }
    }

    public static void setIsShowing(boolean isShowing) {
        ConfigGatewayDialogFragment.isShowing = isShowing;
    }
}
