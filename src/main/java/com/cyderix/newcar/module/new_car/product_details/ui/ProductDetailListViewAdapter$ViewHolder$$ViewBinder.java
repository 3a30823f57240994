/*
 * Looks up each child view of a product row by its id and stores it in the matching field of
 * ProductDetailListViewAdapter.ViewHolder, and clears those fields again on unbind. The ViewHolder
 * constructor calls ButterKnife.bind(this, view), which finds this binder by its class name and
 * runs bind with the row view as source. Each lookup goes through the finder in two steps:
 * findRequiredView locates the child by id, and castView converts it to the field's declared type.
 * unbind nulls the same 23 fields that bind sets, so adding a field to ViewHolder needs a line in
 * both methods.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

/**
 * The bound T may be ViewHolder or a subclass of it. The fields are assigned directly, which works
 * because ViewHolder's fields have package access and this class sits in the same package.
 */
public class ProductDetailListViewAdapter$ViewHolder$$ViewBinder<T extends ProductDetailListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single View variable is reused for every lookup. The pairs of lines do not depend on
        // each other, so their order carries no meaning.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is missing
        // from source. The quoted text names the field in that error message.
        view = finder.findRequiredView(source, R.id.product_company_img, "field 'productCompanyImg'");
        // castView takes its target type from the field being assigned, so a layout element of the
        // wrong type fails here during binding rather than later in getView.
        target.productCompanyImg = finder.castView(view, R.id.product_company_img, "field 'productCompanyImg'");
        view = finder.findRequiredView(source, R.id.product_package_name, "field 'productPackageName'");
        target.productPackageName = finder.castView(view, R.id.product_package_name, "field 'productPackageName'");
        view = finder.findRequiredView(source, R.id.score_no_data, "field 'scoreNoData'");
        target.scoreNoData = finder.castView(view, R.id.score_no_data, "field 'scoreNoData'");
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
        view = finder.findRequiredView(source, R.id.tv_subheading, "field 'tv_subheading'");
        target.tv_subheading = finder.castView(view, R.id.tv_subheading, "field 'tv_subheading'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.apply_count, "field 'applyCount'");
        target.applyCount = finder.castView(view, R.id.apply_count, "field 'applyCount'");
        view = finder.findRequiredView(source, R.id.application_information, "field 'applicationInformation'");
        target.applicationInformation = finder.castView(view, R.id.application_information, "field 'applicationInformation'");
        view = finder.findRequiredView(source, R.id.loan_tag_1_text, "field 'loanTag1'");
        target.loanTag1 = finder.castView(view, R.id.loan_tag_1_text, "field 'loanTag1'");
        view = finder.findRequiredView(source, R.id.loan_tag_2_text, "field 'loanTag2'");
        target.loanTag2 = finder.castView(view, R.id.loan_tag_2_text, "field 'loanTag2'");
        view = finder.findRequiredView(source, R.id.loan_package, "field 'loanPackage'");
        target.loanPackage = finder.castView(view, R.id.loan_package, "field 'loanPackage'");
        view = finder.findRequiredView(source, R.id.loan_pay, "field 'loanPay'");
        target.loanPay = finder.castView(view, R.id.loan_pay, "field 'loanPay'");
        view = finder.findRequiredView(source, R.id.loan_discount, "field 'loanDiscount'");
        target.loanDiscount = finder.castView(view, R.id.loan_discount, "field 'loanDiscount'");
        view = finder.findRequiredView(source, R.id.loan_package_layout, "field 'loanPackageLayout'");
        target.loanPackageLayout = finder.castView(view, R.id.loan_package_layout, "field 'loanPackageLayout'");
        view = finder.findRequiredView(source, R.id.loan_pay_layout, "field 'loanPayLayout'");
        target.loanPayLayout = finder.castView(view, R.id.loan_pay_layout, "field 'loanPayLayout'");
        view = finder.findRequiredView(source, R.id.loan_discount_layout, "field 'loanDiscountLayout'");
        target.loanDiscountLayout = finder.castView(view, R.id.loan_discount_layout, "field 'loanDiscountLayout'");
        view = finder.findRequiredView(source, R.id.loan_tag_layout, "field 'loanTagLayout'");
        target.loanTagLayout = finder.castView(view, R.id.loan_tag_layout, "field 'loanTagLayout'");
        view = finder.findRequiredView(source, R.id.score_layout, "field 'scoreLayout'");
        target.scoreLayout = finder.castView(view, R.id.score_layout, "field 'scoreLayout'");
        // loanItemLine is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.loan_item_line, "field 'loanItemLine'");
        target.loanItemLine = view;
        view = finder.findRequiredView(source, R.id.product_agent_img, "field 'productAgentImg'");
        target.productAgentImg = finder.castView(view, R.id.product_agent_img, "field 'productAgentImg'");
        view = finder.findRequiredView(source, R.id.product_agent, "field 'productAgent'");
        target.productAgent = finder.castView(view, R.id.product_agent, "field 'productAgent'");
        view = finder.findRequiredView(source, R.id.product_total_cost_text, "field 'productTotalCost'");
        target.productTotalCost = finder.castView(view, R.id.product_total_cost_text, "field 'productTotalCost'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views. Every field set in
        // bind is cleared here, in the same order.
        target.productCompanyImg = null;
        target.productPackageName = null;
        target.scoreNoData = null;
        target.score = null;
        target.tv_subheading = null;
        target.comment = null;
        target.applyCount = null;
        target.applicationInformation = null;
        target.loanTag1 = null;
        target.loanTag2 = null;
        target.loanPackage = null;
        target.loanPay = null;
        target.loanDiscount = null;
        target.loanPackageLayout = null;
        target.loanPayLayout = null;
        target.loanDiscountLayout = null;
        target.loanTagLayout = null;
        target.scoreLayout = null;
        target.loanItemLine = null;
        target.productAgentImg = null;
        target.productAgent = null;
        target.productTotalCost = null;
        target.productPrice = null;
    }
}
