/*
 * Stand-in for the Aliyun IoT unified SDK entry: init (once per app process) sets up the API client (host by
 * region), the login layer and opens a fresh long-connection channel; the country is kept here and picked from a plain list of the platform's
 * countries.
 */
package com.aliyun.iot.aep.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Env;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.oa.OALoginAdapter;

import java.util.Locale;

public class IoTSmart {

    public static class InitConfig {
        public int regionType;
        public String productEnv;
        public boolean debug;
        public PushConfig pushConfig;

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public InitConfig setProductEnv(String productEnv) {
            this.productEnv = productEnv;
            return this;
        }

        public InitConfig setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitConfig setPushConfig(PushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }
    }

    public static class PushConfig {
    }

    public static class Country {
        public String areaName, code, pinyin, isoCode, domainAbbreviation;
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean success);
    }

    public interface ICountrySelectCallBack {
        void onCountrySelect(Country country);
    }

    /** Region type 1: mainland China. */
    public static final int REGION_CHINA = 1;
    public static InitConfig config;
    public static String productScope;
    private static Country country;
    private static Activity resumed;

    /**
     * The debug flag and the push config are stored in config but not acted on here, whereas the
     * Aliyun SDK uses them to turn on its logging and to set up push.
     */
    public static void init(Application app, InitConfig initConfig) {
        config = initConfig;
        IoTAPIClientImpl.InitializeConfig api = new IoTAPIClientImpl.InitializeConfig();
        api.host = initConfig.regionType == REGION_CHINA ? "api.link.aliyun.com" : "api-iot.ap-southeast-1.aliyuncs.com";
        api.apiEnv = Env.RELEASE;
        IoTAPIClientImpl.getInstance().init(app, api);
        OALoginAdapter adapter = new OALoginAdapter(app);
        adapter.init(initConfig.productEnv, null);
        LoginBusiness.init(app, adapter, "online");
        MobileChannel.getInstance().reset();
        PanelDevice.unsubscribeAll();
        LoginActivity.pendingCallback = null;
        MobileChannel.getInstance().connect(true, null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                resumed = a;
            }

            public void onActivityPaused(Activity a) {
                if (resumed == a) resumed = null;
            }

            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    public static void setProductScope(String scope) {
        productScope = scope;
    }

    public static void setLanguage(String language) {
        IoTAPIClientImpl.getInstance().setLanguage(language);
    }

    public static Country getCountry() {
        return country;
    }

    public static void setCountry(final Country c, final ICountrySetCallBack callBack) {
        final boolean ok = c != null && c.isoCode != null;
        if (ok) country = c;
        if (callBack != null) IoTCloud.post(new Runnable() {
            public void run() {
                callBack.onCountrySet(ok);
            }
        });
    }

    /** Lists the platform's countries on the screen in front; the pick is handed to the callback. */
    public static void showCountryList(final ICountrySelectCallBack callBack) {
        if (resumed == null) return;
        // The country list comes from the JDK's ISO country codes rather than from the platform,
        // and nothing is shown, and the callback never runs, when no activity is resumed.
        final String[] iso = Locale.getISOCountries();
        final String[] names = new String[iso.length];
        for (int i = 0; i < iso.length; i++) names[i] = new Locale("", iso[i]).getDisplayCountry();
        new AlertDialog.Builder(resumed).setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Locale l = new Locale("", iso[which]);
                Country c = new Country();
                c.areaName = names[which];
                c.isoCode = l.getISO3Country();
                c.domainAbbreviation = iso[which];
                c.pinyin = names[which];
                callBack.onCountrySelect(c);
            }
        }).show();
    }
}
