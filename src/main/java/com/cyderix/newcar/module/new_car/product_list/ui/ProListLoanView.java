/*
 * Vertical control with two NumChooseView selectors, one for down-payment ratio and one for
 * repayment periods, built from two string resource arrays. The constructors inflate the layout
 * into this view, and initView then labels the selectors. Selections are converted back to numbers
 * and forwarded to an OnItemMoveListener. setData moves each selector to the index whose entry
 * equals a given value. updateDownPaymentAndDperiodization writes formatted amounts into the two
 * text views.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.NumChooseView;

/**
 * 方案列表的自定义控件
 * 选择期数和首付
 */
public class ProListLoanView extends LinearLayout {

    /** 首付比例 */
    private static final String[] DOWN_PAYMENT_ARRAY = YXCarLoanApp
            .getAppContext().getResources()
            .getStringArray(R.array.product_percentage);
    /** 申请期数 */
    private static final String[] DPERIODZATION_ARRAY = YXCarLoanApp
            .getAppContext().getResources()
            .getStringArray(R.array.product_stage);


    /**
     * Item i of this selector stands for DOWN_PAYMENT_ARRAY[i]; the periods selector maps the same
     * way onto DPERIODZATION_ARRAY.
     */
    private NumChooseView mDownPaymentNumChooseView;

    private NumChooseView mDperiodizationNumChooseView;

    private TextView mDownPaymentView;

    private TextView mDperiodizationView;

    /**
     * The layout is inflated and attached with this view as parent, so initView can find its
     * children afterwards; calling initView before inflating would find nothing.
     */
    public ProListLoanView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_pro_loan ,this,true);
        initView();
    }

    public ProListLoanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_pro_loan ,this,true);
        initView();
    }

    /**
     * Each selector is set up only if it exists in the inflated layout.
     */
    public void initView() {
        mDownPaymentNumChooseView = (NumChooseView)findViewById(R.id.down_payment_num_choose_view);
        mDperiodizationNumChooseView = (NumChooseView)findViewById(R.id.periodization_num_choose_view);
        mDownPaymentView = (TextView) findViewById(R.id.down_payment_view);
        mDperiodizationView = (TextView)findViewById(R.id.dperiodization_view);

        if(mDownPaymentNumChooseView != null){
            CharSequence[] downPaymentCharSequences = new CharSequence[DOWN_PAYMENT_ARRAY.length];

            // Turns each ratio string into a whole percent label: "0.5" becomes 0.5 * 100 = 50.0,
            // cast to 50, then "50%"; the cast drops any fraction.
            for(int i = 0 ; i < downPaymentCharSequences.length ; i++){
                double downPayment = Double.valueOf(DOWN_PAYMENT_ARRAY[i]);
                downPaymentCharSequences[i] = String.valueOf((int)(downPayment * 100)) + "%";
            }

            mDownPaymentNumChooseView.setTitles(downPaymentCharSequences);

            // Starts the selector at 3, the same index form that setData passes.
            mDownPaymentNumChooseView.setData(3);

            mDownPaymentNumChooseView.setListener(new NumChooseView.NumSelectedListener() {
                @Override
                public void onSelected(int selectNum, int times, boolean isTouch) {
                    // selectNum indexes the same array the titles came from, so the listener gets
                    // the ratio as a decimal, not the percent label.
                    if(mOnItemMoveListener != null){
                        mOnItemMoveListener.onDownPaymentItemMove(Double.parseDouble(DOWN_PAYMENT_ARRAY[selectNum]));
                    }
                }
            });
        }

        if(mDperiodizationNumChooseView != null){
            CharSequence[] dperiodizationCharSequence =new CharSequence[DPERIODZATION_ARRAY.length];
            for (int i = 0 ; i <dperiodizationCharSequence.length ; i++){
                // Period labels are the raw array strings with the 期 suffix; selections report the
                // parsed integer instead.
                dperiodizationCharSequence[i] = DPERIODZATION_ARRAY[i] + "期";
            }

            mDperiodizationNumChooseView.setTitles(dperiodizationCharSequence);

            mDperiodizationNumChooseView.setData(3);

            mDperiodizationNumChooseView.setListener(new NumChooseView.NumSelectedListener() {
                @Override
                public void onSelected(int selectNum, int times, boolean isTouch) {
                    if(mOnItemMoveListener != null){
                        mOnItemMoveListener.onStageItemMove(
                                Integer.parseInt(DPERIODZATION_ARRAY[selectNum]));
                    }
                }
            });
        }

    }


    /**
     * Linear scan comparing against each parsed entry, stopping at the first match; floats compare
     * exactly, so 0.3f matches an entry "0.3" since both parse the same decimal. With no match the
     * index stays at the array length.
     */
    public void setData(float downPayment , int dperiodization){
        // 未匹配时取数组长度
        int downPaymentChooseNum = DOWN_PAYMENT_ARRAY.length;
        for(int i = 0 ;i <DOWN_PAYMENT_ARRAY.length ; i++){
            if(downPayment == Float.parseFloat(DOWN_PAYMENT_ARRAY[i])){
                downPaymentChooseNum = i;
                break;
            }
        }

        if(mDownPaymentNumChooseView != null){
            mDownPaymentNumChooseView.setData(downPaymentChooseNum);
        }

        // Periods are matched the same way, as integers: a value of 24 matches an entry "24" at
        // whatever index it holds.
        int periodizationChooseNum = DPERIODZATION_ARRAY.length;

        for(int i = 0 ;i <DPERIODZATION_ARRAY.length ; i++){
            if(dperiodization == Integer.parseInt(DPERIODZATION_ARRAY[i])){
                periodizationChooseNum = i;
                break;
            }
        }

        if(mDperiodizationNumChooseView != null){
            mDperiodizationNumChooseView.setData(periodizationChooseNum);
        }


    }

    public interface OnItemMoveListener{
        /**
         * 首付改变回调函数
         * @param newDownPayment
         */
        void  onDownPaymentItemMove(double newDownPayment);

        /**
         * 月供期数回调函数
         * @param newPeriodization
         */
        void onStageItemMove(int newPeriodization);
    }

    private OnItemMoveListener mOnItemMoveListener;

    /**
     * Read only when a selection happens, so it may be set after construction; null drops
     * selections.
     */
    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener){
        this.mOnItemMoveListener = onItemMoveListener;
    }


    /** 月供，期数首付的格式化字符串*/
    private static final String MONEY_TEXT = YXCarLoanApp
            .getAppContext().getResources().getString(R.string.prolist_money_text);


    /**
     * Each text is formatted with MONEY_TEXT taking the value as its one argument; an empty value
     * leaves that text unchanged.
     */
    public void updateDownPaymentAndDperiodization(String downPayment , String periodization){
        if(mDownPaymentNumChooseView != null && !StrUtil.isEmpty(downPayment)){
            mDownPaymentView.setText(String.format(MONEY_TEXT ,downPayment));
        }

        if(mDperiodizationView != null && !StrUtil.isEmpty(periodization)){
            mDperiodizationView.setText(String.format(MONEY_TEXT ,periodization));
        }
    }

}
