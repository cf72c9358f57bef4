/* Stand-in for the OpenAccount UI flags: whether the phone screens take numbers outside mainland China. */
package com.alibaba.sdk.android.openaccount.ui;

public class OpenAccountUIConfigs {
    public static class AccountPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }

    public static class MobileResetPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }

    public static class MobileRegisterFlow {
        public static boolean supportForeignMobileNumbers;
    }
}
