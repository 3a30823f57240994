/*
 * This dialog shows the figures of one loan plan and three choosers: down-payment rate, deposit
 * rate and repayment period. The figures are down payment, monthly payment, loan amount, total
 * cost, final payment and original monthly payment. onCreate inflates the layout, binds the views
 * and hides the optional parts, so the caller must show the dialog before calling
 * initNumChooseView or updateView; otherwise the bound fields are still null. initNumChooseView
 * fills the choosers and updateView writes the amounts and picks the layout. Chooser selections
 * reach the registered OnItemMoveListener, except the first onSelected call per chooser after a
 * reset. The confirm button asks the hosting product-details activity to submit and then closes
 * the dialog.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.utils.ArrayUtils;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.NewCarNumChooseView;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;

/**
 * 支付弹框
 */
public class PaymentDialog extends Dialog {


    /**
     * Shows the loan amount written by updateView.
     */
    @Bind(R.id.loan_limit_text)
    TextView loan_limit_text;
    /**
     * Shows the total cost written by updateView.
     */
    @Bind(R.id.loan_cost_text)
    TextView loan_cost_text;
    @Bind(R.id.tv_product_monthly_money)
    TextView tv_product_monthly_money;

    @Bind(R.id.tv_product_downpayment_money)
    TextView tv_product_downpayment_money;

    /**
     * Holds the "首次支付=..." breakdown and is visible only when the repayment way is 16 or the
     * package type is 37.
     */
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.close)
    ImageView close;

    @Bind(R.id.down_payment_num_choose_view)//首付比例
    NewCarNumChooseView downPaymentNumChooseView;

    @Bind(R.id.for_the_month_num_choose_view)
    NewCarNumChooseView forTheMonthChooseView;

    @Bind(R.id.bt_comfirm)
    Button bt_comfirm;
    @Bind(R.id.bt_not_support)
    Button bt_not_support;
    /**
     * Label of the down-payment row; updateView switches it between the pay_first and down_payment
     * strings.
     */
    @Bind(R.id.tv_product_downpayment)
    TextView tv_product_downpayment;


    /**
     * Shows the final payment with a "含尾款" prefix and is visible only while that amount is
     * positive.
     */
    @Bind(R.id.tv_final_money)
    TextView tv_final_money;

    /**
     * Shows the original monthly payment, drawn struck through.
     */
    @Bind(R.id.tv_surplus_money)
    TextView tv_surplus_money;
    @Bind(R.id.bail_num_choose_view)//保证金比例
    NewCarNumChooseView bail_num_choose_view;
    @Bind(R.id.tv_bail)
    TextView tv_bail;
    /**
     * While this is null, chooser selections are counted but not forwarded.
     */
    private OnItemMoveListener mOnItemMoveListener;
    /**
     * Each of these counters counts the onSelected calls of one chooser; a selection is forwarded
     * only when its counter is non-zero, so the first call after a reset is swallowed.
     */
    private int downPaymentIndex = 0;
    private int bailIndex = 0;
    private int stageIndex = 0;
    /**
     * OnSubmit checks this for null before use, but the string lookups in updateView dereference
     * it directly.
     */
    private Context mContext = null;

    public PaymentDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public PaymentDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected PaymentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Sets the default state: deposit row, final payment, tip and the not-supported button hidden,
     * confirm button shown. updateView later overrides this per product.
     */
    private void initView() {
        bail_num_choose_view.setVisibility(View.GONE);
        tv_bail.setVisibility(View.GONE);
        bt_not_support.setVisibility(View.GONE);
        bt_comfirm.setVisibility(View.VISIBLE);
        tv_final_money.setVisibility(View.GONE);
        tv_tip.setVisibility(View.GONE);
        // The close icon only dismisses; it triggers no submit and no listener call.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Converts an amount in yuan to 万 with exactly two decimals. For example, 123456 becomes
     * 12.3456 and then "12.35万". Callers pass Math.round results, so the input is already a whole
     * number.
     */
    private String monthly(double monthly) {
        DecimalFormat df1 = new DecimalFormat("0.00");
        return df1.format(monthly / 10000) + "万";
    }

    /**
     * dismiss runs for any non-null context, but submit runs only when the context is the
     * product-details activity.
     */
    @OnClick(R.id.bt_comfirm)
    void OnSubmit() {
        if (mContext != null) {
            if(mContext instanceof NewCarProductDetailsActivity){
                ((NewCarProductDetailsActivity) mContext).submit();
            }
            dismiss();
        }
    }

    /**
     * Resets all three counters, so the next first selection of each chooser is again not
     * forwarded. Call this before re-filling the choosers if that first callback should be
     * swallowed.
     */
    public void initIndex() {
        downPaymentIndex = 0;
        bailIndex = 0;
        stageIndex = 0;
    }


    /**
     * Builds an ordered label-to-enabled map for each chooser and selects the option that equals
     * the product's current value. An empty or missing option list leaves that chooser untouched.
     * Two options with the same label share one map entry, which keeps its first position but
     * takes the later option's flag.
     */
    public void initNumChooseView(NewCarProductSubDetails newCarProductSubDetails) {
        if (!ArrayUtils.isEmpty(newCarProductSubDetails.getDownPaymentRateLst())) {

            LinkedHashMap<String, Boolean> downPaymentRateLinkedHashMap = new LinkedHashMap<>();
            // The index stays 0 when no option equals the current rate exactly; when several
            // match, the last one wins.
            int selelctIndex = 0;
            for (int i = 0; i < newCarProductSubDetails.getDownPaymentRateLst().size(); i++) {
                if (newCarProductSubDetails.getDownPaymentRateLst().get(i).getDownPaymentRate() == newCarProductSubDetails.getDownPaymentRate()) {
                    selelctIndex = i;
                }
                //首付
                boolean optionIsFitForFinance = newCarProductSubDetails.getDownPaymentRateLst().get(i).isOptionIsFitForFinance();
                // The fraction is turned into a whole percentage. For example, 0.15 × 100 = 15
                // gives the key "15%", and its value marks whether the option fits the financing.
                downPaymentRateLinkedHashMap.put(String.valueOf((int) Math.round(newCarProductSubDetails.getDownPaymentRateLst().get(i).getDownPaymentRate() * 100)) + "%", optionIsFitForFinance);
            }
            downPaymentNumChooseView.setValues(downPaymentRateLinkedHashMap);
            downPaymentNumChooseView.setListener(new DownPaymentNumSelectedListener());
            downPaymentNumChooseView.setData(selelctIndex);
        }
        //保证金
        if (newCarProductSubDetails.getPackageType() == 37) {
            LinkedHashMap<String, Boolean> bailtRateLinkedHashMap = new LinkedHashMap<>();
            if(!ArrayUtils.isEmpty(newCarProductSubDetails.getDepositRateProductOptions())) {
                int selelctBailIndex = 0;
                for (int i = 0; i < newCarProductSubDetails.getDepositRateProductOptions().size(); i++) {
                    // The option's rate is widened to double so it can be compared exactly with
                    // the product's current deposit rate.
                    if ((double) newCarProductSubDetails.getDepositRateProductOptions().get(i).getSecurityDepositRate() == newCarProductSubDetails.getSecurityDepositRate()) {
                        selelctBailIndex = i;
                    }
                    //保证金
                    boolean optionIsFitForFinance = newCarProductSubDetails.getDepositRateProductOptions().get(i).isOptionIsFitForFinance();
                    bailtRateLinkedHashMap.put(String.valueOf((int) Math.round(newCarProductSubDetails.getDepositRateProductOptions().get(i).getSecurityDepositRate() * 100)) + "%", optionIsFitForFinance);
                }
                bail_num_choose_view.setValues(bailtRateLinkedHashMap);
                bail_num_choose_view.setListener(new BailNumSelectedListener());
                bail_num_choose_view.setData(selelctBailIndex);
            }
        }
        //按月分期
        if (!ArrayUtils.isEmpty(newCarProductSubDetails.getRepaymentPeriodLst())) {
            LinkedHashMap<String, Boolean> forTheMonthlinkedHashMap = new LinkedHashMap<>();
            int selelctForTheMonth = 0;
            for (int i = 0; i < newCarProductSubDetails.getRepaymentPeriodLst().size(); i++) {
                if (newCarProductSubDetails.getRepaymentPeriodLst().get(i).getRepaymentPeriod() == newCarProductSubDetails.getRepaymentPeriod()) {
                    selelctForTheMonth = i;
                }
                boolean hasProduct = newCarProductSubDetails.getRepaymentPeriodLst().get(i).isHasProduct();
                forTheMonthlinkedHashMap.put(newCarProductSubDetails.getRepaymentPeriodLst().get(i).getRepaymentPeriod() + "期", hasProduct);
            }
            forTheMonthChooseView.setValues(forTheMonthlinkedHashMap);
            forTheMonthChooseView.setListener(new ForTheMonthNumSelectedListener());
            forTheMonthChooseView.setData(selelctForTheMonth);
        }
    }

    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and binding must
     * come before initView, which touches those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downpayment);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Pass null to stop forwarding selections; the counters still advance.
     */
    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.mOnItemMoveListener = onItemMoveListener;
    }

    /**
     * Each callback receives the index reported by the chooser for the new selection.
     */
    public interface OnItemMoveListener {
        public void onDownPaymentItemMove(int index);

        public void onBailItemMove(int index);

        public void onStageItemMove(int index);
    }


    /**
     * Forwards repayment-period selections, skipping the call made while stageIndex is still 0.
     */
    private class ForTheMonthNumSelectedListener implements NewCarNumChooseView.NumSelectedListener {
        @Override
        public void onSelected(int index, int position, boolean isEnable) {
            if (mOnItemMoveListener != null && stageIndex != 0) {
                mOnItemMoveListener.onStageItemMove(index);
            }
            // The counter grows on every call, including the skipped one, so only a call to
            // initIndex resets it.
            stageIndex++;
        }
    }

    /**
     * Forwards deposit-rate selections, skipping the call made while bailIndex is still 0.
     */
    private class BailNumSelectedListener implements NewCarNumChooseView.NumSelectedListener {
        @Override
        public void onSelected(int index, int position, boolean isEnable) {
            if (mOnItemMoveListener != null && bailIndex != 0) {
                mOnItemMoveListener.onBailItemMove(index);
            }
            bailIndex++;
        }
    }


    /**
     * Forwards down-payment-rate selections, skipping the call made while downPaymentIndex is
     * still 0.
     */
    private class DownPaymentNumSelectedListener implements NewCarNumChooseView.NumSelectedListener {
        @Override
        public void onSelected(int index, int position, boolean isEnable) {
            if (mOnItemMoveListener != null && downPaymentIndex != 0) {
                mOnItemMoveListener.onDownPaymentItemMove(index);
            }
            downPaymentIndex++;
        }
    }


    /**
     * Refreshes the dialog for one product state. It sets the button, then each amount, then a
     * layout chosen by repayment way and package type. Amounts above 10000 are shown in 万 through
     * monthly, and others as rounded whole yuan. For example, 8500.6 shows "8501元", and exactly
     * 10000 shows "10000元" because the test is strict. A negative amount leaves the earlier text
     * in place.
     */
    public void updateView(NewCarProductSubDetails newCarProductSubDetails) {
        /**城市不支持*/
        if (!newCarProductSubDetails.isIsApply()) {
            bt_not_support.setVisibility(View.VISIBLE);
            bt_comfirm.setVisibility(View.GONE);
            bt_not_support.setText(YXCarLoanApp.getAppContext().getString(R.string.city_not_support));
        } else if (newCarProductSubDetails.isIsFinancing() && !newCarProductSubDetails.isIsFitForFinance()) {
            bt_not_support.setVisibility(View.VISIBLE);
            bt_comfirm.setVisibility(View.GONE);
            bt_not_support.setText(YXCarLoanApp.getAppContext().getString(R.string.exceed_loan_amount));
        } else {
            bt_not_support.setVisibility(View.GONE);
            bt_comfirm.setVisibility(View.VISIBLE);
        }
        // This value is later overwritten by the repayment-way-16 and package-type-37 branches,
        // which show a combined first payment instead.
        if (newCarProductSubDetails.getDownPaymentAmount() >= 0) {
            if (newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                tv_product_downpayment_money.setText(monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())));
            } else {
                tv_product_downpayment_money.setText((int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元");
            }
        }

        if (newCarProductSubDetails.getMonthlyPayment() >= 0) {
            if (newCarProductSubDetails.getMonthlyPayment() > 10000) {
                tv_product_monthly_money.setText(monthly(Math.round(newCarProductSubDetails.getMonthlyPayment())));
            } else {
                tv_product_monthly_money.setText((int) Math.round(newCarProductSubDetails.getMonthlyPayment()) + "元");
            }
        }
        if (newCarProductSubDetails.getLoanAmount() >= 0) {
            if (newCarProductSubDetails.getLoanAmount() > 10000) {
                loan_limit_text.setText(monthly(Math.round(newCarProductSubDetails.getLoanAmount())));
            } else {
                loan_limit_text.setText((int) Math.round(newCarProductSubDetails.getLoanAmount()) + "元");
            }
        }
        if (newCarProductSubDetails.getTotalCost() >= 0) {
            if (newCarProductSubDetails.getTotalCost() > 10000) {
                loan_cost_text.setText(monthly(Math.round(newCarProductSubDetails.getTotalCost())));
            } else {
                loan_cost_text.setText((int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
            }
        }
        // Zero or a negative value hides the final-payment line instead of keeping old text.
        if (newCarProductSubDetails.getFinalAmount() > 0) {
            tv_final_money.setVisibility(View.VISIBLE);
            if (newCarProductSubDetails.getFinalAmount() > 10000) {
                tv_final_money.setText("含尾款" + monthly(Math.round(newCarProductSubDetails.getFinalAmount())));
            } else {
                tv_final_money.setText("含尾款" + (int) Math.round(newCarProductSubDetails.getFinalAmount()) + "元");
            }

        } else {
            tv_final_money.setVisibility(View.GONE);
        }


        // setFlags replaces the paint's whole flag set with strike-through; the else branch clears
        // only the text, not the flag.
        if (!Utils.isStringNull(newCarProductSubDetails.getMonthlyPaymentOriginal())) {
            tv_surplus_money.setText(newCarProductSubDetails.getMonthlyPaymentOriginal() + "元");
            tv_surplus_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_surplus_money.setText("");
        }


        //还款方式16：一次性付息
        if (newCarProductSubDetails.getRepaymentWay() == 16 && newCarProductSubDetails.getPackageType() == 37) {
            tv_tip.setVisibility(View.VISIBLE);
            bail_num_choose_view.setVisibility(View.VISIBLE);
            tv_bail.setVisibility(View.VISIBLE);
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            // The sum is compared with 10000 as a whole. For example, 8000 + 3000 + 500 = 11500
            // shows "1.15万" even though each part is below 10000.
            if (newCarProductSubDetails.getTotalCost() >= 0 && newCarProductSubDetails.getDownPaymentAmount() >= 0 && newCarProductSubDetails.getSecurityDepositAmount() >= 0) {
                if (newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_product_downpayment_money.setText(monthly(Math.round(newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount())));
                } else {
                    tv_product_downpayment_money.setText((int) Math.round(newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount()) + "元");
                }
            }
            // Each part of the tip uses its own 10000 threshold, so one line can mix 万 and 元.
            // Branches are ordered from all three parts large to none large, and together they
            // cover all eight combinations.
            if (newCarProductSubDetails.getTotalCost() >= 0 && newCarProductSubDetails.getDownPaymentAmount() >= 0 && newCarProductSubDetails.getSecurityDepositAmount() >= 0) {
                if (newCarProductSubDetails.getTotalCost() > 10000 && newCarProductSubDetails.getDownPaymentAmount() > 10000 && newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())) + "+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getTotalCost() > 10000 && newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getTotalCost() > 10000 && newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())) + "+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getDownPaymentAmount() > 10000 && newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())) + "+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                } else if (newCarProductSubDetails.getTotalCost() > 10000) {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                } else if (newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())) + "+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                } else {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                }
            }
        } else if (newCarProductSubDetails.getRepaymentWay() == 16) {
            tv_tip.setVisibility(View.VISIBLE);
            bail_num_choose_view.setVisibility(View.GONE);
            tv_bail.setVisibility(View.GONE);
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            if (newCarProductSubDetails.getTotalCost() >= 0 && newCarProductSubDetails.getDownPaymentAmount() >= 0) {
                if (newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_product_downpayment_money.setText(monthly(Math.round(newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount())));
                } else {
                    tv_product_downpayment_money.setText((int) Math.round(newCarProductSubDetails.getTotalCost() + newCarProductSubDetails.getDownPaymentAmount()) + "元");
                }
            }
            // The four branches cover every combination of cost and down payment being above
            // 10000.
            if (newCarProductSubDetails.getTotalCost() >= 0 && newCarProductSubDetails.getDownPaymentAmount() >= 0) {
                if (newCarProductSubDetails.getTotalCost() > 10000 && newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getTotalCost() > 10000) {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+一次性付息" + monthly(Math.round(newCarProductSubDetails.getTotalCost())));
                } else if (newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                } else {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+一次性付息" + (int) Math.round(newCarProductSubDetails.getTotalCost()) + "元");
                }
            }

        } else if (newCarProductSubDetails.getPackageType() == 37) {
            tv_tip.setVisibility(View.VISIBLE);
            bail_num_choose_view.setVisibility(View.VISIBLE);
            tv_bail.setVisibility(View.VISIBLE);
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            if (newCarProductSubDetails.getDownPaymentAmount() >= 0 && newCarProductSubDetails.getSecurityDepositAmount() >= 0) {
                if (newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_product_downpayment_money.setText(monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount())));
                } else {
                    tv_product_downpayment_money.setText((int) Math.round(newCarProductSubDetails.getDownPaymentAmount() + newCarProductSubDetails.getSecurityDepositAmount()) + "元");
                }
            }
            // The four branches cover every combination of down payment and deposit being above
            // 10000.
            if (newCarProductSubDetails.getDownPaymentAmount() >= 0 && newCarProductSubDetails.getSecurityDepositAmount() >= 0) {
                if (newCarProductSubDetails.getDownPaymentAmount() > 10000 && newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())));
                } else if (newCarProductSubDetails.getDownPaymentAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + monthly(Math.round(newCarProductSubDetails.getDownPaymentAmount())) + "+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元");
                } else if (newCarProductSubDetails.getSecurityDepositAmount() > 10000) {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + monthly(Math.round(newCarProductSubDetails.getSecurityDepositAmount())));
                } else {
                    tv_tip.setText("首次支付=首付" + (int) Math.round(newCarProductSubDetails.getDownPaymentAmount()) + "元+保证金" + (int) Math.round(newCarProductSubDetails.getSecurityDepositAmount()) + "元");
                }
            }

        } else {
            tv_tip.setVisibility(View.GONE);
            bail_num_choose_view.setVisibility(View.GONE);
            tv_bail.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            tv_product_downpayment.setText(mContext.getString(R.string.down_payment));
        }


    }
}
