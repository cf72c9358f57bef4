package com.zenlerex.appuiframe.frame;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlerex.appuiframe.frame.base.BaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogFragmentTest {

    public static class TextDialog extends BaseDialogFragment {
        final List<String> events;

        public TextDialog() {
            this(new ArrayList<>());
        }

        TextDialog(List<String> events) {
            this.events = events;
        }

        @Override
        public View onCreateBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getContext());
        }

        @Override
        protected void onDialogShow(DialogInterface dialog) {
            events.add("show");
        }
    }

    private TextDialog show(List<String> events) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextDialog dialog = new TextDialog(events);
        dialog.setDialogFragmentListener(new BaseDialogFragment.DialogFragmentListener() {
            @Override
            public void onDialogCancel(DialogInterface d) {
                events.add("cancel");
            }

            @Override
            public void onDialogDismiss(DialogInterface d) {
                events.add("dismiss");
            }
        }).show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void cancelReportsCancelThenDismiss() {
        List<String> events = new ArrayList<>();
        TextDialog dialog = show(events);
        dialog.getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("show", "cancel", "dismiss"), events);
    }

    @Test
    public void dismissFromCodeReportsDismissOnce() {
        List<String> events = new ArrayList<>();
        TextDialog dialog = show(events);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("show", "dismiss"), events);
    }
}
