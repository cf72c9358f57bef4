package com.zenlerex.appuiframe.views.ui.me.gateway;

import com.zenlerex.alinklibrary.manager.ALinkProductManager;
import com.zenlerex.alinklibrary.model.ALinkProduct;
import com.zenlerex.appuiframe.views.ui.me.gateway.bean.SupportDeviceListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of devices that may be set up (the white list): the products the app has
 * registered, reported to the listener.
 */
public class DeviceAddHandler {
    private final OnDeviceAddListener listener;

    public DeviceAddHandler(OnDeviceAddListener listener) {
        this.listener = listener;
    }

    public void getSupportDeviceListFromSever() {
        List<SupportDeviceListItem> items = new ArrayList<>();
        for (ALinkProduct product : ALinkProductManager.INSTANCE.getProductsForCategory()) {
            items.add(new SupportDeviceListItem(product.getId()));
        }
        listener.onSupportDeviceSuccess(items);
    }
}
