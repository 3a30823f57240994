/*
 * Editable text buffer that keeps an expiry value in MM/YY form. replace builds the edited text in
 * scratch and removes spaces, dots and slashes. It then puts one slash after the second character
 * and writes the result over the whole buffer. delete widens a deletion that touches the slash so
 * the digit next to it goes too.
 */
package com.talrinor.wepay.widget.input;

import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public final class ValidEditable extends SpannableStringBuilder {
    
    private SpannableStringBuilder scratch;
    
    public ValidEditable() {
        
        scratch = new SpannableStringBuilder();
    }
    
    public ValidEditable(CharSequence charsequence) {
        
        super(charsequence);
        scratch = new SpannableStringBuilder();
    }
    
    @Override
    public final SpannableStringBuilder delete(int start, int end) {
        
        String current = toString();
        
        // Deleting the slash itself, e.g. the range 2 to 3 in 12/3, moves start back so the 2 is
        // removed with it. A range ending at the slash is extended past it.
        if (current.indexOf("/") == start) {
            start--;
        }
        
        if (current.indexOf("/") == end) {
            end++;
        }
        
        if (start < 0) {
            start = 0;
        }
        
        return replace(start, end, "");
    }
    
    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence tb) {
        
        if (TextUtils.isEmpty(tb)) {
            tb = "";
        }
        // 去掉空格和点
        String tmpStr = tb.toString().replaceAll(" ", "");
        tmpStr = tmpStr.replace(".", "");
        scratch.clear();
        scratch.append(this.toString());
        scratch.replace(start, end, tmpStr);
        
        int oldLen = scratch.length();
        String scTmp = scratch.toString();
        SpannableStringBuilder formatted;
        
        if (TextUtils.isEmpty(scTmp)) {
            formatted = new SpannableStringBuilder(scTmp);
        } else {
            scTmp = scTmp.replaceAll("/", "");
            
            if (scTmp.length() < 2) {
                //如果输入的字符少于月份的定义长度则直接显示出来。
                formatted = new SpannableStringBuilder(scTmp);
            } else {
                formatted = new SpannableStringBuilder(scTmp).insert(2, "/");
            }
        }
        
        scratch = formatted;
        
        int newLength = scratch.length();
        
        SpannableStringBuilder result = super.replace(0, this.length(), scratch);
        
        // Places the cursor after the inserted text, shifted by the length change that formatting
        // made. Typing 3 after 12 gives oldLen 3, newLength 4 and cursor 4 + 2 + 1 - 3 = 4, just
        // after 12/3.
        int cursor = newLength + (start + tmpStr.length()) - oldLen;
        
        try {
            Selection.setSelection(result, cursor);
            
        } catch (Exception e) {
            // An out-of-range cursor makes setSelection throw; the cursor then goes to the end.
            Selection.setSelection(result, result.length());
        }
        
        return result;
    }
}
