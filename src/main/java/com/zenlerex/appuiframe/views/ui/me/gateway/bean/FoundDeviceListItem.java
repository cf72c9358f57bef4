package com.zenlerex.appuiframe.views.ui.me.gateway.bean;

/**
 * A device found nearby whose product is supported (item of OnDeviceAddListener.onFilterComplete).
 */
public class FoundDeviceListItem {
}
