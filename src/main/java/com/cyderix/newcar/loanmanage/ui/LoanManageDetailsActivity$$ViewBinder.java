/*
 * Connects each view field of LoanManageDetailsActivity to the view with the matching resource ID
 * in the given source, and detaches them again on teardown. bind first lets the base activity
 * binder fill its own fields, then finds every ID with findRequiredView, which fails with the
 * quoted field description if the view is missing, and converts most results with castView. unbind
 * first lets the base binder clear its fields, then sets every field assigned in bind back to
 * null, so the activity keeps no references to the old view tree. Until bind has run, all of these
 * fields are null.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.AbExpandListView;
import com.cyderix.newcar.view.AbScrollListView;
import com.cyderix.newcar.view.TitleView;

/**
 * T is bounded by LoanManageDetailsActivity, so subclasses of that activity can be bound by this
 * class too, and the base activity's fields are left to the inherited binder through super.
 */
public class LoanManageDetailsActivity$$ViewBinder<T extends com.cyderix.newcar.loanmanage.ui.LoanManageDetailsActivity>
        extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * source is the object searched for views, target is the activity whose fields receive them,
     * and finder hides how a lookup in source is done.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared in the base activity are bound first, so the steps below only cover
        // fields of the details activity itself.
        super.bind(finder, target, source);

        // One reused local holds each looked-up view just long enough to cast and store it.
        View view;
        // A missing title_view makes findRequiredView throw right here instead of leaving a null
        // field; the quoted text only labels that error.
        view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.progress_step_title_tx, "field 'mProgressStepTitleTx'");
        target.mProgressStepTitleTx = finder.castView(view, R.id.progress_step_title_tx, "field 'mProgressStepTitleTx'");
        // The progress-step block: its content layout, detail text, creation time and the two
        // images that follow are bound as separate fields.
        view = finder.findRequiredView(source, R.id.progress_step_content_layout, "field 'mProgressStepContentLayout'");
        target.mProgressStepContentLayout = finder.castView(view, R.id.progress_step_content_layout, "field 'mProgressStepContentLayout'");
        view = finder.findRequiredView(source, R.id.progress_step_content_details, "field 'mProgressStepContentDetails'");
        target.mProgressStepContentDetails = finder.castView(view, R.id.progress_step_content_details, "field 'mProgressStepContentDetails'");
        view = finder.findRequiredView(source, R.id.progress_step_content_create_time, "field 'mProgressStepContentCreateTime'");
        target.mProgressStepContentCreateTime = finder.castView(view, R.id.progress_step_content_create_time, "field 'mProgressStepContentCreateTime'");
        view = finder.findRequiredView(source, R.id.progress_step_details_click_img, "field 'mProgressStepDetailsClickImg'");
        target.mProgressStepDetailsClickImg = finder.castView(view, R.id.progress_step_details_click_img, "field 'mProgressStepDetailsClickImg'");
        view = finder.findRequiredView(source, R.id.progress_step_content_img, "field 'mProgressStepContentImg'");
        target.mProgressStepContentImg = finder.castView(view, R.id.progress_step_content_img, "field 'mProgressStepContentImg'");
        // The order card: car logo, finance product text and car name.
        view = finder.findRequiredView(source, R.id.loan_manage_details_order_car_logo, "field 'mLoanManageDetailsOrderCarLogo'");
        target.mLoanManageDetailsOrderCarLogo = finder.castView(view, R.id.loan_manage_details_order_car_logo, "field 'mLoanManageDetailsOrderCarLogo'");
        view = finder.findRequiredView(source, R.id.loan_manage_details_finance_product_tx, "field 'mLoanManageDetailsFinanceProductTx'");
        target.mLoanManageDetailsFinanceProductTx = finder.castView(view, R.id.loan_manage_details_finance_product_tx, "field 'mLoanManageDetailsFinanceProductTx'");
        view = finder.findRequiredView(source, R.id.loan_manage_details_car_name, "field 'mLoanManageDetailsCarName'");
        target.mLoanManageDetailsCarName = finder.castView(view, R.id.loan_manage_details_car_name, "field 'mLoanManageDetailsCarName'");
        // The target fields are assigned by name in plain Java, so each name here, including the
        // odd morderAmountLayout and mMorderAmountMoneyTx, must match the activity's declaration
        // letter for letter or this class will not compile.
        view = finder.findRequiredView(source, R.id.order_amount_layout, "field 'morderAmountLayout'");
        target.morderAmountLayout = finder.castView(view, R.id.order_amount_layout, "field 'morderAmountLayout'");
        view = finder.findRequiredView(source, R.id.order_amount_money_tx, "field 'mMorderAmountMoneyTx'");
        target.mMorderAmountMoneyTx = finder.castView(view, R.id.order_amount_money_tx, "field 'mMorderAmountMoneyTx'");
        // Three list views in a row; the expand list view has the AbExpandListView type that
        // ExpandListViewAdapter takes in its constructor.
        view = finder.findRequiredView(source, R.id.benefit_list_view, "field 'mBenefitListView'");
        target.mBenefitListView = finder.castView(view, R.id.benefit_list_view, "field 'mBenefitListView'");
        view = finder.findRequiredView(source, R.id.loan_details_expand_list_view, "field 'mLoanDetailsExpandListView'");
        target.mLoanDetailsExpandListView = finder.castView(view, R.id.loan_details_expand_list_view, "field 'mLoanDetailsExpandListView'");
        view = finder.findRequiredView(source, R.id.minus_list_view, "field 'mMinusListView'");
        target.mMinusListView = finder.castView(view, R.id.minus_list_view, "field 'mMinusListView'");
        // The adviser block spans six views: layout, image, name, gold medal, service number and
        // favourable rate, then the phone view.
        view = finder.findRequiredView(source, R.id.loan_details_adviser_layout, "field 'mLoanDetailsAdviserLayout'");
        target.mLoanDetailsAdviserLayout = finder.castView(view, R.id.loan_details_adviser_layout, "field 'mLoanDetailsAdviserLayout'");
        view = finder.findRequiredView(source, R.id.loan_details_adviser_img, "field 'mLoanDetailsAdviserImg'");
        target.mLoanDetailsAdviserImg = finder.castView(view, R.id.loan_details_adviser_img, "field 'mLoanDetailsAdviserImg'");
        view = finder.findRequiredView(source, R.id.loan_details_adviser_name, "field 'mLoanDetailsAdviserName'");
        target.mLoanDetailsAdviserName = finder.castView(view, R.id.loan_details_adviser_name, "field 'mLoanDetailsAdviserName'");
        view = finder.findRequiredView(source, R.id.loan_details_gold_medal, "field 'mLoanDetailsGoldMedal'");
        target.mLoanDetailsGoldMedal = finder.castView(view, R.id.loan_details_gold_medal, "field 'mLoanDetailsGoldMedal'");
        view = finder.findRequiredView(source, R.id.loan_details_adviser_service_number, "field 'mLoanDetailsAdviserServiceNumber'");
        target.mLoanDetailsAdviserServiceNumber = finder.castView(view, R.id.loan_details_adviser_service_number, "field 'mLoanDetailsAdviserServiceNumber'");
        view = finder.findRequiredView(source, R.id.loan_details_adviser_favourable_rate, "field 'mLoanDetailsAdviserFavourableRate'");
        target.mLoanDetailsAdviserFavourableRate = finder.castView(view, R.id.loan_details_adviser_favourable_rate, "field 'mLoanDetailsAdviserFavourableRate'");
        view = finder.findRequiredView(source, R.id.loan_details_adviser_phone, "field 'mLoanDetailsAdviserPhone'");
        target.mLoanDetailsAdviserPhone = finder.castView(view, R.id.loan_details_adviser_phone, "field 'mLoanDetailsAdviserPhone'");
        // Order number and order creation time.
        view = finder.findRequiredView(source, R.id.order_number_tx, "field 'mOrderNumberTx'");
        target.mOrderNumberTx = finder.castView(view, R.id.order_number_tx, "field 'mOrderNumberTx'");
        view = finder.findRequiredView(source, R.id.loan_details_order_create_time_tx, "field 'mLoanDetailsOrderCreateTimeTx'");
        target.mLoanDetailsOrderCreateTimeTx = finder.castView(view, R.id.loan_details_order_create_time_tx, "field 'mLoanDetailsOrderCreateTimeTx'");
        // The payment block: its layout, then the title, amount and status of the payment.
        view = finder.findRequiredView(source, R.id.loan_manage_details_pay_layout, "field 'mLoanManageDetailsPayLayout'");
        target.mLoanManageDetailsPayLayout = finder.castView(view, R.id.loan_manage_details_pay_layout, "field 'mLoanManageDetailsPayLayout'");
        view = finder.findRequiredView(source, R.id.loan_details_pay_money_title, "field 'mLoanDetailsPayMoneyTitle'");
        target.mLoanDetailsPayMoneyTitle = finder.castView(view, R.id.loan_details_pay_money_title, "field 'mLoanDetailsPayMoneyTitle'");
        view = finder.findRequiredView(source, R.id.loan_details_pay_money_tx, "field 'mLoanDetailsPayMoneyTx'");
        target.mLoanDetailsPayMoneyTx = finder.castView(view, R.id.loan_details_pay_money_tx, "field 'mLoanDetailsPayMoneyTx'");
        view = finder.findRequiredView(source, R.id.loan_details_pay_money_status, "field 'mLoanDetailsPayMoneyStatus'");
        target.mLoanDetailsPayMoneyStatus = finder.castView(view, R.id.loan_details_pay_money_status, "field 'mLoanDetailsPayMoneyStatus'");
        view = finder.findRequiredView(source, R.id.loan_details_cancel_order_status, "field 'mLoanDetailsCancelOrderStatus'");
        target.mLoanDetailsCancelOrderStatus = finder.castView(view, R.id.loan_details_cancel_order_status, "field 'mLoanDetailsCancelOrderStatus'");
        // Stored as the raw View without castView, so the field's type accepts a plain View and no
        // type check happens.
        view = finder.findRequiredView(source, R.id.order_money_divider, "field 'orderMoneyDivider'");
        target.orderMoneyDivider = view;
        // The common-question and buying-process views are cast like the others.
        view = finder.findRequiredView(source, R.id.common_question, "field 'mCommonQuestion'");
        target.mCommonQuestion = finder.castView(view, R.id.common_question, "field 'mCommonQuestion'");
        view = finder.findRequiredView(source, R.id.buy_car_process, "field 'mBuyCarProcess'");
        target.mBuyCarProcess = finder.castView(view, R.id.buy_car_process, "field 'mBuyCarProcess'");
        view = finder.findRequiredView(source, R.id.img_line, "field 'mImgLine'");
        target.mImgLine = finder.castView(view, R.id.img_line, "field 'mImgLine'");
        // Three separators stored as plain Views, like orderMoneyDivider.
        view = finder.findRequiredView(source, R.id.loan_details_adviser_line, "field 'mLoanDetailsAdviserLine'");
        target.mLoanDetailsAdviserLine = view;
        view = finder.findRequiredView(source, R.id.minus_list_line, "field 'minusListLine'");
        target.minusListLine = view;
        view = finder.findRequiredView(source, R.id.loan_details_expand_list_line, "field 'loanDetailsExpandListLine'");
        target.loanDetailsExpandListLine = view;
        // The cancel text is cast; its divider is kept as a plain View.
        view = finder.findRequiredView(source, R.id.cancel_content, "field 'mCancelContent'");
        target.mCancelContent = finder.castView(view, R.id.cancel_content, "field 'mCancelContent'");
        view = finder.findRequiredView(source, R.id.cancel_content_divider, "field 'mCancelContentDivider'");
        target.mCancelContentDivider = view;
    }

    /**
     * Mirrors bind field by field: any field added to bind needs a matching null here, or the
     * activity keeps a reference to the old views after teardown.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears the inherited fields before the details fields are nulled.
        super.unbind(target);

        // Fields are nulled in the same order they were bound, so comparing the two methods shows
        // a missing pair at once.
        target.mTitleView = null;
        target.mProgressStepTitleTx = null;
        target.mProgressStepContentLayout = null;
        target.mProgressStepContentDetails = null;
        target.mProgressStepContentCreateTime = null;
        target.mProgressStepDetailsClickImg = null;
        target.mProgressStepContentImg = null;
        target.mLoanManageDetailsOrderCarLogo = null;
        target.mLoanManageDetailsFinanceProductTx = null;
        target.mLoanManageDetailsCarName = null;
        target.morderAmountLayout = null;
        target.mMorderAmountMoneyTx = null;
        target.mBenefitListView = null;
        target.mLoanDetailsExpandListView = null;
        target.mMinusListView = null;
        target.mLoanDetailsAdviserLayout = null;
        target.mLoanDetailsAdviserImg = null;
        target.mLoanDetailsAdviserName = null;
        target.mLoanDetailsGoldMedal = null;
        target.mLoanDetailsAdviserServiceNumber = null;
        target.mLoanDetailsAdviserFavourableRate = null;
        target.mLoanDetailsAdviserPhone = null;
        target.mOrderNumberTx = null;
        target.mLoanDetailsOrderCreateTimeTx = null;
        target.mLoanManageDetailsPayLayout = null;
        target.mLoanDetailsPayMoneyTitle = null;
        target.mLoanDetailsPayMoneyTx = null;
        target.mLoanDetailsPayMoneyStatus = null;
        target.mLoanDetailsCancelOrderStatus = null;
        target.orderMoneyDivider = null;
        target.mCommonQuestion = null;
        target.mBuyCarProcess = null;
        target.mImgLine = null;
        target.mLoanDetailsAdviserLine = null;
        target.minusListLine = null;
        target.loanDetailsExpandListLine = null;
        target.mCancelContent = null;
        target.mCancelContentDivider = null;
    }
}
