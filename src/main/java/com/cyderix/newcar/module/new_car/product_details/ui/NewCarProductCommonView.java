/*
 * Shows one new-car loan product as a LinearLayout: it inflates a fixed layout, binds its child
 * views with ButterKnife and fills them from two sources. updateCommonView takes
 * NewCarProductDetails and sets the down payment, monthly payment, loan, cost, final-payment texts
 * and a pie chart. updateCarView takes a Car, fills the title and price, prepares the
 * Product4sParam sent when the car row is tapped, and writes a browsing-history record. Two bottom
 * dialogs are built once in initView; their tap handlers do nothing until updateCommonView has
 * stored details. PaymentDialog item moves and the bus request are forwarded to the host
 * NewCarProductDetailsActivity.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.sqllite.dbManager.BrowsingHistoryDBUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NewCarProductCommonView extends LinearLayout implements PaymentDialog.OnItemMoveListener {

    private View mMyView;
    @Bind(R.id.sdv_car_logo)
    SimpleDraweeView sdv_car_logo;

    @Bind(R.id.tv_product_title)
    TextView tv_product_title;

    @Bind(R.id.tv_car_price_text)
    TextView tv_car_price_text;

    @Bind(R.id.tv_product_tip)
    TextView tv_product_tip;

    @Bind(R.id.iv_disable)
    ImageView iv_disable;

    @Bind(R.id.tv_empty_view)
    TextView tv_empty_view;

    /**
     * Last result passed to updateCommonView; null until then, and both dialog click handlers
     * check it before opening anything.
     */
    private NewCarProductDetails details;

    @Bind(R.id.tv_product_downpayment)
    TextView tv_product_downpayment;

    @Bind(R.id.tv_product_downpayment_money)
    TextView tv_product_downpayment_money;

    @Bind(R.id.tv_downpayment_rate)
    TextView tv_downpayment_rate;

    @Bind(R.id.tv_downpayment_monthly_rate)
    TextView tv_downpayment_monthly_rate;

    @Bind(R.id.tv_product_monthly_money)
    TextView tv_product_monthly_money;

    @Bind(R.id.down_payment_text)
    TextView down_payment_text;

    @Bind(R.id.loan_limit_text)
    TextView loan_limit_text;

    @Bind(R.id.loan_cost_text)
    TextView loan_cost_text;

    @Bind(R.id.tv_weikuan)
    TextView tv_weikuan;

    @Bind(R.id.detailed_layout)
    LinearLayout detailed_layout;

    @Bind(R.id.ll_payment)
    LinearLayout ll_payment;

    @Bind(R.id.ll_price)
    View ll_price;

    /**
     * Built once in initView and reused on every tap; this view is its item-move listener.
     */
    PaymentDialog dialog;

    DownPaymentDialog downDialog;

    @Bind(R.id.chart)
    PieChart mChart;

    /**
     * Copied from the car in updateCarView and forwarded through param.
     */
    private int serialId;

    @Bind(R.id.bail_text)
    TextView bail_text;

    @Bind(R.id.down_payment_text_first)
    TextView down_payment_text_first;

    @Bind(R.id.down_payment_text_first_discount)
    TextView down_payment_text_first_discount;

    @Bind(R.id.down_payment_title)
    TextView down_payment_title;

    @Bind(R.id.rl_ang)
    RelativeLayout rl_ang;

    @Bind(R.id.rl_first_pay)
    RelativeLayout rl_first_pay;

    @Bind(R.id.rl_bail)
    RelativeLayout rl_bail;

    /**
     * Starts with default values and is filled by updateCarView; openProductAgence sends whatever
     * it holds at tap time.
     */
    private Product4sParam param = new Product4sParam();

    //首付优惠
    @Bind(R.id.first_pay_discount)
    RelativeLayout first_pay_discount;

    /**
     * The constructor's context, used for inflating, dialogs, strings and dp conversion; the
     * callbacks cast it to the host activity.
     */
    private Context mContext;



    /**
     * Relays a stage selection made in PaymentDialog to the host activity; if the context is not
     * NewCarProductDetailsActivity, the move is dropped.
     */
    @Override
    public void onStageItemMove(int position) {
        if (mContext != null && mContext instanceof NewCarProductDetailsActivity) {
            ((NewCarProductDetailsActivity) mContext).onStageItemMove(position);
        }
    }

    /**
     * Same relay as onStageItemMove, for the deposit choice.
     */
    @Override
    public void onBailItemMove(int position) {
        if (mContext != null && mContext instanceof NewCarProductDetailsActivity) {
            ((NewCarProductDetailsActivity) mContext).onBailItemMove(position);
        }
    }

    /**
     * Same relay as onStageItemMove, for the down-payment choice.
     */
    @Override
    public void onDownPaymentItemMove(int position) {
        if (mContext != null && mContext instanceof NewCarProductDetailsActivity) {
            ((NewCarProductDetailsActivity) mContext).onDownPaymentItemMove(position);
        }
    }

    /**
     * 车型图片点击跳转到4S店列表界面
     */
    @OnClick(R.id.rl_car)
    void openProductAgence() {
        // Casts without an instanceof test, so the view must be hosted by
        // NewCarProductDetailsActivity when rl_car is tapped.
        if (mContext != null) {
            ((NewCarProductDetailsActivity) mContext).openProductAgenceActivity(param);
        }
    }

    /**
     * Called by the payment row tap right after PaymentDialog is shown; delegates to the host
     * activity's method of the same name.
     */
    public void onProductDetailsBus() {
        if (mContext != null && mContext instanceof NewCarProductDetailsActivity) {
            ((NewCarProductDetailsActivity) mContext).onProductDetailsBus();
        }
    }

    public NewCarProductCommonView(Context context) {
        super(context);
        // mContext must be set before initView, which inflates and builds the dialogs with it.
        mContext = context;
        initView();
    }

    public NewCarProductCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same order as the one-argument constructor: context first, then initView.
        mContext = context;
        initView();
    }

    /**
     * Prefixes ¥ to a default-locale DecimalFormat, which groups thousands and keeps up to three
     * fraction digits; e.g. 125000.0 gives "¥125,000".
     */
    private String downpay(double data) {
        StringBuilder sb = new StringBuilder();
        sb.append("¥").append(new DecimalFormat().format(data));
        return sb.toString();
    }

    /**
     * Takes an amount in units of 10,000 and shows it in full; e.g. 12.58 becomes 125800 and
     * prints as "¥125,800".
     */
    private String money(double data) {
        StringBuilder sb = new StringBuilder();
        sb.append("¥").append(new DecimalFormat().format(data * 10000.0));
        return sb.toString();
    }

    /**
     * Despite its name, this formats any amount over 10,000 in 万 with two decimals; e.g. 35600 /
     * 10000 gives "3.56万".
     */
    private String monthly(double data) {
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("0.00").format(data / 10000.0)).append("万");
        return sb.toString();
    }

    /**
     * Draws a white ring with no transparent circle, legend or description; the empty no-data text
     * keeps the chart blank until setChartData supplies entries.
     */
    private void initPieView() {
        mChart.setUsePercentValues(false);
        mChart.setDescription("");
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleColor(Color.WHITE);
        mChart.setHoleRadius(58);
        mChart.setTransparentCircleRadius(0);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setNoDataText("");
        mChart.setCenterTextSize(15);
        mChart.getLegend().setEnabled(false);
    }

    private void initView() {
        // Inflated without a parent, then attached at the end of initView with full width and
        // wrapped height.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_product_common_view, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Binding must come before initPieView and the visibility calls below, which all use bound
        // fields.
        ButterKnife.bind(this, mMyView);
        initPieView();
        // Optional rows start hidden; updateCommonView shows the ones the product type needs.
        tv_weikuan.setVisibility(GONE);
        tv_empty_view.setVisibility(GONE);
        rl_first_pay.setVisibility(GONE);
        rl_bail.setVisibility(GONE);
        first_pay_discount.setVisibility(GONE);
        dialog = new PaymentDialog(mContext, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registering this view routes the dialog's item moves through the three relay methods
        // above.
        dialog.setOnItemMoveListener(this);
        Window dlgWin = dialog.getWindow();
        dlgWin.setWindowAnimations(R.style.headDlgStyle);
        dlgWin.setGravity(Gravity.BOTTOM);
        ll_payment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first updateCommonView are ignored.
                if (details != null) {
                    // Resets the dialog's selection before each showing.
                    dialog.initIndex();
                    dialog.show();

                    // Height is set after show: 523dp whenever package type is 37 (with or without
                    // repayment way 16), 423dp for repayment way 16 alone, otherwise 398dp.
                    if (details.getRepaymentWay() == 16 && details.getPackageType() == 37) {

                        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 523));
                    } else if (details.getPackageType() == 37) {
                        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 523));
                    } else if (details.getRepaymentWay() == 16) {
                        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 423));
                    } else {
                        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 398));
                    }
                    onProductDetailsBus();
                }
            }
        });

        // Second bottom dialog, with the same style and animation, for the payment breakdown; it
        // has no item listener.
        downDialog = new DownPaymentDialog(mContext, R.style.TransparentDialog);
        downDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dlgDownWin = downDialog.getWindow();
        dlgDownWin.setWindowAnimations(R.style.headDlgStyle);
        dlgDownWin.setGravity(Gravity.BOTTOM);
        detailed_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap as an analytics event, then shows the dialog at wrapped height and
                // fills it from the stored details.
                if (details != null) {
                    YXMobclickUtil.MobclickEvent(mContext, "finance_detail_paydetail");
                    downDialog.show();
                    downDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    downDialog.updateView(details);
                }
            }
        });
        addView(mMyView, lp);
    }

    //饼状图（按比例画）
    private void setChartData(NewCarProductDetails result) {
        // Builds up to three slices; mColor is filled in step with entries, so the colour at each
        // index matches its slice.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Integer> mColor = new ArrayList<Integer>();
        int position = 0;
        // Reads the details field, which updateCommonView sets to this same result just before
        // calling, so both refer to one object.
        if (details.getRepaymentWay() == 16 && details.getPackageType() == 37) {
            // The first slice's size depends on the product: repayment way 16 and package 37 sum
            // cost, down payment and deposit, e.g. 5000 + 30000 + 2000 = 37000; it is added only
            // when every summed part is non-negative.
            if (result.getTotalCost() >= 0 && result.getDownPaymentAmount() >= 0 && result.getSecurityDepositAmount() >= 0) {
                entries.add(new PieEntry((float) (result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount()), position));
                xValues.add("");
                mColor.add(getResources().getColor(R.color.color_product_downpayment_point));
                position++;
            }
        } else if (details.getRepaymentWay() == 16) {
            if (result.getTotalCost() >= 0 && result.getDownPaymentAmount() >= 0) {
                entries.add(new PieEntry((float) (result.getTotalCost() + result.getDownPaymentAmount()), position));
                xValues.add("");
                mColor.add(getResources().getColor(R.color.color_product_downpayment_point));
                position++;
            }
        } else if (details.getPackageType() == 37) {
            if (result.getDownPaymentAmount() >= 0 && result.getSecurityDepositAmount() >= 0) {
                entries.add(new PieEntry((float) (result.getDownPaymentAmount() + result.getSecurityDepositAmount()), position));
                xValues.add("");
                mColor.add(getResources().getColor(R.color.color_product_downpayment_point));
                position++;
            }
        } else {
            // Any other product uses the down payment alone.
            if (result.getDownPaymentAmount() >= 0) {
                entries.add(new PieEntry((float) result.getDownPaymentAmount(), position));
                xValues.add("");
                mColor.add(getResources().getColor(R.color.color_product_downpayment_point));
                position++;
            }
        }
        // The loan and cost slices are added only when non-zero; for repayment way 16 the cost is
        // counted both in the first slice and in its own slice.
        if (result.getLoanAmount() != 0) {
            entries.add(new PieEntry((float) result.getLoanAmount(), position));
            xValues.add("");
            mColor.add(getResources().getColor(R.color.color_product_loan_point));
            position++;
        }
        if (result.getTotalCost() != 0) {
            entries.add(new PieEntry((float) result.getTotalCost(), position));
            xValues.add("");
            mColor.add(getResources().getColor(R.color.color_product_cost_point));
            position++;
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setColors(mColor);
        PieData data = new PieData(dataSet);
        // A value text size of 0 keeps slice labels from being drawn, so the PercentFormatter
        // output is never visible.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0.0f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any previous highlight, redraws, and animates the slices in over 1500 ms.
        mChart.highlightValues(null);
        // undo all highlights
        mChart.invalidate();
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Returns the dialog created in initView, so callers can reach it after construction.
     */
    public PaymentDialog getDialog() {
        if (dialog != null) {
            return dialog;
        }
        return null;
    }

    public void updateCommonView(NewCarProductDetails result) {
        // Stored before setChartData, which reads this field.
        details = result;
        setChartData(result);
        // When isIsApply is true, the disable icon is shown and rl_ang becomes clickable;
        // otherwise the icon stays in the layout but is invisible.
        if (result.isIsApply()) {
            iv_disable.setVisibility(View.VISIBLE);
            rl_ang.setClickable(true);
        } else {
            iv_disable.setVisibility(View.INVISIBLE);
            rl_ang.setClickable(false);
        }
        // Amounts over 10,000 are shown in 万, others as rounded whole 元; e.g. 8999.6 gives
        // "9000元". A negative amount leaves the previous text in place.
        if (result.getDownPaymentAmount() >= 0) {
            if (result.getDownPaymentAmount() > 10000) {
                tv_product_downpayment_money.setText(monthly(Math.round(result.getDownPaymentAmount())));
            } else {
                tv_product_downpayment_money.setText((int) Math.round(result.getDownPaymentAmount()) + "元");
            }
        }
        if (result.getMonthlyPayment() >= 0) {
            if (result.getMonthlyPayment() > 10000) {
                tv_product_monthly_money.setText(monthly(Math.round(result.getMonthlyPayment())));
            } else {
                tv_product_monthly_money.setText((int) Math.round(result.getMonthlyPayment()) + "元");
            }
        }
        // Base down-payment text; the first three branches below overwrite it with a combined
        // total when all its parts are non-negative.
        down_payment_text.setText(downpay(Math.round(result.getDownPaymentAmount())));
        // Repayment way 16 with package 37 shows the first-pay label and the first-pay, deposit
        // and discount rows. The total adds cost, down payment and deposit; e.g. 30000 + 5000 +
        // 2000 = 37000 shows "¥37,000" and "3.70万".
        if (result.getRepaymentWay() == 16 && (result.getPackageType() == 37)) {
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            down_payment_title.setText(mContext.getString(R.string.pay_first));
            tv_downpayment_rate.setVisibility(View.INVISIBLE);
            rl_first_pay.setVisibility(View.VISIBLE);
            rl_bail.setVisibility(VISIBLE);
            first_pay_discount.setVisibility(VISIBLE);
            if (result.getDownPaymentAmount() >= 0) {
                down_payment_text_first.setText(downpay(Math.round(result.getDownPaymentAmount())));//首付原价
            }
            if (result.getTotalCost() >= 0) {
                down_payment_text_first_discount.setText(downpay(Math.round(result.getTotalCost())));//首付优惠后价格
            }
            if (result.getSecurityDepositAmount() >= 0) {
                bail_text.setText(downpay(Math.round(result.getSecurityDepositAmount())));//保证金
            }
            if (result.getTotalCost() >= 0 && result.getDownPaymentAmount() >= 0 && result.getSecurityDepositAmount() >= 0) {
                if (result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount() > 10000) {
                    down_payment_text.setText(downpay(Math.round(result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                    tv_product_downpayment_money.setText(monthly(Math.round(result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                } else {
                    down_payment_text.setText(downpay(Math.round(result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                    tv_product_downpayment_money.setText((int) Math.round(result.getTotalCost() + result.getDownPaymentAmount() + result.getSecurityDepositAmount()) + "元");
                }
            }
        } else if (result.getRepaymentWay() == 16) {
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            down_payment_title.setText(mContext.getString(R.string.pay_first));
            tv_downpayment_rate.setVisibility(View.INVISIBLE);
            rl_bail.setVisibility(GONE);
            rl_first_pay.setVisibility(VISIBLE);
            first_pay_discount.setVisibility(VISIBLE);
            if (result.getDownPaymentAmount() >= 0) {
                down_payment_text_first.setText(downpay(Math.round(result.getDownPaymentAmount())));//首付原价
            }
            if (result.getTotalCost() >= 0) {
                down_payment_text_first_discount.setText(downpay(Math.round(result.getTotalCost())));//首付优惠后价格
            }
            if (result.getTotalCost() >= 0 && result.getDownPaymentAmount() >= 0) {
                if (result.getTotalCost() + result.getDownPaymentAmount() > 10000) {
                    down_payment_text.setText(downpay(Math.round(result.getTotalCost() + result.getDownPaymentAmount())));
                    tv_product_downpayment_money.setText(monthly(Math.round(result.getTotalCost() + result.getDownPaymentAmount())));
                } else {
                    down_payment_text.setText(downpay(Math.round(result.getTotalCost() + result.getDownPaymentAmount())));
                    tv_product_downpayment_money.setText((int) Math.round(result.getTotalCost() + result.getDownPaymentAmount()) + "元");
                }
            }
        } else if (result.getPackageType() == 37) {
            tv_product_downpayment.setText(mContext.getString(R.string.pay_first));
            down_payment_title.setText(mContext.getString(R.string.pay_first));
            tv_downpayment_rate.setVisibility(View.INVISIBLE);
            rl_first_pay.setVisibility(View.VISIBLE);
            rl_bail.setVisibility(VISIBLE);
            first_pay_discount.setVisibility(GONE);
            if (result.getDownPaymentAmount() >= 0) {
                down_payment_text_first.setText(downpay(Math.round(result.getDownPaymentAmount())));//首付原价
            }
            if (result.getTotalCost() >= 0) {
                down_payment_text_first_discount.setText(downpay(Math.round(result.getTotalCost())));//首付优惠后价格
            }
            if (result.getSecurityDepositAmount() >= 0) {
                bail_text.setText(downpay(Math.round(result.getSecurityDepositAmount())));//保证金
            }
            if (result.getDownPaymentAmount() >= 0 && result.getSecurityDepositAmount() >= 0) {
                if (result.getDownPaymentAmount() + result.getSecurityDepositAmount() > 10000) {
                    down_payment_text.setText(downpay(Math.round(result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                    tv_product_downpayment_money.setText(monthly(Math.round(result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                } else {
                    down_payment_text.setText(downpay(Math.round(result.getDownPaymentAmount() + result.getSecurityDepositAmount())));
                    tv_product_downpayment_money.setText((int) Math.round(result.getDownPaymentAmount() + result.getSecurityDepositAmount()) + "元");
                }
            }
        } else {
            tv_product_downpayment.setText(mContext.getString(R.string.down_payment));
            down_payment_title.setText(mContext.getString(R.string.down_payment));
            tv_downpayment_rate.setVisibility(View.VISIBLE);
            rl_first_pay.setVisibility(View.GONE);
            rl_bail.setVisibility(GONE);
            first_pay_discount.setVisibility(GONE);
        }
        // A rate from 0 to 1 is shown as a truncated percent, e.g. 0.305 gives "(30%)"; values
        // outside that range keep the old text.
        if (result.getDownPaymentRate() >= 0 && result.getDownPaymentRate() <= 1) {
            tv_downpayment_rate.setText("(" + (int) (result.getDownPaymentRate() * 100) + "%)");
        }
        // The period count is shown as-is, e.g. 36 gives "x36期".
        tv_downpayment_monthly_rate.setText("x" + result.getRepaymentPeriod() + "期");
        loan_limit_text.setText(downpay(Math.round(result.getLoanAmount())));
        loan_cost_text.setText(downpay(Math.round(result.getTotalCost())));
        // The final-payment row appears only for a positive amount and uses the same 万/元 rule,
        // with a truncated rate; e.g. 45000 at 0.3 gives "分期尾款4.50万(30%)".
        if (result.getFinalAmount() > 0) {
            tv_weikuan.setVisibility(View.VISIBLE);
            if (result.getFinalAmount() > 10000) {
                tv_weikuan.setText("分期尾款" + monthly(Math.round(result.getFinalAmount())) + "(" + (int) (result.getFinalPaymentRate() * 100) + "%)");
            } else {
                tv_weikuan.setText("分期尾款" + (int) Math.round(result.getFinalAmount()) + "元" + "(" + (int) (result.getFinalPaymentRate() * 100) + "%)");
            }
        } else {
            tv_weikuan.setVisibility(View.GONE);
        }
        // A non-empty original monthly payment is shown struck through next to the current one.
        if (!Utils.isStringNull(result.getMonthlyPaymentOriginal())) {
            tv_empty_view.setVisibility(VISIBLE);
            tv_empty_view.setText(result.getMonthlyPaymentOriginal() + "元");
            tv_empty_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_empty_view.setVisibility(GONE);
        }
    }

    public void updateSubCommonView(NewCarProductSubDetails result) {
        // Sub-details are applied only while PaymentDialog is on screen; a null result, or a
        // missing or hidden dialog, is ignored.
        if ((result == null) || (dialog == null) || (!dialog.isShowing())) {
            return;
        }
        // The number chooser is initialised from the result before the rest of the dialog is
        // refreshed.
        dialog.initNumChooseView(result);
        dialog.updateView(result);
    }

    public void updateCarView(Car car) {
        String car_name = "";
        if (!Utils.isStringNull(car.getCarSerialImgUrl())) {
            sdv_car_logo.setImageURI(Uri.parse(car.getCarSerialImgUrl()));
        }
        // The title joins series name, year with 款, and car name, separated by spaces; it is built
        // only when all three are non-empty, otherwise cleared.
        if (!Utils.isStringNull(car.getCarSerialShowName()) && !Utils.isStringNull(car.getCarYear() + "") && !Utils.isStringNull(car.getCarName())) {
            StringBuilder sb = new StringBuilder();
            sb.append(car.getCarSerialShowName()).append(" ").
                    append(car.getCarYear()).append("款").append(" ").
                    append(car.getCarName());
            car_name = sb.toString();
            tv_product_title.setText(car_name);
        } else {
            tv_product_title.setText("");
        }
        if (!Utils.isStringNull(car.getCarPrice().getTextBeforeCarPrice())) {
            tv_car_price_text.setText(car.getCarPrice().getTextBeforeCarPrice() + ": ");
        } else {
            tv_car_price_text.setText("");
        }
        if (!Utils.isStringNull(car.getCarPrice().getCarPriceText())) {
            // The price text must be numeric in units of 10,000; Double.parseDouble throws
            // NumberFormatException otherwise. It is shown in full and underlined.
            double price = Double.parseDouble(car.getCarPrice().getCarPriceText());
            tv_product_tip.setText(money(price));
            tv_product_tip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_product_tip.getPaint().setAntiAlias(true);
        }
        if (car != null) {
            // Copies the car's series, year, name, dealer label, price and ids into param for the
            // 4S store screen opened by openProductAgence.
            serialId = car.getCarSerialId();
            param.setCategoryYearName(car.getCarYear());
            param.setAgenceName(car.getCarName());
            param.setBrandName(car.getCarSerialShowName());
            param.setDealerShortName(car.getCarPrice().getTextBeforeCarPrice());
            param.setSerialId(serialId);
            param.setAgencePrice(car.getCarPrice().getCarPriceText());
            param.setDealerId(car.getDealerID());
            param.setCarId(car.getCarId());
        }
        // A browsing-history row is written, through the application context, only when a title
        // was built and a price text exists.
        if (!Utils.isStringNull(car_name) && !Utils.isStringNull(car.getCarPrice().getCarPriceText())) {
            BrowsingHistoryDBUtils.getInstance(YXCarLoanApp.getAppContext()).insertData(car.getCarId(),
                    car_name, car.getCarPrice().getCarPriceText(), car.getCarSerialImgUrl());
        }
    }
}
