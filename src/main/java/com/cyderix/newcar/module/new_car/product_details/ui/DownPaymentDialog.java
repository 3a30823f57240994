/*
 * Shows a loan breakdown for one car product in a dialog: down payment, monthly payment, loan
 * amount, interest and fees, and whether the loan can be applied for. onCreate inflates the
 * layout, binds the view fields through ButterKnife and hides the optional rows. updateView then
 * fills every field from a NewCarProductDetails, choosing labels and amount formats by repayment
 * way, package type and the size of each amount. The money and monthly helpers format amounts
 * either in units of ten thousand or as currency with grouping. Confirming calls submit on the
 * hosting NewCarProductDetailsActivity and closes the dialog.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.utils.Utils;

import java.text.DecimalFormat;

public class DownPaymentDialog extends Dialog {
    @Bind(R.id.bt_not_support)
    Button bt_not_support;
    @Bind(R.id.bt_comfirm)
    Button bt_comfirm;

    @Bind(R.id.close)
    ImageView close;

    @Bind(R.id.ll_rate)
    LinearLayout ll_rate;

    @Bind(R.id.tv_downpayment)
    TextView tv_downpayment;
    @Bind(R.id.tv_downpayment_tip)
    TextView tv_downpayment_tip;
    @Bind(R.id.tv_downpayment_money)
    TextView tv_downpayment_money;

    @Bind(R.id.tv_loan_discount_money)
    TextView tv_loan_discount_money;
    @Bind(R.id.tv_loan_discount_end_money)
    TextView tv_loan_discount_end_money;

    @Bind(R.id.tv_monthly_tip)
    TextView tv_monthly_tip;
    @Bind(R.id.tv_monthly_money)
    TextView tv_monthly_money;
    @Bind(R.id.tv_monthly_start_rate)
    TextView tv_monthly_start_rate;
    @Bind(R.id.tv_monthly_end_rate)
    TextView tv_monthly_end_rate;

    @Bind(R.id.tv_loan_tip)
    TextView tv_loan_tip;
    @Bind(R.id.tv_loan_money)
    TextView tv_loan_money;

    /**
     * Used for string lookups in updateView and for the submit callback; the cancelable
     * constructor leaves it null.
     */
    private Context mContext;


    public DownPaymentDialog(Context context) {
        super(context);
        mContext=context;
    }

    public DownPaymentDialog(Context context,int themeResId) {
        super(context,themeResId);
        mContext=context;
    }

    protected DownPaymentDialog(Context context, boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Hides the optional rate row, the not-supported button and the final-payment line until
     * updateView decides whether they apply, and makes the close icon dismiss the dialog.
     */
    private void initView(){
        bt_not_support.setVisibility(View.GONE);
        ll_rate.setVisibility(View.GONE);
        tv_loan_discount_end_money.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Call this only after onCreate, that is, after the dialog has been shown, since every field
     * is null until binding. A field whose source value is negative is left as it was, so a later
     * call with a negative amount keeps the previous text.
     */
    public void updateView(NewCarProductDetails data){
        tv_monthly_tip.setText("");
        // The struck-through original rate and original monthly payment appear only when an
        // original rate is given; otherwise the whole row is hidden.
        if (!Utils.isStringNull(data.getOriginalMonthRate())){
            ll_rate.setVisibility(View.VISIBLE);
            tv_monthly_start_rate.setText("(原费率"+data.getOriginalMonthRate()+")");
            // setFlags replaces the paint's whole flag set, so the text keeps strike-through and
            // no other paint flag.
            tv_monthly_start_rate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!Utils.isStringNull(data.getMonthlyPaymentOriginal())){
                // parseDouble throws NumberFormatException if the original payment string is not
                // numeric. The value is passed to monthly unrounded, so it can show up to three
                // fraction digits, e.g. 2345.678 as ¥2,345.678.
                double originalRate=Double.parseDouble(data.getMonthlyPaymentOriginal());
                tv_monthly_end_rate.setText(monthly(originalRate));
                tv_monthly_end_rate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                tv_monthly_end_rate.setText("");

            }

        }else {
            ll_rate.setVisibility(View.GONE);
        }

        if(!Utils.isStringNull(data.getRateText())){
            // The rate is shown as a percentage with two decimals, e.g. a month rate of 0.0065
            // becomes 0.65%. A zero or negative rate leaves the tip empty.
            if ( data.getMonthRate()>0){
                tv_monthly_tip.setText("("+data.getRateText()+String.format("%.2f",data.getMonthRate()*100)+"%)");
            }else {
                tv_monthly_tip.setText("");
            }
        }else {
            tv_monthly_tip.setText("");
        }

        // Order matters: an unsupported city takes precedence over the financing check, and the
        // confirm button replaces the not-supported one only when both checks pass.
        if (!data.isIsApply()) {
            bt_not_support.setVisibility(View.VISIBLE);
            bt_comfirm.setVisibility(View.GONE);
            bt_not_support.setText(YXCarLoanApp.getAppContext().getString(R.string.city_not_support));

        }else if (data.isIsFinancing()&&!data.isIsFitForFinance()){
            bt_not_support.setVisibility(View.VISIBLE);
            bt_comfirm.setVisibility(View.GONE);
            bt_not_support.setText(YXCarLoanApp.getAppContext().getString(R.string.exceed_loan_amount));
        }else {
            bt_not_support.setVisibility(View.GONE);
            bt_comfirm.setVisibility(View.VISIBLE);
        }


        // Amounts above 10000 are written with money in ten-thousands, and smaller ones as whole
        // yuan with a 元 suffix. For example, interest 12000 with fee 500 takes the second branch
        // and reads (利息1.20万+手续费500元). A zero fee drops the fee part.
        if (data.getTotalInterest() > 10000 && data.getServiceFee() > 10000) {
            tv_loan_tip.setText("(利息" + money(Math.round(data.getTotalInterest())) + "+手续费" + money(Math.round(data.getServiceFee())) + ")");
        } else if (data.getTotalInterest() > 10000 && data.getServiceFee() > 0) {
            tv_loan_tip.setText("(利息" + money(Math.round(data.getTotalInterest())) + "+手续费" + Math.round(data.getServiceFee()) + "元)");
        } else if (data.getTotalInterest() > 10000 && data.getServiceFee() == 0) {
            tv_loan_tip.setText("(利息" + money(Math.round(data.getTotalInterest())) + ")");

        }else if(data.getServiceFee() > 10000){
            tv_loan_tip.setText("(利息" + Math.round(data.getTotalInterest()) + "元+手续费" + money(Math.round(data.getServiceFee())) + ")");
        }else if(data.getServiceFee()>0&&data.getServiceFee()<= 10000){
            tv_loan_tip.setText("(利息" + Math.round(data.getTotalInterest()) + "元+手续费" + Math.round(data.getServiceFee()) + "元)");

        } else {
            tv_loan_tip.setText("(利息" + Math.round(data.getTotalInterest()) + "元)");
        }

        // This default down-payment text is overwritten by the three branches below, which add
        // cost or deposit to it.
        if (data.getDownPaymentAmount()>=0)
            tv_downpayment_money.setText(monthly(Math.round(data.getDownPaymentAmount())));

        // The combined check comes first because a repayment way of 16 alone would otherwise take
        // the next branch and omit the deposit. Here the shown amount adds up-front interest, down
        // payment and deposit. With cost 3000, down payment 20000 and deposit 5000, the sum 28000
        // shows as ¥28,000, and since only the down payment exceeds 10000 the tip reads
        // (首付2.00万+保证金5000元+一次性付息3000元).
        if(data.getRepaymentWay()==16&&data.getPackageType()==37){
            tv_downpayment.setText(mContext.getString(R.string.pay_first));
            if (data.getTotalCost() >= 0 && data.getDownPaymentAmount() >= 0&&data.getSecurityDepositAmount()>=0){
                if (data.getTotalCost()+data.getDownPaymentAmount()+data.getSecurityDepositAmount() > 10000) {
                    tv_downpayment_money.setText(monthly(Math.round(data.getTotalCost() + data.getDownPaymentAmount()+data.getSecurityDepositAmount())));
                } else {
                    tv_downpayment_money.setText((int) Math.round(data.getTotalCost() + data.getDownPaymentAmount()+data.getSecurityDepositAmount()) + "元");
                }
            }
            if (data.getTotalCost() >= 0 && data.getDownPaymentAmount() >= 0&&data.getSecurityDepositAmount()>=0){
                // Each part is tested against 10000 on its own, so the eight branches cover every
                // mix of ten-thousand and whole-yuan formats for the three parts.
                if(data.getTotalCost()>10000&&data.getDownPaymentAmount()>10000&&data.getSecurityDepositAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+money(Math.round(data.getSecurityDepositAmount()))+"+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else  if(data.getTotalCost()>10000&&data.getDownPaymentAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else  if(data.getTotalCost()>10000&&data.getSecurityDepositAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+money(Math.round(data.getSecurityDepositAmount()))+"+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else  if(data.getDownPaymentAmount()>10000&&data.getSecurityDepositAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+money(Math.round(data.getSecurityDepositAmount()))+"+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
                else   if(data.getTotalCost()>10000)
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else   if(data.getDownPaymentAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
                else   if(data.getSecurityDepositAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+money(Math.round(data.getSecurityDepositAmount()))+"+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
                else
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
            }
        }else if(data.getRepaymentWay()==16){
            // Same as above without a deposit: the shown amount is up-front interest plus down
            // payment, and the tip lists those two parts.
            tv_downpayment.setText(mContext.getString(R.string.pay_first));
            if (data.getTotalCost() >= 0 && data.getDownPaymentAmount() >= 0){
                if (data.getTotalCost()+data.getDownPaymentAmount() > 10000) {
                    tv_downpayment_money.setText(monthly(Math.round(data.getTotalCost() + data.getDownPaymentAmount())));
                } else {
                    tv_downpayment_money.setText((int) Math.round(data.getTotalCost() + data.getDownPaymentAmount()) + "元");
                }
            }
            if (data.getTotalCost() >= 0 && data.getDownPaymentAmount() >= 0){
                if(data.getTotalCost()>10000&&data.getDownPaymentAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else   if(data.getTotalCost()>10000)
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+一次性付息"+money(Math.round(data.getTotalCost()))+")");
                else   if(data.getDownPaymentAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
                else
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+一次性付息"+(int)Math.round(data.getTotalCost())+"元)");
            }
        }
        else  if(data.getPackageType()==37){
            // Without up-front interest the shown amount is down payment plus deposit. For
            // example, 8000 and 3000 give 11000, which is above 10000, so it reads ¥11,000.
            tv_downpayment.setText(mContext.getString(R.string.pay_first));
            if (data.getDownPaymentAmount() >= 0&& data.getSecurityDepositAmount() >= 0){
                if (data.getDownPaymentAmount() + data.getSecurityDepositAmount() > 10000) {
                    tv_downpayment_money.setText(monthly(Math.round(data.getDownPaymentAmount() + data.getSecurityDepositAmount())));
                } else {
                    tv_downpayment_money.setText((int) Math.round(data.getDownPaymentAmount() + data.getSecurityDepositAmount()) + "元");
                }
            }
            if (data.getDownPaymentAmount() >= 0&&data.getSecurityDepositAmount() >= 0){
                if(data.getDownPaymentAmount()>10000&&data.getSecurityDepositAmount()>10000){
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+money(Math.round(data.getSecurityDepositAmount()))+")");
                    }else if(data.getDownPaymentAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+money(Math.round(data.getDownPaymentAmount()))+"+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元 )");
                else if(data.getSecurityDepositAmount()>10000)
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+money(Math.round(data.getSecurityDepositAmount()))+")");
               else
                    tv_downpayment_tip.setText("(首付"+(int)Math.round(data.getDownPaymentAmount())+"元+保证金"+(int)Math.round(data.getSecurityDepositAmount())+"元 )");
            }
        }else {
            // Otherwise the tip gives the down payment as a share of the car price; the int cast
            // truncates toward zero, so a rate of 0.3 shows as 30%.
            tv_downpayment.setText(mContext.getString(R.string.down_payment));
            tv_downpayment_tip.setText("(车价x" + (int) (data.getDownPaymentRate() * 100) + "%)");
        }

        if(data.getMonthlyPayment() >= 0){
            tv_monthly_money.setText(monthly(Math.round(data.getMonthlyPayment())));
        }

        if (data.getLoanAmount()>=0) {
            tv_loan_discount_money.setText(monthly(Math.round(data.getLoanAmount())));
        }

        if(data.getTotalCost()>=0){
            tv_loan_money.setText(monthly(Math.round(data.getTotalCost())));
        }

        // The final-payment line is shown only for a positive amount, e.g. 50000 reads 含尾款¥50,000.
        if(data.getFinalAmount()>0){
            tv_loan_discount_end_money.setVisibility(View.VISIBLE);
            tv_loan_discount_end_money.setText("含尾款" +monthly(Math.round(data.getFinalAmount())));
        }else {
            tv_loan_discount_end_money.setVisibility(View.GONE);
        }

    }

    /**
     * Scales to ten-thousands with exactly two decimals and the 万 suffix; DecimalFormat rounds
     * half-even, so 123456 becomes 12.35万.
     */
    private String money(double mount) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(mount / 10000) + "万";
    }

    /**
     * Uses the default locale's number pattern, which groups digits and keeps at most three
     * fraction digits, then prefixes ¥. In a comma-grouping locale 123456 gives ¥123,456. Every
     * caller except the original-payment line passes a rounded value, so decimals appear only
     * there.
     */
    private String monthly(double mount){
        DecimalFormat df = new DecimalFormat();
        return "¥" + df.format(mount);
    }
    /**
     * Wired by the binder's debounced listener on the confirm button. The instanceof test also
     * rules out a null context; for any other host the click does nothing and the dialog stays
     * open.
     */
    @OnClick(R.id.bt_comfirm)
    void OnSubmit(){
        if (mContext != null && mContext instanceof NewCarProductDetailsActivity) {
            ((NewCarProductDetailsActivity)mContext).submit();
            dismiss();
        }
    }


}
