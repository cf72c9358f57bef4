/*
 * A password field that starts masked and switches to plain text when its right-hand icon is
 * tapped. The drawables given at construction are cached: the right one marks the masked state,
 * and the bottom one is moved into the right slot for the plain state. The touch listener flips
 * hideFlag and swaps both the mask and the icon, and the focus listener shows the icon only while
 * the field is focused.
 */
package com.zenlerex.appuiframe.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PasswordEditText extends TextInputEditText {
    Context context;
    /**
     * Original left, top, right and bottom drawables; the view's own slots change later, but this
     * array does not.
     */
    Drawable[] CompoundDrawables;
    /**
     * True while masked; the touch handler, showButton and hideButton all read it.
     */
    private boolean hideFlag = true;

    PasswordEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    void init() {
        // Read before showButton, which clears the bottom slot that holds the plain-text icon.
        CompoundDrawables = getCompoundDrawables();
        showButton();
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PasswordEditText et = PasswordEditText.this;
                if (et.getCompoundDrawables() == null) {
                    return false;
                }
                // Acting only on release toggles once per tap; returning false keeps normal cursor
                // handling.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (CompoundDrawables[2] != null) {
                    // The hit zone is the right icon inside the padding: with width 600, padding
                    // 20 and icon 48, taps at x above 532 toggle.
                    if (event.getX() > et.getWidth() - et.getPaddingRight() - CompoundDrawables[2].getIntrinsicWidth()) {
                        et.hideFlag = !et.hideFlag;
                        if (hideFlag) {
                            PasswordEditText.this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            et.setCompoundDrawables(et.CompoundDrawables[0], PasswordEditText.this.CompoundDrawables[1], PasswordEditText.this.CompoundDrawables[2], null);
                        }else{
                            // Shows the characters as typed.
                            PasswordEditText.this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            et.setCompoundDrawables(et.CompoundDrawables[0], PasswordEditText.this.CompoundDrawables[1], PasswordEditText.this.CompoundDrawables[3], null);
                        }
                    }
                }
                return false;
            }
        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                manageClearButton();
            }
        });
    }

    void manageClearButton() {
        if (!isFocused()) {
            hideButton();
        } else {
            showButton();
        }
    }

    // The right drawable is the "hidden" icon; the bottom drawable slot holds the "visible" icon.
    void showButton() {
        if (hideFlag) {
            setCompoundDrawables(CompoundDrawables[0],CompoundDrawables[1],CompoundDrawables[2],null);
        }else{
            setCompoundDrawables(CompoundDrawables[0],CompoundDrawables[1],CompoundDrawables[3],null);
        }
    }
    void hideButton() {
        // Both branches clear the right slot, so the icon hides in either mask state.
        if (hideFlag) {
            setCompoundDrawables(CompoundDrawables[0],CompoundDrawables[1],null,null);
        }else{
            setCompoundDrawables(CompoundDrawables[0],CompoundDrawables[1],null,null);
        }
    }

    /**
     * Leaves the mask state and icon unchanged.
     */
    public void clearableText() {
        setText("");
    }
}
