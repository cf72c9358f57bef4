/*
 * Builds a bottom-anchored DialogFragment through chained setters and shows it with the
 * FragmentManager stored by create. The setters only record values. onCreateView reads the layout,
 * cancel-outside flag and listener when it inflates the content. onStart then stretches the window
 * to full width at the bottom with the chosen dim. onDestroyView drops the stored view, so
 * setViewListener binds at once only while a content view exists.
 */
package com.zenlerex.alinklibrary.BottomDialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sheet at the bottom of the screen showing the given layout. One instance may be shown again
 * after dismissal; the view listener binds each newly created content view.
 */
public class BottomDialog extends DialogFragment {
    /**
     * Set only in create, and show passes it to DialogFragment.show, so instances should come from
     * create.
     */
    private FragmentManager mFragmentManager;
    /**
     * Read only in onCreateView, so a change after the view exists applies to the next view
     * created.
     */
    private int mLayoutRes;
    /**
     * Copied into the window attributes on every onStart; 0 leaves the background undimmed and 1
     * makes it fully dark.
     */
    private float mDimAmount = 0.2f;
    /**
     * Applied to the dialog in onCreateView, not when set, so it takes effect the next time the
     * view is created.
     */
    private boolean mCancelOutside = true;
    /**
     * Tag under which show adds the fragment to mFragmentManager.
     */
    private String mTag = "BottomDialog";
    private ViewListener mViewListener;
    /**
     * Current content view: null before onCreateView and again after onDestroyView;
     * setViewListener checks it to decide whether to bind at once.
     */
    private View mView;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public BottomDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancelOutside) {
        mCancelOutside = cancelOutside;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    /**
     * Binds the content view at once when it exists, and every content view created later.
     */
    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        if (mView != null) {
            listener.bindView(mView);
        }
        return this;
    }

    /**
     * The isAdded guard turns a second show while the fragment is attached into a no-op instead of
     * adding the same fragment again.
     */
    public BottomDialog show() {
        if (!isAdded()) {
            show(mFragmentManager, mTag);
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before DialogFragment builds its
        // dialog; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here, since DialogFragment creates it before asking for the
        // content view.
        getDialog().setCanceledOnTouchOutside(mCancelOutside);
        // attachToRoot is false because the fragment adds the returned view itself.
        mView = inflater.inflate(mLayoutRes, container, false);
        if (mViewListener != null) {
            mViewListener.bindView(mView);
        }
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists; these attributes override the width,
        // height, gravity and dim that the theme gave.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a listener set after the view is gone is not bound to the old
        // view.
        mView = null;
        super.onDestroyView();
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
