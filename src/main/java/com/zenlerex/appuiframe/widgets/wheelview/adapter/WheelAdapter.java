package com.zenlerex.appuiframe.widgets.wheelview.adapter;

/**
 * Adapter interface for wheel
 */
public interface WheelAdapter {

    /**
     * item数量
     *
     * @return item数量
     */
    int getItemsCount();

    /**
     * Gets wheel item
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     */
    int getMaximumLength();
}
