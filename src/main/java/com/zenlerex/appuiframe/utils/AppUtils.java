/*
 * Static helpers for an Android app. They build a parameter map from parallel key and value arrays
 * and switch the resources locale from a display language name. They also read the Wi-Fi SSID and
 * connection state, check the foreground activity and show a network error prompt. The locale
 * helpers write straight into the Resources configuration, so the change affects resources read
 * after the call. No state is kept between calls.
 */
package com.zenlerex.appuiframe.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;
import com.zenlerex.appuiframe.views.dialog.PromptDialogFragment;
import com.zenlerex.baselibrary.utils.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {

    /**
     * Pairs keys[i] with values[i], so keys {"a","b"} and values {1,2} give {a=1, b=2}. A repeated
     * key keeps the value from its last position, because later puts overwrite earlier ones.
     */
    public static Map<String, Object> createParams(String[] keys, Object[] values) {
        // If either array is empty, as judged by CommonUtils, or their lengths differ, an
        // IllegalArgumentException is thrown before any map is built.
        if (CommonUtils.isEmpty(keys) || CommonUtils.isEmpty(values))
            throw new IllegalArgumentException("keys or values are empty");
        if (keys.length != values.length)
            throw new IllegalArgumentException("key's length and value's length is not equal");
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++)
            params.put(keys[i], values[i]);
        return params;
    }

    public static void setEngLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Sets the locale on the Configuration object and pushes it back with updateConfiguration,
        // so later string lookups through these Resources use English.
        config.locale = Locale.ENGLISH;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Maps a language name, compared ignoring case, to a Locale; the context is not used. "auto"
     * and its Chinese label give the device default, "Bahasa" maps to English, and any name not
     * listed returns null.
     */
    public static Locale getLocaleFromLanguageName(Context context, String language) {
        Locale locale = null;
        if (language.equalsIgnoreCase("auto") || language.equalsIgnoreCase("自动选择")) {
            locale = Locale.getDefault();
        } else if (language.equalsIgnoreCase("english")) {
            locale = Locale.ENGLISH;
        } else if (language.equalsIgnoreCase("简体中文")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equalsIgnoreCase("繁体中文")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (language.equalsIgnoreCase("Bahasa")) {
            locale = Locale.ENGLISH;
        } else if (language.equalsIgnoreCase("Deutsch")) {
            locale = Locale.GERMANY;
        }
        return locale;
    }

    public static void setLanguageFromLanguageName(Context context, String language) {
        Locale locale = getLocaleFromLanguageName(context, language);
        // An unlisted name gives null from the lookup, and the configuration is then left
        // untouched.
        if (locale != null) {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * 获取当前的wifi名称
     */
    public static String getCurrentWifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID wraps a UTF-8 name in double quotes, so they are stripped: "\"Home\"" becomes
        // "Home".
        String ssid = wifiInfo.getSSID();
        return ssid.replace("\"", "");
    }

    /**
     * 获取华为手机当前的wifi名称
     */
    public static String getHuaWeiCurrentWifiSSID(Context context) {
        String huaweiCurrentWifissid;
        System.out.println("进入huaweiCurrentWifissid");
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        System.out.println("huaweiCurrentWifissid  wifiInfo:" + wifiInfo);
        huaweiCurrentWifissid = wifiInfo.getSSID();
        System.out.println("huaweiCurrentWifissid  ssid:" + huaweiCurrentWifissid);
        // The network id links the current connection to an entry in the saved network list, whose
        // SSID then replaces the one from WifiInfo.
        int currentNetworkId = wifiInfo.getNetworkId();
        System.out.println("huaweiCurrentWifissid  networkId:" + currentNetworkId);
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // Null while Wi-Fi is off or the permission is missing: then the WifiInfo SSID is kept.
        if (configuredNetworks == null) configuredNetworks = new ArrayList<>();
        System.out.println("huaweiCurrentWifissid  configuredNetworks:" + configuredNetworks + "configuredNetworks.length:" + configuredNetworks.size());
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            // Stops at the first saved network with the same id; if none matches, the SSID from
            // WifiInfo is kept.
            if (wifiConfiguration.networkId == currentNetworkId) {
                huaweiCurrentWifissid = wifiConfiguration.SSID;
                break;
            }
            System.out.println("huaweiCurrentWifissid  ssid的遍历：" + wifiConfiguration.SSID.toString());
            System.out.println("huaweiCurrentWifissid  wifiConfiguration的遍历：" + wifiConfiguration);
        }
        // Removes every double quote, as getCurrentWifiSSID does.
        if (huaweiCurrentWifissid.contains("\"")) {
            return huaweiCurrentWifissid.replace("\"", "");
        }
        return huaweiCurrentWifissid;
    }

    /**
     * 判断是否连接wifi
     */
    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the Wi-Fi network type is checked; another connected network such as mobile data
        // does not count.
        return networkInfo.isConnected();
    }

    public static boolean isActivityTop(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Reads only the first running task and compares the full class name of its top
            // activity with className. When no ActivityManager is available, the method returns
            // true.
            ActivityManager.RunningTaskInfo top = manager.getRunningTasks(1).get(0);
            return top.topActivity.getClassName().equals(className);
        }
        return true;
    }

    public static BaseDialogFragment resolveGlobalIOException(Context context, IOException e) {
        // Only an AppCompatActivity has the support FragmentManager needed to show the prompt; any
        // other context gets null and nothing is shown.
        if (context instanceof AppCompatActivity) {
            FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
            return PromptDialogFragment.newInstance(context.getString(R.string.network_io_error))
                    .show(manager);
        }
        return null;
    }

    public static MenuItem applyMenuCustomView(Activity activity, MenuItem menuItem) {
        return null;
    }

    public static MenuItem applyMenuCustomView(Fragment fragment, MenuItem menuItem) {
        return null;
    }

}
