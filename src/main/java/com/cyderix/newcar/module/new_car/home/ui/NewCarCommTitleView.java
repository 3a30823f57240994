/*
 * A section header with a title and an optional link with a divider. initView inflates and binds
 * the layout, then hides the link and the divider. update sets the title and shows or hides the
 * link; the other methods attach a click listener to the link, remove it, or change its text. Each
 * public method checks its bound fields for null first, so calls after unbind have no effect.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.Utils;

public class NewCarCommTitleView extends LinearLayout {

    private Context mContext;

    @Bind(R.id.title_text)
    TextView titleTextView;

    @Bind(R.id.next_text)
    TextView nextTextView;

    @Bind(R.id.next_layout)
    LinearLayout nextLayout;

    @Bind(R.id.line)
    View line;

    private View mMyView;

    public NewCarCommTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        initView();
    }

    public NewCarCommTitleView(Context context) {
        super(context);

        this.mContext = context;
        initView();
    }

    private void initView(){

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mMyView = mInflater.inflate(R.layout.layout_new_car_common_title, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);

        //默认隐藏
        nextLayout.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
    }

    /**
     * A null listener is ignored rather than clearing one already set.
     */
    public void setRightViewClickEvent(OnClickListener listener) {
        if (nextLayout != null && listener != null) {
            nextLayout.setOnClickListener(listener);
        }
    }

    /**
     * GONE also frees the link's space, unlike update with isShow false, which keeps the space as
     * INVISIBLE.
     */
    public void setRightViewInVisible() {
        if (nextLayout != null) {
            nextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With isShow false, the link keeps its space while invisible, but the divider becomes GONE.
     * With isShow true, an empty message keeps the link's current text, just as an empty title
     * keeps the current title.
     */
    public void update(String title, String message, boolean isShow){
        if (titleTextView != null && nextLayout != null && line != null && nextTextView != null) {
            if (!Utils.isStringNull(title)) {
                titleTextView.setText(title);
            }
            if (isShow) {
                nextLayout.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    nextTextView.setText(message);
                }
            }else {
                nextLayout.setVisibility(INVISIBLE);
                line.setVisibility(GONE);
            }
        }
    }

    /**
     * Changes only the link text and leaves visibility alone. Text set while the link is hidden
     * shows once update is called with isShow true and an empty message.
     */
    public void updateTitle(String text){
        if (!TextUtils.isEmpty(text)) {
            if (nextTextView != null) {
                nextTextView.setText(text);
            }
        }
    }
}
