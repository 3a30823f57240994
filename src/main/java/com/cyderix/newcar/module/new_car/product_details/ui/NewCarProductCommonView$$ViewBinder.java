/*
 * Binds a NewCarProductCommonView's fields to child views found in a source view, wires one click
 * handler, and later clears those fields. bind looks up each id through the ButterKnife Finder,
 * casts the result to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. bind must run before the target reads any of these fields, and after unbind
 * they stay null until bind runs again.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.PieChart;
import com.cyderix.newcar.R;

/**
 * The class is generic on T, so one binder serves NewCarProductCommonView and its subclasses.
 */
public class NewCarProductCommonView$$ViewBinder<T extends NewCarProductCommonView> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view whose children are searched, and finder decides how the search is done.
     * Every lookup here is required, so a missing id or a view of the wrong type stops binding
     * with an exception partway down. Fields assigned before that point stay set and later ones
     * stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is only used to build the error message when the lookup or cast
        // fails. Naming the field in it makes a failure point straight at the declaration to
        // check.
        target.sdv_car_logo = finder.castView((View) finder.findRequiredView(source, R.id.sdv_car_logo, "field 'sdv_car_logo'"), R.id.sdv_car_logo, "field 'sdv_car_logo'");
        target.tv_product_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_title, "field 'tv_product_title'"), R.id.tv_product_title, "field 'tv_product_title'");
        target.tv_car_price_text = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_price_text, "field 'tv_car_price_text'"), R.id.tv_car_price_text, "field 'tv_car_price_text'");
        target.tv_product_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_tip, "field 'tv_product_tip'"), R.id.tv_product_tip, "field 'tv_product_tip'");
        target.tv_product_downpayment_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_downpayment_money, "field 'tv_product_downpayment_money'"), R.id.tv_product_downpayment_money, "field 'tv_product_downpayment_money'");
        target.tv_downpayment_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_downpayment_rate, "field 'tv_downpayment_rate'"), R.id.tv_downpayment_rate, "field 'tv_downpayment_rate'");
        target.tv_product_monthly_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_monthly_money, "field 'tv_product_monthly_money'"), R.id.tv_product_monthly_money, "field 'tv_product_monthly_money'");
        target.tv_downpayment_monthly_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_downpayment_monthly_rate, "field 'tv_downpayment_monthly_rate'"), R.id.tv_downpayment_monthly_rate, "field 'tv_downpayment_monthly_rate'");
        target.down_payment_text = finder.castView((View) finder.findRequiredView(source, R.id.down_payment_text, "field 'down_payment_text'"), R.id.down_payment_text, "field 'down_payment_text'");
        target.loan_limit_text = finder.castView((View) finder.findRequiredView(source, R.id.loan_limit_text, "field 'loan_limit_text'"), R.id.loan_limit_text, "field 'loan_limit_text'");
        target.loan_cost_text = finder.castView((View) finder.findRequiredView(source, R.id.loan_cost_text, "field 'loan_cost_text'"), R.id.loan_cost_text, "field 'loan_cost_text'");
        target.tv_product_downpayment = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_downpayment, "field 'tv_product_downpayment'"), R.id.tv_product_downpayment, "field 'tv_product_downpayment'");
        target.tv_weikuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_weikuan, "field 'tv_weikuan'"), R.id.tv_weikuan, "field 'tv_weikuan'");
        target.tv_empty_view = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_view, "field 'tv_empty_view'"), R.id.tv_empty_view, "field 'tv_empty_view'");
        target.down_payment_title = finder.castView((View) finder.findRequiredView(source, R.id.down_payment_title, "field 'down_payment_title'"), R.id.down_payment_title, "field 'down_payment_title'");
        target.down_payment_text_first_discount = finder.castView((View) finder.findRequiredView(source, R.id.down_payment_text_first_discount, "field 'down_payment_text_first_discount'"), R.id.down_payment_text_first_discount, "field 'down_payment_text_first_discount'");
        target.down_payment_text_first = finder.castView((View) finder.findRequiredView(source, R.id.down_payment_text_first, "field 'down_payment_text_first'"), R.id.down_payment_text_first, "field 'down_payment_text_first'");
        target.bail_text = finder.castView((View) finder.findRequiredView(source, R.id.bail_text, "field 'bail_text'"), R.id.bail_text, "field 'bail_text'");
        // The field is called mChart but the layout id is chart, so the description names the
        // field rather than the id.
        target.mChart = finder.castView((View) finder.findRequiredView(source, R.id.chart, "field 'mChart'"), R.id.chart, "field 'mChart'");
        target.ll_payment = finder.castView((View) finder.findRequiredView(source, R.id.ll_payment, "field 'll_payment'"), R.id.ll_payment, "field 'll_payment'");
        // The view is kept in a local because it is used twice, once for the field and once for
        // the listener. Its description names both the field and openProductAgence, so a missing
        // view reports both dependents.
        View view = (View) finder.findRequiredView(source, R.id.rl_ang, "field 'rl_ang' and method 'openProductAgence'");
        target.rl_ang = finder.castView(view, R.id.rl_ang, "field 'rl_ang'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls openProductAgence once. target is final so this anonymous class
        // can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The captured target is called directly. unbind does not remove this listener, so
                // the view keeps a reference to the target after unbinding.
                target.openProductAgence();
            }
        });
        target.rl_first_pay = finder.castView((View) finder.findRequiredView(source, R.id.rl_first_pay, "field 'rl_first_pay'"), R.id.rl_first_pay, "field 'rl_first_pay'");
        target.rl_bail = finder.castView((View) finder.findRequiredView(source, R.id.rl_bail, "field 'rl_bail'"), R.id.rl_bail, "field 'rl_bail'");
        target.first_pay_discount = finder.castView((View) finder.findRequiredView(source, R.id.first_pay_discount, "field 'first_pay_discount'"), R.id.first_pay_discount, "field 'first_pay_discount'");
        target.detailed_layout = finder.castView((View) finder.findRequiredView(source, R.id.detailed_layout, "field 'detailed_layout'"), R.id.detailed_layout, "field 'detailed_layout'");
        target.ll_price = finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'll_price'"), R.id.ll_price, "field 'll_price'");
        target.iv_disable = finder.castView((View) finder.findRequiredView(source, R.id.iv_disable, "field 'iv_disable'"), R.id.iv_disable, "field 'iv_disable'");
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order, and does no lookups, so it
     * completes even if bind stopped partway. Listeners attached in bind stay on their views.
     */
    public void unbind(T target) {
        target.sdv_car_logo = null;
        target.tv_product_title = null;
        target.tv_car_price_text = null;
        target.tv_product_tip = null;
        target.tv_product_downpayment_money = null;
        target.tv_downpayment_rate = null;
        target.tv_product_monthly_money = null;
        target.tv_downpayment_monthly_rate = null;
        target.down_payment_text = null;
        target.loan_limit_text = null;
        target.loan_cost_text = null;
        target.tv_product_downpayment = null;
        target.tv_weikuan = null;
        target.tv_empty_view = null;
        target.down_payment_title = null;
        target.down_payment_text_first_discount = null;
        target.down_payment_text_first = null;
        target.bail_text = null;
        target.mChart = null;
        target.ll_payment = null;
        // Only the field reference is dropped here; the click listener set on this view in bind
        // remains attached.
        target.rl_ang = null;
        target.rl_first_pay = null;
        target.rl_bail = null;
        target.first_pay_discount = null;
        target.detailed_layout = null;
        target.ll_price = null;
        target.iv_disable = null;
    }
}
