/*
 * Input field with a clear button: the drawable set as its right compound drawable in the layout
 * shows while setCloseVisibility(true) is in force and there is text, and tapping it empties the
 * field. The screens turn it on and off from their focus listeners.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText {

    private Drawable mCloseDrawable;
    private boolean mCloseVisible;

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mCloseDrawable = getCompoundDrawables()[2];
        if (mCloseDrawable != null) {
            mCloseDrawable.setBounds(0, 0, mCloseDrawable.getIntrinsicWidth(), mCloseDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCloseDrawable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateCloseDrawable();
    }

    /**
     * 设置清除按钮是否显示
     */
    public void setCloseVisibility(boolean visible) {
        mCloseVisible = visible;
        updateCloseDrawable();
    }

    private void updateCloseDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = mCloseVisible && getText().length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? mCloseDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            boolean touchClose = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchClose) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
