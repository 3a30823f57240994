/*
 * AppCompatTextView that always says it has focus, so focus-dependent drawing such as a marquee
 * runs even though the view never takes input focus.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * The real focus state is ignored and true is returned in every case.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
