/*
 * The marker column of a vertical timeline row: a line from the top to the marker, the marker, and
 * a line from the marker to the bottom. getTimeLineViewType tells a RecyclerView adapter whether a
 * row is the first, last, only or a middle one, and initLine hides the line that would run past
 * the ends of the timeline for that type. Without setMarker a small dot is drawn.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private static final int LINE_COLOR = Color.parseColor("#dddddd");

    private Drawable mMarker;
    private boolean mShowStartLine = true;
    private boolean mShowEndLine = true;
    private final int mMarkerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        mPaint.setColor(LINE_COLOR);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        mShowStartLine = viewType == NORMAL || viewType == END;
        mShowEndLine = viewType == NORMAL || viewType == START;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = markerSize();
        int width = getPaddingLeft() + size + getPaddingRight();
        int height = getPaddingTop() + size + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int markerSize() {
        if (mMarker != null && mMarker.getIntrinsicWidth() > 0) {
            return Math.max(mMarker.getIntrinsicWidth(), mMarker.getIntrinsicHeight());
        }
        return mMarkerSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = markerSize();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft() + (contentWidth - size) / 2;
        int top = getPaddingTop();
        float cx = left + size / 2f;
        if (mShowStartLine) {
            canvas.drawLine(cx, 0, cx, top, mPaint);
        }
        if (mShowEndLine) {
            canvas.drawLine(cx, top + size, cx, getHeight(), mPaint);
        }
        if (mMarker != null) {
            mMarker.setBounds(left, top, left + size, top + size);
            mMarker.draw(canvas);
        } else {
            canvas.drawCircle(cx, top + size / 2f, size / 4f, mPaint);
        }
    }
}
