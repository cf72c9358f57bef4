/* Stand-in for the Aliyun IoT login adapter over OpenAccount: settings, and the sign-in listeners. */
package com.aliyun.iot.aep.sdk.login.oa;

import android.app.Application;

import com.aliyun.iot.aep.sdk.login.ILoginAdapter;
import com.aliyun.iot.aep.sdk.login.ILoginStatusChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the given settings and a listener list; notifyLoginStatusChange calls each listener on a
 * copy taken under the lock, outside the lock.
 */
public class OALoginAdapter implements ILoginAdapter {
    public final Application application;
    public String env, authCode, oaHost;
    private final List<ILoginStatusChangeListener> listeners = new ArrayList<>();

    public OALoginAdapter(Application application) {
        this.application = application;
    }

    public void init(String env, String authCode) {
        this.env = env;
        this.authCode = authCode;
    }

    public void setDefaultOAHost(String host) {
        oaHost = host;
    }

    @Override
    public synchronized void registerLoginListener(ILoginStatusChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unRegisterLoginListener(ILoginStatusChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that the sign-in state changed. */
    public void notifyLoginStatusChange() {
        List<ILoginStatusChangeListener> all;
        synchronized (this) {
            all = new ArrayList<>(listeners);
        }
        for (ILoginStatusChangeListener l : all) l.onLoginStatusChange();
    }
}
