/*
 * Builds a payment-screen action bar from an inflated layout that holds a left back/close icon, a
 * title and a text operate button. Clicks on the two buttons go through fixed internal listeners,
 * which forward to whatever caller listener is stored at click time. Callers can therefore swap
 * listeners at any point after construction. setBackEnabled switches the left icon and
 * leftButtonState together. The operate button's enabled and visible flags survive recreation
 * through SavedState. startWaveAnimation chains three animations on the operate button through
 * listener classes that each start the next step.
 */
package com.talrinor.wepay.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinor.wepay.util.ListUtil;
import com.talrinor.wepay.util.ResourceIdUtil;

import java.util.ArrayList;
import java.util.List;

public class CPActionBar extends FrameLayout
{
    /**
     * Empty marker interface; instances are only collected by addItem.
     */
    public static interface ActionBarCallback
    {
    }

    /**
     * Carries the operate button's enabled and visible flags alongside the superclass state;
     * writeToParcel and the parcel constructor must keep the same field order.
     */
    public static class SavedState extends View.BaseSavedState
    {

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        boolean operateEnabled;
        boolean operateVisible;

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            super.writeToParcel(parcel, i);
            int j;
            int k;
            // Booleans are written as ints, 1 for true and 0 for false, with enabled first and
            // visible second.
            if (operateEnabled)
                j = 1;
            else
                j = 0;
            parcel.writeInt(j);
            if (operateVisible)
                k = 1;
            else
                k = 0;
            parcel.writeInt(k);
        }

        private SavedState(Parcel parcel)
        {
            super(parcel);
            operateEnabled = false;
            operateVisible = false;
            boolean flag;
            // Reads in the order writeToParcel wrote, enabled then visible; any non-zero int
            // counts as true.
            if (parcel.readInt() != 0)
                flag = true;
            else
                flag = false;
            operateEnabled = flag;
            if (parcel.readInt() != 0)
                flag = true;
            else
                flag = false;
            operateVisible = flag;
        }

        /**
         * Package-visible bridge to the private parcel constructor, used by SavedStateCreator; the
         * byte argument is ignored.
         */
        SavedState(Parcel parcel, byte b)
        {
            this(parcel);
        }

        /**
         * Used when saving: both flags start false and are filled in by onSaveInstanceState.
         */
        SavedState(Parcelable parcelable)
        {
            super(parcelable);
            operateEnabled = false;
            operateVisible = false;
        }
    }

    private ImageView backButton;
    /**
     * Caller listener that ActionBarBackListener reads on every click; null means a back click
     * does nothing.
     */
    View.OnClickListener backClickListener;
    private View.OnClickListener backListener;
    /**
     * 1 while the back icon is shown, 0 while the close icon is shown; setBackEnabled keeps it in
     * step with the icon.
     */
    private int leftButtonState;
    /**
     * Null until the first addItem call creates the list.
     */
    private List<ActionBarCallback> items;
    TextView operateButton;
    /**
     * Caller listener that ActionBarOperateListener reads on every click; null means an operate
     * click does nothing.
     */
    View.OnClickListener operateClickListener;
    private View.OnClickListener operateListener;
    private TextView titleView;

    private void initView()
    {
        // attachToRoot is true, so the returned view is this bar itself; the touch listener
        // therefore sits on the bar and consumes touches that no child handles.
        View view = LayoutInflater.from(getContext()).inflate(ResourceIdUtil.layoutOf("wepay_actionbar"), this, true);
        view.setOnTouchListener(new ActionBarTouchListener(this));
        backButton = (ImageView)view.findViewById(ResourceIdUtil.idOf("wepay_actionbar_img_bar_back"));
        // The internal listener is registered only once; later changes to backClickListener need
        // no re-registration.
        backButton.setOnClickListener(backListener);
        titleView = (TextView)view.findViewById(ResourceIdUtil.idOf("wepay_actionbar_txt_bar_title"));
        // Starts with the close icon, so leftButtonState ends at 0 even though the constructor set
        // it to 1 just before.
        setBackEnabled(false);
        operateButton = (TextView)view.findViewById(ResourceIdUtil.idOf("wepay_actionbar_txt_bar_operate"));
        operateButton.setOnClickListener(operateListener);
    }

    private void setBackEnabled(boolean flag)
    {
        // Does nothing if the image view has not been found yet, and leftButtonState is then left
        // unchanged.
        if (backButton != null)
            if (flag)
            {
                backButton.setImageResource(ResourceIdUtil.drawableOf("wepay_btn_back"));
                leftButtonState = 1;
            } else
            {
                backButton.setImageResource(ResourceIdUtil.drawableOf("wepay_btn_close"));
                leftButtonState = 0;
            }
    }

    public CPActionBar(Context context)
    {
        super(context);
        items = null;
        operateClickListener = null;
        backClickListener = null;
        backButton = null;
        titleView = null;
        operateButton = null;
        // Overwritten to 0 by the setBackEnabled(false) call in initView.
        leftButtonState = 1;
        // Both listeners must exist before initView, which registers them on the buttons.
        operateListener = new ActionBarOperateListener(this);
        backListener = new ActionBarBackListener(this);
        initView();
    }

    public CPActionBar(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        items = null;
        operateClickListener = null;
        backClickListener = null;
        backButton = null;
        titleView = null;
        operateButton = null;
        leftButtonState = 1;
        operateListener = new ActionBarOperateListener(this);
        backListener = new ActionBarBackListener(this);
        initView();
    }

    public CPActionBar(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        items = null;
        operateClickListener = null;
        backClickListener = null;
        backButton = null;
        titleView = null;
        operateButton = null;
        leftButtonState = 1;
        operateListener = new ActionBarOperateListener(this);
        backListener = new ActionBarBackListener(this);
        initView();
    }

    /**
     * Makes the operate button visible (0 is View.VISIBLE) and enabled; unlike setOperateEnabled,
     * it leaves the text color as it is.
     */
    public final void showOperateButton()
    {
        if (!ListUtil.isEmpty(items))
        {
            // The registered items are walked through without any action on them.
            for (ActionBarCallback callback : items)
            {
            }
        }
        if (operateButton != null)
        {
            operateButton.setVisibility(0);
            operateButton.setEnabled(true);
        }
    }

    /**
     * Hides the operate button, keeping its space; showOperateButton shows it again.
     */
    public final void hideOperate()
    {
        if (operateButton != null)
            operateButton.setVisibility(View.INVISIBLE);
    }

    /**
     * True while the operate button is visible and enabled.
     */
    public final boolean isOperateShown()
    {
        return operateButton != null && operateButton.getVisibility() == View.VISIBLE && operateButton.isEnabled();
    }

    /**
     * Stops a running wave animation and shows the operate button enabled again.
     */
    public final void reset()
    {
        if (operateButton != null)
            operateButton.clearAnimation();
        showOperateButton();
    }

    /**
     * Appends callbacks in call order; duplicates and null are stored as given.
     */
    public final void addItem(ActionBarCallback actionbarcallback)
    {
        if (items == null)
            items = new ArrayList<>();
        items.add(actionbarcallback);
    }

    public final void startWaveAnimation()
    {
        if (operateButton != null)
        {
            // Plays expand, then shrink, then reset: ExpandAnimationListener starts shrink when
            // expand ends, and ShrinkAnimationListener starts reset when shrink ends. fillAfter
            // false keeps each of the first two from holding its end transform once it finishes.
            Animation animation = AnimationUtils.loadAnimation(getContext(), ResourceIdUtil.animOf("wepay_wave_scale_expand"));
            animation.setFillAfter(false);
            Animation animation1 = AnimationUtils.loadAnimation(getContext(), ResourceIdUtil.animOf("wepay_wave_scale_shrink"));
            Animation animation2 = AnimationUtils.loadAnimation(getContext(), ResourceIdUtil.animOf("wepay_wave_scale_reset"));
            animation1.setFillAfter(false);
            animation.setAnimationListener(new ExpandAnimationListener(this, animation1));
            animation1.setAnimationListener(new ShrinkAnimationListener(this, animation2));
            operateButton.startAnimation(animation);
        }
    }

    /**
     * Reads the button's own enabled flag, so it reflects both setOperateEnabled and
     * showOperateButton.
     */
    public final boolean isOperateEnabled()
    {
        return operateButton.isEnabled();
    }

    /**
     * After construction, and before either listener setter runs, this is 0.
     */
    public int getLeftButtonState()
    {
        return leftButtonState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable)
    {
        // Expects the SavedState built by onSaveInstanceState; the flags are re-applied through
        // the setters, so the text color again follows the enabled flag.
        SavedState savedstate = (SavedState) parcelable;
        super.onRestoreInstanceState(savedstate.getSuperState());
        setOperateEnabled(savedstate.operateEnabled);
        byte byte0;
        // Visible restores as 0 (View.VISIBLE) and anything else as 4 (View.INVISIBLE), so a
        // button saved as GONE comes back invisible but still taking space.
        if (savedstate.operateVisible)
            byte0 = 0;
        else
            byte0 = 4;
        setOperateVisibility(byte0);
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedstate = new SavedState(parcelable);
        savedstate.operateEnabled = operateButton.isEnabled();
        boolean flag = false;
        // Only VISIBLE counts as visible; INVISIBLE and GONE both save false.
        if (operateButton.getVisibility() == 0)
            flag = true;
        savedstate.operateVisible = flag;
        return savedstate;
    }

    /**
     * Shares backClickListener with setCloseClickListener; the two differ only in the icon shown
     * and the leftButtonState they leave, which is 1 here.
     */
    public void setBackClickListener(View.OnClickListener onclicklistener)
    {
        backClickListener = onclicklistener;
        setBackEnabled(true);
    }

    /**
     * Uses the same listener slot as setBackClickListener, but shows the close icon and sets
     * leftButtonState to 0.
     */
    public void setCloseClickListener(View.OnClickListener onclicklistener)
    {
        backClickListener = onclicklistener;
        setBackEnabled(false);
    }

    public void setLeftButtonVisibility(int i)
    {
        if (backButton != null)
            backButton.setVisibility(i);
    }

    /**
     * Takes effect on the next click, because ActionBarOperateListener reads this field each time.
     */
    public void setOperateClickListener(View.OnClickListener onclicklistener)
    {
        operateClickListener = onclicklistener;
    }

    /**
     * The text color follows the flag: wepay_txt_operate when enabled, wepay_txt_operate_unenable
     * otherwise.
     */
    public void setOperateEnabled(boolean flag)
    {
        if (operateButton == null)
            return;
        operateButton.setEnabled(flag);
        if (flag)
            operateButton.setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_operate")));
        else
            operateButton.setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_operate_unenable")));
    }

    public void setOperateText(String s)
    {
        if (operateButton != null)
            operateButton.setText(s);
    }

    public void setOperateVisibility(int i)
    {
        if (operateButton != null)
            operateButton.setVisibility(i);
    }

    /**
     * Each setTitleText overload makes the title visible before setting the text, whatever
     * visibility it had before.
     */
    public void setTitleText(SpannableString spannablestring)
    {
        if (titleView != null)
        {
            titleView.setVisibility(0);
            titleView.setText(spannablestring);
        }
    }

    public void setTitleText(Spanned spanned)
    {
        if (titleView != null)
        {
            titleView.setVisibility(0);
            titleView.setText(spanned);
        }
    }

    public void setTitleText(String s)
    {
        if (titleView != null)
        {
            titleView.setVisibility(0);
            titleView.setText(s);
        }
    }

}
