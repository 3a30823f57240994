/*
 * Phone number field that groups digits with spaces as they are typed. initView gives a
 * GroupingTextWatcher the group positions 3 and 8 and a space separator, restricts input to
 * numbers and caps the length at 13. getMobile strips the spaces again, and isValid checks that
 * digit string with ValidationUtil.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.talrinor.wepay.util.ValidationUtil;

import java.util.ArrayList;

public class CPMobileInput extends CPEditText {
    
    private ArrayList<Integer> separatorPositions = null;
    
    private char separator = ' ';
    
    public CPMobileInput(Context context) {
        
        super(context);
        
        initView();
    }
    
    public CPMobileInput(Context ctx, AttributeSet attrs) {
        
        super(ctx, attrs);
        
        initView();
    }
    
    private void initView() {
        
        separatorPositions = new ArrayList<Integer>();
        
        separator = ' ';
        
        separatorPositions.add(3);
        separatorPositions.add(8);
        
        addTextChangedListener(new GroupingTextWatcher(CPMobileInput.this, separatorPositions, separator));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        
        // 13 leaves room for 11 digits plus the two separators, e.g. 138 1234 5678.
        InputFilter[] filters = {new InputFilter.LengthFilter(13)};
        setFilters(filters);
    }
    
    /**
     * 检查手机号码格式
     * 
     * @return 合法返回true,否则返回false
     */
    public final boolean isValid() {
        
        String mobile = getMobile();
        
        return ValidationUtil.isMobileNumber(mobile);
    }
    
    /**
     * @return 手机号
     */
    public String getMobile() {
        
        // Removing only spaces matches the separator chosen in initView.
        String mobile = super.getText().toString().replaceAll(" ", "");
        return mobile;
    }
}
