/*
 * Assigns the twelve @Bind fields of NewCarProductDetailsView to views found in source and clears
 * them again in unbind. Every lookup is required, so bind stops with an exception at the first id
 * that is missing or of the wrong type, leaving the later fields null. No click listeners are set
 * here. NewCarProductDetailsView passes its inflated child layout as source, so the ids are
 * searched inside that layout.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class NewCarProductDetailsView$$ViewBinder<T extends NewCarProductDetailsView> implements ButterKnife.ViewBinder<T> {
    /**
     * The target's fields are package-private, so this binder, which sits in the same package, can
     * assign them directly.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.product_company_img = finder.castView((View) finder.findRequiredView(source, R.id.product_company_img, "field 'product_company_img'"), R.id.product_company_img, "field 'product_company_img'");
        target.product_package_name = finder.castView((View) finder.findRequiredView(source, R.id.product_package_name, "field 'product_package_name'"), R.id.product_package_name, "field 'product_package_name'");
        target.score = finder.castView((View) finder.findRequiredView(source, R.id.score, "field 'score'"), R.id.score, "field 'score'");
        target.comment = finder.castView((View) finder.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'");
        target.apply_count = finder.castView((View) finder.findRequiredView(source, R.id.apply_count, "field 'apply_count'"), R.id.apply_count, "field 'apply_count'");
        target.loan_application_information = finder.castView((View) finder.findRequiredView(source, R.id.loan_application_information, "field 'loan_application_information'"), R.id.loan_application_information, "field 'loan_application_information'");
        target.loan_application_information_title = finder.castView((View) finder.findRequiredView(source, R.id.loan_application_information_title, "field 'loan_application_information_title'"), R.id.loan_application_information_title, "field 'loan_application_information_title'");
        // tv_fen, tv_comments and rl_discount have their visibility changed in initView and
        // updateCommonView. They must therefore exist in the layout even when hidden, or binding
        // fails before those calls.
        target.tv_fen = finder.castView((View) finder.findRequiredView(source, R.id.tv_fen, "field 'tv_fen'"), R.id.tv_fen, "field 'tv_fen'");
        target.tv_comments = finder.castView((View) finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments'"), R.id.tv_comments, "field 'tv_comments'");
        target.tv_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.tv_shengyu = finder.castView((View) finder.findRequiredView(source, R.id.tv_shengyu, "field 'tv_shengyu'"), R.id.tv_shengyu, "field 'tv_shengyu'");
        target.rl_discount = finder.castView((View) finder.findRequiredView(source, R.id.rl_discount, "field 'rl_discount'"), R.id.rl_discount, "field 'rl_discount'");
    }

    /**
     * After this the view's fields are null. updateCommonView dereferences them without checks, so
     * it must not run on an unbound view.
     */
    public void unbind(T target) {
        target.product_company_img = null;
        target.product_package_name = null;
        target.score = null;
        target.comment = null;
        target.apply_count = null;
        target.loan_application_information = null;
        target.loan_application_information_title = null;
        target.tv_fen = null;
        target.tv_comments = null;
        target.tv_time = null;
        target.tv_shengyu = null;
        target.rl_discount = null;
    }
}
