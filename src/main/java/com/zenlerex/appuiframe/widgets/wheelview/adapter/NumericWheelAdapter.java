/*
 * Supplies wheel items as the sequence minValue, minValue+step, … up to maxValue, each rendered
 * through an optional format string, with a per-index alias map that overrides an item's text; the
 * alias methods return this so calls can be chained.
 */
package com.zenlerex.appuiframe.widgets.wheelview.adapter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 连续数字适配器
 * 按步长跳跃
 */
public class NumericWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;

    private static final int DEFAULT_MIN_VALUE = 0;

    private int minValue;
    private int maxValue;
    private String format;
    /**
     * Defaults to 1, and only the three-int constructor changes it after delegating.
     */
    private int step = 1;

    // 特殊标注
    private Map<Integer, String> lableAlias = new HashMap<>();

    /**
     * 标注值，比如非法
     *
     * @param value      item索引
     * @param labelAlias 显示的标注文字
     * @return 当前适配器
     */
    public NumericWheelAdapter addLableAlias(int value, String labelAlias) {
        lableAlias.put(value, labelAlias);
        return this;
    }

    public NumericWheelAdapter removeLableAlias(int value) {
        lableAlias.remove(value);
        return this;
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, int step) {
        this(minValue, maxValue, null);
        this.step = step;
    }

    @Override
    public String getItem(int index) {
        // Aliases are looked up before the range test, so an alias can give text for an index
        // outside the sequence, while an empty or absent alias falls through to the number.
        String value = lableAlias.get(index);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (index >= 0 && index < getItemsCount()) {
            int number = minValue + index * step;
            return format != null ? String.format(format, number) : Integer.toString(number);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a partial last step: min 0, max 9, step 2 gives 9/2+1 = 5 items,
        // 0 through 8.
        return (maxValue - minValue) / step + 1;
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude, plus one for a minus sign: min -5, max 12 gives 2+1 = 3;
        // a longer alias text can raise the result.
        int max = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
        if (minValue < 0) {
            max++;
        }
        for (Map.Entry<Integer, String> entry : lableAlias.entrySet()) {
            max = Math.max(length(entry.getValue()), max);
        }
        return max;
    }

    private static boolean isLetter(char c) {
        int k = 0x80;
        return c / k == 0;
    }

    /**
     * Null counts as 0 and each char at or above 0x80 counts as two, so "ab" gives 2 while a
     * two-char CJK label gives 4.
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
