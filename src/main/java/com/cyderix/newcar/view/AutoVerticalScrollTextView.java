/*
 * TextSwitcher that shows one line of text at a time and changes it with a vertical slide.
 * makeView builds both child TextViews when the factory is set, styled with a fixed size and color
 * and an optional leading dot. One Rotate3dAnimation instance moves the incoming view and another
 * the outgoing one, both by the switcher's full height in the same direction. next() only puts
 * those two animations back in place, and the caller still sets the text.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.utils.Utils;

/**
 * 自动上下翻转的textview
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    /**
     * Read from the first scanner_style attribute; decides whether makeView puts the dot drawable
     * before the text.
     */
    private boolean isShow = false;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // mContext must be assigned before this call, because setFactory inside init calls
        // makeView at once and makeView uses mContext.
        init(attrs);
    }

    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.scanner_style);
        // This must run before setFactory, because ViewSwitcher asks the factory for both children
        // right away and makeView reads isShow.
        isShow = typedArray.getBoolean(0, false);
        typedArray.recycle();
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
    }

    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        // The slide takes 300 ms and speeds up under the accelerate interpolator. With fillAfter
        // false, no transform is left on a view once the animation ends.
        rotation.setDuration(300);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    /**
     * Inner class, so getWidth and getHeight in initialize are the enclosing switcher's, not the
     * animation's.
     */
    class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterY;
        private float mCenterX;

        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Holds the switcher's full height, which is also the slide distance. It is read again
            // whenever the animation is initialized, so it follows size changes.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            // Sign of the slide: +1 for upward turning, -1 for the reverse. Both animations built
            // in init pass true.
            final int derection = mTurnUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();

            if (mTurnIn) {
                // Incoming view: at time 0 the offset is -height and at time 1 it is 0, so the
                // view ends exactly in place.
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                // Outgoing view: it starts at offset 0 and ends a full height away, moving the
                // same way as the incoming one so the two stay joined.
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // The pre- and post-translation by the same offsets apply the camera matrix about that
            // point instead of the origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }


    public View makeView() {
        TextView textView = new TextView(mContext);
        if (isShow) {
            //文字左侧的圆点
            Drawable drawable = getResources().getDrawable(R.mipmap.dot_home);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are fixed to
            // the drawable's minimum size. The gap between dot and text is 5 dp converted to
            // pixels.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablePadding(Utils.dip2px(mContext, 5));
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        // The float overload takes sp, so the size follows the user's font scale. Text longer than
        // one line is cut with a trailing ellipsis.
        textView.setTextSize(13);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor
                (R.color.color_font_394043));
        return textView;
    }

    /**
     * Only restores the in and out animations if a caller swapped them. Text must still be set
     * through setText afterwards.
     */
    public void next() {
        //这里决定翻页的方向
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
