// Stand-in for the camera scanner of uuzuche lib_zxing (a device): the screen shows the given
// layout; each frame the camera hands over with scan() is read through CodeUtils, and the first
// one that holds a code goes back through the AnalyzeCallback, as the live scanner would.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    static volatile boolean torch;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean found;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(CodeUtils.LAYOUT_ID)) {
            return inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    /** A camera frame: true when it held a code, which was then reported; else scanning goes on.
     * The scanner stops at its first result. */
    public boolean scan(Bitmap frame) {
        if (found) return false;
        String text = CodeUtils.decode(frame);
        if (text == null) return false;
        found = true;
        if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(frame, text);
        return true;
    }

    /** Whether the torch is on (CodeUtils.isLightEnable). */
    public static boolean isTorchOn() {
        return torch;
    }
}
