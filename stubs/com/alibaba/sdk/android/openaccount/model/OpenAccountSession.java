/* Stand-in for the OpenAccount session: who signed in, under which session id. */
package com.alibaba.sdk.android.openaccount.model;

public class OpenAccountSession {
    private final String userId, loginId, sessionId;

    public OpenAccountSession(String userId, String loginId, String sessionId) {
        this.userId = userId;
        this.loginId = loginId;
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
