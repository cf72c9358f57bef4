/* Stand-in for the OpenAccount SDK settings: gateway host and language, kept for the sign-in screens. */
package com.alibaba.sdk.android.openaccount;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    public String apiGatewayHost, languageCode;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void setApiGatewayHost(String host) {
        apiGatewayHost = host;
    }

    public void setLanguageCode(String code) {
        languageCode = code;
    }
}
