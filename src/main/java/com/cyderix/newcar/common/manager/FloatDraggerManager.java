/*
 * Keeps one draggable round button floating above other apps through the WindowManager, and opens
 * MonitorConfigActivity when it is tapped. getInstance returns the shared manager. addView builds
 * the button and the window params on first use, then attaches the button. show and hide change
 * only its visibility. removeView detaches it and drops the view and the manager, so the next
 * addView builds them again. The touch listener drags the button by rewriting the shared layout
 * params, and treats a short press as a click.
 */
package com.cyderix.newcar.common.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.monitor.MonitorConfigActivity;
import com.cyderix.newcar.utils.DensityUtil;

import java.util.concurrent.TimeUnit;

public class FloatDraggerManager {
    /**
     * The context from the latest addView call. onClick opens the screen only when this is an
     * Activity.
     */
    private Context mContext;
    private static volatile FloatDraggerManager mInstance;
    private WindowManager mManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mDraggerView;
    /**
     * Set by addView, and cleared only by a removeView call that actually detached the view. hide
     * does not change it.
     */
    private boolean mIsExists;

    private FloatDraggerManager() {
    }

    private View creatDraggerView(Context context) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        view.setAlpha(0.8f);
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(ContextCompat.getDrawable(context, R.mipmap.circle), ScalingUtils.ScaleType.FIT_XY);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setBorderWidth((float) DensityUtil.dip2px(context,3));
        roundingParams.setBorderColor(ContextCompat.getColor(context, R.color.black));
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        view.setOnTouchListener(new View.OnTouchListener() {
            // The raw screen point and the window position, both taken at touch-down. Each move
            // places the window at its start position plus the finger's total offset.
            int startX, startY, lastX, lastY;

            long startNs;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startNs = System.nanoTime();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        startX = mLayoutParams.x;
                        startY = mLayoutParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: touch-down at raw (100, 400) with the window at (0, 0), then a
                        // move to (130, 380), gives window (30, -20).
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        mLayoutParams.x = startX + dx;
                        mLayoutParams.y = startY + dy;
                        mManager.updateViewLayout(v, mLayoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // a short press counts as a click
                        long diff = System.nanoTime() - startNs;
                        long millis = TimeUnit.NANOSECONDS.toMillis(diff);
                        int tapTimeout = ViewConfiguration.getTapTimeout();
                        // A press shorter than the system tap timeout counts as a tap, however far
                        // the finger moved.
                        if (tapTimeout > millis) {
                            onClick();
                        }
                        break;
                }
                // Consuming every event keeps the move and up events coming to this listener.
                return true;
            }
        });
        return view;
    }

    public static FloatDraggerManager getInstance() {
        // Double-checked locking. Because mInstance is volatile, the second check sees a fully
        // built instance.
        if (mInstance == null) {
            synchronized (FloatDraggerManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatDraggerManager();
                }
            }
        }
        return mInstance;
    }


    public void addView(Context context) {
        mContext = context;
        if (mDraggerView == null) {
            mDraggerView = creatDraggerView(mContext);
        }
        // mManager also marks whether the params exist. removeView nulls it, so the params are
        // rebuilt on the next add.
        if (mManager == null) {
            mManager = (WindowManager) YXCarLoanApp.getAppContext().getSystemService
                    (Context.WINDOW_SERVICE);
            // TYPE_PHONE draws over other apps. Being not focusable and not touch modal lets
            // touches outside the button reach the windows beneath it.
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT);
            mLayoutParams.width = DensityUtil.dip2px(mContext, 48);
            mLayoutParams.height = DensityUtil.dip2px(mContext, 48);
            // Starts at the left edge, centred vertically. The dragged x and y offsets are
            // measured from this point.
            mLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        mManager.addView(mDraggerView, mLayoutParams);
        mIsExists = true;
    }


    public void hide() {
        if (mDraggerView != null) {
            mDraggerView.setVisibility(View.GONE);
        }
    }


    public boolean isExists() {
        return mIsExists;
    }

    public void onClick() {
        if (this.mContext != null && this.mContext instanceof Activity) {
            Activity context = (Activity) this.mContext;
            MonitorConfigActivity.openActivity(context);
        }
    }


    /**
     * Does nothing if addView never ran or the view was already removed.
     */
    public void removeView() {
        if (mManager != null && mDraggerView != null) {
            mManager.removeView(mDraggerView);
            mManager = null;
            mDraggerView = null;
            mIsExists = false;
        }
    }

    public void show() {
        if (mDraggerView != null) {
            mDraggerView.setVisibility(View.VISIBLE);
        }
    }
}
