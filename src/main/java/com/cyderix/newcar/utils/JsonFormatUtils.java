/*
 * Pretty-prints JSON text by walking it one character at a time. It adds a newline and tab
 * indentation after opening brackets and commas, and before closing brackets. isJson gates the
 * work: text that org.json cannot read as an object, including a top-level array, is returned
 * unchanged. A quote flag, toggled on unescaped double quotes, keeps brackets and commas inside
 * string values from being treated as structure.
 */
package com.cyderix.newcar.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json字符串格式化类
 */
public class JsonFormatUtils {
    /** 添加缩进 */
    private static void addIndentBlank(StringBuilder sb, int indentCount) {
        for (int i = 0; i < indentCount; i++) {
            sb.append('\t');
        }
    }
    /** json字符串格式化 */
    public static String formatJson(String str) {
        // Null and empty input both give an empty string rather than null.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (!isJson(str)) return str;
        StringBuilder sb = new StringBuilder();
        boolean isInQuotation = false; // 字符串中的括号和逗号不做格式化
        char prevChar = '\0';
        int indentCount = 0;
        // Example: {"a":[1,2]} becomes "{", newline and one tab, "a":[, newline and two tabs,
        // "1,", newline and two tabs, "2", newline and one tab, "]", newline, "}".
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '{':
                case '[':
                    sb.append(c); // 格式化字符
                    if (!isInQuotation) {
                        sb.append('\n');
                        indentCount++; // 增加缩进量
                        addIndentBlank(sb, indentCount);// 添加缩进;
                    }
                    break;
                case '}':
                case ']':
                    if (!isInQuotation) {
                        sb.append('\n');
                        indentCount--;// 减少缩进量
                        addIndentBlank(sb, indentCount);// 添加缩进;
                    }
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    if (prevChar != '\\' && !isInQuotation) { // 逗号后需要换行
                        sb.append('\n');
                        addIndentBlank(sb, indentCount);// 添加缩进;
                    }
                    break;
                case '"':
                    sb.append(c);
                    // A quote right after a backslash is an escaped quote inside a string, so it
                    // leaves the flag unchanged.
                    if (prevChar != '\\') { // 出现双引号
                        if (!isInQuotation) { // 双引号开始
                            isInQuotation = true;
                        } else {
                            isInQuotation = false;
                        }
                    }
                    break;
                default:
                    sb.append(c);
                    break;
            }
            // Two backslashes in a row form one escaped backslash, so prevChar is cleared.
            // Otherwise the closing quote in "a\\" would look escaped and the rest of the text
            // would stay flagged as inside a string.
            prevChar = (c == '\\' && prevChar == '\\') ? '\0' : c;
        }
        return sb.toString();
    }
    public static boolean isJson(String value) {
        try {
            // Only a JSON object passes. An array or malformed text throws JSONException and gives
            // false.
            JSONObject jsonStr = new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
