/* Stand-in for the Aliyun IoT credential manager: IoT tokens are issued by the in-memory IoTCloud for the session. */
package com.aliyun.iot.aep.sdk.credential;

import android.content.Context;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.credential.listener.IoTTokenInvalidListener;

public class IotCredentialManager {

    public interface IoTCredentialListener {
        void onRefreshIoTCredentialSuccess(IoTCredentialData data);

        void onRefreshIoTCredentialFailed(IoTCredentialManageError error);
    }

    public static class IoTCredentialManageError {
        public int code;
        public String detail;

        public IoTCredentialManageError(int code, String detail) {
            this.code = code;
            this.detail = detail;
        }
    }

    public static class IoTCredentialManageImpl {
        private static final IoTCredentialManageImpl instance = new IoTCredentialManageImpl();
        public static String appKey;
        private IoTTokenInvalidListener invalidListener;
        private IoTCredentialData credential;

        public static void init(String key) {
            appKey = key;
        }

        public static IoTCredentialManageImpl getInstance(Context context) {
            return instance;
        }

        /** Told by the cloud when it drops the tokens. */
        public static void notifyTokenInvalid() {
            instance.credential = null;
            final IoTTokenInvalidListener l = instance.invalidListener;
            if (l != null) IoTCloud.post(new Runnable() {
                public void run() {
                    l.onIoTTokenInvalid();
                }
            });
        }

        /** The identity of the signed-in account, or null. */
        public String getIoTIdentity() {
            IoTCloud.Account a = IoTCloud.get().session();
            return a == null ? null : a.identityId;
        }

        public void setIotCredentialListenerList(IoTTokenInvalidListener listener) {
            invalidListener = listener;
        }

        /**
         * The token is issued at once on the calling thread and only the listener call is posted;
         * the credential is also kept whenever issuing succeeds. The Aliyun SDK instead fetches
         * the token from its cloud in the background.
         */
        public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
            IoTCredentialData data = null;
            IoTCredentialManageError error = null;
            try {
                data = new IoTCredentialData();
                data.iotToken = IoTCloud.get().issueIotToken();
                data.identity = getIoTIdentity();
                credential = data;
            } catch (IoTCloud.CloudException e) {
                error = new IoTCredentialManageError(e.code, e.getMessage());
            }
            final IoTCredentialData d = data;
            final IoTCredentialManageError err = error;
            IoTCloud.post(new Runnable() {
                public void run() {
                    if (err == null) listener.onRefreshIoTCredentialSuccess(d);
                    else listener.onRefreshIoTCredentialFailed(err);
                }
            });
        }

        public void clearIoTTokenInfo() {
            credential = null;
        }
    }
}
