/*
 * Draws a horizontal slider whose stops are the keys of a map. The user can drag the thumb or tap
 * the track, and the chosen stop is reported to a listener. setValues supplies the labels and
 * their enabled flags, onMeasure fixes the width and the first thumb position, onDraw paints the
 * track, the filled part up to circleX, the thumb bitmap and the labels, and onTouchEvent moves
 * circleX and snaps it to a stop. One layout rule places every stop: a single label sits in the
 * middle, two sit at one third and two thirds of the span, and three or more spread evenly from
 * end to end. A stop whose flag is false is drawn but can't be chosen by touch; the thumb is
 * animated back to the current selection instead.
 */
package com.cyderix.newcar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.utils.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

//个数选择
public class NewCarNumChooseView extends View {

    private int mPaddingTB;
    /**
     * Half the scaled thumb width, used as the inset of the first and last stop so the thumb stays
     * inside the view at either end.
     */
    private int mPaddingRL;
    //计算偏移量
    private int minScroller;
    private NumSelectedListener listener;


    //View属性
    private int downX, downY;
    /**
     * Never changed here; it is passed unchanged as modeIndex to the listener.
     */
    private int mode = 1;
    //默认高度和宽度
    private int height, bgHeight;
    /**
     * Stays -1 until onMeasure runs; setData checks width > 0 to decide whether it can animate.
     */
    private int width = -1;
    //画笔
    private TextPaint mTextPaint;
    private Paint selectPaint;
    private Paint outPaint;
    private Paint mBgPaint;
    private int textSize;
    //绘制位置信息

    private int shader;
    /**
     * bgRect is the full grey track set in onMeasure, and selectBgRect is the coloured part from
     * the left inset to the thumb centre, rebuilt on each draw.
     */
    private RectF bgRect;
    private RectF selectBgRect;

    private int bmWith;
    //图片属性
    private int bmHeight, outRadius, inRadius;
    /**
     * bmp is the decoded resource and mBitmap is the 24dp-square copy that is actually drawn.
     */
    private Bitmap bmp, mBitmap;
    //数据和坐标转
    private Map<String, Boolean> values = new HashMap<>();
    /**
     * Stop labels in the iteration order of the values map; an index into this array is a stop
     * position.
     */
    private CharSequence[] titles = new CharSequence[0];
    //判断 是否点在圆内
    private int circleX = -1;
    /**
     * -1 in either coordinate means the thumb is not placed yet, which makes onMeasure place it
     * once.
     */
    private int circleY = -1;
    /**
     * Set on ACTION_DOWN when the press lands near the thumb, which turns the whole gesture into a
     * drag.
     */
    private boolean couldTouch = false;
    /**
     * Index into titles of the selected stop; starts at 0.
     */
    private int mSelectPosition;
    /**
     * Colour of the filled track part and of the selected label.
     */
    private int backgroundColor = 0xffef6c6c;
    /**
     * True when the last selection came from a gesture and false when it came from setData; handed
     * to the listener.
     */
    private boolean isTouchMove = false;
    private Context mContext;
    private AttributeSet attrs;
    private int defStyleAttr;
    private int scale;


    public NewCarNumChooseView(Context context) {
        this(context, null);
    }

    public NewCarNumChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarNumChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        this.mContext = context;
        initView();
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(0xffeeeeee);
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(backgroundColor);
        bgRect = new RectF();
        selectBgRect = new RectF();

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setColor(Color.WHITE);
        outPaint.setShadowLayer(5, 0, 2, 0x55555555);
        outPaint.setTextSize(10);


        // Horizontal inset of both track ends, e.g. 18 px at density 3.
        shader = (int) (6 * context.getResources().getDisplayMetrics().density);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xff999999);

        textSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        // Labels are drawn at half of textSize, i.e. 12dp.
        mTextPaint.setTextSize(textSize / 2);

        // Touch slop in pixels. A gesture that did not start on the thumb and moves farther than
        // this is handed to the parent.
        minScroller = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Animates circleX over 200 ms from fromx to the stop of position and redraws on every frame.
     * With a single title the position is ignored and the target is always the middle.
     */
    private void gotoSelectPosition(int fromx, int position) {
        ValueAnimator animator = null;
        if (titles.length == 1) {
            // E.g. width 1080 and mPaddingRL 36 give a span of 1008, so the target is 36 + 504 =
            // 540.
            animator = ValueAnimator.ofInt(fromx, mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f));
        } else if (titles.length == 2) {
            // Same numbers: position 0 goes to 36 + 336 = 372 and position 1 goes to 708.
            animator = ValueAnimator.ofInt(fromx, mPaddingRL + (int) ((position + 1) * ((width - 2 * mPaddingRL) / 3f)));
        } else {
            // With four titles the step is 1008 / 3 = 336, giving stops at 36, 372, 708 and 1044.
            animator = ValueAnimator.ofInt(fromx, mPaddingRL + (int) (position * ((float) (width - 2 * mPaddingRL) / (titles.length - 1))));
        }
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleX = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void initView() {
        // Sizes are given in dp and turned into pixels. At density 3 the view is 195 px high, the
        // track is 9 px thick, mPaddingTB is 15, the thumb is 72 x 72 and mPaddingRL is 36.
        height = (int) (getContext().getResources().getDisplayMetrics().density * 65);
        bgHeight = (int) (getContext().getResources().getDisplayMetrics().density * 3);
        mPaddingTB = (int) (getContext().getResources().getDisplayMetrics().density * 5);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.btn);
        scale = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        mBitmap = Bitmap.createScaledBitmap(bmp, scale, scale, true);
        bmWith = mBitmap.getWidth();
        bmHeight = mBitmap.getHeight();
        inRadius = bgHeight/2;
        outRadius = inRadius * 5 / 2;
        mPaddingRL = bmWith / 2;

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    public Map<String, Boolean> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制背景  圆角矩形
        mBgPaint.setColor(0xffeeeeee);
        canvas.drawRoundRect(bgRect, bgHeight / 2, bgHeight / 2, mBgPaint);
        // Same fixed top of 39 px as bgRect, so the filled part lies exactly over the grey track
        // up to the thumb centre.
        selectBgRect.set(shader, 39, circleX, bgHeight + 39);
        selectPaint.setColor(backgroundColor);
        canvas.drawRoundRect(selectBgRect, bgHeight / 2, bgHeight / 2, selectPaint);
        //绘制滑块
        canvas.drawBitmap(mBitmap,circleX - mBitmap.getWidth()/ 2,
                circleY - mBitmap.getHeight()/2,
                null);

        // A label gets backgroundColor when it is selected and enabled, grey when only enabled,
        // and a lighter grey when its flag is false.
        for (int i = 0; i < titles.length; i++) {
            if (i == mSelectPosition && values.get(titles[i])) {
                mTextPaint.setColor(backgroundColor);
            } else if (values.get(titles[i])) {
                mTextPaint.setColor(0xff999999);
            } else {
                mTextPaint.setColor(0xffe8e8e8);
            }
            // save/restore keeps each translate local to one label.
            canvas.save();
            if (titles.length == 1) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // Labels hang below the track at y = mPaddingTB + 10 track heights (15 + 90 = 105
                // px at density 3), with x at the label's stop.
                canvas.translate(mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f), mPaddingTB + bgHeight * 10);
            } else if (titles.length == 2) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.translate(mPaddingRL + (int) ((i + 1) * ((width - 2 * mPaddingRL) / 3f)), mPaddingTB + bgHeight * 10);
            } else {
                if (i == 0) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.translate(mPaddingRL, mPaddingTB + bgHeight * 10);
                } else if (i == titles.length - 1) {
                    canvas.translate(width - mPaddingRL, mPaddingTB + bgHeight * 10);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    canvas.translate(mPaddingRL + (width - 2 * mPaddingRL) * i / (titles.length - 1), mPaddingTB + bgHeight * 10);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                }
            }

            // Each label is laid out afresh on every frame, wrapping at the full view width.
            StaticLayout layout = new StaticLayout(titles[i], mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            layout.draw(canvas);
            canvas.restore();
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec size; the height is always the fixed 65dp, whatever
        // heightMeasureSpec asks.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
        bgRect.set(shader, 39, width - shader, bgHeight + 39);

        // The thumb is placed only on the first measure, so a later re-measure does not undo a
        // drag or an animation. circleY is the vertical middle of the track.
        if (circleY == -1 || circleX == -1) {
            circleY = (int) (bgRect.bottom - bgRect.height() / 2);
            if (titles.length == 1) {
                circleX = mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f);
            } else if (titles.length == 2) {
                circleX = mPaddingRL + (int) ((mSelectPosition + 1) * ((width - 2 * mPaddingRL) / 3f));
            } else {
                circleX = mPaddingRL + (int) (mSelectPosition * ((float) (width - 2 * mPaddingRL) / (titles.length - 1)));
            }

        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int tempIndex = 0;
        // Clamped to the range between the first and last stop, so a dragged thumb can't leave it.
        int newX = Math.max(mPaddingRL, Math.min(x, width - mPaddingRL));

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                couldTouch = false;
                downX = newX;
                downY = y;
                // Only the horizontal distance is checked: the press must land within two track
                // heights of the thumb centre, e.g. ±18 px for a 9 px track.
                if (newX > circleX - bgHeight * 2 && newX < circleX + bgHeight * 2) {
                    couldTouch = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The parent may not intercept while this view decides whether the gesture is a
                // drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (couldTouch) {
                    circleX = newX;
                    invalidate();
                } else {
                    // A press away from the thumb that stays within the slop keeps the gesture
                    // here; beyond it the parent may intercept and the rest of the gesture is
                    // declined.
                    if (Math.abs(downX - newX) < minScroller && Math.abs(downY - y) <= minScroller) {
                        break;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            // The default branch also covers ACTION_CANCEL, so a cancelled drag still snaps to a
            // stop.
            default:
                //拖动滑块后吸附到最近的位置
                if (couldTouch) {
                    // Snap index = distance from the first stop divided by the step, plus 0.5,
                    // truncated. For one title the step is half the span, index 1 is the middle,
                    // and 0 or 2 are forced to 1.
                    if (titles.length == 1) {
                        tempIndex = (int) (((newX - mPaddingRL) / ((width - 2 * mPaddingRL) / 2f)) + 0.5f);
                        if (tempIndex == 2 || tempIndex == 0) {
                            tempIndex = 1;
                        }
                    } else if (titles.length == 2) {
                        // Two titles: the step is a third of the span and indices 1 and 2 are the
                        // stops. E.g. x = 500 gives 464 / 336 + 0.5 = 1.88, so 1 (stop 0); x = 900
                        // gives 3.07, so 3, which is clamped to 2 (stop 1).
                        tempIndex = (int) (((newX - mPaddingRL) / ((width - 2 * mPaddingRL) / 3f)) + 0.5f);
                        if (tempIndex == 0) {
                            tempIndex = 1;
                        } else if (tempIndex == 3) {
                            tempIndex = 2;
                        }
                    } else {
                        // Three or more: x = 500 with four titles gives 1.38 + 0.5, which
                        // truncates to 1.
                        tempIndex = (int) (((newX - mPaddingRL) / ((float) (width - 2 * mPaddingRL) / (titles.length - 1))) + 0.5f);
                    }
                    if (titles.length == 1 || titles.length == 2) {
                        // The thumb first animates from the release point to the snapped stop. If
                        // that stop is out of range or its flag is false, a second animation
                        // toward the current selection starts and nothing is reported.
                        gotoSelectPosition(newX, tempIndex - 1);
                        if (ArrayUtils.isEmpty(titles) || titles.length <= (tempIndex - 1) ||
                                tempIndex <= 0 || !values.get(titles[tempIndex - 1])) {
                            gotoSelectPosition(newX, mSelectPosition);
                        } else {
                            // The listener fires only when the selection actually changes.
                            if (tempIndex - 1 != mSelectPosition) {
                                mSelectPosition = tempIndex - 1;
                                isTouchMove = true;
                                if (listener != null) {
                                    listener.onSelected(mSelectPosition, mode, isTouchMove);
                                }
                            }
                        }
                    } else {
                        gotoSelectPosition(newX, tempIndex);
                        if (ArrayUtils.isEmpty(titles) || titles.length <= tempIndex ||
                                tempIndex <= -1 || !values.get(titles[tempIndex])) {
                            gotoSelectPosition(newX, mSelectPosition);
                        } else {
                            if (tempIndex != mSelectPosition) {
                                mSelectPosition = tempIndex;
                                isTouchMove = true;
                                if (listener != null) {
                                    listener.onSelected(mSelectPosition, mode, isTouchMove);
                                }
                            }
                        }
                    }
                } else {
                    //点击轨道时跳到对应位置
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A tap is handled only on ACTION_UP and only when it hits a different
                        // stop. Its animation starts from the current selection's stop, not from
                        // the finger.
                        if (titles.length == 1) {
                            tempIndex = (int) (((newX - mPaddingRL) / ((width - 2 * mPaddingRL) / 2f)) + 0.5f);
                            if (tempIndex == 2 || tempIndex == 0) {
                                tempIndex = 1;
                            }
                            if (tempIndex - 1 != mSelectPosition) {
                                gotoSelectPosition(mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f), tempIndex - 1);
                                if (ArrayUtils.isEmpty(titles) || titles.length <= (tempIndex - 1)
                                        || tempIndex <= 0 || !values.get(titles[tempIndex - 1])) {
                                    gotoSelectPosition(mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f), mSelectPosition);
                                } else {
                                    mSelectPosition = tempIndex - 1;
                                    isTouchMove = true;
                                    if (listener != null) {
                                        listener.onSelected(mSelectPosition, mode, isTouchMove);
                                    }
                                }
                            }
                        } else if (titles.length == 2) {
                            tempIndex = (int) (((newX - mPaddingRL) / ((width - 2 * mPaddingRL) / 3f)) + 0.5f);
                            if (tempIndex == 0) {
                                tempIndex = 1;
                            } else if (tempIndex == 3) {
                                tempIndex = 2;
                            }
                            if (tempIndex - 1 != mSelectPosition) {
                                gotoSelectPosition(mPaddingRL + (int) ((mSelectPosition + 1) * ((width - 2 * mPaddingRL) / 3f)), tempIndex - 1);
                                if (ArrayUtils.isEmpty(titles) || titles.length <= (tempIndex - 1)
                                        || tempIndex <= 0 || !values.get(titles[tempIndex - 1])) {
                                    gotoSelectPosition(mPaddingRL + (int) ((mSelectPosition + 1) * ((width - 2 * mPaddingRL) / 3f)), mSelectPosition);
                                } else {
                                    mSelectPosition = tempIndex - 1;
                                    isTouchMove = true;
                                    if (listener != null) {
                                        listener.onSelected(mSelectPosition, mode, isTouchMove);
                                    }
                                }
                            }
                        } else {
                            tempIndex = (int) (((newX - mPaddingRL) / ((float) (width - 2 * mPaddingRL) / (titles.length - 1))) + 0.5f);
                            if (tempIndex != mSelectPosition) {
                                gotoSelectPosition(mPaddingRL + (int) (mSelectPosition * ((float) (width - 2 * mPaddingRL) / (titles.length - 1))), tempIndex);
                                if (ArrayUtils.isEmpty(titles) || titles.length <= (tempIndex)
                                        || tempIndex <= -1 || !values.get(titles[tempIndex])) {
                                    gotoSelectPosition(mPaddingRL + (int) (mSelectPosition * ((float) (width - 2 * mPaddingRL) / (titles.length - 1))), mSelectPosition);
                                } else {
                                    mSelectPosition = tempIndex;
                                    isTouchMove = true;
                                    if (listener != null) {
                                        listener.onSelected(mSelectPosition, mode, isTouchMove);
                                    }
                                }
                            }
                        }
                    }
                    // After a tap, or a cancel without a drag, the parent may intercept again and
                    // the base View handles the event, e.g. for click listeners.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    result = super.onTouchEvent(event);
                }
                break;
        }
        return result;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Only stores the colour used by onDraw; the view's own background is left as it is, and
        // nothing is redrawn until the next invalidate.
        this.backgroundColor = backgroundColor;
    }

    //设置选中位置
    public void setData(int position) {
        // Positions at or past titles.length are ignored. Once measured, the thumb animates from
        // the current stop; before that only the index changes and onMeasure later places the
        // thumb there. Flags are not checked, and the listener is called with isTouchMode false
        // even if the position is unchanged.
        if (titles != null && position < titles.length) {
            if (width > 0) {
                if (titles.length == 1) {
                    gotoSelectPosition(mPaddingRL + (int) ((width - 2 * mPaddingRL) / 2f), position);
                } else if (titles.length == 2) {
                    gotoSelectPosition(mPaddingRL + (int) ((mSelectPosition + 1) * ((width - 2 * mPaddingRL) / 3f)), position);
                } else {
                    gotoSelectPosition(mPaddingRL + (int) (mSelectPosition * ((float) (width - 2 * mPaddingRL) / (titles.length - 1))), position);
                }
            }
            mSelectPosition = position;
            isTouchMove = false;
            if (listener != null) {
                listener.onSelected(mSelectPosition, mode, isTouchMove);
            }
            invalidate();
        }
    }


    public void setListener(NumSelectedListener listener) {
        this.listener = listener;
    }

    public void setValues(Map<String, Boolean> values) {
        // Keeps the given map itself, so getValues returns it and later flag changes show on the
        // next draw. null is ignored, and the selection index and thumb position are not reset.
        if (values != null) {
            this.values = values;
            int i = 0;
            titles = new CharSequence[values.size()];
            // Stop order follows entrySet iteration, which for a HashMap is not insertion order; a
            // LinkedHashMap keeps it.
            for (Map.Entry<String, Boolean> entry : values.entrySet()) {
                titles[i] = entry.getKey();
                i++;
            }
        }
    }

    public interface NumSelectedListener {
        /**
         * position indexes titles, modeIndex is the mode field, and isTouchMode tells gesture from
         * setData.
         */
        void onSelected(int position, int modeIndex, boolean isTouchMode);
    }
}
