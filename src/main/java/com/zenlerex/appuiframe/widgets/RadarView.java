/*
 * Draws three concentric rings and a 40-degree pie wedge whose start angle mAngle advances while
 * the view runs. start posts mTick, which turns the angle, redraws and posts itself again after
 * FRAME_MS as long as mRunning is true. stop clears the flag and removes any pending tick, and
 * detaching from the window calls stop.
 */
package com.zenlerex.appuiframe.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar rings with a sweeping beam, turning while started.
 */
public class RadarView extends View {
    private static final int FRAME_MS = 16;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBeamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mAngle;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // 3 degrees each 16 ms frame gives 120 frames, about 1.9 s, per full turn when frames
            // arrive on time; the modulo keeps the angle within 0 to 359.
            mAngle = (mAngle + 3) % 360;
            invalidate();
            if (mRunning) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2);
        mRingPaint.setColor(Color.argb(160, 255, 255, 255));
        mBeamPaint.setColor(Color.argb(110, 255, 255, 255));
    }

    public void start() {
        // The guard keeps a second start from posting a second tick chain, which would double the
        // turning speed.
        if (!mRunning) {
            mRunning = true;
            post(mTick);
        }
    }

    public void stop() {
        mRunning = false;
        // Removing the pending tick matters: otherwise one already-posted run would still redraw
        // once after stop.
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps 2 px inside the smaller half-size so the 2 px ring stroke is not clipped; a 200 x
        // 100 view gives r 48 and rings of 16, 32 and 48.
        float r = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, mRingPaint);
        }
        // Android measures the start angle clockwise from the 3 o'clock direction; useCenter true
        // draws a filled wedge rather than an arc line.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, mAngle, 40, true, mBeamPaint);
    }
}
