/*
 * Converts Chinese text to pinyin with pinyin4j in two forms. getPingYin spells every CJK
 * character in full, in lowercase and without tones. converterToFirstSpell keeps only the
 * uppercase initial of each non-ASCII character. Other characters pass through unchanged in both.
 * The two methods share no state and can be called in any order.
 */
package com.zenlerex.appuiframe.views.ui.citylist.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * 汉字转换成拼音
     */
    public static String getPingYin(String hanzi) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 输出小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 不带声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);// ü显示为v
        String pinyingStr = "";
        // Requires a non-null, non-empty argument. Only the first, untrimmed character is tested:
        // unless it is a CJK ideograph in the range U+4E00 to U+9FA5, an ASCII letter or an
        // underscore, the method returns an empty string, so " 北京" with a leading space gives "".
        String firstStr = hanzi.substring(0, 1);
        String regEx = "^[\u4e00-\u9fa5A-Za-z_]+$";
        Pattern pat = Pattern.compile(regEx);
        Matcher m=pat.matcher(firstStr);
        if(!m.find()){
            return pinyingStr;
        }
        // 去除首尾空白字符
        char[] charList = hanzi.trim().toCharArray();
        try {
            for (int i = 0; i < charList.length; i++) {
                // 判断字符是否是汉字
                if (Character.toString(charList[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    // Takes the first reading pinyin4j returns, and lowercase applies only to
                    // looked-up characters, so "A北京" becomes "Abeijing" since the ASCII letter is
                    // copied as is.
                    pinyingStr += PinyinHelper.toHanyuPinyinStringArray(charList[i], format)[0];
                } else {
                    pinyingStr += Character.toString(charList[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination combination) {
            // If the format combination is rejected, the text built so far is returned.
            combination.printStackTrace();
        }
        return pinyingStr;
    }

    public static String converterToFirstSpell(String chines){
        char [] c=chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat=new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String pinyinName="";
        for(int i=0;i<c.length;i++){
            // Every char above 128 is looked up. Only the first letter of its first reading is
            // kept, in uppercase, so "北京" gives "BJ"; a char with no reading is copied unchanged.
            if((int)c[i]>128){
            try {
                String[] pinyin=PinyinHelper.toHanyuPinyinStringArray(c[i],defaultFormat);
                // If the lookup throws, nothing is appended for that character.
                pinyinName+=pinyin!=null&&pinyin.length>0?pinyin[0].charAt(0):c[i];
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            }else{
                pinyinName+=c[i];
            }
        }

        return pinyinName;

    }

}
