/*
 * Runs the launcher flow for five seconds through AppLauncher.start and checks the screens it
 * opened, in order. First comes the splash, which has finished with its countdown label left at
 * "1s". Then comes Main2Activity, then the sign-in screen it opens for a signed-out user.
 */
package com.zenlerex.appuiframe;

import android.app.Activity;
import android.widget.TextView;

import com.zenlerex.alinklibrary.AliLoginActivity;
import com.zenlerex.appuiframe.views.ui.GuideActivity;
import com.zenlerex.appuiframe.views.ui.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCountsDownIntoTheMainScreenWhichAsksASignedOutUserToSignIn() throws Exception {
        List<Activity> screens = AppLauncher.start(5);
        assertEquals(GuideActivity.class, screens.get(0).getClass());
        assertTrue(screens.get(0).isFinishing());
        assertEquals("1s", ((TextView) screens.get(0).findViewById(R.id.tv_jump)).getText().toString());
        assertEquals(Main2Activity.class, screens.get(1).getClass());
        assertEquals(AliLoginActivity.class, screens.get(2).getClass());
    }
}
