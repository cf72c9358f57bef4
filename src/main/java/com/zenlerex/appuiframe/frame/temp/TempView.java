package com.zenlerex.appuiframe.frame.temp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder shown in place of the content while loading, on error or when empty. Its button
 * reports the state it was pressed in.
 */
public class TempView extends LinearLayout {
    public static final int LOADING = 0;
    public static final int ERROR = 1;
    public static final int EMPTY = 2;

    private final TextView mText;
    private final Button mButton;
    private int mType = LOADING;
    private OnTempBtClickListener mListener;

    public TempView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mButton = new Button(context);
        addView(mText);
        addView(mButton);
        mButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBtTempClick(v, mType);
            }
        });
        setType(LOADING, null);
    }

    public void setBtListener(OnTempBtClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the given state with its message; the button shows only for error and empty.
     */
    public void setType(int type, CharSequence msg) {
        mType = type;
        mText.setText(msg);
        mButton.setVisibility(type == LOADING ? View.GONE : View.VISIBLE);
    }

    public interface OnTempBtClickListener {
        void onBtTempClick(View v, int type);
    }
}
