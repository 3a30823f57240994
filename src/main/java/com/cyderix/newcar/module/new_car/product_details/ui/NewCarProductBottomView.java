/*
 * Shows a product's financing details and coupons in a bottom strip, and opens bottom-anchored
 * dialogs for more detail. The constructors inflate the layout, bind its views, build three
 * dialogs and hide every optional section. The host then calls updateCommonView with the product
 * details and updateCouponInfo with the coupons, which decide which rows appear. The click
 * handlers read the stored details and coupon info, so they expect those update calls to have run
 * first. When a coupon is chosen in the popup, the index and side are passed on to the listener
 * the host registered.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.module.new_car.product_details.data.Features;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.YXMobclickUtil;

import java.util.ArrayList;

public class NewCarProductBottomView extends LinearLayout {

    @Bind(R.id.ll_loan_discount)
    LinearLayout ll_loan_discount;
    @Bind(R.id.loan_discount_layout)
    LinearLayout loan_discount_layout;
    @Bind(R.id.loan_package_layout)
    LinearLayout loan_package_layout;
    @Bind(R.id.loan_pay_layout)
    LinearLayout loan_pay_layout;
    @Bind(R.id.ll_belong)
    LinearLayout ll_belong;
    @Bind(R.id.ll_feature)
    LinearLayout ll_feature;
    @Bind(R.id.loan_discount)
    TextView loan_discount;
    @Bind(R.id.loan_package)
    TextView loan_package;
    @Bind(R.id.loan_pay)
    TextView loan_pay;
    @Bind(R.id.tv_features)
    TextView tv_features;
    @Bind(R.id.tv_features_1)
    TextView tv_features_1;
    @Bind(R.id.tv_features_2)
    TextView tv_features_2;
    @Bind(R.id.tv_features_3)
    TextView tv_features_3;
    @Bind(R.id.tv_features_4)
    TextView tv_features_4;
    @Bind(R.id.tv_belong_content)
    TextView tv_belong_content;
    @Bind(R.id.rl_layout)
    RelativeLayout rl_layout;
    @Bind(R.id.rl_coupon)
    RelativeLayout mCouponLayout;
    @Bind(R.id.tv_coupon_1)
    TextView tvCoupon1;
    @Bind(R.id.tv_coupon_2)
    TextView tvCoupon2;
    @BindString(R.string.yuan)
    String YUAN_UNIT;

    private OnCommmoViewCouponClickListener onCommmoViewCouponClickListener;
    private Context mContext;
    /**
     * Root of the inflated layout; the bound fields live inside it and it is added as this view's
     * only child.
     */
    private View mMyView;
    /**
     * Last value given to updateCommonView; the discount and feature dialogs read it when clicked.
     */
    private NewCarProductDetails details;
    private LoanDiscountDialog disconutDialog;
    private FeaturesDialog featuresDialog;
    private CouponInfoPopupView mCouponPopView;
    /**
     * Rebuilt on each feature-row click; it is not kept in step with details between clicks.
     */
    private ArrayList<Features> list;
    /**
     * Last non-empty coupon info from updateCouponInfo; getCoupon shows it each time the popup
     * opens.
     */
    private CouponInfo mCoupoInfo;

    public NewCarProductBottomView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public NewCarProductBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's XML layout params, so explicit params are
        // supplied to addView below.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_product_bottom_view, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // Binding must come before the listener setup and visibility calls below, because they use
        // the bound fields.
        ButterKnife.bind(this, mMyView);

        disconutDialog = new LoanDiscountDialog(mContext, R.style.TransparentDialog);
        // The title feature has to be requested before the dialog is first shown.
        disconutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = disconutDialog.getWindow();
        window.setWindowAnimations(R.style.headDlgStyle);
        window.setGravity(Gravity.BOTTOM);
        ll_loan_discount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YXMobclickUtil.MobclickEvent(mContext, "finance_detail_promotion");
                disconutDialog.show();
                // The width is set after show(), when the window has been attached, so the dialog
                // spans the full screen width above the bottom edge.
                disconutDialog.getWindow().setLayout(-1, -2);
                // details is null until updateCommonView has been called, so this handler expects
                // that call first.
                disconutDialog.updateView(details.getPackageDiscount(), details.getPackageGifts(), details.getPackageOffset());
            }
        });

        mCouponPopView = new CouponInfoPopupView(mContext, R.style.TransparentDialog);
        mCouponPopView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window couponWindow = mCouponPopView.getWindow();
        couponWindow.setWindowAnimations(R.style.headDlgStyle);
        couponWindow.setGravity(Gravity.BOTTOM);
        mCouponPopView.setOnGetCouponListener(new CouponInfoPopupView.GetCouponListener() {
            @Override
            public void getCoupon(int which, boolean isLeft) {
                // Negative indexes from the popup are ignored; other choices are forwarded, which
                // needs setOnCommomViewItemClickListener to have been called.
                if (which >= 0) {
                    onCommmoViewCouponClickListener.clickItem(which, isLeft);
                }
            }
        });

        featuresDialog = new FeaturesDialog(mContext, R.style.TransparentDialog);
        featuresDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window1 = featuresDialog.getWindow();
        window1.setWindowAnimations(R.style.headDlgStyle);
        window1.setGravity(Gravity.BOTTOM);
        rl_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YXMobclickUtil.MobclickEvent(mContext, "finance_detail_feature");
                list = new ArrayList<Features>();
                // The three branches amount to adding each non-empty icon text in order, icon1
                // before icon2, as type 0 entries.
                if (!Utils.isStringNull(details.getPackageFeatureIcon1()) && !Utils.isStringNull(details.getPackageFeatureIcon2())) {
                    list.add(new Features(0, details.getPackageFeatureIcon1()));
                    list.add(new Features(0, details.getPackageFeatureIcon2()));
                } else if (!Utils.isStringNull(details.getPackageFeatureIcon1())) {
                    list.add(new Features(0, details.getPackageFeatureIcon1()));
                } else if (!Utils.isStringNull(details.getPackageFeatureIcon2())) {
                    list.add(new Features(0, details.getPackageFeatureIcon2()));
                }
                // Named package features follow as type 1 entries. For example, icon1 "A", an
                // empty icon2 and features named "x", "", "y" give (0,A), (1,x), (1,y).
                if (details.getPackageFeatures() != null && details.getPackageFeatures().size() > 0) {
                    for (int i = 0; i < details.getPackageFeatures().size(); i++) {
                        if (!Utils.isStringNull(details.getPackageFeatures().get(i).getName())) {
                            list.add(new Features(1, details.getPackageFeatures().get(i).getName()));
                        }
                    }
                }
                featuresDialog.show();
                featuresDialog.getWindow().setLayout(-1, -2);
                featuresDialog.updateView(list);
            }
        });

        // Optional rows start hidden until data arrives. GONE removes the space they take, while
        // the four feature labels use INVISIBLE so that they keep their slots in the row.
        loan_discount_layout.setVisibility(GONE);
        loan_package_layout.setVisibility(GONE);
        loan_pay_layout.setVisibility(GONE);
        ll_belong.setVisibility(GONE);
        tv_features_1.setVisibility(INVISIBLE);
        tv_features_2.setVisibility(INVISIBLE);
        tv_features_3.setVisibility(INVISIBLE);
        tv_features_4.setVisibility(INVISIBLE);
        addView(mMyView, params);
    }

    @OnClick(R.id.rl_coupon)
    void getCoupon() {
        YXMobclickUtil.MobclickEvent(mContext, "finance_detail_coupon");
        mCouponPopView.show();
        mCouponPopView.getWindow().setLayout(-1, -2);
        if (mCouponPopView != null && mCoupoInfo != null) {
            mCouponPopView.updateData(mCoupoInfo);
        }
    }

    public void setOnCommomViewItemClickListener(OnCommmoViewCouponClickListener onCommmoViewCouponClickListener) {
        this.onCommmoViewCouponClickListener = onCommmoViewCouponClickListener;
    }

    /**
     * Sets section visibility and text from the details. Rows here are only switched to visible,
     * never hidden again, except for the belong row and the feature row.
     */
    public void updateCommonView(NewCarProductDetails details) {
        this.details = details;
        if (!Utils.isStringNull(details.getShopUrlLink()) && !Utils.isStringNull(details.getCompanyShortCnName())) {
        }
        if (!Utils.isStringNull(details.getSubHeading())) {
            ll_belong.setVisibility(View.VISIBLE);
            tv_belong_content.setText(details.getSubHeading());
        } else {
            ll_belong.setVisibility(View.GONE);
        }
        // The whole discount entry is hidden only when gifts, offset and discount are all empty;
        // otherwise each non-empty value shows its own row below.
        if (Utils.isStringNull(details.getPackageGifts()) && Utils.isStringNull(details.getPackageOffset()) && Utils.isStringNull(details.getPackageDiscount())) {
            ll_loan_discount.setVisibility(View.GONE);
        }
        if (!Utils.isStringNull(details.getPackageGifts())) {
            loan_package_layout.setVisibility(VISIBLE);
            loan_package.setText(details.getPackageGifts());
        }
        if (!Utils.isStringNull(details.getPackageOffset())) {
            loan_pay_layout.setVisibility(VISIBLE);
            loan_pay.setText(details.getPackageOffset());
        }
        if (!Utils.isStringNull(details.getPackageDiscount())) {
            loan_discount_layout.setVisibility(VISIBLE);
            loan_discount.setText(details.getPackageDiscount());
        }
        if (!Utils.isStringNull(details.getPackageFeatureIcon1()) && !Utils.isStringNull(details.getPackageFeatureIcon2())) {
            // Both icon texts are joined with a semicolon, for example "A" and "B" become "A;B".
            tv_features.setText(details.getPackageFeatureIcon1() + ";" + details.getPackageFeatureIcon2());
        } else if (!Utils.isStringNull(details.getPackageFeatureIcon1())) {
            tv_features.setText(details.getPackageFeatureIcon1());
        } else if (!Utils.isStringNull(details.getPackageFeatureIcon2())) {
            tv_features.setText(details.getPackageFeatureIcon2());
        } else {
            tv_features.setText("");
        }
        // Up to four feature names fill tv_features_1 to tv_features_4 in list order; with six
        // features only indexes 0 to 3 show. A slot whose name is empty stays invisible.
        if (details.getPackageFeatures() != null && details.getPackageFeatures().size() > 0) {
            ll_feature.setVisibility(VISIBLE);
            if (details.getPackageFeatures().size() >= 4) {
                if (!Utils.isStringNull(details.getPackageFeatures().get(0).getName())) {
                    tv_features_1.setVisibility(VISIBLE);
                    tv_features_1.setText(details.getPackageFeatures().get(0).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(1).getName())) {
                    tv_features_2.setVisibility(VISIBLE);
                    tv_features_2.setText(details.getPackageFeatures().get(1).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(2).getName())) {
                    tv_features_3.setVisibility(VISIBLE);
                    tv_features_3.setText(details.getPackageFeatures().get(2).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(3).getName())) {
                    tv_features_4.setVisibility(VISIBLE);
                    tv_features_4.setText(details.getPackageFeatures().get(3).getName());
                }
            } else if (details.getPackageFeatures().size() == 3) {
                if (!Utils.isStringNull(details.getPackageFeatures().get(0).getName())) {
                    tv_features_1.setVisibility(VISIBLE);
                    tv_features_1.setText(details.getPackageFeatures().get(0).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(1).getName())) {
                    tv_features_2.setVisibility(VISIBLE);
                    tv_features_2.setText(details.getPackageFeatures().get(1).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(2).getName())) {
                    tv_features_3.setVisibility(VISIBLE);
                    tv_features_3.setText(details.getPackageFeatures().get(2).getName());
                }
            } else if (details.getPackageFeatures().size() == 2) {
                if (!Utils.isStringNull(details.getPackageFeatures().get(0).getName())) {
                    tv_features_1.setVisibility(VISIBLE);
                    tv_features_1.setText(details.getPackageFeatures().get(0).getName());
                }
                if (!Utils.isStringNull(details.getPackageFeatures().get(1).getName())) {
                    tv_features_2.setVisibility(VISIBLE);
                    tv_features_2.setText(details.getPackageFeatures().get(1).getName());
                }
            } else {
                if (!Utils.isStringNull(details.getPackageFeatures().get(0).getName())) {
                    tv_features_1.setVisibility(VISIBLE);
                    tv_features_1.setText(details.getPackageFeatures().get(0).getName());
                }
            }
        } else {
            ll_feature.setVisibility(GONE);
        }
    }

    /**
     * 更新优惠信息（为当前的优惠信息）
     */
    public void updateCouponInfo(CouponInfo coupoInfo) {
        // A null or empty coupon list changes nothing: the row keeps its current state and
        // mCoupoInfo keeps its earlier value.
        if (coupoInfo == null || coupoInfo.getViewCardInfos().isEmpty()) {

        } else {
            this.mCoupoInfo = coupoInfo;
            mCouponLayout.setVisibility(View.VISIBLE);
            if (1 == coupoInfo.getViewCardInfos().size()) {
                tvCoupon1.setVisibility(View.VISIBLE);
                CouponInfo.ViewCardInfosBean data = coupoInfo.getViewCardInfos().get(0);
                if (!StrUtil.isEmpty(data.getCouponWayText())) {
                    // Label is value, unit string, then way text; a value of 500 gives "500", then
                    // the yuan unit, then the text. With no way text, the label is left unchanged.
                    tvCoupon1.setText(data.getCardValue() + YUAN_UNIT + data.getCouponWayText());
                }
            } else if (coupoInfo.getViewCardInfos().size() > 1) {
                tvCoupon1.setVisibility(View.VISIBLE);
                CouponInfo.ViewCardInfosBean data = coupoInfo.getViewCardInfos().get(0);
                if (!StrUtil.isEmpty(data.getCouponWayText())) {
                    tvCoupon1.setText(data.getCardValue() + YUAN_UNIT + data.getCouponWayText());
                }
                tvCoupon2.setVisibility(View.VISIBLE);
                CouponInfo.ViewCardInfosBean data2 = coupoInfo.getViewCardInfos().get(1);
                if (!StrUtil.isEmpty(data2.getCouponWayText())) {
                    tvCoupon2.setText(data2.getCardValue() + YUAN_UNIT + data2.getCouponWayText());
                }
            } else {
                mCouponLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 针对优惠券的可领可抢信息刷新
     */
    public void updatePopView(CouponInfo cardInfo) {
        // Gives the popup fresh data without changing mCoupoInfo; the next getCoupon refills the
        // popup from mCoupoInfo again.
        if (mCouponPopView != null) {
            mCouponPopView.updateData(cardInfo);
        }
    }

    /**
     * Receives the coupon index and side chosen in the popup, passed through from its
     * GetCouponListener.
     */
    public interface OnCommmoViewCouponClickListener {
        void clickItem(int which, boolean left);
    }
}
