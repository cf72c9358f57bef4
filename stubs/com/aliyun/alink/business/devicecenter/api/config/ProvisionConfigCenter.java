/* Stand-in for the Aliyun provisioning settings holder. */
package com.aliyun.alink.business.devicecenter.api.config;

public class ProvisionConfigCenter {
    private static final ProvisionConfigCenter instance = new ProvisionConfigCenter();
    public ProvisionConfigParams params = new ProvisionConfigParams();

    public static ProvisionConfigCenter getInstance() {
        return instance;
    }

    public void setProvisionConfiguration(ProvisionConfigParams params) {
        this.params = params;
    }
}
