/* Stand-in for the OpenAccount input box: a row holding one EditText. */
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputBox extends LinearLayout {
    private final EditText editText;

    public InputBox(Context context, String hint, boolean password) {
        super(context);
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        editText.setTypeface(Typeface.DEFAULT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputBoxText() {
        return editText.getText().toString().trim();
    }
}
