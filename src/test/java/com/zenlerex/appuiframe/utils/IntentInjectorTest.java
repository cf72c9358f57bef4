package com.zenlerex.appuiframe.utils;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentInjectorTest {

    public static class ParentActivity extends AppCompatActivity {
        @BindIntent("device")
        private String device;
    }

    public static class ChildActivity extends ParentActivity {
        @BindIntent("mainCategory")
        private int mainCategory;
        @BindIntent("mainCategoryId")
        private int mainCategoryId = 65536;
        @BindIntent("Type")
        private TimeUnit type;
    }

    @Test
    public void fillsOwnAndInheritedFieldsAndLeavesMissingOnes() throws Exception {
        Intent intent = new Intent().putExtra("device", "lamp").putExtra("mainCategory", 7)
                .putExtra("Type", TimeUnit.SECONDS);
        ChildActivity activity = Robolectric.buildActivity(ChildActivity.class, intent).get();
        IntentInjector.inject(activity);
        assertEquals(7, activity.mainCategory);
        assertEquals(65536, activity.mainCategoryId);
        assertEquals(TimeUnit.SECONDS, activity.type);
        java.lang.reflect.Field device = ParentActivity.class.getDeclaredField("device");
        device.setAccessible(true);
        assertEquals("lamp", device.get(activity));
    }
}
