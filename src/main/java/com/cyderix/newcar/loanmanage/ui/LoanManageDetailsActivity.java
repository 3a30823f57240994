/*
 * Shows the details of one loan order and drives its pay, refund, cancel and adviser-call actions.
 * The activity reads two order ids and a mobile value from its launch extras or saved state,
 * creates a LoanManageDetailsPresenter in initData and asks it for the order. The presenter
 * answers through the LoanManageDetailsContact.View callbacks, chiefly
 * initLoanManageDetailsInfoView, which fills every section and wires click handlers from the
 * returned LoanManageDetails. Pay and refund clicks first ask the presenter for a check, and
 * checkPayAndRefundJumpView then picks where to go by comparing the two action buttons' current
 * text with string resources, so the labels set during rendering double as state. Cancelling, a
 * failed pay or refund check and some returns from other screens all issue the same details
 * request again, which re-renders the page in place.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.loanmanage.contract.LoanManageDetailsContact;
import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.loanmanage.presenter.LoanManageDetailsPresenter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.repayment.ui.RepaymentActivity;
import com.cyderix.newcar.utils.AppUtil;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.AbExpandListView;
import com.cyderix.newcar.view.AbScrollListView;
import com.cyderix.newcar.view.TitleView;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.WebViewActivity;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 贷款管理详情界面
 */
public class LoanManageDetailsActivity extends BaseAppCompatActivity implements LoanManageDetailsContact.View {
    /**
     * Request code that openActivity passes to startActivityForResult, so the calling screen can
     * match the result this screen returns.
     */
    public static final int START_LOANMANAGEDETAILS_ACTIVITY = 0x0005;
    /**
     * Result code set when the title-bar back arrow closes this screen.
     */
    public static final int BACK_OK = 10011;

    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.progress_step_title_tx)
    TextView mProgressStepTitleTx;
    @Bind(R.id.progress_step_content_layout)
    RelativeLayout mProgressStepContentLayout;
    /**
     * Plain TextView drawn as a thin vertical line; initLoanManageDetailsInfoView resizes it so it
     * spans the progress description and its time.
     */
    @Bind(R.id.img_line)
    TextView mImgLine;
    @Bind(R.id.progress_step_content_details)
    TextView mProgressStepContentDetails;
    @Bind(R.id.progress_step_content_create_time)
    TextView mProgressStepContentCreateTime;
    @Bind(R.id.order_amount_money_tx)
    TextView mMorderAmountMoneyTx;
    @Bind(R.id.progress_step_details_click_img)
    ImageView mProgressStepDetailsClickImg;
    @Bind(R.id.progress_step_content_img)
    ImageView mProgressStepContentImg;
    @Bind(R.id.loan_manage_details_order_car_logo)
    SimpleDraweeView mLoanManageDetailsOrderCarLogo;
    @Bind(R.id.loan_manage_details_finance_product_tx)
    TextView mLoanManageDetailsFinanceProductTx;
    @Bind(R.id.loan_manage_details_car_name)
    TextView mLoanManageDetailsCarName;
    @Bind(R.id.loan_details_adviser_layout)
    RelativeLayout mLoanDetailsAdviserLayout;
    @Bind(R.id.common_question)
    TextView mCommonQuestion;
    @Bind(R.id.buy_car_process)
    TextView mBuyCarProcess;
    @Bind(R.id.loan_details_adviser_line)
    View mLoanDetailsAdviserLine;
    @Bind(R.id.loan_details_adviser_img)
    SimpleDraweeView mLoanDetailsAdviserImg;
    @Bind(R.id.loan_details_adviser_name)
    TextView mLoanDetailsAdviserName;
    @Bind(R.id.loan_details_gold_medal)
    ImageView mLoanDetailsGoldMedal;
    @Bind(R.id.loan_details_adviser_service_number)
    TextView mLoanDetailsAdviserServiceNumber;
    @Bind(R.id.loan_details_adviser_favourable_rate)
    TextView mLoanDetailsAdviserFavourableRate;
    @Bind(R.id.loan_details_adviser_phone)
    ImageView mLoanDetailsAdviserPhone;
    @Bind(R.id.order_number_tx)
    TextView mOrderNumberTx;
    @Bind(R.id.loan_details_order_create_time_tx)
    TextView mLoanDetailsOrderCreateTimeTx;
    /**
     * Main action button: online repayment, pay or refund, chosen from the order flags;
     * checkPayAndRefundJumpView reads its text back to decide what a check result leads to.
     */
    @Bind(R.id.loan_details_pay_money_status)
    TextView mLoanDetailsPayMoneyStatus;
    /**
     * Secondary button: normally "cancel order", but when the order cannot be cancelled it is
     * restyled to carry the refund or pay action instead, and its text is also read back in
     * checkPayAndRefundJumpView.
     */
    @Bind(R.id.loan_details_cancel_order_status)
    TextView mLoanDetailsCancelOrderStatus;
    @Bind(R.id.loan_manage_details_pay_layout)
    RelativeLayout mLoanManageDetailsPayLayout;
    @Bind(R.id.minus_list_line)
    View minusListLine;
    @Bind(R.id.loan_details_expand_list_line)
    View loanDetailsExpandListLine;
    @Bind(R.id.loan_details_expand_list_view)
    AbExpandListView mLoanDetailsExpandListView;
    @Bind(R.id.minus_list_view)
    AbScrollListView mMinusListView;
    @Bind(R.id.benefit_list_view)
    AbScrollListView mBenefitListView;
    @Bind(R.id.cancel_content)
    TextView mCancelContent;
    @Bind(R.id.cancel_content_divider)
    View mCancelContentDivider;
    @Bind(R.id.loan_details_pay_money_tx)
    TextView mLoanDetailsPayMoneyTx;
    @Bind(R.id.loan_details_pay_money_title)
    TextView mLoanDetailsPayMoneyTitle;
    @Bind(R.id.order_amount_layout)
    RelativeLayout morderAmountLayout;
    @Bind(R.id.order_money_divider)
    View orderMoneyDivider;

    /**
     * Created in initData; onErrorReload, the dialogs and every click handler call through it, so
     * they rely on initData having run first.
     */
    private LoanManageDetailsPresenter presenter;
    /**
     * These three values identify the order in every presenter request and are written to and
     * restored from the saved instance state.
     */
    private String childOrderId;
    private String yxOrderId;
    private String mobile;
    private MinusAdapter minusAdapter;
    private ExpandListViewAdapter expandListViewAdapter;
    /**
     * Last non-null benefit list found among the purchase-car groups; it is not cleared before a
     * new load, so a list from an earlier load is kept when no group in the new data has one.
     */
    List<LoanManageDetails.PurchaseCarInfoList.BenefitInfo> benefitInfoList;
    List<LoanManageDetails.OrderAmountInfo> orderAmountInfoList;
    /**
     * Latest details from the presenter; checkPayAndRefundJumpView reads its go-pay URL after a
     * check returns.
     */
    private LoanManageDetails loanManageDetails;
    /**
     * Dial string built when adviser info is present; the call dialog reads it when the phone icon
     * is clicked.
     */
    private String phoneNumber;
    private boolean mMinusFlag = false;
    private BenefitAdapter mBenefitAdapter;

    @Override
    protected void onCreateBundle(Bundle savedInstanceState) {
        // Saved state takes precedence so the ids survive recreation; the else branch needs launch
        // extras, which openActivity always puts.
        if (savedInstanceState != null) {
            childOrderId = savedInstanceState.getString("childOrderId");
            yxOrderId = savedInstanceState.getString("yxOrderId");
            mobile = savedInstanceState.getString("mobile");
        } else {
            Bundle bundle = getIntent().getExtras();
            childOrderId = bundle.getString("childOrderId");
            yxOrderId = bundle.getString("yxOrderId");
            mobile=bundle.getString("mobile");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreateBundle.
        outState.putString("childOrderId",childOrderId);
        outState.putString("yxOrderId",yxOrderId);
        outState.putString("mobile",mobile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_manage_details;
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.loan_manage_order_details));
        // Leaving through the title-bar arrow goes through OnBackClickListener, which sets BACK_OK
        // before finishing.
        mTitleView.setLeftViewClickEvent(new OnBackClickListener());
        mTitleView.setLeftImgBackground(R.mipmap.back);
    }

    @Override
    protected void initData() {
        presenter = new LoanManageDetailsPresenter();
        // The view is attached before the first request so the presenter has somewhere to deliver
        // the response.
        presenter.attachView(this);
        presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onErrorReload() {
        // Repeats the initial request with the same ids, reusing the presenter made in initData.
        presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
    }

    /**
     * First call creates and attaches the adapter; later calls (on reloads) feed the new list to
     * the same adapter and refresh it, so the list view keeps one adapter for its lifetime.
     */
    public void initMinusAdapter(List<LoanManageDetails.PurchaseCarInfoList.BenefitInfo> benefitInfoList) {
        if (minusAdapter == null) {
            minusAdapter = new MinusAdapter(this, benefitInfoList);
            mMinusListView.setAdapter(minusAdapter);
        } else {
            minusAdapter.updateParam(benefitInfoList);
            minusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Despite the parameter name, this carries the order-amount entries shown in mBenefitListView;
     * creation and reuse follow the same pattern as initMinusAdapter.
     */
    public void initBenefitAdapter(List<LoanManageDetails.OrderAmountInfo> benefitInfoList) {
        if (mBenefitAdapter == null) {
            mBenefitAdapter = new BenefitAdapter(this, benefitInfoList);
            mBenefitListView.setAdapter(mBenefitAdapter);
        } else {
            mBenefitAdapter.updateParam(benefitInfoList);
            mBenefitAdapter.notifyDataSetChanged();
        }
    }

    public void initExpandListViewAdapter(List<LoanManageDetails.PurchaseCarInfoList> purchaseCarInfoList) {
        if (expandListViewAdapter == null) {
            expandListViewAdapter = new ExpandListViewAdapter(mLoanDetailsExpandListView, purchaseCarInfoList);
            mLoanDetailsExpandListView.setAdapter(expandListViewAdapter);
            // The first group is expanded after both creation and update, so the first purchase
            // entry is always open after a load.
            mLoanDetailsExpandListView.expandGroup(0);
        } else {
            expandListViewAdapter.updateParam(purchaseCarInfoList);
            mLoanDetailsExpandListView.expandGroup(0);
        }
    }

    private class OnBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setResult(BACK_OK);
            finish();
        }
    }

    /**
     * Renders the whole page from one details object and is called on the first load and on every
     * reload, which is why most branches set visibility both ways: a section hidden by an earlier
     * result must be shown again when the new data allows it. Click handlers are re-set on each
     * call and read the captured details object, not the field.
     */
    @Override
    public void initLoanManageDetailsInfoView(final LoanManageDetails loanManageDetails) {
        this.loanManageDetails = loanManageDetails;
        if (mCommonQuestion != null) {
            mCommonQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is checked at click time; when it is empty the click does nothing.
                    if (!StrUtil.isEmpty(loanManageDetails.getCommonQuestionURL())) {
                        WebViewActivity.openWebView(getContext(), getResources().getString(R.string.comm_question), loanManageDetails.getCommonQuestionURL());
                    }
                }
            });
        }
        if (mBuyCarProcess != null) {
            mBuyCarProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StrUtil.isEmpty(loanManageDetails.getBuyCarProcessURL())) {
                        WebViewActivity.openWebView(getContext(), getResources().getString(R.string.buy_car_process), loanManageDetails.getBuyCarProcessURL());
                    }
                }
            });
        }
        // The progress block appears only for online orders with a non-empty description; every
        // other case hides it.
        if (loanManageDetails.isOnLine()) {
            if (!StrUtil.isEmpty(loanManageDetails.getOrderInfo().getOrderDescription())) {
                mProgressStepContentLayout.setVisibility(View.VISIBLE);
                mProgressStepContentDetails.setText(loanManageDetails.getOrderInfo().getOrderDescription());
                if (!TextUtils.isEmpty(loanManageDetails.getOrderInfo().getOperateTime())) {
                    mProgressStepContentCreateTime.setText(loanManageDetails.getOrderInfo().getOperateTime());
                }
                mProgressStepContentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckRecordActivity.openActivity(LoanManageDetailsActivity.this, childOrderId);
                    }
                });
                // The line height is the text's line count times its line height plus the time
                // view's current height, e.g. 3 lines of 40 px plus a 30 px time view gives 150
                // px, at a fixed width of 2 px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mImgLine.getLayoutParams();
                layoutParams.height = mProgressStepContentDetails.getLineCount() * mProgressStepContentDetails.getLineHeight() + mProgressStepContentCreateTime.getHeight();
                layoutParams.width = 2;
                mImgLine.setLayoutParams(layoutParams);
            } else {
                mProgressStepContentLayout.setVisibility(View.GONE);
            }
        } else {
            mProgressStepContentLayout.setVisibility(View.GONE);
        }
        // The order-amount list is kept even when the online pay items are hidden below.
        if (loanManageDetails.getOrderAmountInfoList() != null) {
            orderAmountInfoList = loanManageDetails.getOrderAmountInfoList();
        }
        // The online-pay flag controls both the order amount row and the order-amount list; the
        // list is shown only when the flag is set and the list is non-null.
        if (!loanManageDetails.isShowOnLinePayItems()) {
            morderAmountLayout.setVisibility(View.GONE);
            mBenefitListView.setVisibility(View.GONE);
        } else if (loanManageDetails.isShowOnLinePayItems()){
            morderAmountLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(loanManageDetails.getOrderInfo().getOrderAmount())) {
                mMorderAmountMoneyTx.setText(loanManageDetails.getOrderInfo().getOrderAmount());
            }
            if (loanManageDetails.getOrderAmountInfoList() != null){
                mBenefitListView.setVisibility(View.VISIBLE);
                orderAmountInfoList = loanManageDetails.getOrderAmountInfoList();
                initBenefitAdapter(orderAmountInfoList);
            }
        }
        if (loanManageDetails.getPurchaseCarInfoList() != null) {
            mLoanDetailsExpandListView.setVisibility(View.VISIBLE);
            loanDetailsExpandListLine.setVisibility(View.VISIBLE);
            initExpandListViewAdapter(loanManageDetails.getPurchaseCarInfoList());
            // Scans every group and keeps the last non-null benefit list, e.g. groups with null, a
            // list and null leave the second group's list.
            for (int i = 0; i < loanManageDetails.getPurchaseCarInfoList().size(); i++) {
                if (loanManageDetails.getPurchaseCarInfoList().get(i).getBenefitInfoList() != null) {
                    benefitInfoList = loanManageDetails.getPurchaseCarInfoList().get(i).getBenefitInfoList();
                }
            }
            // The minus list is shown only with a benefit list and the online-pay flag; otherwise
            // it is hidden.
            if (benefitInfoList != null && loanManageDetails.isShowOnLinePayItems()) {
                mMinusListView.setVisibility(View.VISIBLE);
                initMinusAdapter(benefitInfoList);
            } else if (benefitInfoList == null || !loanManageDetails.isShowOnLinePayItems()){
                mMinusListView.setVisibility(View.GONE);
            }
        } else {
            loanDetailsExpandListLine.setVisibility(View.GONE);
            mLoanDetailsExpandListView.setVisibility(View.GONE);
            mMinusListView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(loanManageDetails.getOrderInfo().getUserStateName())) {
            mProgressStepTitleTx.setText(loanManageDetails.getOrderInfo().getUserStateName());
        }
        if (!StrUtil.isEmpty(loanManageDetails.getProductInfo().getCarImg())) {
            mLoanManageDetailsOrderCarLogo.setImageURI(Uri.parse(loanManageDetails.getProductInfo().getCarImg()));
        }
        mLoanManageDetailsFinanceProductTx.setText(loanManageDetails.getProductInfo().getPackageName() + "(" + loanManageDetails.getProductInfo().getCompanyShortCName() + ")");
        mLoanManageDetailsCarName.setText(loanManageDetails.getProductInfo().getCarFullName() + " (" + loanManageDetails.getProductInfo().getCarPriceText() + ")");
        if (loanManageDetails.getAdviserInfo() == null) {
            mLoanDetailsAdviserLine.setVisibility(View.GONE);
            mLoanDetailsAdviserLayout.setVisibility(View.GONE);
        } else {
            mLoanDetailsAdviserLine.setVisibility(View.VISIBLE);
            mLoanDetailsAdviserLayout.setVisibility(View.VISIBLE);
            if (!StrUtil.isEmpty(loanManageDetails.getAdviserInfo().getPhoto())) {
                mLoanDetailsAdviserImg.setImageURI(Uri.parse(loanManageDetails.getAdviserInfo().getPhoto()));
            }
            if (!TextUtils.isEmpty(loanManageDetails.getAdviserInfo().getName())) {
                mLoanDetailsAdviserName.setText(loanManageDetails.getAdviserInfo().getName());
            }
            // Skill level 1 shows the silver image, 2 the bronze one and 3 the gold one; any other
            // value leaves the image as it was.
            if (loanManageDetails.getAdviserInfo().getSkillLevelId() == 1) {
                mLoanDetailsGoldMedal.setImageResource(R.mipmap.silver_medal);
            } else if (loanManageDetails.getAdviserInfo().getSkillLevelId() == 2) {
                mLoanDetailsGoldMedal.setImageResource(R.mipmap.bronze_medal);
            } else if (loanManageDetails.getAdviserInfo().getSkillLevelId() == 3) {
                mLoanDetailsGoldMedal.setImageResource(R.mipmap.gold_medal);
            }
            mLoanDetailsAdviserServiceNumber.setText("已帮" + loanManageDetails.getAdviserInfo().getServeNumber() + "人贷款");
            mLoanDetailsAdviserFavourableRate.setText(String.valueOf(loanManageDetails.getAdviserInfo().getRate()) + "%好评");
            // With no adviser number a fixed fallback number is used, so the call dialog always
            // has something to dial here.
            if (StrUtil.isEmpty(loanManageDetails.getAdviserInfo().getcN400())) {
                phoneNumber = "4000-169-169";
            } else {
                // When Utils.stringAndZeroIsNull accepts the extension it is appended after a
                // comma, e.g. number N with extension 123 gives "N,123", which the dialer treats
                // as a pause before the extension digits.
                if (!Utils.stringAndZeroIsNull(loanManageDetails.getAdviserInfo().getExTen())) {
                    phoneNumber = loanManageDetails.getAdviserInfo().getcN400()+","+ loanManageDetails.getAdviserInfo().getExTen();
                } else {
                    phoneNumber = loanManageDetails.getAdviserInfo().getcN400();
                }
            }
            mLoanDetailsAdviserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty dial string shows the "no phone" tip instead of the call dialog.
                    if (!StrUtil.isEmpty(phoneNumber)) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoanManageDetailsActivity.this);
                        alertDialog.setMessage(phoneNumber);
                        alertDialog.setTitle("致电咨询");
                        alertDialog.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The permission is only checked, not requested; without it the
                                // user sees an explanatory dialog and no call is placed.
                                if (!AndPermission.hasPermission(LoanManageDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                    showNoPermissionTip();
                                } else {
                                    // ACTION_CALL dials directly with the "tel:" URI rather than
                                    // opening the dialer for confirmation.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                    startActivity(intent);
                                }
                            }
                        });
                        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = alertDialog.create();
                        dialog.show();
                    } else {
                        showTip();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(loanManageDetails.getOrderInfo().getOrderId())) {
            mOrderNumberTx.setText(loanManageDetails.getOrderInfo().getOrderId());
        }
        if (!TextUtils.isEmpty(loanManageDetails.getOrderInfo().getOrderCreateTime())) {
            mLoanDetailsOrderCreateTimeTx.setText(loanManageDetails.getOrderInfo().getOrderCreateTime());
        }
        // A completed order hides the whole payment area; otherwise the layout is shown and the
        // flags below decide its contents.
        if (loanManageDetails.getOrderInfo().isCompleted()) {
            mLoanManageDetailsPayLayout.setVisibility(View.GONE);
            orderMoneyDivider.setVisibility(View.GONE);
        } else {
            mLoanManageDetailsPayLayout.setVisibility(View.VISIBLE);
            orderMoneyDivider.setVisibility(View.VISIBLE);
            // Online-pay orders hide the amount and turn the main button into a repayment entry
            // that needs a non-empty yxOrderId to open.
            if (loanManageDetails.isOnLinePay()) {
                mLoanDetailsPayMoneyTitle.setVisibility(View.GONE);
                mLoanDetailsPayMoneyTx.setVisibility(View.GONE);
                mLoanDetailsPayMoneyStatus.setText(getResources().getString(R.string.loan_manage_order_details_pay_money));
                mLoanDetailsPayMoneyStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StrUtil.isEmpty(yxOrderId)) {
                            RepaymentActivity.openActivity(LoanManageDetailsActivity.this, yxOrderId);
                        }
                    }
                });
            } else {
                // Amount label by state: payable and not yet paid or refunded shows the amount due
                // in bold accent color, paid without refund shows the paid amount, paid and
                // refunded shows the refunded amount.
                if (loanManageDetails.isCanPay() && !loanManageDetails.isPayed() && !loanManageDetails.isRefund()) {
                    mLoanDetailsPayMoneyTitle.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTx.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTitle.setText("应付金额：");
                    SpannableStringBuilder payAmount = new SpannableStringBuilder(loanManageDetails.getOrderInfo().getOrderAmount());
                    payAmount.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, payAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    payAmount.setSpan(new StyleSpan(Typeface.BOLD), 0, payAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mLoanDetailsPayMoneyTx.setText(payAmount);
                } else if (loanManageDetails.isPayed() && !loanManageDetails.isRefund()) {
                    mLoanDetailsPayMoneyTitle.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTx.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTitle.setText("已付金额：");
                    SpannableStringBuilder payAmount = new SpannableStringBuilder(loanManageDetails.getOrderInfo().getOrderAmount());
                    payAmount.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, payAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mLoanDetailsPayMoneyTx.setText(payAmount);
                } else if (loanManageDetails.isPayed() && loanManageDetails.isRefund()) {
                    mLoanDetailsPayMoneyTitle.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTx.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyTitle.setText("已退金额：");
                    SpannableStringBuilder payAmount = new SpannableStringBuilder(loanManageDetails.getOrderInfo().getOrderAmount());
                    payAmount.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, payAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mLoanDetailsPayMoneyTx.setText(payAmount);
                } else {
                    // No amount case matched, so the payment area and both its labels are hidden;
                    // the cancel branch further down can show the layout again.
                    mLoanManageDetailsPayLayout.setVisibility(View.GONE);
                    orderMoneyDivider.setVisibility(View.GONE);
                    mLoanDetailsPayMoneyTitle.setVisibility(View.GONE);
                    mLoanDetailsPayMoneyTx.setVisibility(View.GONE);
                    mLoanDetailsPayMoneyStatus.setVisibility(View.GONE);
                }
                // The refund/pay/cancel flags pick which button carries which action: when
                // cancelling is allowed the main button takes refund or pay and the secondary
                // button is left for cancel; when it is not, the main button is hidden and the
                // secondary button is restyled to take refund or pay. All four handlers start the
                // same presenter check; the outcome is decided later in checkPayAndRefundJumpView
                // from the button text.
                if (loanManageDetails.isCanRefund() && !loanManageDetails.isCanPay() && loanManageDetails.isCanCancelOrder()) {//能退款，不能付款，能取消订单
                    mLoanDetailsPayMoneyStatus.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyStatus.setText(getResources().getString(R.string.loan_manage_order_details_payback_money));
                    mLoanDetailsPayMoneyStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.getCheckPayRefundResultInfo(childOrderId, UserModel.getInstance().readUserId());
                        }
                    });
                } else if (!loanManageDetails.isCanRefund() && loanManageDetails.isCanPay() && loanManageDetails.isCanCancelOrder()) {//不能退款，能付款，能取消订单
                    mLoanDetailsPayMoneyStatus.setVisibility(View.VISIBLE);
                    mLoanDetailsPayMoneyStatus.setText(getResources().getString(R.string.loan_manage_order_details_payment));
                    mLoanDetailsPayMoneyStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.getCheckPayRefundResultInfo(childOrderId, UserModel.getInstance().readUserId());
                        }
                    });
                } else if (loanManageDetails.isCanRefund() && !loanManageDetails.isCanPay() && !loanManageDetails.isCanCancelOrder()) {//能退款，不能付款，不能取消订单
                    mLoanDetailsPayMoneyStatus.setVisibility(View.GONE);
                    mLoanDetailsCancelOrderStatus.setVisibility(View.VISIBLE);
                    mLoanDetailsCancelOrderStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_loan_manage_item));
                    mLoanDetailsCancelOrderStatus.setTextColor(getResources().getColor(R.color.under_loan_manage_line));
                    mLoanDetailsCancelOrderStatus.setText(getResources().getString(R.string.loan_manage_order_details_payback_money));
                    mLoanDetailsCancelOrderStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.getCheckPayRefundResultInfo(childOrderId, UserModel.getInstance().readUserId());
                        }
                    });
                } else if (!loanManageDetails.isCanRefund() && loanManageDetails.isCanPay() && !loanManageDetails.isCanCancelOrder()) {//不能退款，能付款，不能取消订单
                    mLoanDetailsPayMoneyStatus.setVisibility(View.GONE);
                    mLoanDetailsCancelOrderStatus.setVisibility(View.VISIBLE);
                    mLoanDetailsCancelOrderStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_loan_manage_item));
                    mLoanDetailsCancelOrderStatus.setTextColor(getResources().getColor(R.color.under_loan_manage_line));
                    mLoanDetailsCancelOrderStatus.setText(getResources().getString(R.string.loan_manage_order_details_payment));
                    mLoanDetailsCancelOrderStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.getCheckPayRefundResultInfo(childOrderId, UserModel.getInstance().readUserId());
                        }
                    });
                } else {
                    mLoanDetailsPayMoneyStatus.setVisibility(View.GONE);
                }
                // Cancel overrides the secondary button's text and handler and forces the payment
                // area back to visible, even if the amount branch above had hidden it.
                if (loanManageDetails.isCanCancelOrder()) {
                    mCancelContentDivider.setVisibility(View.VISIBLE);
                    mCancelContent.setVisibility(View.VISIBLE);
                    mLoanManageDetailsPayLayout.setVisibility(View.VISIBLE);
                    orderMoneyDivider.setVisibility(View.VISIBLE);
                    SpannableStringBuilder cancelOrderTip = new SpannableStringBuilder(getResources().getString(R.string.loan_manage_to_cancel));
                    // Only the first five characters of the cancel tip are recolored, so the
                    // string resource must be at least five characters long.
                    cancelOrderTip.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mCancelContent.setText(cancelOrderTip);
                    mLoanDetailsCancelOrderStatus.setVisibility(View.VISIBLE);
                    mLoanDetailsCancelOrderStatus.setText(getResources().getString(R.string.loan_manage_order_details_cancel));
                    mLoanDetailsCancelOrderStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCancelOrderTip();
                        }
                    });
                } else {
                    mCancelContentDivider.setVisibility(View.GONE);
                    mCancelContent.setVisibility(View.GONE);
                }
                // With every action flag false the secondary button is hidden; a cancel label left
                // from an earlier load would otherwise remain.
                if (!loanManageDetails.isCanRefund() && !loanManageDetails.isCanPay() && !loanManageDetails.isCanCancelOrder()) {
                    mLoanDetailsCancelOrderStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Asks for confirmation; only the positive button sends the cancel request, whose success
     * arrives in updateCancelOrderSuccess.
     */
    private void showCancelOrderTip() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoanManageDetailsActivity.this);
        alertDialog.setMessage(getString(R.string.cancel_order_tip));
        alertDialog.setPositiveButton(getString(R.string.cancel_order_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getCancelOrderResultInfo(childOrderId);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel_order_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Puts the three extras that onCreateBundle reads and starts for a result with
     * START_LOANMANAGEDETAILS_ACTIVITY, so the caller can receive BACK_OK.
     */
    public static void openActivity(Activity activity, String childOrderId,String yxOrderId,String mobile) {
        Intent intent = new Intent(activity, LoanManageDetailsActivity.class);
        intent.putExtra("childOrderId",childOrderId);
        intent.putExtra("yxOrderId",yxOrderId);
        intent.putExtra("mobile",mobile);
        activity.startActivityForResult(intent, START_LOANMANAGEDETAILS_ACTIVITY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 把InputMethodManager内部仍引用目标Context的View置空，避免Activity无法被回收
     * @param destContext
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Three private fields of InputMethodManager read by reflection; a field missing on a
        // platform release throws, which the catch below absorbs before moving on to the next
        // name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = inputMethodManager.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(inputMethodManager);
                // Non-view or null values are skipped and the loop continues with the next field.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // A view from another context ends the loop, so fields after it are left
                    // untouched even if they point into destContext.
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(inputMethodManager, null); // 置空，破坏掉path to gc节点
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Shown when the call permission is missing; it only explains and closes, it does not request
     * the permission.
     */
    private void showNoPermissionTip() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoanManageDetailsActivity.this);
        alertDialog.setMessage(getString(R.string.hint_tel_no_permission));
        alertDialog.setTitle(getString(R.string.hint_title));
        alertDialog.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Shown when there is no dial string; a single OK button closes it.
     */
    public void showTip() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoanManageDetailsActivity.this);
        alertDialog.setMessage(getString(R.string.hint_no_tel));
        alertDialog.setTitle(getString(R.string.hint_title));
        alertDialog.setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * After a successful cancel the server message is toasted and the details are requested again,
     * so the buttons reflect the cancelled state.
     */
    @Override
    public void updateCancelOrderSuccess(CancelOrderResult cancelOrderResult) {
        Toast.makeText(this, cancelOrderResult.getData(), Toast.LENGTH_LONG).show();
        presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with result 10010 triggers a reload; other returns leave the page as
        // it is.
        if(requestCode == 3) {
            if(resultCode == 10010) {
                presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
            }
        }
    }

    /**
     * Receives the presenter's pay/refund check and chooses the next step by matching the two
     * buttons' current labels against the pay and refund strings, since the same check is started
     * from four different buttons.
     */
    @Override
    public void checkPayAndRefundJumpView(CheckPayRefundResult checkPayRefundResult) {
        // Pay route: either button labelled pay, the check allows paying and a go-pay URL exists;
        // the bridge handler is registered for this activity before the web view opens with the
        // URL built by AppUtil.H5UrlWithUserIdAndToken.
        if((mLoanDetailsCancelOrderStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payment))
                || mLoanDetailsPayMoneyStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payment)))
                && checkPayRefundResult.isCanPay() && !StrUtil.isEmpty(loanManageDetails.getGoPayUrl())) {
            BridgeHanlderManger.getInstance().addLoanManagerBridgeHanlder(this);
            WebViewActivity.openWebView(getContext(), getResources().getString(R.string.loan_manage_details_pay),
                    AppUtil.H5UrlWithUserIdAndToken(loanManageDetails.getGoPayUrl()).toString());
        } else if(mLoanDetailsCancelOrderStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payback_money))
            || (mLoanDetailsPayMoneyStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payback_money))
                && checkPayRefundResult.isCanRefund() && !StrUtil.isEmpty(childOrderId))) {
            DrawbackActivity.openActivity(LoanManageDetailsActivity.this, childOrderId);
        } else if(mLoanDetailsPayMoneyStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payment))) {
            Toast.makeText(YXCarLoanApp.getAppContext(), getResources().getString(R.string.loan_manage_order_has_payment), Toast.LENGTH_LONG).show();
            presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
        } else if(mLoanDetailsPayMoneyStatus.getText().equals(getResources().getString(R.string.loan_manage_order_details_payback_money))) {
            Toast.makeText(YXCarLoanApp.getAppContext(), getResources().getString(R.string.loan_manage_order_has_payback), Toast.LENGTH_LONG).show();
            presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
        } else {
            presenter.getLoanManageDetailsInfo(childOrderId, yxOrderId,mobile);
        }
    }

}
