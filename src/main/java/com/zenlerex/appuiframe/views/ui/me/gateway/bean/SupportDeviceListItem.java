package com.zenlerex.appuiframe.views.ui.me.gateway.bean;

/**
 * A product that the app can set up (an entry of the supported-device list).
 */
public class SupportDeviceListItem {
    public String productKey;

    public SupportDeviceListItem(String productKey) {
        this.productKey = productKey;
    }
}
