/*
 * Adds no behavior of its own; it passes the given Context straight to AbsViewModel.
 */
package com.zenlerex.appuiframe.frame.base;

import android.content.Context;

import com.zenlerex.appuiframe.frame.viewmodel.AbsViewModel;

public class BaseViewModel extends AbsViewModel {
    public BaseViewModel(Context context) {
        super(context);
    }
}
