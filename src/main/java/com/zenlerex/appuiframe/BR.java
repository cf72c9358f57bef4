package com.zenlerex.appuiframe;

/**
 * Ids of the bindable variables of the app's layouts, as the data binding compiler generates them.
 * The values are those of DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;
    public static final int userInfo = 1;
    public static final int data = 2;
    public static final int activity = 3;
    public static final int weather = 4;
    public static final int viewModel = 5;
    public static final int user = 6;
    public static final int device = 7;
}
