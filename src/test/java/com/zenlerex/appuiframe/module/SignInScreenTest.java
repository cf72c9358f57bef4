package com.zenlerex.appuiframe.module;

import android.content.Intent;
import android.os.Looper;

import com.zenlerex.appuiframe.views.ui.MainActivity;
import com.zenlerex.appuiframe.views.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.bmob.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInFromTheLoginScreenOpensTheMainScreen() throws Exception {
        UserModule users = new UserModule(null);
        users.sendVerifyCode("13800000003").blockingFirst();
        users.signUp("13800000003", server.lastCodeSentTo("13800000003"), "secret1").blockingFirst();

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        assertEquals("13800000003", activity.getBinding().getViewModel().username.get());
        activity.onClickLoginButton(null);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
