/*
 * Shows a loan breakdown for one car product: amounts in text views, a doughnut chart of down
 * payment, loan, cost and tax, and two NumChooseView pickers for down-payment rate and repayment
 * period. The constructor inflates and binds the layout, sets up the chart and builds a
 * ProductListTipView dialog. A caller fills the pickers with one of the initNumChooseView
 * overloads, which also set the view type, and picker moves are only forwarded through
 * OnItemMoveListener. update refreshes the texts and chart from a Product and keeps it, so that
 * tapping the chart or the detailed layout opens the dialog with that product and the current
 * type.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_details.data.Product;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.NumChooseView;

import java.util.ArrayList;

public class ProductCommView extends LinearLayout {

    /**
     * Inflated child that holds all bound views; initView adds it to this layout.
     */
    private View mMyView;
    private Context mContext;

    @Bind(R.id.total_amount) TextView totalAmountText;

    @Bind(R.id.down_payment_text) TextView downPaymentText;
    @Bind(R.id.loan_limit_text) TextView loanLimitText;

    @Bind(R.id.loan_tail_text) TextView loanTailText;
    @Bind(R.id.loan_cost_text) TextView loanCostText;

    @Bind(R.id.tax_text) TextView taxText;
    @Bind(R.id.payments) TextView payments;

    @Bind(R.id.down_payment) TextView downPayment;

    @Bind(R.id.down_payment_num_choose_view) NumChooseView downPaymentNumChooseView;
    @Bind(R.id.for_the_month_num_choose_view) NumChooseView forTheMonthChooseView;

    @Bind(R.id.chart) PieChart mChart;
    @Bind(R.id.loan_tail_layout) RelativeLayout loanTailLayout;
    @Bind(R.id.tax_layout) RelativeLayout taxLayout;

    /**
     * Last product passed to update; it stays null until then, and onDialogShow skips the dialog
     * update while it is null.
     */
    private Product product;

    /**
     * Callbacks for picker changes; each receives the newly selected index into the titles array
     * that picker was filled with.
     */
    public interface OnItemMoveListener {
        public void onDownPaymentItemMove(int index);

        public void onStageItemMove(int index);
    }

    private OnItemMoveListener mOnItemMoveListener;

    /**
     * Created once in initView and reused for every chart or detail tap.
     */
    private ProductListTipView dialog;

    /**
     * Becomes true only when the resource-based initNumChooseView(int) runs; the Product overload
     * leaves it unchanged.
     */
    private boolean initTag = false;

    public boolean getInitTag() {
        return initTag;
    }

    /**
     * View types given to the initNumChooseView overloads; they decide whether tax is charted and
     * whether the tax row is hidden.
     */
    public static int NEW_CAR_LIST_TYPE = 1;

    public static int NEW_CAR_DETAILS_TYPE = 2;

    public static int USED_CAR_TYPE = 3;

    /**
     * Stays the list type until an initNumChooseView overload replaces it.
     */
    private int type = NEW_CAR_LIST_TYPE;

    public ProductCommView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ProductCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setOnItemMoveListener(OnItemMoveListener moveListener) {
        mOnItemMoveListener = moveListener;
    }

    /**
     * Inflates without a parent, so the params passed to addView below size the child: full width,
     * content height. Binding must come before initPieView, because mChart is only set by the
     * bind.
     */
    private void initView() {
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_comm, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, mMyView);

        initPieView();

        // The dialog uses the transparent style with no title bar and is centred in its window.
        dialog = new ProductListTipView(mContext, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);

        addView(mMyView, layoutParams);
    }

    /**
     * Puts the full-width yen sign U+FFE5 in front of the value after Utils.addComma has processed
     * it.
     */
    private String money(String value) {
        return "\uffe5" + Utils.addComma(value);
    }

    @OnClick(R.id.chart)
    void OnChartLayoutCick() {
        onDialogShow();
    }

    /**
     * The window is widened to full width after show(), and the product is pushed into the dialog
     * only once update has run.
     */
    private void onDialogShow() {
        if (type == NEW_CAR_LIST_TYPE) {} else if (type == NEW_CAR_DETAILS_TYPE) {}
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (product != null) {
            dialog.update(product, type);
        }
    }
    
    @OnClick(R.id.detailed_layout)
    void OnDetailedLayoutCick() {
        onDialogShow();
    }

    /**
     * Sets up a doughnut chart with a white hole at 58% of the radius and no transparent ring; the
     * empty description and no-data text keep it blank until setChartData supplies data.
     */
    private void initPieView() {
        mChart.setUsePercentValues(false);
        mChart.setDescription("");

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setTransparentCircleColor(Color.WHITE);

        mChart.setHoleColor(Color.WHITE);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);

        mChart.setNoDataText("");
        mChart.setCenterTextSize(15f);

        // hide the legend
        mChart.getLegend().setEnabled(false);
    }

    /**
     * Fills both pickers from string-array resources instead of a product. Each percentage string
     * is parsed as a fraction and scaled, so "0.3" gives 30 and the title "30%". Each stage string
     * gets the suffix 期, so "12" becomes "12期". Both pickers start at index 3.
     */
    public void initNumChooseView(int type) {
        this.type = type;
        initTag = true;

        String[] product_percentage = mContext.getResources().getStringArray(R.array.product_percentage);
        CharSequence downPaymentTitles[] = new CharSequence[product_percentage.length];
        for (int i = 0; i < downPaymentTitles.length; i++) {
            int index = (int) (Double.valueOf(product_percentage[i]) * 100);
            downPaymentTitles[i] = String.valueOf(index) + "%";
        }

        String[] product_stage = mContext.getResources().getStringArray(R.array.product_stage);
        CharSequence stageTitles[] = new CharSequence[product_stage.length];
        for (int i = 0; i < stageTitles.length; i++) {
            stageTitles[i] = product_stage[i] + "期";
        }

        downPaymentNumChooseView.setTitles(downPaymentTitles);
        downPaymentNumChooseView.setListener(new DownPaymentNumSelectedListener());
        downPaymentNumChooseView.setData(3);
        downPaymentNumChooseView
                .setBackgroundColor(mContext.getResources().getColor(R.color.color_login_normal));

        forTheMonthChooseView.setTitles(stageTitles);
        forTheMonthChooseView
                .setBackgroundColor(mContext.getResources().getColor(R.color.color_login_normal));
        forTheMonthChooseView.setListener(new ForTheMonthNumSelectedListener());
        forTheMonthChooseView.setData(3);
    }

    /**
     * Builds picker titles from the product's own option lists and preselects the entries that
     * match its current rate and period. Example: rates 0.2, 0.3 and 0.5 with current rate 0.3
     * give titles "20%", "30%", "50%" and selected index 1. Matching uses exact double equality;
     * when nothing matches, index 0 is kept, and with duplicate values the last match wins.
     */
    public void initNumChooseView(Product product, int type) {
        this.type = type;

        if (type == USED_CAR_TYPE) {
            // INVISIBLE rather than GONE keeps the tax row's space in the layout.
            taxLayout.setVisibility(View.INVISIBLE);
        }

        int downPaymentIndex = 0;
        CharSequence downPaymentTitles[] = new CharSequence[product.getDownPaymentRateLst().size()];
        for (int i = 0; i < product.getDownPaymentRateLst().size(); i++) {
            if (product.getDownPaymentRateLst().get(i).getDownPaymentRate() == product
                    .getDownPaymentRate()) {
                downPaymentIndex = i;
            }
            int index = (int) (product.getDownPaymentRateLst().get(i).getDownPaymentRate() * 100);
            downPaymentTitles[i] = String.valueOf(index) + "%";
        }

        int stageIndex = 0;
        CharSequence stageTitles[] = new CharSequence[product.getRepaymentPeriodLst().size()];
        for (int i = 0; i < stageTitles.length; i++) {
            if (product.getRepaymentPeriodLst().get(i).getRepaymentPeriod() == product
                    .getRepaymentPeriod()) {
                stageIndex = i;
            }
            stageTitles[i] = product.getRepaymentPeriodLst().get(i).getRepaymentPeriod() + "期";
        }

        downPaymentNumChooseView.setTitles(downPaymentTitles);
        downPaymentNumChooseView.setListener(new DownPaymentNumSelectedListener());
        downPaymentNumChooseView.setData(downPaymentIndex);
        downPaymentNumChooseView.setBackgroundColor(mContext.getResources().getColor(
                R.color.color_login_normal));

        forTheMonthChooseView.setTitles(stageTitles);
        forTheMonthChooseView.setListener(new ForTheMonthNumSelectedListener());
        forTheMonthChooseView.setData(stageIndex);
        forTheMonthChooseView.setBackgroundColor(mContext.getResources().getColor(
                R.color.color_login_normal));
    }

    /**
     * Passes the selected index straight on; oldIndex and isUser are not used, so the listener
     * cannot tell a user's move from any other.
     */
    private class DownPaymentNumSelectedListener implements NumChooseView.NumSelectedListener {

        @Override
        public void onSelected(int index, int oldIndex, boolean isUser) {

            // 点击事件
            if (type == NEW_CAR_LIST_TYPE) {

            } else if (type == NEW_CAR_DETAILS_TYPE) {
            }

            if (mOnItemMoveListener != null) {
                mOnItemMoveListener.onDownPaymentItemMove(index);
            }
        }

    }

    /**
     * Same as the down-payment listener, but reports through onStageItemMove with an index into
     * the period titles.
     */
    private class ForTheMonthNumSelectedListener implements NumChooseView.NumSelectedListener {

        @Override
        public void onSelected(int index, int oldIndex, boolean isUser) {

            // 点击事件
            if (type == NEW_CAR_LIST_TYPE) {

            } else if (type == NEW_CAR_DETAILS_TYPE) {
            }

            if (mOnItemMoveListener != null) {
                mOnItemMoveListener.onStageItemMove(index);
            }
        }

    }

    /**
     * 只是刷新
     * 
     * @param product
     */
    public void update(Product product) {
        // Kept so that a later chart or detail tap can hand it to the dialog.
        this.product = product;

        // Each amount is rounded with Math.round and narrowed to int before formatting, so 12345.6
        // becomes 12346 before addComma. The total uses the total_cost format string instead of
        // the currency prefix.
        totalAmountText.setText(String.format(
                YXCarLoanApp.getAppContext().getString(R.string.total_cost),
                Utils.addComma(String.valueOf((int) Math.round(product.getTotalSpendText())))));

        downPaymentText.setText(money(String.valueOf((int) Math.round(product
                .getDownPaymentAmount()))));
        loanLimitText.setText(money(String.valueOf((int) Math.round(product.getLoanAmount()))));

        // The cast truncates, so a final amount below 1, such as 0.7, hides the tail row.
        if ((int) product.getFinalAmount() == 0) {
            loanTailLayout.setVisibility(View.GONE);
        } else {
            loanTailLayout.setVisibility(View.VISIBLE);
        }
        loanTailText.setText(money(String.valueOf((int) Math.round(product.getFinalAmount()))));
        loanCostText.setText(money(String.valueOf((int) Math.round(product.getTotalCost()))));
        taxText.setText(money(String.valueOf((int) Math.round(product.getTotalTax()))));
        payments.setText(money(String.valueOf((int) Math.round(product.getMonthlyPayment()))));

        // Receives the same down payment amount as downPaymentText.
        downPayment.setText(money(String.valueOf((int) Math
                .round(product.getDownPaymentAmount()))));

        setChartData(product);

    }

    /**
     * Adds one slice per non-zero amount in a fixed order: down payment, loan, cost, then tax. A
     * colour is added each time a slice is added, so colours stay aligned with slices even when
     * some are skipped. Tax is charted only for the list and details types, so used-car products
     * never show it. Example: down payment 30000, loan 70000, cost 0 and tax 5000 with the list
     * type give three slices tagged 0, 1 and 2.
     */
    private void setChartData(Product product) {
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        int count = 0;
        ArrayList<String> array = new ArrayList<>();
        ArrayList<Integer> colorLst = new ArrayList<>();

        if (product.getDownPaymentAmount() != 0) {
            yVals.add(new PieEntry((float) product.getDownPaymentAmount(), count));
            array.add("");
            colorLst.add(getResources().getColor(R.color.product_down_payment_status));
            count++;
        }

        if (product.getLoanAmount() != 0) {
            yVals.add(new PieEntry((float) product.getLoanAmount(), count));
            array.add("");
            colorLst.add(getResources().getColor(R.color.product_loan_limit_status));
            count++;
        }

        if (product.getTotalCost() != 0) {
            yVals.add(new PieEntry((float) product.getTotalCost(), count));
            array.add("");
            colorLst.add(getResources().getColor(R.color.product_loan_cost_status));
            count++;
        }

        if (type == NEW_CAR_LIST_TYPE) {
            if (product.getTotalTax() != 0) {
                yVals.add(new PieEntry((float) product.getTotalTax(), count));
                array.add("");
                colorLst.add(getResources().getColor(R.color.product_tax_status));
                count++;
            }
        } else if (type == NEW_CAR_DETAILS_TYPE) {
            if (product.getTotalTax() != 0) {
                yVals.add(new PieEntry((float) product.getTotalTax(), count));
                array.add("");
                colorLst.add(getResources().getColor(R.color.product_tax_status));
                count++;
            }
        }

        // This label is never displayed, because initPieView disables the legend.
        PieDataSet dataSet = new PieDataSet(yVals, "Election Results");
        dataSet.setSliceSpace(0f);

 
        dataSet.setColors(colorLst);

        // instantiate pie data object now
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A value text size of 0 keeps the formatted values from being drawn on the slices.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);

        // Redraws with the new data, then animates the slices along the Y axis over 1500 ms with
        // ease-in-out.
        mChart.invalidate();

        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

}
