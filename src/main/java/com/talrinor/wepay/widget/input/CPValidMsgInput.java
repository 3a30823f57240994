/*
 * Expiry field in MM/YY form built on CPMsgHintInput, so it also draws its own title and
 * characters. Its initView installs EditableFactory for the slash formatting and a length limit of
 * 5, then runs the parent setup. The mViewInited flag limits this to a single run, although the
 * parent constructor (through the override) and this constructor both call initView. The getters
 * behave like those of CPValidInput.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.talrinor.wepay.util.ValidationUtil;

public class CPValidMsgInput extends CPMsgHintInput {
    
    // 不设初始值：父类构造期间写入的值不会被字段初始化覆盖
    private boolean mViewInited;
    
    public CPValidMsgInput(Context context) {
        
        super(context);
        
        // The parent constructor has already run initView through the override, so this call stops
        // at the guard.
        this.initView();
    }
    
    public CPValidMsgInput(Context ctx, AttributeSet attrs) {
        
        super(ctx, attrs);
        
        this.initView();
    }
    
    @Override
    protected final void initView() {
        
        if (mViewInited) {
            return;
        }
        mViewInited = true;
        setEditableFactory(new EditableFactory());
        InputFilter[] filters = {new InputFilter.LengthFilter(5)};
        setFilters(filters);
        super.initView();
    }
    
    /**
     * 检查过期日期是否输入完整并满足过期日期的验证
     * 
     * @return 合法返回true,否则返回false
     */
    public final boolean isValid() {
        
        String card = getValid();
        
        return ValidationUtil.isValidExpiry(card);
    }
    
    /**
     * @return 返回应用输入框中的过期日期，不包括/字符
     */
    public String getValid() {
        
        String expiry = getText().toString().replaceAll("/", "");
        return expiry;
    }
    
    /**
     * @return 过期日期中的月份部分
     */
    public String getValidMonth() {
        
        String valid = getValid();
        
        if (!ValidationUtil.isValidExpiry(valid)) {
            return null;
        }
        
        return valid.substring(0, 2);
    }
    
    /**
     * @return 过期日期中的年份部分
     */
    public String getValidYear() {
        
        String valid = getValid();
        
        if (!ValidationUtil.isValidExpiry(valid)) {
            return null;
        }
        
        return valid.substring(2, 4);
    }
}
