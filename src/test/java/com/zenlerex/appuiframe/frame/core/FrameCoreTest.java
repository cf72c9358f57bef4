package com.zenlerex.appuiframe.frame.core;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zenlerex.appuiframe.frame.base.BaseViewModel;
import com.zenlerex.appuiframe.frame.permission.OnPermissionCallback;
import com.zenlerex.appuiframe.frame.permission.PermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameCoreTest {

    public static class HostActivity extends AbsActivity<ViewDataBinding> {
        final List<Object> data = new ArrayList<>();
        final List<Object> errors = new ArrayList<>();

        @Override
        protected void initialization() {
            AbsFrame.getInstance().addActivity(this);
        }

        @Override
        protected int setLayoutId() {
            return 0;
        }

        @Override
        public View getRootView() {
            return null;
        }

        @Override
        protected void dataCallback(int code, Object obj) {
            data.add(obj);
        }

        @Override
        protected void errorCallback(int code, Object obj) {
            errors.add(obj);
        }
    }

    static class Answers implements OnPermissionCallback {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();

        @Override
        public void onSuccess(String... permissions) {
            granted.addAll(Arrays.asList(permissions));
        }

        @Override
        public void onFail(String... permissions) {
            denied.addAll(Arrays.asList(permissions));
        }
    }

    private HostActivity start() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void viewModelResultsReachTheActivityCallbacks() {
        HostActivity activity = start();
        BaseViewModel vm = activity.getViewModel(BaseViewModel.class);
        assertSame(vm, activity.getViewModel(BaseViewModel.class));
        vm.successCallback(0, "signed in");
        vm.errorCallback(0, "wrong password");
        assertEquals(Arrays.asList("signed in"), activity.data);
        assertEquals(Arrays.asList("wrong password"), activity.errors);
    }

    @Test
    public void grantedPermissionAnswersWithoutAsking() {
        HostActivity activity = start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Answers answers = new Answers();
        assertTrue(PermissionManager.getInstance().checkPermission(activity, Manifest.permission.CAMERA));
        PermissionManager.getInstance().requestPermission(activity, answers, Manifest.permission.CAMERA);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), answers.granted);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionResultGoesThroughTheActivityToTheCallbackOnce() {
        HostActivity activity = start();
        Answers answers = new Answers();
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionManager.getInstance().requestPermission(activity, answers, read, write);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(read, write), Arrays.asList(request.requestedPermissions));
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals(Arrays.asList(write), answers.denied);
        assertTrue(answers.granted.isEmpty());
    }

    @Test
    public void finishAllActivityClosesEveryTrackedScreen() {
        HostActivity first = start();
        HostActivity second = start();
        AbsFrame.getInstance().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
