/*
 * Stacks two full-size panels, empty and error, inside one overlay that stays GONE until showEmpty
 * or showError runs. Each show call makes one panel visible, hides the other, sets or clears the
 * opaque background and raises the overlay above its siblings. hide only hides the whole overlay.
 * Texts, button ids and listeners are set on the panels at any time and kept across show and hide
 * calls.
 */
package com.zenlerex.appuiframe.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerex.appuiframe.R;

/**
 * Overlay laid over a list that shows an empty panel or an error panel, each with a message and a
 * button (the empty one only after setShowEmptyButton(true)). showEmpty(true)/showError(true) also hide the content underneath behind the window
 * background; with false the list stays visible around the panel.
 */
public class EmptyLayout extends FrameLayout {
    private final LinearLayout mEmptyView;
    private final LinearLayout mErrorView;
    private final TextView mEmptyText;
    private final TextView mErrorText;
    private final Button mEmptyButton;
    private final Button mErrorButton;
    /**
     * Defaults to false and is read only in showEmpty, so a change takes effect on the next
     * showEmpty call.
     */
    private boolean mShowEmptyButton;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyText = new TextView(context);
        mErrorText = new TextView(context);
        mEmptyButton = new Button(context);
        mErrorButton = new Button(context);
        // The error panel is added second and so lies above the empty panel; the show methods keep
        // only one of them visible.
        mEmptyView = panel(mEmptyText, mEmptyButton);
        mErrorView = panel(mErrorText, mErrorButton);
        mEmptyButton.setText(R.string.mine_view_add_device);
        mErrorButton.setText(R.string.dialog_retry);
        // Starts hidden, so the list underneath shows until a show method is called.
        hide();
    }

    /**
     * Builds a vertical, centred column of text then button, and adds it to this overlay filling
     * its whole area.
     */
    private LinearLayout panel(TextView text, Button button) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        text.setGravity(Gravity.CENTER);
        panel.addView(text);
        panel.addView(button);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return panel;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showEmpty(boolean hideContent) {
        mEmptyView.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
        // The empty button's visibility is refreshed on each showEmpty; the error button is never
        // hidden.
        mEmptyButton.setVisibility(mShowEmptyButton ? VISIBLE : GONE);
        show(hideContent);
    }

    public void showError(boolean hideContent) {
        mErrorView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        show(hideContent);
    }

    private void show(boolean hideContent) {
        Drawable background = null;
        if (hideContent) {
            TypedValue value = new TypedValue();
            // When the theme defines no windowBackground, background stays null and the overlay
            // remains see-through even with hideContent true.
            if (getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, value, true)) {
                background = getContext().getResources().getDrawable(value.resourceId, getContext().getTheme());
            }
        }
        // Passing null also clears a background left by an earlier show(true), so show(false)
        // after show(true) turns transparent again.
        setBackground(background);
        // Only an opaque overlay takes the touches; otherwise they reach the list underneath.
        setClickable(hideContent);
        setVisibility(VISIBLE);
        // Moves the overlay to the top of its parent's children, above views added after it.
        bringToFront();
    }

    public void setEmptyMessage(String message) {
        mEmptyText.setText(message);
    }

    public void setErrorMessage(String message) {
        mErrorText.setText(message);
    }

    /**
     * Lets one click handler shared by several views tell this button apart by id.
     */
    public void setEmptyViewButtonId(int id) {
        mEmptyButton.setId(id);
    }

    public void setErrorViewButtonId(int id) {
        mErrorButton.setId(id);
    }

    public void setShowEmptyButton(boolean show) {
        mShowEmptyButton = show;
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButton.setOnClickListener(listener);
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButton.setOnClickListener(listener);
    }
}
