/*
 * Serves a fixed string array as wheel items, indexed directly, and sizes the wheel by its widest
 * entry.
 */
package com.zenlerex.appuiframe.widgets.wheelview.adapter;

/**
 * 字符串适配器
 */
public class StringsWheelAdapter implements WheelAdapter {

    String[] data;

    public StringsWheelAdapter(String[] data) {
        this.data = data;
    }

    @Override
    public int getItemsCount() {
        return data.length;
    }

    @Override
    public String getItem(int index) {
        // There is no bounds check, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return data[index];
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (String s : data) {
            max = Math.max(length(s), max);
        }
        return max;
    }

    private static boolean isLetter(char c) {
        int k = 0x80;
        return c / k == 0;
    }

    /**
     * Null counts as 0 and each char at or above 0x80 counts as 2.
     */
    private static int length(String s) {
        if (s == null) return 0;
        char[] ch = s.toCharArray();
        int len = 0;
        for (char c : ch) {
            len++;
            if (!isLetter(c)) {
                len++;
            }
        }
        return len;
    }
}
