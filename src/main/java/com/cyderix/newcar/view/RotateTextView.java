/*
 * Draws its text rotated by a set angle about the view's centre and then shifted by a pixel
 * offset, with all three values read once from layout attributes.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyderix.newcar.R;

public class RotateTextView extends AppCompatTextView {

    private int mDegree;
    private int mTransX;
    private int mTransY;



    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.RotateTextView);
        if (array != null) {
            // Each absent attribute defaults to zero, which leaves that rotation or shift off.
            mDegree = array.getInt(0, 0);
            mTransX = array.getDimensionPixelSize(1,0);
            mTransY = array.getDimensionPixelSize(2,0);
            array.recycle();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // rotate around the view's centre, then shift by the configured offset
        canvas.rotate(mDegree, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // Applied after the rotate, so the shift runs along the rotated axes; restore below undoes
        // both before any later drawing on this canvas.
        canvas.translate(mTransX, mTransY);
        super.onDraw(canvas);
        canvas.restore();
    }
}
