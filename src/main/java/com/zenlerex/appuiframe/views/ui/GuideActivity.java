/*
 * Shows a splash screen with a countdown, then moves on to Main2Activity. onCreate binds the
 * layout to this activity, so the public fields nJump and startBackground are what the layout
 * reads. It then subscribes one stream that fires either when the countdown ends or when tvJump is
 * tapped, and that single event calls openMainActivity. onDestroy disposes the subscription so the
 * timer cannot fire into a finished activity.
 */
package com.zenlerex.appuiframe.views.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityGuideBinding;
import com.zenlerex.appuiframe.views.ui.user.LoginActivity;
import com.zenlerex.baselibrary.rxjava.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class GuideActivity extends AppCompatActivity {

    /**
     * Seconds shown to the user. ObservableField pushes each set() to the bound views, and the
     * value starts at 3 before the first tick.
     */
    public ObservableField<Long> nJump = new ObservableField<>( 3L );
    public Drawable startBackground;
    private ActivityGuideBinding mBinding;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        mBinding = DataBindingUtil.setContentView( this, R.layout.activity_guide );
        // A plain field rather than an observable one, so it is loaded before setData and the
        // binding is not told about later changes to it.
        startBackground =getResources ().getDrawable ( R.drawable.start_background );

        mBinding.setData( this );
        // Navigates exactly once, on whichever comes first: the end of the three-second countdown
        // or a tap on the skip view. An error also navigates, so a failed stream still leaves this
        // screen. Leaving the screen first ends the countdown (onDestroy).
        disposable = Observable.merge(
                Observable.interval( 1, TimeUnit.SECONDS )
                        .take( 3 )
                        .map( l -> {
                            // interval emits 0, 1 and 2, so this shows 3, 2 and 1 at one, two and
                            // three seconds. Counting the initial 3, the display reads 3, 3, 2, 1.
                            nJump.set( 3 - l );
                            return l;
                        } )
                        .filter( l -> l == 2 ),

                RxView.clicks( mBinding.tvJump )
                        .throttleFirst  ( 1, TimeUnit.SECONDS)
        )
                .take ( 1 )
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( RxUtils.applyIOToMainThreadSchedulers() )
                .subscribe(
                        v -> openMainActivity(),
                        e -> openMainActivity()
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
    private void openLoginActivity() {
        startActivity(new Intent().setClass(this, LoginActivity.class ));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        supportFinishAfterTransition();
    }
    /**
     * Starts Main2Activity with the zoom animation, then finishes this screen so that Back does
     * not return to the splash.
     */
    private void openMainActivity() {
        startActivity(new Intent().setClass(this, Main2Activity.class));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        supportFinishAfterTransition();

    }
}
