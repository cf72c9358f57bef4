/*
 * Binds a device to the account from a QR code, read either live from the camera or from a picked
 * image file. Camera permission is checked or requested first, and only once it is granted does
 * initQrCode place the scanner fragment and wire the torch and image buttons. Both the camera scan
 * and the image decode report to the shared analyzeCallback, which sends a non-empty code to
 * ALinkSdk for binding and answers with a prompt dialog. Dismissing a failure, invalid-code or
 * permission-denied prompt finishes the activity, while dismissing the success prompt opens
 * Main2Activity.
 */
package com.zenlerex.appuiframe.views.ui.device;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.zenlerex.alinklibrary.sdk.ALinkSdk;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.databinding.ActivityQrcodeAddDeviceBinding;
import com.zenlerex.appuiframe.frame.base.BaseActivity;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.frame.permission.OnPermissionCallback;
import com.zenlerex.appuiframe.frame.permission.PermissionManager;
import com.zenlerex.appuiframe.views.dialog.DialogHelper;
import com.zenlerex.appuiframe.views.ui.Main2Activity;
import com.zenlerex.baselibrary.rxjava.RxUtils;
import com.zenlerex.baselibrary.utils.AndroidUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.disposables.Disposable;

public class QRCodeAddDeviceAcvitity extends BaseActivity<ActivityQrcodeAddDeviceBinding> {

    /**
     * Created in initQrCode, and only once camera permission is held; it stays null otherwise.
     */
    private CaptureFragment captureFragment;
    /**
     * Each screen starts with the torch off. Only the light button changes it.
     */
    public boolean isOpen;
    /**
     * Request code that onActivityResult uses to pick out the image chooser's reply.
     */
    int REQUEST_IMAGE = 1001;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qrcode_add_device;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.device_add_for_qrode_title);
        // Without camera permission the scanner is never set up; a refusal shows a prompt whose
        // dismissal closes the screen.
        if (PermissionManager.getInstance().checkPermission(this, Manifest.permission.CAMERA)){
            initQrCode();
        }else PermissionManager.getInstance().requestPermission(this, new OnPermissionCallback() {
            @Override
            public void onSuccess(String... permission) {
                initQrCode();
            }

            @Override
            public void onFail(String... permission) {
                new DialogHelper(QRCodeAddDeviceAcvitity.this).showPromptDialog(getString(R.string.text_tip),getString(R.string.device_add_for_qrode_no_permission))
                        .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                            @Override
                            public void onDialogDismiss(DialogInterface dialog) {
                                super.onDialogDismiss(dialog);
                                QRCodeAddDeviceAcvitity.this.finish();
                            }
                        });
            }
        },Manifest.permission.CAMERA);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private void initQrCode() {
        // Loads the scanner with a custom layout, sets the shared callback and places it in
        // fl_my_container; commitAllowingStateLoss lets the transaction go through even when it
        // runs from the permission callback after the state was saved.
        captureFragment = new CaptureFragment();

        //为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_camera);

        //设置扫描结果回调
        captureFragment.setAnalyzeCallback(analyzeCallback);

        //初始化显示二维码界面
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commitAllowingStateLoss();

        // The torch and image buttons are only wired here, so they do nothing until camera
        // permission is granted.
        initQrCodeView();
    }

    private void initQrCodeView() {
        LinearLayout light = findViewById(R.id.ll_light);
        LinearLayout img = findViewById(R.id.ll_image);

        // Flips the torch through CodeUtils and records the new state in isOpen, so each tap
        // alternates between on and off.
        light.setOnClickListener(v -> {
            if (!isOpen){
                CodeUtils.isLightEnable(true);
                isOpen = true;
            }else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        });
        img.setOnClickListener(v -> {
            // Choosing an image needs read storage permission. If it is missing, read and write
            // are both requested and the chooser opens only on success.
            if (PermissionManager.getInstance().checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(i, REQUEST_IMAGE);
            }else PermissionManager.getInstance().requestPermission(this, new OnPermissionCallback() {
                @Override
                public void onSuccess(String... permission) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(i, REQUEST_IMAGE);
                }

                @Override
                public void onFail(String... permission) {
                    // Refusing storage closes the whole screen, the camera scanner included.
                    new DialogHelper(QRCodeAddDeviceAcvitity.this).showPromptDialog("提示",getString(R.string.device_add_for_qrode_no_permission))
                    .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                        @Override
                        public void onDialogDismiss(DialogInterface dialog) {
                            super.onDialogDismiss(dialog);
                            QRCodeAddDeviceAcvitity.this.finish();
                        }
                    });
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the image chooser's reply is handled, and only when it carries an intent.
        if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // The content Uri is turned into a file path and decoded. The result goes to
                    // the same analyzeCallback as a camera scan, and any exception is only
                    // printed, leaving the scanner open.
                    CodeUtils.analyzeBitmap(AndroidUtils.getRealPathFromUri(this,uri), analyzeCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by the camera fragment and the image decoder, so both routes end in the same binding
     * flow and dialogs.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // An empty decoded string is treated like an unreadable code.
            if (!TextUtils.isEmpty(result)){
                DialogHelper dialogHelper = new DialogHelper(QRCodeAddDeviceAcvitity.this);
                dialogHelper.showLoadingDialog();
                // The disposable is handed to addDisposable from BaseActivity rather than held in
                // a field.
                Disposable disposable = ALinkSdk.aLinkDevice.bindDeviceByQrKey(result)
                        .compose(RxUtils.applyIOToMainThreadSchedulers())
                        .subscribe(
                                s -> {
                                    // The same DialogHelper that showed the loading dialog shows
                                    // the result, and dismissing the success prompt starts
                                    // Main2Activity without finishing this screen.
                                    dialogHelper.showPromptDialog(getString(R.string.text_tip),getString(R.string.device_add_for_qrode_success))
                                            .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                                                @Override
                                                public void onDialogDismiss(DialogInterface dialog) {
                                                    super.onDialogDismiss(dialog);
                                                    QRCodeAddDeviceAcvitity.this.startActivity(new Intent(QRCodeAddDeviceAcvitity.this,Main2Activity.class));
                                                }
                                            });
                                },
                                throwable -> dialogHelper.showPromptDialog(getString(R.string.text_tip),throwable.getMessage()).setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                                    @Override
                                    public void onDialogDismiss(DialogInterface dialog) {
                                        super.onDialogDismiss(dialog);
                                        QRCodeAddDeviceAcvitity.this.finish();
                                    }
                                })
                        );

                addDisposable(disposable);
            }else {
                new DialogHelper(QRCodeAddDeviceAcvitity.this).showPromptDialog(getString(R.string.text_tip),getString(R.string.device_add_for_qrode_invalid))
                        .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                            @Override
                            public void onDialogDismiss(DialogInterface dialog) {
                                super.onDialogDismiss(dialog);
                                QRCodeAddDeviceAcvitity.this.finish();
                            }
                        });
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A code that cannot be decoded gets the same invalid-code prompt as an empty result,
            // and closes the screen when dismissed.
            new DialogHelper(QRCodeAddDeviceAcvitity.this).showPromptDialog(getString(R.string.text_tip),getString(R.string.device_add_for_qrode_invalid))
                    .setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener(){
                        @Override
                        public void onDialogDismiss(DialogInterface dialog) {
                            super.onDialogDismiss(dialog);
                            QRCodeAddDeviceAcvitity.this.finish();
                        }
                    });
        }
    };
}
