/*
 * Turns text with one {…} pair into a styled CharSequence: the braces are dropped and the text
 * that was inside them is colored from a color resource.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class TextUtil {

    /**
     * 解析带 {} 的文本，标红 {} 内的内容。
     *
     * @param context      Android 上下文，用于获取颜色资源
     * @param text         输入的字符串
     * @param colorResId   颜色的资源ID，比如 R.color.colorPrimary
     * @return 包含样式的 CharSequence
     */
    public static CharSequence formatRedBracedText(Context context, String text, int colorResId) {
        if (text == null) return "";

        // Only the first '{' and the first '}' count, and a later pair stays as literal text.
        // Example: "a{bc}d" gives left 1 and right 4, then the new text "abcd" with color over
        // indices 1 to 3.
        int left = text.indexOf("{");
        int right = text.indexOf("}");
        // A '}' that comes before the first '{' also leaves the text unstyled, so "a}b{c" comes
        // back as it is.
        if (left < 0 || right <= left) return text; // 无花括号，直接返回原文本

        // 中间内容
        String middle = text.substring(left + 1, right);
        // 去掉 {}，得到新文本
        String newText = text.substring(0, left) + middle + text.substring(right + 1);

        // The span can start at left because dropping the '{' moves the enclosed text back by
        // exactly one place, which puts its start at the old brace index.
        SpannableString spannable = new SpannableString(newText);
        int color = ContextCompat.getColor(context, colorResId);
        // 设置标红
        spannable.setSpan(new ForegroundColorSpan(color), left, left + middle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
