/*
 * An edit text whose right-hand compound drawable works as a clear button: it is shown only while
 * the field is focused and holds text, and a finger lifted over that right-hand strip empties the
 * field. The drawables present at construction are saved once in init. manageClearButton
 * re-applies that snapshot on each text change and focus change, either keeping the right slot or
 * setting it to null. The touch and key listeners always return false, so normal editing still
 * receives every event.
 */
package com.zenlerex.appuiframe.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class ClearableEditText extends TextInputEditText {
    /**
     * Left, top, right and bottom drawables saved once in init; setCompoundDrawables calls made
     * elsewhere are overwritten by this snapshot on the next text or focus change.
     */
    Drawable[] CompoundDrawables;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void clearableText(){
        setText("");
    }

    void init() {
        // Must come before manageClearButton, or removeClearButton would null the right slot
        // before it is saved.
        CompoundDrawables = getCompoundDrawables();

        manageClearButton();

        this.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                ClearableEditText et = ClearableEditText.this;

                if (et.getCompoundDrawables() == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // a tap on the right-hand drawable clears the text
                if (CompoundDrawables[2] != null
                        && event.getX() > et.getWidth() - et.getPaddingRight() - CompoundDrawables[2].getIntrinsicWidth()) {
                    // Example: width 300, right padding 20 and a 24 px icon, so an UP with x above
                    // 256 clears; setText then fires onTextChanged, which hides the icon.
                    et.setText("");
                }
                // Returning false lets the view's own handling, such as cursor placement and
                // focus, still run.
                return false;
            }
        });

        this.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }

        });
        this.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                ClearableEditText.this.manageClearButton();
            }
        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                ClearableEditText.this.manageClearButton();

            }
        });

    }

    void addClearButton() {
        this.setCompoundDrawables(CompoundDrawables[0], CompoundDrawables[1],
                CompoundDrawables[2], CompoundDrawables[3]);
    }

    void removeClearButton() {
        this.setCompoundDrawables(CompoundDrawables[0], CompoundDrawables[1],
                null, CompoundDrawables[3]);
    }

    void manageClearButton() {
        // Losing focus hides the button even when text remains, through the focus listener.
        if (isFocused() && length() > 0) {
            addClearButton();
        } else {
            removeClearButton();
        }
    }
}
