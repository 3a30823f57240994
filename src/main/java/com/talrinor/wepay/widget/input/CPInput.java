/*
 * Text field with a close icon on the right that empties the field when tapped. initView builds an
 * InputFocusListener and an InputTextWatcher that show the icon while the field is focused and
 * holds text, and remove it otherwise. onTouchEvent checks whether a release falls on the icon
 * area and, if so, clears the text. setEnabled hides or restores the icon. The watcher also
 * notifies the optional observer after every text change.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;

import java.util.Observer;

public class CPInput extends CPEditText {
    
    public CPInput(Context context) {
        
        super(context);
        
        initView();
    }
    
    public CPInput(Context context, AttributeSet attrs) {
        
        super(context, attrs);
        
        initView();
    }
    
    public CPInput(Context context, AttributeSet attrs, int defStyle) {
        
        super(context, attrs, defStyle);
        
        initView();
    }
    
    Drawable closeIcon = null;
    
    /**
     * Read once in initView; its width sets where the tap area begins in onTouchEvent.
     */
    private Rect iconBounds = null;
    
    //监听器观察者
    Observer observer = null;
    
    //记录关闭按钮是否显示
    boolean iconShown = false;
    
    private View.OnFocusChangeListener focusListener = new InputFocusListener(this);
    
    /**
     * 初始化控件的样式
     */
    private void initView() {
        
        closeIcon = getResources().getDrawable(ResourceIdUtil.drawableOf("wepay_ic_btnclose"));
        
        iconBounds = closeIcon.getBounds();
        
        addFocusChangeListener(focusListener);
        addTextChangedListener(new InputTextWatcher(this));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
        //只有输入框有焦点的时候清除按钮才会显示。
        if (isFocused() && isEnabled() && null != closeIcon) {
            
            if (event.getAction() == MotionEvent.ACTION_UP) {
                
                int x = (int)event.getX();
                int y = (int)event.getY();
                
                // 判断触摸点是否在水平范围内
                int padding = this.getPaddingRight();
                // Coordinates are relative to the view. The tap area runs from width minus icon
                // width minus right padding minus 10 to the right edge. With width 600, icon 40
                // and padding 20, a release at x from 530 to 600 counts.
                boolean isInnerWidth = (x >= (this.getRight() - this.getLeft() - iconBounds.width() - padding - 10))
                    && (x <= (this.getRight() - this.getLeft()));
                
                // The band reaches 10 px past the padding on each side. With height 100 and both
                // paddings 10, y from 0 to 100 is accepted.
                boolean isInnerHeight = ((y >= this.getPaddingBottom() - 10) && (y <= (this.getHeight() - this.getPaddingTop() + 10)));
                
                if (isInnerWidth && isInnerHeight) {
                    
                    // 清除输入框
                    this.setText("");
                    
                    requestFocus();
                    
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    
                    // Turning the release into a cancel before passing it on keeps the base class
                    // from handling it as an ordinary tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        
        super.setEnabled(enabled);
        
        // Re-enabling brings the icon back only when there is text; disabling always removes it.
        if (enabled) {
            
            if (!TextUtils.isEmpty(getText()) && closeIcon != null) {
                
                setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
            }
            
        } else {
            
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
