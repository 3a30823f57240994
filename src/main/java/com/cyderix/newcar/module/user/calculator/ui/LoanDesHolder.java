/*
 * Shows the loan options of a car calculator as two rows of selectable text buttons, one for
 * down-payment ratios and one for repayment periods, and reports the current pair of choices to a
 * listener. initView loads both option arrays from resources and creates the button lists, so it
 * must run before refreshView. refreshView either hides the holder when mInfo.mTabSelected is 1
 * and only reports the stored choices, or shows it and rebuilds both rows. In each row a click
 * highlights its button, writes the value back into mInfo and calls onUpdateList with the current
 * ratio and period. The next rebuild then preselects from mInfo.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoanDesHolder extends BaseViewHolder<LoanDesHolder.HolderInfo> {


    @Bind(R.id.tv_ratio_scrollview)
    View tvRatio;           //首付比例
    /**
     * Receives the ratio buttons built in setPercentageListToView; its children are removed and
     * recreated on every rebuild.
     */
    @Bind(R.id.car_ratio_tv)
    LinearLayout mRatioContainer;

    @Bind(R.id.repayment_period_scrollview)
    View tvRepaymentPeriod; //还款时间
    @Bind(R.id.repayment_period_tv)
    LinearLayout mRepaymentContainer;


    //首付比例
    private String[] percentage;

    //还款期数
    private String[] stage;

    /**
     * Kept in the same order as percentage, so list index i matches percentage[i]. changeButtonBg
     * relies on this to highlight the clicked button.
     */
    private List<TextView> mRatioBtnList;         //首付比例按钮list

    /**
     * Index-aligned with stage in the same way, for use by changeStageButtonBg.
     */
    private List<TextView> mRepaymentBtnList;     //还款时间　用于一开始点击的时候选项高亮

    /**
     * Optional. Every call site checks for null, so without a listener the choices are still
     * stored in mInfo but nobody is told.
     */
    private OnUpdateListener mOnUpdateListener;

    public LoanDesHolder(BaseAppCompatActivity context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.holder_loan_des;
    }

    @Override
    protected void initView() {
        mRatioBtnList = new ArrayList<>();

        mRepaymentBtnList = new ArrayList<>();
        // Entries are parsed with Double.valueOf when used, and stage entries with
        // Integer.valueOf. Every entry in both arrays must therefore be a numeric string, or
        // building the rows throws NumberFormatException.
        percentage = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.calculator_percentage);
        stage = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.calculator_stage);
    }

    @Override
    public void refreshView() {
        // When the tab is 1 no buttons are built, but the listener still receives the stored ratio
        // and period so the caller can calculate while the rows are hidden.
        if (mInfo.mTabSelected == 1) {
            hideSelfParent();

            if (mOnUpdateListener != null) {
                mOnUpdateListener.onUpdateList(mInfo.percentageChoose, mInfo.stageChoose);
            }
        } else {
            showSelfParent();

            // Both rows call the listener for their preselected button while they are built, so
            // one refresh can report up to twice: once with the new ratio and once with the new
            // period.
            setPercentageListToView();
            setStageListToView();
        }
    }


    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }


    public void setPercentageListToView() {
        int percentageLength = percentage.length;
        mRatioBtnList.clear();
        // Clearing both the list and the container first stops repeated refreshes from stacking
        // duplicate buttons and keeps list indexes aligned with the array.
        mRatioContainer.removeAllViews();
        // If the app context is null, the row stays empty after the clearing above.
        if (YXCarLoanApp.getAppContext() != null) {
            for (int i = 0; i < percentageLength; i++) {
                // This final copy of i lets each click listener capture its own button's position
                // rather than the loop variable.
                final int index = i;
                final TextView button = new TextView(YXCarLoanApp.getAppContext());
                mRatioBtnList.add(button);
                int dip = 47;
                int dipheight = 30;
                int dipmarginrightwidth = 20;
                int width = Utils.dip2px(YXCarLoanApp.getAppContext(), dip);
                int height = Utils.dip2px(YXCarLoanApp.getAppContext(), dipheight);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                lp.rightMargin = Utils.dip2px(YXCarLoanApp.getAppContext(), dipmarginrightwidth);
                button.setLayoutParams(lp);
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, 0, 0, 0);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // The label is the fraction times 100, truncated to an int. For example, "0.3"
                // becomes 0.3 * 100 = 30.000000000000004, which gives "30%".
                button.setText(String.valueOf((int) (Double.valueOf(percentage[index]) * 100)) + "%");
                button.setBackgroundDrawable(YXCarLoanApp.getAppContext().getResources().getDrawable(R.drawable.selector_calculator_filter));
                // This is an exact double comparison. It matches when percentageChoose came from
                // parsing the same string, which the click handler below does. An unset choice of
                // 0.0 selects nothing unless an entry parses to 0.
                if (mInfo.percentageChoose == Double.valueOf(percentage[i])) {
                    button.setSelected(true);
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdateList(Double.valueOf(percentage[i]), mInfo.stageChoose);
                    }
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
                } else {
                    button.setSelected(false);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.text_light_black_color));
                }
                // The steps run in this order: highlight, store, notify. The listener gets the new
                // ratio together with the period already held in mInfo.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeButtonBg(index);

                        // Storing the ratio in mInfo makes the next refreshView preselect this
                        // button.
                        mInfo.percentageChoose = Double.valueOf(percentage[index]);

                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onUpdateList(Double.valueOf(percentage[index]), mInfo.stageChoose);
                        }

                    }
                });
                mRatioContainer.addView(button);
            }
        }
    }


    /**
     * Selects only the button at index and resets the others. Because it works through the list,
     * it depends on the list matching the container's order.
     */
    private void changeButtonBg(int index) {
        if (mRatioBtnList != null) {
            for (int i = 0; i < mRatioBtnList.size(); i++) {
                TextView button = mRatioBtnList.get(i);
                if (i == index) {
                    button.setSelected(true);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
                } else {
                    button.setSelected(false);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.text_light_black_color));
                }
            }
        }
    }


    /**
     * Builds the period row the same way as the ratio row. Labels are the raw stage string
     * followed by "期", and selection compares integers exactly.
     */
    public void setStageListToView() {
        int stageLength = stage.length;
        mRepaymentBtnList.clear();
        mRepaymentContainer.removeAllViews();

        if (YXCarLoanApp.getAppContext() != null) {
            for (int i = 0; i < stageLength; i++) {
                final int index = i;
                final TextView button = new TextView(YXCarLoanApp.getAppContext());
                mRepaymentBtnList.add(button);
                int dip = 47;
                int dipheight = 30;
                int dipmarginrightwidth = 20;
                int width = Utils.dip2px(YXCarLoanApp.getAppContext(), dip);
                int height = Utils.dip2px(YXCarLoanApp.getAppContext(), dipheight);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                lp.rightMargin = Utils.dip2px(YXCarLoanApp.getAppContext(), dipmarginrightwidth);
                button.setLayoutParams(lp);
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, 0, 0, 0);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                button.setText(stage[index] + "期");
                button.setBackgroundDrawable(YXCarLoanApp.getAppContext().getResources().getDrawable(R.drawable.selector_calculator_filter));
                if (mInfo.stageChoose == Integer.valueOf(stage[i])) {
                    button.setSelected(true);
                    if (mOnUpdateListener != null) {
                        mOnUpdateListener.onUpdateList(mInfo.percentageChoose, Integer.valueOf(stage[i]));
                    }
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
                } else {
                    button.setSelected(false);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.text_light_black_color));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeStageButtonBg(index);
                        // The period is stored before notifying, and the listener gets it together
                        // with the ratio already in mInfo.
                        mInfo.stageChoose = Integer.valueOf(stage[index]);
                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onUpdateList(mInfo.percentageChoose, Integer.valueOf(stage[index]));
                        }
                    }

                });
                mRepaymentContainer.addView(button);
            }
        }
    }

    /**
     * Index-based highlighting for the period row, mirroring changeButtonBg.
     */
    private void changeStageButtonBg(int index) {
        if (mRepaymentBtnList != null) {
            for (int i = 0; i < mRepaymentBtnList.size(); i++) {
                TextView button = mRepaymentBtnList.get(i);
                if (i == index) {
                    button.setSelected(true);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_orange));
                } else {
                    button.setSelected(false);
                    button.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.text_light_black_color));
                }
            }
        }
    }


    /**
     * percentage is the ratio as a fraction, as parsed from the array, and date is the period
     * count from the stage array.
     */
    public interface OnUpdateListener {
        void onUpdateList(double percentage, int date);
    }

    public static class HolderInfo extends BaseHolderInfo {
        private static final long serialVersionUID = 1L;

        /**
         * A value of 1 hides the holder; any other value shows and rebuilds both rows.
         */
        public int mTabSelected;
        public int nakedCarPrice;
        /**
         * Both choices default to 0 when unset, so no button starts selected unless an array entry
         * equals 0.
         */
        public int stageChoose;
        public double percentageChoose;
    }


}
