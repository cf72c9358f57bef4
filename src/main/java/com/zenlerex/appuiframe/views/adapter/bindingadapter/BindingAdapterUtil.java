/*
 * Binding adapter that lets layouts set an error attribute on a TextInputLayout, passing the
 * string to setError.
 */
package com.zenlerex.appuiframe.views.adapter.bindingadapter;

import android.databinding.BindingAdapter;
import android.support.design.widget.TextInputLayout;

public class BindingAdapterUtil {

    @BindingAdapter("error")
    public static void setError(TextInputLayout inputLayout, String error) {
        inputLayout.setError(error);
    }
}
