/*
 * Side index for the A-Z lists: draws the section letters given to fillPrefixes evenly down its
 * height and, while it is touched or dragged, tells the listener each time the letter under the
 * finger changes. The touched letter is drawn highlighted until the finger lifts.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class LetterListView extends View {

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int TEXT_COLOR_SELECTED = Color.parseColor("#3399ff");

    private String[] mPrefixes = new String[0];
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public LetterListView(Context context) {
        super(context);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置索引字母
     */
    public void fillPrefixes(String[] prefixes) {
        mPrefixes = prefixes == null ? new String[0] : prefixes;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mOnTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPrefixes.length == 0) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float singleHeight = (float) height / mPrefixes.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mPrefixes.length; i++) {
            mPaint.setColor(i == mChoose ? TEXT_COLOR_SELECTED : TEXT_COLOR);
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mPrefixes[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPrefixes.length == 0) {
            return super.onTouchEvent(event);
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int index = height <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / height * mPrefixes.length);
        index = Math.max(0, Math.min(mPrefixes.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(mPrefixes[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
