package com.zenlerex.appuiframe.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO;
import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.views.adapter.DeviceAdapter;
import com.zenlerex.appuiframe.views.adapter.baseadapter.BaseRecyclerViewHolder;
import com.zenlerex.appuiframe.views.viewmodel.user.ForgotByPhoneViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {
    // The bound layouts hold AppCompat and design views, which need the app's theme.
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static DevDTO device(int status, String nickName) {
        DevDTO device = new DevDTO();
        device.status = status;
        device.nickName = nickName;
        device.productName = "Lamp";
        device.deviceName = "dev0012";
        device.productImage = String.valueOf(R.drawable.ic_pic_error);
        return device;
    }

    /** A device row of the device list: the adapter binds the DevDTO into item_device. */
    @Test
    public void deviceRowShowsTheBoundDevice() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        DeviceAdapter adapter = new DeviceAdapter(context);
        adapter.set(Collections.singletonList(device(1, null)));
        BaseRecyclerViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        ItemDeviceBinding binding = (ItemDeviceBinding) holder.binding;
        assertSame(binding, DataBindingUtil.getBinding(holder.itemView));
        assertEquals("Lamp-0012", binding.tvOneTitle.getText().toString());
        assertEquals(context.getString(R.string.device_online_text), binding.tvState.getText().toString());
        assertTrue(binding.tvState.isSelected());
        assertNotNull(binding.deviceImage.getDrawable());

        // A new device reaches the views on the main looper, without executePendingBindings.
        binding.setDevice(device(3, "Hall"));
        assertTrue(binding.tvState.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertFalse(binding.tvState.isSelected());
    }

    /** The forgot-password form: view-model fields and the edit texts follow each other both ways. */
    @Test
    public void formFieldsAreBoundBothWays() {
        ActivityForgotPhoneBinding binding = ActivityForgotPhoneBinding.inflate(LayoutInflater.from(context));
        ForgotByPhoneViewModel viewModel = new ForgotByPhoneViewModel(context);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        viewModel.username.set("13800000000");
        viewModel.accountErrorString.set("bad number");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", binding.tvUsername.getText().toString());
        assertEquals("bad number", String.valueOf(binding.tlUsername.getError()));

        binding.tvPassword.setText("secret1");
        assertEquals("secret1", viewModel.password.get());

        // A replaced view model is read again and the old one is no longer followed.
        ForgotByPhoneViewModel next = new ForgotByPhoneViewModel(context);
        binding.setViewModel(next);
        binding.executePendingBindings();
        viewModel.username.set("old");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.tvUsername.getText().toString());
    }

    /** The main screen's app bar is an included layout with a binding of its own. */
    @Test
    public void includedAppBarGetsItsOwnBinding() {
        ActivityMain2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_main2, null, false);
        assertNotNull(binding.include);
        assertSame(binding.include, DataBindingUtil.getBinding(binding.include.getRoot()));
        assertSame(binding.drawerLayout, binding.getRoot());
        assertNotNull(binding.include.llSence);
        assertNotNull(binding.configHidden);
    }
}
