package com.zenlerex.appuiframe;

import com.zenlerex.alinklibrary.Aenum.ALiSdkInitTypeEnum;
import com.zenlerex.alinklibrary.config.Config;
import com.zenlerex.alinklibrary.sdk.ALinkSdk;
import com.zenlerex.appuiframe.frame.core.AbsFrame;
import com.zenlerex.appuiframe.http.ApiManager;
import com.zenlerex.baselibrary.database.NoSQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The application the manifest names runs its whole start chain.
 */
@RunWith(RobolectricTestRunner.class)
public class AliIotAppTest {

    @Test
    public void onCreateRunsTheWholeChain() {
        AliIotApp app = (AliIotApp) RuntimeEnvironment.getApplication();
        assertSame(app, AliIotApp.Companion.getApplication());
        assertSame(app, AbsFrame.getInstance().getApplication());
        // ALinkConfigManager found AppConfig and it set the SDK configuration.
        assertEquals("YOUR_APP_KEY", Config.INSTANCE.getAppKey());
        assertEquals(ALiSdkInitTypeEnum.UnifiedInitalization, Config.INSTANCE.getAppSdkType());
        // ALinkNewSdk built the SDK wrappers with that key.
        assertEquals("YOUR_APP_KEY", ALinkSdk.appKey);
        assertNotNull(ALinkSdk.aLinkDevice);
        assertNotNull(ApiManager.getInstance().getBmobUserApi());
        assertNotNull(ApiManager.getInstance().getCacheProviders());
        assertEquals(-1, (int) NoSQL.db().get("language_type", -1));
    }
}
