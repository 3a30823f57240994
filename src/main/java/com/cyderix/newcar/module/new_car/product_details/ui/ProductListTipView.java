/*
 * Dialog listing the cost breakdown of one Product. onCreate sets the content layout and binds the
 * fields, so update may only be called once the dialog has been created (for example after
 * show()); before that the fields are still null. update shows or hides the tax and final-payment
 * sections according to the car type constant from ProductCommView. It then writes every amount
 * through money and every rate as a percentage.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.Product;
import com.cyderix.newcar.utils.Utils;

/**
 * 类描述：弹窗详细列表
 */
public class ProductListTipView extends Dialog {

    /**
     * Set only by the single-argument constructor; the themed constructor leaves it null.
     */
    private Context mContext;

    @Bind(R.id.total_cost)
    TextView totalCost;
    @Bind(R.id.down_payment)
    TextView downPayment;
    @Bind(R.id.the_price)
    TextView thePrice;
    @Bind(R.id.down_payment_ratio)
    TextView downPaymentRatio;

    @Bind(R.id.loan_limit)
    TextView loanLimit;
    @Bind(R.id.the_price_1)
    TextView thePrice1;
    @Bind(R.id.down_payment_1)
    TextView downPayment1;

    @Bind(R.id.loan_tail)
    TextView loanTail;
    @Bind(R.id.the_price_2)
    TextView thePrice2;
    @Bind(R.id.tail_ratio)
    TextView tailRatio;


    @Bind(R.id.for_the_month)
    TextView forTheMonth;
    @Bind(R.id.monthly_interest_rate)
    TextView monthlyInterestRate;
    @Bind(R.id.loan_cost)
    TextView loanCost;
    @Bind(R.id.interest)
    TextView interest;

    @Bind(R.id.counter_fee)
    TextView counterFee;
    @Bind(R.id.tax)
    TextView tax;
    @Bind(R.id.purchase_tax)
    TextView purchaseTax;
    @Bind(R.id.license_fee)
    TextView licenseFee;

    @Bind(R.id.traffic_insurance)
    TextView trafficInsurance;

    @Bind(R.id.tv_product_rate_text)
    TextView tv_product_rate_text;
    @Bind(R.id.tax_layout)
    LinearLayout taxLayout;

    @Bind(R.id.ll_final_amount)
    LinearLayout ll_final_amount;

    @Bind(R.id.tax_line_view)
    View taxLineView;

    public ProductListTipView(Context context) {
        super(context);
        mContext = context;
    }

    public ProductListTipView(Context context, int theme) {
        super(context, theme);

    }

    /**
     * Rounds half up to a whole number and formats it with a yen sign and comma grouping; for
     * example, 123456.5 rounds to 123457, which is passed to Utils.addComma. Amounts must fit in
     * int range, because the rounded long is narrowed to int.
     */
    private String money(double money) {
        long dm = Math.round(money);
        String t = String.valueOf((int) dm);
        return "￥" + Utils.addComma(t);
    }

    /**
     * Reached through the binder's debouncing listener on the close view.
     */
    @OnClick(R.id.close)
    void OnCloseCick() {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_product_list_detailed);
        // Binding looks views up in the dialog's window, so it must follow setContentView.
        ButterKnife.bind(this);

    }


    /**
     * 数据刷新
     *
     * @param product 产品
     * @param carType 车的类型
     */
    public void update(Product product, int carType) {

        // Tax section and its divider are shown for either new-car type and hidden for used cars;
        // any other carType leaves their visibility as it was.
        if (carType == ProductCommView.NEW_CAR_DETAILS_TYPE || carType == ProductCommView.NEW_CAR_LIST_TYPE) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLineView.setVisibility(View.VISIBLE);
        } else if (carType == ProductCommView.USED_CAR_TYPE) {
            taxLayout.setVisibility(View.GONE);
            taxLineView.setVisibility(View.GONE);
        }

        if (carType == ProductCommView.USED_CAR_TYPE) {
            // For used cars, a final amount of zero or less hides the tail-payment row. Other car
            // types never change this row, so it keeps its layout default.
            if (product.getFinalAmount() <= 0) {
                ll_final_amount.setVisibility(View.GONE);
            } else {
                ll_final_amount.setVisibility(View.VISIBLE);
                loanTail.setText(money(product.getFinalAmount()));
                thePrice2.setText(money(product.getCarPrice()));
                // The rate fraction is scaled and truncated, e.g. 0.256 becomes 25.6 and then
                // "25%".
                tailRatio.setText(((int) (product.getFinalPaymentRate() * 100)) + "%");
            }
        }

        // The layout's text is replaced only when the product supplies a non-empty rate text.
        if (!Utils.isStringNull(product.getRateTxt())) {
            tv_product_rate_text.setText(product.getRateTxt());
        }

        totalCost.setText(money(product.getTotalSpendText()));
        downPayment.setText(money(product.getDownPaymentAmount()));
        thePrice.setText(money(product.getCarPrice()));
        downPaymentRatio.setText(((int) (product.getDownPaymentRate() * 100)) + "%");
        loanLimit.setText(money(product.getLoanAmount()));
        thePrice1.setText(money(product.getCarPrice()));
        downPayment1.setText(money(product.getDownPaymentAmount()));
        forTheMonth.setText(money(product.getMonthlyPayment()));
        // Two decimals under the default locale, e.g. 0.0045 becomes "0.45%".
        monthlyInterestRate.setText(String.format("%.2f", (product.getMonthRate() * 100)) + "%");
        loanCost.setText(money(product.getTotalCost()));
        interest.setText(money(product.getTotalInterest()));
        counterFee.setText(money(product.getServiceFee()));
        tax.setText(money(product.getTotalTax()));
        purchaseTax.setText(money(product.getPurchaseTaxFee()));
        licenseFee.setText(money(product.getLicenseFee()));
        // The insurance amount is suffixed with "/年", marking it as a yearly figure.
        trafficInsurance.setText(money(product.getTrafficInsurance()) + "/年");
    }


}
