package com.zenlerex.appuiframe.views.ui.me.gateway.bind;

/**
 * Holder for device binding in the set-up screens; they only create it (binding itself goes
 * through ConfigStrategy.bindDevice).
 */
public class DeviceBindBusiness {
}
