/*
 * Callbacks of the device-adding flow; DeviceAddHandler calls onSupportDeviceSuccess
 * synchronously, on the thread that asked for the list.
 */
package com.zenlerex.appuiframe.views.ui.me.gateway;

import com.zenlerex.appuiframe.views.ui.me.gateway.bean.FoundDeviceListItem;
import com.zenlerex.appuiframe.views.ui.me.gateway.bean.SupportDeviceListItem;

import java.util.List;

/**
 * Results of DeviceAddHandler.
 */
public interface OnDeviceAddListener {
    void showToast(String message);

    /**
     * Gets one item per registered product, in the manager's order, and an empty list when none
     * are registered.
     */
    void onSupportDeviceSuccess(List<SupportDeviceListItem> mSupportDeviceListItems);

    void onFilterComplete(List<FoundDeviceListItem> foundDeviceListItems);
}
