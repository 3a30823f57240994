/*
 * Text watcher that reformats a field with a separator at fixed group positions. The before and
 * during callbacks record the lengths, copy the new text into the buffer and decide whether
 * formatting is due. afterTextChanged strips every separator, reinserts them, writes the text back
 * and moves the cursor. Text no longer than the first group position is left alone.
 */
package com.talrinor.wepay.widget.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.widget.EditText;

import java.util.ArrayList;

public final class GroupingTextWatcher implements TextWatcher {
    
    private int previousLength = 0, newLength = 0;
    
    private boolean needsFormat = false;
    
    private StringBuffer buffer = new StringBuffer();
    
    private EditText editText = null;
    
    private char separator = ' ';
    
    /**
     * Each group position plus one, the cursor spot right after a separator; with positions 3 and
     * 8 they are 4 and 9.
     */
    private ArrayList<Integer> groupPositions = null, shiftedPositions = new ArrayList<Integer>();
    
    private int offset = 0;
    
    public GroupingTextWatcher(EditText edittext, ArrayList<Integer> groupingPositionsList, char separator) {
        
        this.editText = edittext;
        this.groupPositions = groupingPositionsList;
        this.separator = separator;
        
        for (int i = 0; i < groupPositions.size(); i++) {
            shiftedPositions.add(groupPositions.get(i) + 1);
        }
    }
    
    @Override
    public final void afterTextChanged(Editable editable) {
        
        if (needsFormat) {
            
            int cursorPosition = editText.getSelectionEnd();
            
            // 去掉原有的分隔符
            int i = 0;
            while (i < buffer.length()) {
                
                if (buffer.charAt(i) == separator) {
                    buffer.deleteCharAt(i);
                } else {
                    ++i;
                }
            }
            
            //分隔符插到修改后的地方
            for (int j = 0; j < buffer.length(); j++) {
                
                // Inserting while scanning shifts later indices by one, so the positions refer to
                // the formatted string. 13812345678 gets a space at 3, giving 138 12345678, then
                // at 8, giving 138 1234 5678.
                if (groupPositions.contains(j)) {
                    
                    buffer.insert(j, separator);
                    
                }
            }
            
            // offset is the separator count from onTextChanged. Pasting 11 digits into an empty
            // field gives cursor 11 + 2 = 13.
            int pos = cursorPosition + offset;
            
            // A cursor just after a separator moves past it when the text grew and before it when
            // the text shrank.
            if (shiftedPositions.contains(pos)) {
                
                if (newLength > previousLength) {
                    pos += 1;
                } else if (newLength < previousLength) {
                    pos -= 1;
                }
            }
            
            //保护原始样式的span
            String tmp = buffer.toString();
            // Style spans are read before setText replaces the content, then reapplied across the
            // whole new text.
            Object[] temp = editText.getText().getSpans(0, editText.length(), StyleSpan.class);
            
            editText.setText(tmp);
            
            if (temp != null) {
                for (int spanIdx = 0; spanIdx < temp.length; spanIdx++) {
                    editText.getEditableText().setSpan(temp[spanIdx], 0, tmp.length(), 18);
                }
            }
            
            tmp = editText.getText().toString();
            if (pos > tmp.length()) {
                pos = tmp.length();
            } else if (pos < 0) {
                pos = 0;
            }
            
            editText.setSelection(pos);
            
            needsFormat = false;
            
        }
        
    }
    
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
        previousLength = s.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        
        newLength = s.length();
        
        //记录改变后的字符串，以便格式化
        buffer.append(s.toString());
        
        //如果总长度不超过第一个分割位的时候，不具备分割的条件；格式化过程中触发的回调也不再格式化
        if ((groupPositions != null && groupPositions.size() > 0 && newLength <= groupPositions.get(0))
            || needsFormat) {
            
            // A change arriving while needsFormat is still set comes from the setText in
            // afterTextChanged. Clearing the flag here makes that nested afterTextChanged skip
            // formatting.
            needsFormat = false;
        } else {
            
            needsFormat = true;
        }
        
        int offsetTemp = 0;
        //一次插入多个字符时
        if (count > 1) {
            // For a multi-character insert, counts the group positions inside the inserted range,
            // and each hit also extends the range by one. With start 0 and count 11, positions 3
            // and 8 give offset 2.
            for (int i = start; i < start + count; i++) {
                if (groupPositions.contains(i)) {
                    offsetTemp++;
                    count++;
                }
            }
            offset = offsetTemp;
        } else {
            
            offset = 0;
        }
        
    }
}
