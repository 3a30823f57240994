/*
 * A horizontal slider that snaps a thumb bitmap onto one of several labelled stops drawn under a
 * thin rounded track. The constructor loads the labels and the starting index from styled
 * attributes. onMeasure fixes the track rectangle and places the thumb once. onDraw paints the
 * grey track, the coloured part from the left end to the thumb, the thumb itself, and each label,
 * colouring the selected one. A press near the thumb drags it, while a tap elsewhere picks the
 * nearest stop; both end in a short animation to that stop and a listener callback. With one or
 * two labels, stops sit at the half or the thirds of the usable width rather than at its ends.
 */
package com.cyderix.newcar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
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

public class NumChooseView extends View{
    //选中的位置，就是在titles中的下标

    /**
     * 已选择位置
     */
    private int mSelectPosition;
    /**
     * Stays -1 until the first onMeasure, so the setData methods can tell whether pixel positions
     * can be computed yet.
     */
    private int width = -1;
    private int height;
    private CharSequence[] titles = new CharSequence[0];
    private Context mContext;
    private AttributeSet attrs;
    private int defStyleAttr;
    /**
     * Thumb centre in pixels. -1 tells onMeasure to place it from mSelectPosition; once set, later
     * measures leave it alone.
     */
    private int circleX = -1,circleY = -1;
    /**
     * Set on ACTION_DOWN when the press lands near the thumb. It decides whether the gesture is a
     * drag or a tap on the track.
     */
    private boolean couldTouch = false;
    /**
     * Passed through to the listener unchanged; only the three-argument setData sets it.
     */
    private int mode = 1;
    private NumSelectedListener listener;
    //是否是手指滑动引起的选中值发生改变
    private boolean isTouchMove = false;
    private Bitmap bmp;
    private Bitmap mBitmap;
    private int bmWith;
    private int bgHeight;
    private int bmHeight;
    private int textSize;

    //两点之间需要滑动的最小距离
    private int minScroller;
    //按下时的X坐标
    private int downX;
    private int downY;
    //整体背景
    private RectF bgRect;
    private Paint mBgPaint;
    //选中rect
    private RectF selectBgRect;
    /**
     * Colour of the filled track part and the selected label; setBackgroundColor writes here
     * instead of the view background.
     */
    private int backgroundColor = 0xffff6402;
    private Paint selectPaint;
    private TextPaint mTextPaint;
    //内环半径
    private int inRadius;
    //外环半径
    private int outRadius;
    private Paint outPaint;
    /**
     * A 6dp inset for both ends of the track, and the left edge of the filled part.
     */
    private int shader;
    private int mPaddingTB;
    /**
     * Half the thumb width, so the thumb at the first or last stop stays inside the view.
     */
    private int mPaddingRL;
    private int scale;

    public NumChooseView(Context context) {
        this(context, null);
    }

    public NumChooseView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NumChooseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Software rendering, because on hardware-accelerated canvases before API 28
        // Paint.setShadowLayer is drawn only for text.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        this.attrs = attrs;
        this.defStyleAttr = defStyle;
        this.mContext  = context;
        // The field starts as an empty array, so at construction this branch always runs and the
        // labels come from XML attributes.
        if (getTitles() == null || getTitles().length == 0) {
            titles = getArraysTitles();
            // getTextArray returns null when the attribute is missing; the empty array keeps every
            // later titles.length check working.
            if (titles == null) {
                titles = new CharSequence[0];
            }
        } else {
            titles = getTitles();
        }
        initView();
        //用来绘制整体背景
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(0xffeeeeee);
        //选中颜色
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(backgroundColor);
        //整体区域
        bgRect = new RectF();
        selectBgRect = new RectF();
        //外层圈
        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setColor(Color.WHITE);
        outPaint.setShadowLayer(5,0,2, 0x55555555);
        outPaint.setTextSize(10);
        shader = (int) (6 * mContext.getResources().getDisplayMetrics().density);
        //画文字
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xff999999);
        textSize = (int)(24*mContext.getResources().getDisplayMetrics().density);
        // Labels are drawn at half of 24dp, that is 12dp.
        mTextPaint.setTextSize(textSize/2);
        // The platform touch slop, used to tell a tap from a scroll before the gesture is given to
        // the parent.
        minScroller = ViewConfiguration.get(mContext).getScaledTouchSlop();
    }


    /**
     * 移动到选中位置
     * @param start 起始X坐标
     * @param index 选中位置
     */
    private void gotoSelectPosition(int start,int index) {
        // Target x for index. With 5 labels, width 1000 and mPaddingRL 36, the usable width is 928
        // and the step is 232, so index 2 lands at 36+464=500. One label goes to the centre; two
        // labels go to one third and two thirds.
        ValueAnimator animator = null;
        if (titles.length == 1) {
            animator = ValueAnimator.ofInt(start, mPaddingRL +(int) ((width - mPaddingRL * 2) / 2f));
        } else if (titles.length == 2) {
            animator = ValueAnimator.ofInt(start,mPaddingRL +(int)(((width-mPaddingRL*2)/3f)*(index+1)));
        } else {
            animator = ValueAnimator.ofInt(start,
                    mPaddingRL +(int)(((width-mPaddingRL*2)/(float)(titles.length-1))*index));
        }
        animator.setDuration(200);
        // Each frame moves only the thumb and redraws; callers update mSelectPosition themselves.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                circleX = (Integer) animation.getAnimatedValue();
                invalidate();
            }

        });
        animator.start();
    }

    private void initView () {
        // Fixed 65dp height; onMeasure ignores the height spec.
        height = (int)(65*getContext().getResources().getDisplayMetrics().density);
        bgHeight = (int)(3*getContext().getResources().getDisplayMetrics().density);
        mPaddingTB = (int)(5*getContext().getResources().getDisplayMetrics().density);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.btn);
        scale = (int)(24*getContext().getResources().getDisplayMetrics().density);
        // The thumb is scaled to a 24dp square, e.g. 72px at density 3, which gives mPaddingRL 36.
        mBitmap = Bitmap.createScaledBitmap(bmp, scale, scale, true);
        bmWith = mBitmap.getWidth();
        bmHeight = mBitmap.getHeight();
        inRadius = bgHeight/2;
        // Integer maths: for example inRadius 4 gives outRadius 10.
        outRadius = inRadius*5/2;
        mPaddingRL = bmWith/2;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    public CharSequence[] getArraysTitles() {
        // Index 0 of the styleable is read as the starting position and index 1 as the label
        // array, so these depend on the attribute order in the styleable. The method also
        // overwrites mSelectPosition and titles.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.NumChooseView,
                defStyleAttr, defStyleAttr);
        mSelectPosition = array.getInteger(0, 0);
        titles = array.getTextArray(1);
        array.recycle();
        return titles;
    }

    public CharSequence[] getTitles() {
       return titles;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mBgPaint.setColor(0xffeeeeee);

        // The track spans y 39 to 39+bgHeight in raw pixels, with end radius equal to half its
        // height.
        canvas.drawRoundRect(bgRect,bgHeight/2,bgHeight/2,mBgPaint);


        // The filled part runs from the left inset to the thumb centre, so it grows and shrinks as
        // the thumb moves.
        selectBgRect.set(shader, 39, circleX, bgHeight+39);
        selectPaint.setColor(backgroundColor);

        canvas.drawRoundRect(selectBgRect,bgHeight/2,bgHeight/2,selectPaint);

        // Centres the bitmap on the thumb point.
        canvas.drawBitmap(mBitmap, circleX-mBitmap.getWidth()/2, circleY-mBitmap.getHeight()/2, null);

        for (int i = 0; i < titles.length; i ++) {
            if (i == mSelectPosition) {
                mTextPaint.setColor(backgroundColor);
            } else {
                mTextPaint.setColor(0xff999999);
            }

            canvas.save();
            if (titles.length == 1) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                // Labels sit 10 track heights plus mPaddingTB below the top, at the same x as the
                // stops that gotoSelectPosition and the touch maths use.
                canvas.translate(mPaddingRL+(int)((width-mPaddingRL*2)/2f),mPaddingTB+bgHeight*10);
            } else if (titles.length == 2) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.translate(mPaddingRL+(int)(((width-mPaddingRL*2)/3f)*(i+1)),mPaddingTB+bgHeight*10);
            } else if (i == 0) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.translate(mPaddingRL,mPaddingTB+bgHeight*10);
            } else if (i == titles.length-1) {
                canvas.translate(width-mPaddingRL,mPaddingTB+bgHeight*10);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            } else {
                canvas.translate(mPaddingRL+(width-mPaddingRL*2)*i/(titles.length-1),mPaddingTB+bgHeight*10);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            }
            StaticLayout layout = new StaticLayout(titles[i],mTextPaint,width, Layout.Alignment.ALIGN_NORMAL,1.0f,1.0f,false);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec; the height is the fixed 65dp from initView.
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
        bgRect.set(shader, 39, width-shader, bgHeight+39);
        // Places the thumb only while it is unset. With 2 labels, width 900, mPaddingRL 36 and
        // mSelectPosition 1, circleX = 36+276*2 = 588.
        if (circleY == -1 || circleX == -1) {
            // Vertical centre of the track.
            circleY = (int)(bgRect.bottom-(bgRect.height()/2f));
            if (titles.length == 1) {
                circleX = mPaddingRL +(int)((width-mPaddingRL*2)/2f);
            } else if (titles.length == 2) {
                circleX = mPaddingRL +(int)(((width-mPaddingRL*2)/3f)*(mSelectPosition+1));
            } else {
                circleX = mPaddingRL +(int)(mSelectPosition*((float)(width-mPaddingRL*2)/(titles.length-1)));
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int currentIndex = 0;
        // Clamping keeps the index maths inside the stop range; x=10 with padding 36 becomes 36,
        // which rounds to index 0.
        x = Math.max(mPaddingRL,Math.min(x,width-mPaddingRL));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                couldTouch = false;
                downX = x;
                downY = y;
                // Only the horizontal distance matters: within two track heights of the thumb
                // centre counts as grabbing it.
                if (x > circleX - bgHeight * 2 &&
                        x < circleX + bgHeight * 2) {
                    couldTouch = true;
                }
                // DOWN must be consumed to receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Stops an enclosing scrolling parent from taking the gesture while it is handled
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (couldTouch) {
                    this.circleX = x;
                    invalidate();
                    return true;
                } else {
                    // Without a drag, movement inside the slop keeps the gesture; beyond it,
                    // control goes back to the parent.
                    if (Math.abs(downX-x) < minScroller && Math.abs(downY-y) <= minScroller) {
                        return true;
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            case MotionEvent.ACTION_UP:
                if (!couldTouch) {
                    //点击滑轨时，从当前选中位置移动到最近的下标
                    if (titles.length == 1){
                        // Rounding x over half the width gives 0, 1 or 2; all become 1, which
                        // after subtracting 1 is the only index, 0.
                        currentIndex = (int) (((x-mPaddingRL)/((width-mPaddingRL*2)/2f)) + 0.5f);
                        if (currentIndex == 0 || currentIndex == 2) {
                            currentIndex = 1;
                        }
                    } else if (titles.length == 2) {
                        // Thirds of the width: 0 becomes 1 and 3 becomes 2, so the result minus 1
                        // is 0 or 1. For example, usable 900 and x-mPaddingRL 200 give 0.67+0.5,
                        // which is 1, so index 0.
                        currentIndex = (int) (((x-mPaddingRL)/((width-mPaddingRL*2)/3f)) + 0.5f);
                        if (currentIndex == 0) {
                            currentIndex = 1;
                        } else if (currentIndex == 3) {
                            currentIndex = 2;
                        }
                    } else {
                        // Nearest stop by rounding: 5 labels with step 232 and x-mPaddingRL 300
                        // give 1.29+0.5, which is index 1.
                        currentIndex = (int) ((x - mPaddingRL) / ((float) (width - mPaddingRL * 2) / (titles.length - 1)) + 0.5f);
                    }
                    if (titles.length == 1 || titles.length == 2) {
                        // A tap animates from the current selection's stop to the new one, and
                        // only when the index changes.
                        if (currentIndex-1 != mSelectPosition) {
                            if (titles.length == 1) {
                                gotoSelectPosition(mPaddingRL +(int)((width-mPaddingRL*2)/2f),currentIndex-1);
                            } else {
                                gotoSelectPosition(mPaddingRL +(int)(((width-mPaddingRL*2)/3f)*(mSelectPosition+1)),currentIndex-1);
                            }
                            this.mSelectPosition = currentIndex-1;
                            isTouchMove = true;
                            if (listener != null) {
                                listener.onSelected(mSelectPosition, mode, isTouchMove);
                            }
                        }
                    } else if (currentIndex != mSelectPosition) {
                        gotoSelectPosition(mPaddingRL +(int)(mSelectPosition*((float)(width-mPaddingRL*2)/(titles.length-1))),currentIndex);
                        this.mSelectPosition = currentIndex;
                        isTouchMove = true;
                        if (listener != null) {
                            listener.onSelected(mSelectPosition, mode, isTouchMove);
                        }
                    }
                    // Breaks out to the View default handling below.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                //拖动滑块后抬起，与其它结束事件一样处理

            default:
                // Reached by an UP after a drag and by any other action such as CANCEL. The
                // nearest stop is computed from the finger x.
                if (couldTouch) {
                    if (titles.length == 1){
                        currentIndex = (int) (((x-mPaddingRL)/((width-mPaddingRL*2)/2f)) + 0.5f);
                        if (currentIndex == 0 || currentIndex == 2) {
                            currentIndex = 1;
                        }
                    } else if (titles.length == 2) {
                        currentIndex = (int) (((x-mPaddingRL)/((width-mPaddingRL*2)/3f)) + 0.5f);
                        if (currentIndex == 0) {
                            currentIndex = 1;
                        } else if (currentIndex == 3) {
                            currentIndex = 2;
                        }
                    } else {
                        currentIndex = (int) ((x - mPaddingRL) / ((float) (width - mPaddingRL * 2) / (titles.length - 1)) + 0.5f);
                    }
                    if (titles.length == 1 || titles.length == 2) {
                        // Always animates from the finger to the stop, so the thumb snaps even
                        // when the index is unchanged.
                        gotoSelectPosition(x,currentIndex-1);
                        if (currentIndex-1 != mSelectPosition) {
                            this.mSelectPosition = currentIndex-1;
                            isTouchMove = true;
                            if (listener != null) {
                                listener.onSelected(mSelectPosition, mode, isTouchMove);
                            }
                        }
                    } else {
                        gotoSelectPosition(x,currentIndex);
                        if (currentIndex != mSelectPosition) {
                            this.mSelectPosition = currentIndex;
                            isTouchMove = true;
                            if (listener != null) {
                                listener.onSelected(mSelectPosition, mode, isTouchMove);
                            }
                        }
                    }
                    return true;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Changes only the fill and selected-label colour, with no invalidate, so it shows on the
        // next draw.
        backgroundColor = color;
    }

    /**
     * 设置数据
     * @param defaultPos 默认位置
     */
    public void setData(int defaultPos) {
         // Returns without any change when defaultPos is at or past the label count.
         if (titles == null || defaultPos >= titles.length) return;
        // Before the first measure there is no animation; onMeasure later places the thumb from
        // mSelectPosition, because circleX is still -1.
        if (width > 0) {
            if (titles.length ==  1) {
                // Animates from the old selection's stop to defaultPos.
                gotoSelectPosition(mPaddingRL +(int)((width-mPaddingRL*2)/2f),defaultPos);
            } else if (titles.length == 2) {
                gotoSelectPosition(mPaddingRL +(int)(((width-mPaddingRL*2)/3f)*(mSelectPosition+1)),defaultPos);
            } else {
                gotoSelectPosition(mPaddingRL +(int)(mSelectPosition*((float)(width-mPaddingRL*2)/(titles.length-1))),defaultPos);
            }
        }

        mSelectPosition = defaultPos;
        // false marks this listener call as coming from code, not from touch.
        isTouchMove = false;
        if (listener != null) {
            listener.onSelected(defaultPos,mode,isTouchMove);
        }
        invalidate();
    }

    public void setData(int titlesResId, int defaultSelect, int mode) {
        // Before the first measure bgRect is still empty, so circleY becomes 0 here; onMeasure
        // then recomputes it because circleX stays -1.
        this.titles = getResources().getStringArray(titlesResId);
        this.mSelectPosition = defaultSelect;
        circleY = (int)(bgRect.bottom-(bgRect.height()/2f));

        if (width != -1) {
            if (titles.length == 2) {
                circleX = mPaddingRL +(int)(((width-mPaddingRL*2)/3f)*(mSelectPosition+1));
            } else {
                // Jumps without animation and without a listener call.
                circleX = (int)(mSelectPosition*((float)(width-mPaddingRL*2)/(titles.length-1)))+ mPaddingRL;
            }
        }
        this.mode = mode;
        invalidate();
    }



    public void setListener(NumSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the labels without redrawing or moving the thumb.
     */
    public void setTitles(CharSequence[] titles) {
        this.titles = titles;
    }

    /**
     * Fired after touch ends and by setData(int), not by the three-argument setData.
     */
    public interface NumSelectedListener{
        /** *@param index 选择的下标
         * @param mode 模式
         * @param touchMove 是否由触摸引起
         **/
        void onSelected(int index,int mode,boolean touchMove);
    }
}
