package com.zenlerex.appuiframe.frame.viewmodel;

import java.lang.ref.WeakReference;

/**
 * Holds its host weakly, so keeping the proxy does not keep a finished activity alive.
 */
public class IOCProxy {
    private final WeakReference<Object> mHost;

    private IOCProxy(Object host) {
        mHost = new WeakReference<>(host);
    }

    public static IOCProxy newInstance(Object host) {
        return new IOCProxy(host);
    }

    public Object getHost() {
        return mHost.get();
    }
}
