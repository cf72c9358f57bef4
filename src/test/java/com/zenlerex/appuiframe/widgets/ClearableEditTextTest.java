/*
 * Checks that ClearableEditText shows its clear icon only while it has focus and non-empty text.
 * The test puts the icon straight into the widget's CompoundDrawables field. It then watches slot
 * 2 of getCompoundDrawables(), the right-hand drawable, as focus and text change.
 */
package com.zenlerex.appuiframe.widgets;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearableEditTextTest {

    @Test
    public void clearIconShowsOnlyWhileFocusedWithText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClearableEditText edit = new ClearableEditText(activity);
        ColorDrawable icon = new ColorDrawable(0xff888888);
        // Explicit 10 by 10 bounds, because setCompoundDrawables uses a drawable's bounds as they
        // are given.
        icon.setBounds(0, 0, 10, 10);
        edit.CompoundDrawables = new android.graphics.drawable.Drawable[]{null, null, icon, null};
        FrameLayout root = new FrameLayout(activity);
        root.addView(edit);
        // A second field in the same layout, to which focus can move away.
        android.widget.EditText other = new android.widget.EditText(activity);
        root.addView(other);
        activity.setContentView(root);
        edit.requestFocus();
        // Focused but still empty, so no icon yet.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("abc");
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.setText("");
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("abc");
        other.requestFocus();
        // Text remains, but focus has left, so the icon must be gone.
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
