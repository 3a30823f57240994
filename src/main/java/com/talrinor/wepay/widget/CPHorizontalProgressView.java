/*
 * Draws an endless indeterminate progress bar: a thin track across the view with a bitmap sliding
 * from left to right, which restarts at 0 once it reaches the right edge. onDraw advances the
 * position and schedules the next frame itself, so the animation keeps running as long as the view
 * keeps being drawn.
 */
package com.talrinor.wepay.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;

public class CPHorizontalProgressView extends View
{

    private Bitmap bitmap;
    private float density;
    private Paint paint;
    float progress;
    private float rightEdge;

    public CPHorizontalProgressView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        paint = new Paint();
        progress = 0.0F;
        bitmap = BitmapFactory.decodeResource(getResources(), ResourceIdUtil.drawableOf("wepay_loading_light"));
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        rightEdge = getWidth();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_bg_horizontal_progress")));
        // The track is 2dp tall and centred vertically; for example, a height of 40 and a density
        // of 2 give y from 18 to 22.
        canvas.drawRect(new RectF(0.0F, (float)(getHeight() / 2) - 1.0F * density, rightEdge, (float)(getHeight() / 2) + 1.0F * density), paint);
        paint.setColor(-256);
        // Moves 3px per frame, so a 300px edge takes 100 frames; the frame that resets the
        // position draws no bitmap.
        if ((double)progress < (double)rightEdge)
        {
            canvas.drawBitmap(bitmap, progress, getHeight() / 2 - bitmap.getHeight() / 2, null);
            progress = 3F + progress;
        } else
        {
            progress = 0.0F;
        }
        // Requests another draw after 1ms, which is what drives the loop.
        postInvalidateDelayed(1L);
    }
}
