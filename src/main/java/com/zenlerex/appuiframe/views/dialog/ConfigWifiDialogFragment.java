/*
 * Shows a modal progress dialog for a Wi-Fi setup run, with a spinning loading image, three step
 * indicators and a countdown in seconds that closes the dialog at zero. onCreateBaseView inflates
 * the layout and keeps the message and step views, which setStep toggles later. onDialogShow sizes
 * the window and starts the countdown. onDestroyView stops the animation and disposes the
 * countdown. setTimeout only has an effect if it is called before the dialog is shown, because
 * timeout is read in onDialogShow.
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

public class ConfigWifiDialogFragment extends BaseDialogFragment {
    private static final String BUNDLE_KEY_MSG = "BUNDLE_KEY_MSG";

    TextView mMsgTextview;
    ImageView mLoadingTextview;

    private TextView mStep1;
    private TextView mStep2;
    private TextView mStep3;

    /**
     * Countdown length in seconds. The dialog closes itself this many seconds after it is shown,
     * unless it is dismissed first.
     */
    private int timeout = 90;

    public ConfigWifiDialogFragment() {

    }

    public static ConfigWifiDialogFragment newInstance(String msg) {
        ConfigWifiDialogFragment fragment = new ConfigWifiDialogFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfigWifiDialogFragment newInstance() {
        ConfigWifiDialogFragment fragment = new ConfigWifiDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Dialog onCreateBaseDialog(Bundle savedInstanceState) {
        // Returns a bare themed Dialog with no builder content. Its content comes from
        // onCreateBaseView instead.
        return new Dialog(getContext(), R.style.AppTheme_Dialog);
    }

    /**
     * Returns this so the call can be chained after a factory, for example
     * newInstance(msg).setTimeout(60).
     */
    public ConfigWifiDialogFragment setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * @param step (1,2,3)
     */
    public void setStep(int step) {
        // Steps are cumulative: step 2 selects the first two indicators, and step 3 selects all
        // three. The step fields are assigned only in onCreateBaseView, so this must not run
        // before the view exists. Values other than 1, 2 or 3 leave the selection unchanged.
        switch (step) {
            case 1:
                mStep1.setSelected(true);
                mStep2.setSelected(false);
                mStep3.setSelected(false);
                break;

            case 2:
                mStep1.setSelected(true);
                mStep2.setSelected(true);
                mStep3.setSelected(false);
                break;

            case 3:
                mStep1.setSelected(true);
                mStep2.setSelected(true);
                mStep3.setSelected(true);
                break;
        }
    }

    @Override
    public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String msg = getArguments().getString(BUNDLE_KEY_MSG);

        View view = inflater.inflate(R.layout.dialog_config_wifi_loading, container);
        mMsgTextview = view.findViewById(R.id.msg_textview);

        mStep1 = view.findViewById(R.id.tv_step1);
        mStep2 = view.findViewById(R.id.tv_step2);
        mStep3 = view.findViewById(R.id.tv_step3);

        mLoadingTextview = view.findViewById(R.id.loading_textview);
        ImageView iv = view.findViewById(R.id.iv_close);
        iv.setOnClickListener(v -> {
            dismiss();
        });

        // The message passed in shows only until the countdown's first tick, which overwrites this
        // view with the remaining seconds.
        if (!TextUtils.isEmpty(msg)) {
            mMsgTextview.setText(msg);
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.infinte_rotate_anim);
        // A linear interpolator keeps the 2000 ms rotation at a constant speed instead of easing
        // in and out.
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(2000);
        mLoadingTextview.startAnimation(anim);
        getDialog().setCanceledOnTouchOutside(false);
        // requestWindowFeature has to be called before the dialog's content view is set, which is
        // why it runs here during view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    Disposable disposable;

    @Override
    protected void onDialogShow(DialogInterface dialog) {
        Dialog d = (Dialog) dialog;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current attributes first, so every other window setting is kept and only the
        // size changes to wrap the content.
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);

        // Count down once per second, showing the remaining seconds and closing at zero
        this.disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(l -> timeout - l)
                .take(timeout + 1)
                .doOnNext(t -> {
                    // interval emits 0, 1, 2 and so on, each mapped to timeout minus that count,
                    // and take(timeout + 1) stops after zero. With the default 90, the view shows
                    // 90s down to 0s over 90 seconds. With timeout 0, the first emission is
                    // already zero and the dialog closes at once.
                    if (t == 0) {
                        // The tick comes from a timer and may arrive after the host has saved its
                        // state. dismissAllowingStateLoss avoids the exception that dismiss would
                        // throw in that case.
                        dismissAllowingStateLoss();
                    }
                })
                .map(t -> t + "s")
                .subscribe(t -> {
                    // Runs after doOnNext, so the final "0s" is written after dismissal has
                    // already been requested.
                    mMsgTextview.setText(t);
                });
    }

    @Override
    public void onDestroyView() {
        // Stops the rotation before the view hierarchy is torn down.
        mLoadingTextview.clearAnimation();
        super.onDestroyView();
        // Disposing stops later ticks from writing into the destroyed message view or dismissing
        // again. The null check covers a view destroyed before the dialog was ever shown.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
