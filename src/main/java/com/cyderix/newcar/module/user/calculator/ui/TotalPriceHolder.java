/*
 * Shows a car price summary card whose content depends on the tab recorded in its HolderInfo.
 * refreshView either hides the card, shows a full-payment total, or works out a loan plan (down
 * payment, loan amount, flat interest, monthly payment and grand total) and writes each figure
 * into the bound text views. It needs the views bound from holder_total_price and mInfo set first.
 * The computed amounts are stored in private fields that only refreshView reads.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.new_car.product_list.ui.ProListActivity;
import com.cyderix.newcar.utils.DensityUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;

public class TotalPriceHolder extends BaseViewHolder<TotalPriceHolder.HolderInfo> {

    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.full_total_price)
    TextView tvFullTotalPrice;
    @Bind(R.id.tv_downpayment)
    TextView tvDownpayment;
    @Bind(R.id.tv_monthly_payment)
    TextView tvMonthlyPayment;
    @Bind(R.id.tv_loan_commitment)
    TextView tvLoanCommitment;
    @Bind(R.id.tv_interest)
    TextView tvInterest;
    @Bind(R.id.total_price_loan_money_bt)
    Button btLoanMoney;
    @Bind(R.id.full_total)
    RelativeLayout fullTotal;
    @Bind(R.id.part_total)
    RelativeLayout partTotal;
    @Bind(R.id.month_pay_time)
    TextView monthPayTime;

    private int mInterest;
    private int mDownpayment;
    private int mTotalPrice;
    private int mLoanCommitment;
    private int mMonthlyPayment;
    private Activity mActivity;
    private double annualInterestRate;
    /**
     * Labels for the five supported terms, read once from the app's resources when the holder is
     * created; indexes 0 to 4 go with 12, 24, 36, 48 and 60 months.
     */
    String[] yearStage = YXCarLoanApp.getAppContext().getResources().getStringArray(R.array.year_stage);

    public TotalPriceHolder(BaseAppCompatActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    protected int initLayout() {
        return R.layout.holder_total_price;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void refreshView() {
        // A price of zero or below hides the card and leaves every field and view as it was.
        if (mInfo.nakedCarPrice <= 0) {
            hideSelfParent();
        } else {
            showSelfParent();
            // Both sections are made visible before one is hidden, because a holder refreshed
            // after a tab switch would otherwise keep the section hidden last time.
            fullTotal.setVisibility(View.VISIBLE);
            partTotal.setVisibility(View.VISIBLE);
            if (mInfo.mTabSelected == 1) {
                partTotal.setVisibility(View.GONE);
                // Full payment is price plus commercial insurance plus necessary expenses, e.g.
                // 100000 + 5000 + 2000 = 107000; only the trailing 元 gets the 13dp size span.
                int mTotal = mInfo.nakedCarPrice + mInfo.mCommercialInsurance;
                mTotalPrice = mTotal + mInfo.mNecessaryExpenses;
                SpannableStringBuilder builder = new SpannableStringBuilder(Utils.addComma(String.valueOf(mTotalPrice)) + "元");
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.dip2px(YXCarLoanApp.getAppContext(), 13));
                builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFullTotalPrice.setText(builder);

            } else {
                fullTotal.setVisibility(View.GONE);
                // The button only appears when a car model is set; its listener is replaced on
                // each refresh and opens the product list for mInfo.carId.
                if (StrUtil.isEmpty(mInfo.carModel)) {
                    btLoanMoney.setVisibility(View.GONE);
                } else {
                    btLoanMoney.setVisibility(View.VISIBLE);
                    btLoanMoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProListActivity.openSourceIdActivity(mActivity, mInfo.carId, "2513");
                        }
                    });
                }
                // Traced with price 100000, mPercentage 0.3, insurance 5000, expenses 2000 and 36
                // months: mPeople = 30000, so the down payment is 37000, and the loan amount below
                // is 100000 − 30000 = 70000, with insurance and expenses paid up front.
                double totalprice = mInfo.nakedCarPrice;
                int mPeople = Math.round((float) (totalprice * mInfo.mPercentage));

                mDownpayment = mPeople + mInfo.mCommercialInsurance + mInfo.mNecessaryExpenses;

                int mLoanM = Math.round((float) (mInfo.nakedCarPrice * mInfo.mPercentage));
                mLoanCommitment = mInfo.nakedCarPrice - mLoanM;

                // The rate grows by 0.09 per 12 months and is applied once, so it is a flat share
                // of the loan for the whole term; 36 months gives 0.27.
                switch (mInfo.mStage) {
                    case 12:
                        annualInterestRate = 0.09;
                        monthPayTime.setText(yearStage[0]);
                        break;
                    case 24:
                        annualInterestRate = 0.18;
                        monthPayTime.setText(yearStage[1]);
                        break;
                    case 36:
                        annualInterestRate = 0.27;
                        monthPayTime.setText(yearStage[2]);
                        break;
                    case 48:
                        annualInterestRate = 0.36;
                        monthPayTime.setText(yearStage[3]);
                        break;
                    case 60:
                        annualInterestRate = 0.45;
                        monthPayTime.setText(yearStage[4]);
                        break;
                    default:
                        break;
                }
                // Interest is 70000 × 0.27 = 18900; the sum is cast to float before dividing, so
                // 88900 / 36 = 2469.44 rounds to 2469, and the total is 70000 + 18900 + 37000 =
                // 125900.
                mInterest = Math.round((float) (mLoanCommitment * annualInterestRate));
                mMonthlyPayment = Math.round((float) (mLoanCommitment + mInterest) / mInfo.mStage);
                mTotalPrice = mLoanCommitment + mInterest + mDownpayment;

                tvTotalPrice.setText(Utils.addComma(String.valueOf(mTotalPrice)));
                tvDownpayment.setText(Utils.addComma(String.valueOf(mDownpayment)));
                tvMonthlyPayment.setText(Utils.addComma(String.valueOf(mMonthlyPayment)));
                tvLoanCommitment.setText(Utils.addComma(String.valueOf(mLoanCommitment)));
                tvInterest.setText(Utils.addComma(String.valueOf(mInterest)));
            }
        }
    }

    /**
     * Amounts are whole currency units, mPercentage is the fraction of the price paid up front,
     * mStage is the term in months, and mTabSelected equal to 1 selects full payment while any
     * other value selects the loan plan.
     */
    public static class HolderInfo extends BaseHolderInfo {
        private static final long serialVersionUID = 1L;
        public int mTabSelected;
        public double mPercentage;
        public int mStage;
        public int nakedCarPrice;
        public int mCommercialInsurance;
        public int mNecessaryExpenses;
        public String carModel = "";
        public int carId;
    }
}
