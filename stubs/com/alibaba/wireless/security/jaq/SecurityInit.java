/* Stand-in for the Alibaba security guard: there is no signing here; it only needs a context to start. */
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityInit {
    public static boolean initialized;

    public static void Initialize(Context context) throws JAQException {
        if (context == null) throw new JAQException("security guard needs a context");
        initialized = true;
    }
}
