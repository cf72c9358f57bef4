/*
 * Shows a QR code that shares one device. open() starts the screen with the device key and name as
 * extras. onCreate asks ALinkSdk for a share key for that device and draws it as an 800 by 800 QR
 * bitmap, and onDestroy disposes the request. If the key extra is missing or empty, no request is
 * made and only the name is shown.
 */
package com.zenlerex.appuiframe.views.ui.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zenlerex.alinklibrary.sdk.ALinkSdk;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityDeviceShareBinding;
import com.zenlerex.baselibrary.rxjava.RxUtils;
import com.zenlerex.baselibrary.utils.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareActivity extends Activity {
    public static final String EXTRA_DEVICENAME = "EXTRA_DEVICENAME";
    public static final String EXTRA_DEVICEKEY = "EXTRA_DEVICEKEY";

    private ActivityDeviceShareBinding mBinding;
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_share);
        String deviceKey = getIntent().getStringExtra(EXTRA_DEVICEKEY);
        String deviceName = getIntent().getStringExtra(EXTRA_DEVICENAME);
        mBinding.tvDeviceName.setText(deviceName);

        if (!TextUtils.isEmpty(deviceKey)){
            List<String> qrKeys = new ArrayList<>();
            qrKeys.add(deviceKey);
            // The SDK call takes a list, so the single key is wrapped in one. The work runs off
            // the main thread and results arrive on it, where the views can be touched.
            disposable = ALinkSdk.aLinkDevice.getDeviceQRKey(qrKeys)
                    .compose(RxUtils.applyIOToMainThreadSchedulers())
                    .subscribe(result -> {

                        Bitmap createdImage = CodeUtils.createImage(result, 800, 800, null);
                        mBinding.ivQcode.setImageBitmap(createdImage);

                    },error->{
                        // On failure the hint text and the image are replaced with an error
                        // message and a prompt icon.
                        LogUtil.d("get device share code fail :"+error.getMessage());
                        mBinding.tvShareHint.setText(R.string.device_shared_error);
                        mBinding.ivQcode.setImageResource(R.mipmap.prompt);
                    });
        }

        mBinding.ivClose.setOnClickListener(v -> DeviceShareActivity.this.finish());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late result from setting an image on a destroyed screen.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public static void open(Context ctx,String deviceKey,String deviceName){
        ctx.startActivity(new Intent(ctx, DeviceShareActivity.class)
        .putExtra(EXTRA_DEVICEKEY,deviceKey)
        .putExtra(EXTRA_DEVICENAME,deviceName));
    }
}
