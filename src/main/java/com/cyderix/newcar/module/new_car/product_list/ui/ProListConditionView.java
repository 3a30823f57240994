/*
 * Condition bar for the product list that holds two expandable tabs and two selectable text
 * toggles. It forwards each tap, with its selected state, to one OnConditionClickListener, and
 * lets the owner push state, text, colour and mark counts back into those child views. Both
 * constructors inflate the bar's layout into this view and then run initView, which looks up the
 * four children and installs their click handlers. Taps that happen before a listener is set are
 * dropped, since every handler checks for a null listener.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.ExpendTabItemView;
import com.cyderix.newcar.view.SelectTextView;

/**
 * 商品列表条件选择视图模块
 */
public class ProListConditionView extends RelativeLayout{
    //一起
    private ExpendTabItemView mTogetherView;
    //资质
    private ExpendTabItemView mCredentialsView;
    //自营
    private SelectTextView mYxSelfView;
    //优惠
    private SelectTextView mPromotionsView;
    //回调监听
    private OnConditionClickListener mOnConditionClickListener;

    /**
     * Inflating with this as root and attachToRoot true adds the layout's contents as children of
     * this view, which the findViewById calls in initView depend on.
     */
    public ProListConditionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_prolist_condition, this, true);
        initView(context);
    }

    /**
     * Used when the view is declared in an XML layout; it runs the same inflate-then-initView
     * sequence as the one-argument constructor.
     */
    public ProListConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_prolist_condition, this, true);
        initView(context);
    }

    /**
     * 初始化View
     * @param context
     */
    public void initView(Context context){
        // Requires the inflated layout to contain these ids with these widget types, because each
        // result is cast and used immediately.
        mTogetherView = (ExpendTabItemView) findViewById(R.id.together_sort_view);
        mTogetherView.setTabItemOnClickListener(new ExpendTabItemView.TabItemViewOnClickListener() {
            @Override
            public void onClick(boolean isSelected) {
                // The listener is read at click time rather than captured, so a listener set after
                // initView still receives the tap; with none set the tap is ignored.
                if (mOnConditionClickListener != null) {
                    mOnConditionClickListener.onTogetherClicked(isSelected);
                }
            }
        });
        mCredentialsView = (ExpendTabItemView) findViewById(R.id.credentials_view);
        mCredentialsView.setTabItemOnClickListener(new ExpendTabItemView.TabItemViewOnClickListener() {
            @Override
            public void onClick(boolean isSelected) {
                if (mOnConditionClickListener != null) {
                    mOnConditionClickListener.onCredentialsClicked(isSelected);
                }
            }
        });
        // The two toggles use SelectTextView's own listener type, whose callback is likewise
        // forwarded with the toggle's selected state.
        mYxSelfView = (SelectTextView) findViewById(R.id.yx_self_view);
        mYxSelfView.setSelectTextViewOnClickListener(new SelectTextView.SelectTextViewOnClickListener() {
            @Override
            public void onClick(boolean isSelected) {
                if (mOnConditionClickListener != null) {
                    mOnConditionClickListener.onYxSelfClicked(isSelected);
                }
            }
        });
        mPromotionsView = (SelectTextView) findViewById(R.id.promotions_view);
        mPromotionsView.setSelectTextViewOnClickListener(new SelectTextView.SelectTextViewOnClickListener() {
            @Override
            public void onClick(boolean isSelected) {
                if (mOnConditionClickListener != null) {
                    mOnConditionClickListener.onPromotionsClicked(isSelected);
                }
            }
        });
    }


    /**
     * 设置标记个数
     * @param markedNum
     */
    public void setCredentialsViewMarkedNum(int markedNum){
        // Each setter below does nothing when its child reference is null, so none of them throws
        // when the child is absent.
        if (mCredentialsView != null) {
            mCredentialsView.setMarkNum(markedNum);
        }
    }

    /**
     * 设置资质视图选中状态
     * @param status
     */
    public void setCredentialsViewState(boolean status){
        if (mCredentialsView != null) {
            mCredentialsView.setState(status);
        }
    }

    /**
     * 设置资质视图文本内容
     * @param text
     */
    public void setCredentialsViewText(String text){
        if (mCredentialsView != null) {
            mCredentialsView.setText(text);
        }
    }

    /**
     * 设置资质视图选中状态下的字体颜色
     * @param colr
     */
    public void setCredentialsViewTextColor(int colr){
        if (mCredentialsView != null) {
            mCredentialsView.setTextColor(colr);
        }
    }

    /**
     * 设置点击监听回调
     * @param onConditionClickListener
     */
    public void setOnConditionClickListener(OnConditionClickListener onConditionClickListener) {
        // Replaces any earlier listener; passing null stops taps from being forwarded.
        this.mOnConditionClickListener = onConditionClickListener;
    }

    /**
     * 设置优惠视图选中状态
     * @param status
     */
    public void setPromotionsViewState(boolean status){
        if (mPromotionsView != null) {
            mPromotionsView.setSelectedState(status);
        }
    }

    /**
     * 设置一起视图选择状态
     * @param status
     */
    public void setTogetherViewSTate(boolean status){
        if (mTogetherView != null) {
            mTogetherView.setState(status);
        }
    }

    /**
     * 设置一起视图显示内容
     * @param text
     */
    public void setTogetherViewText(String text){
        if (mTogetherView != null) {
            //取出一起视图默认显示的内容
            String defalutText = getResources().getString(R.string.prolist_condition_together_content);
            // text must not be null, because equals is called on it. When text matches the default
            // together string resource, the together-right-content string resource is shown
            // instead; any other string, including an empty one, is shown as given.
            if (text.equals(defalutText)) {
                //显示一起（换期）
                mTogetherView.setText(getResources().getString(R.string.prolist_condition_together_right_content));
            }else {
                mTogetherView.setText(text);
            }
        }
    }

    /**
     * 设置一起视图选择状态下的字体颜色
     * @param colr
     */
    public void setTogetherViewTextColor(int colr){
        if (mTogetherView != null) {
            mTogetherView.setTextColor(colr);
        }
    }

    /**
     * 设置自营视图选中状态
     * @param status
     */
    public void setYxSelfViewState(boolean status){
        if (mYxSelfView != null) {
            mYxSelfView.setSelectedState(status);
        }
    }



    // 回调接口
    public interface OnConditionClickListener{
        //一起回调
        void onTogetherClicked(boolean isSelected);
        //资质回调
        void onCredentialsClicked(boolean isSelected);
        //优惠回调
        void onPromotionsClicked(boolean isSelected);
        //自营回调
        void onYxSelfClicked(boolean isSelected);
    }





}
