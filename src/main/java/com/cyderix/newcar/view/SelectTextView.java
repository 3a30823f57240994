/*
 * A selectable chip: a RelativeLayout that inflates a text view and a corner-mark image, then
 * reads its text, two backgrounds and a corner-mark drawable from the SelectTextView styleable.
 * setSelectedState applies the text color, background and corner-mark visibility for one state,
 * and each click flips the state and reports it to the registered listener.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.ViewUtil;

public class SelectTextView extends RelativeLayout {

    /**
     * Skips init, so the child views stay null and both background ids stay 0; the null checks in
     * setSelectedState and setText let such an instance be used anyway.
     */
    public SelectTextView(Context context) {
        super(context);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private TextView mSelectTextView;
    private SimpleDraweeView mCornerMarkView;

    private int mSelectedBgId;
    private int mUnselectedBgId;
    
    /**
     * Flipped by clicks and kept in step with the look by setSelectedState.
     */
    private boolean mIsSelected;

    private SelectTextViewOnClickListener mSelectTextViewOnClickListener;

    public void setSelectTextViewOnClickListener(
            SelectTextViewOnClickListener selectTextViewOnClickListener) {
        mSelectTextViewOnClickListener = selectTextViewOnClickListener;
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_selected_textview, this, true);

        mSelectTextView = (TextView) findViewById(R.id.selected_textview);
        mCornerMarkView = (SimpleDraweeView) findViewById(R.id.corner_mark_view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView);
        if (a != null) {
            // Styleable indices used here: 0 is the text, 1 the unselected background, 2 the
            // selected background and 3 the corner-mark drawable; getResourceId returning 0 means
            // the attribute is absent.
            mUnselectedBgId = a.getResourceId(1, 0);
            if (mUnselectedBgId != 0) {
                setBackgroundResource(mUnselectedBgId);
            }
            mSelectedBgId = a.getResourceId(2, 0);
            String text = a.getString(0);
            if (!StrUtil.isEmpty(text)) {
                mSelectTextView.setText(text);
            }
            int cornerMarkViewDrawableId = a.getResourceId(3, 0);
            if (cornerMarkViewDrawableId != 0 && mCornerMarkView != null) {
                // SimpleDraweeView loads images by URI, so the drawable resource id is turned into
                // a URI first.
                mCornerMarkView.setImageURI(ViewUtil.getDrawableUri(cornerMarkViewDrawableId, context));
            }
            // recycle hands the TypedArray back for reuse, so it must not be read after this line.
            a.recycle();
        }
        
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener a click changes nothing, not even the visual state.
                if (mSelectTextViewOnClickListener != null) {
                    mIsSelected = !mIsSelected;
                    setSelectedState(mIsSelected);
                    // The state is applied before the callback, so the listener sees the view
                    // already updated.
                    mSelectTextViewOnClickListener.onClick(mIsSelected);
                }
            }
        });
    }
    
    public void setSelectedState(boolean selected) {
    	mIsSelected = selected;
    	
    	if (mSelectTextView != null) {
    		mSelectTextView.setTextColor(selected ? getContext().getResources().getColor(R.color.color_orange) : getContext().getResources().getColor(R.color.color_text_unselected));
    	}
    	// A 0 id, as when the background attribute was not set, clears the background.
    	setBackgroundResource(selected ? mSelectedBgId : mUnselectedBgId);
        if (mCornerMarkView != null) {
        	// GONE rather than INVISIBLE, so the mark takes no space while unselected.
        	mCornerMarkView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
    
    public void setText(String text) {
    	// Empty text is ignored, so this method cannot clear the label.
    	if (mSelectTextView != null && !StrUtil.isEmpty(text)) {
    		mSelectTextView.setText(text);
    	}
    }

    public interface SelectTextViewOnClickListener {
        /**
         * The argument is the new selected state, which is also whether the corner mark is now
         * shown.
         */
        public void onClick(boolean showCornerMarkView);
    }
}
