package com.zenlerex.appuiframe.module;

import android.app.Application;

import com.zenlerex.appuiframe.http.ApiException;
import com.zenlerex.appuiframe.http.ApiManager;
import com.zenlerex.appuiframe.model.User;
import com.zenlerex.baselibrary.database.NoSQL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.bmob.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserModuleTest {
    private ReplacementServer server;
    private UserModule users;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        NoSQL.init(app, app.getPackageName());
        ApiManager.getInstance().init(app.getCacheDir());
        users = new UserModule(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int refusal(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ApiException);
            return ((ApiException) e.getCause()).code;
        }
        fail("the server accepted it");
        return 0;
    }

    @Test
    public void signUpWithTheSentCodeThenSignInKeepsTheUser() {
        users.sendVerifyCode("13800000001").blockingFirst();
        users.signUp("13800000001", server.lastCodeSentTo("13800000001"), "secret1").blockingFirst();
        User user = users.singin("13800000001", "secret1").blockingFirst();
        assertFalse(user.sessionToken.isEmpty());
        assertEquals("13800000001", UserModule.getUser().username);
        assertEquals("secret1", UserModule.getUser().password);
        assertEquals(user.sessionToken, UserModule.getToken());
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() {
        assertEquals(207, refusal(users.signUp("a@b.cn", "123456", "secret1")));
        users.sendVerifyCode("a@b.cn").blockingFirst();
        users.signUp("a@b.cn", server.lastCodeSentTo("a@b.cn"), "secret1").blockingFirst();
        assertEquals(101, refusal(users.singin("a@b.cn", "secret2")));
    }

    @Test
    public void resetPasswordWithCodeReplacesTheOldOne() {
        users.sendVerifyCode("13800000002").blockingFirst();
        users.signUp("13800000002", server.lastCodeSentTo("13800000002"), "secret1").blockingFirst();
        users.sendVerifyCode("13800000002").blockingFirst();
        users.resetPwd("13800000002", server.lastCodeSentTo("13800000002"), "secret2").blockingFirst();
        assertEquals("", UserModule.getToken());
        assertEquals(101, refusal(users.singin("13800000002", "secret1")));
        users.singin("13800000002", "secret2").blockingFirst();
    }
}
