/*
 * Replaces ten Chinese punctuation marks with their ASCII counterparts, turning both curly double
 * quotes into a straight quote; null content throws NullPointerException.
 */
package com.gardatro.samara.util;

public class CBAlignTextViewUtil
{
    public static String replacePunctuation(String content)
    {
        return content.replace('，', ',')
                .replace('。', '.')
                .replace('【', '[')
                .replace('】', ']')
                .replace('？', '?')
                .replace('！', '!')
                .replace('（', '(')
                .replace('）', ')')
                .replace('“', '"')
                .replace('”', '"');
    }
}
