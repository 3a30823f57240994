/*
 * Horizontal progress of a loan order: totalStep circles joined by a line, with a title under
 * each. Each nextStep call marks one more step done from the left; done steps and the line up to
 * the last of them are drawn in the highlight colour. reset clears the done steps.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    private static final int COLOR_DONE = Color.parseColor("#ff6633");
    private static final int COLOR_UNDONE = Color.parseColor("#cccccc");
    private static final int COLOR_TITLE = Color.parseColor("#666666");

    private int mTotalStep = 1;
    private int mCurrentStep = 0;
    private final List<String> mTitles = new ArrayList<String>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mLineWidth;
    private final float mTitleGap;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(5);
        mLineWidth = dp(2);
        mTitleGap = dp(8);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(COLOR_TITLE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void reset() {
        mCurrentStep = 0;
        invalidate();
    }

    public void setTotalStep(int totalStep) {
        mTotalStep = Math.max(1, totalStep);
        invalidate();
    }

    public void nextStep() {
        if (mCurrentStep < mTotalStep) {
            mCurrentStep++;
            invalidate();
        }
    }

    public void setStepTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) (getPaddingTop() + mRadius * 2 + mTitleGap + (fm.descent - fm.ascent) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float stepWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mTotalStep;
        float cy = getPaddingTop() + mRadius;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textY = cy + mRadius + mTitleGap - fm.ascent;
        mPaint.setStrokeWidth(mLineWidth);
        for (int i = 0; i < mTotalStep; i++) {
            float cx = left + stepWidth * i + stepWidth / 2;
            if (i < mTotalStep - 1) {
                mPaint.setColor(i + 1 < mCurrentStep ? COLOR_DONE : COLOR_UNDONE);
                canvas.drawLine(cx, cy, cx + stepWidth, cy, mPaint);
            }
        }
        for (int i = 0; i < mTotalStep; i++) {
            float cx = left + stepWidth * i + stepWidth / 2;
            mPaint.setColor(i < mCurrentStep ? COLOR_DONE : COLOR_UNDONE);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            if (i < mTitles.size() && mTitles.get(i) != null) {
                canvas.drawText(mTitles.get(i), cx, textY, mTextPaint);
            }
        }
    }
}
