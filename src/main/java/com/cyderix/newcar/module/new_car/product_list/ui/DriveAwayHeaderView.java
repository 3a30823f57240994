/*
 * A header view for a product list that shows one financing product: descriptive lines, a logo
 * image, down payment, monthly payment, term, and a list of benefits. Either constructor inflates
 * the header layout, binds its child views and format strings into fields, and adds the inflated
 * tree as this layout's only child. Callers then pass a DriveAwayHeaderInfo to update. update
 * writes a value only when it is present, so anything left out keeps the text the view already
 * showed.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.AbScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DriveAwayHeaderView extends RelativeLayout {


    /**
     * Set by both constructors before initView, which needs it for inflation.
     */
    private Context mContext;

    //我的view
    private View mMyView;
    @Bind(R.id.rl_drive_header)
    RelativeLayout mRootLayout;

    @Bind(R.id.intro_product)
    SimpleDraweeView mProductImage;

    @Bind(R.id.des_one)
    TextView mTextOne;

    @Bind(R.id.des_two)
    TextView mTextTwo;

    @Bind(R.id.des_three)
    TextView mTextThree;

    @Bind(R.id.des_four)
    TextView mTextFour;

    @Bind(R.id.tv_initial_payment)
    TextView mInitialPayment;

    @Bind(R.id.tv_month_payment)
    TextView mMonthPayment;

    @Bind(R.id.tv_month_num)
    TextView mMonthCount;

    @Bind(R.id.benefit_list_view)
    AbScrollListView mBenefitListView;

    /**
     * Used as String.format patterns that each take one string argument built in update.
     */
    @BindString(R.string.month_payment_unit)
    String MONTH_PAYMENT_UNIT;

    @BindString(R.string.installment_period)
    String INSTALLMENT_PERIOD;

    @BindString(R.string.ten_thousand_unit)
    String TEN_THOUSAND_UNIT;


    public DriveAwayHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DriveAwayHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // It is inflated with no parent, so its layout params are set by the params built below
        // rather than by the XML root.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_drive_away_header_view, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Binding uses the inflated tree as the source, and its context supplies the bound
        // strings. It happens before addView, so the fields are ready once construction ends.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, params);
    }

    /**
     * Converts an amount into units of ten thousand with two decimals. For example, 125000 becomes
     * 12.5, which is formatted as "12.50" and inserted into TEN_THOUSAND_UNIT.
     */
    private String monthly(final double price) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double w = price / 10000;
        return String.format(TEN_THOUSAND_UNIT, decimalFormat.format(w));
    }

    public void update(DriveAwayHeaderInfo proInfo) {
        if (mContext == null) {
            return;
        }
        // The header is made visible before product info is checked, so a null product info still
        // shows it with its earlier contents.
        mRootLayout.setVisibility(VISIBLE);
        if (proInfo.getProductInfo() == null) {
            return;
        }

        if (!StrUtil.isEmpty(proInfo.getProductInfo().getDesOne())) {
            mTextOne.setText(proInfo.getProductInfo().getDesOne());
        }

        // The line is set only when both parts are non-empty. It joins them with nothing in
        // between.
        if (!StrUtil.isEmpty(proInfo.getProductInfo().getDesTwo()) && !StrUtil.isEmpty(proInfo.getProductInfo().getCarName())) {
            mTextTwo.setText(proInfo.getProductInfo().getDesTwo() + proInfo.getProductInfo().getCarName());
        }

        if (!StrUtil.isEmpty(proInfo.getProductInfo().getDesThree())) {
            mTextThree.setText(proInfo.getProductInfo().getDesThree());
        }

        if (!StrUtil.isEmpty(proInfo.getProductInfo().getDesFour())) {
            mTextFour.setText(proInfo.getProductInfo().getDesFour());
        }

        if (!StrUtil.isEmpty(proInfo.getProductInfo().getLogoImageUrl())) {
            mProductImage.setImageURI(Uri.parse(proInfo.getProductInfo().getLogoImageUrl()));
        }

        // A zero amount leaves the text unchanged. Rounding happens before the threshold check, so
        // 9999.6 becomes 10000 and is shown as "1.00" in ten-thousands, while 4999.4 becomes
        // "4999" in MONTH_PAYMENT_UNIT.
        if (proInfo.getProductInfo().getDownPaymentAmount() != 0.0) {
            double downPaymentAmount = Math.round(proInfo.getProductInfo().getDownPaymentAmount());
            if (downPaymentAmount >= 10000) {
                mInitialPayment.setText(monthly(downPaymentAmount));
            } else {
                mInitialPayment.setText(String.format(MONTH_PAYMENT_UNIT, String.valueOf((long) downPaymentAmount)));
            }
        }

        if (proInfo.getProductInfo().getMonthlyPayment() !=0) {
            // The payment is rounded to a whole number before being inserted into the monthly-unit
            // pattern.
            mMonthPayment.setText(String.format(MONTH_PAYMENT_UNIT, String.valueOf(Math.round(proInfo.getProductInfo().getMonthlyPayment()))));
        }

        if (proInfo.getProductInfo().getRepaymentPeriod() !=0) {
            mMonthCount.setText(String.format(INSTALLMENT_PERIOD, String.valueOf(proInfo.getProductInfo().getRepaymentPeriod())));//期
        }

        List<DriveAwayHeaderInfo.ProductInfoBean.PaySimpleInfoListBean> list = proInfo.getProductInfo().getPaySimpleInfoList();

        // Copies each entry's type and text into the Benefit objects that the adapter accepts.
        List<ProListData.Benefit> benefitList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ProListData.Benefit benefit = new ProListData.Benefit();
                benefit.setBenefitType(list.get(i).getBenefitType());
                benefit.setBenefitText(list.get(i).getBenefitText());
                benefitList.add(benefit);
            }
            // When the source list is null or empty, no new adapter is set and the list view keeps
            // whatever adapter it had.
            if (!benefitList.isEmpty()){
                mBenefitListView.setAdapter(new ProListDataBenefitAdapter(benefitList));
            }
        }
    }

}
