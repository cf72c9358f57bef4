/* Stand-in for the OpenAccount session service. */
package com.alibaba.sdk.android.openaccount.session;

import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

public interface SessionManagerService {
    /** The open session, or null. */
    OpenAccountSession getSession();
}
