/*
 * Connects a PaymentDialog's fields to the views in its layout through ButterKnife, and sends taps
 * on the confirm button to the dialog's OnSubmit method. bind looks up each view by resource id in
 * source through the Finder, casts it to the field's declared type and assigns it, so it must run
 * before the dialog reads any of these fields. unbind sets the same fifteen fields back to null.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.NewCarNumChooseView;

public class PaymentDialog$$ViewBinder<T extends com.cyderix.newcar.module.new_car.product_details.ui.PaymentDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * The Finder decides how source is searched. Every lookup here is required, so a layout
     * missing any of these ids makes bind fail instead of leaving a field null. The quoted
     * description names the field in that failure, and castView uses the same text if the view is
     * not of the field's type.
     */
    public void bind(final ButterKnife.Finder finder,final T target,Object source){
        View view;
        view = (View)finder.findRequiredView(source, R.id.close, "field \'close\'");
        target.close = (ImageView)finder.castView(view, R.id.close, "field \'close\'");
        view = (View)finder.findRequiredView(source, R.id.tv_product_downpayment_money, "field \'tv_product_downpayment_money\'");
        target.tv_product_downpayment_money = (TextView)finder.castView(view, R.id.tv_product_downpayment_money, "field \'tv_product_downpayment_money\'");
        view = (View)finder.findRequiredView(source, R.id.tv_product_monthly_money, "field \'tv_product_monthly_money\'");
        target.tv_product_monthly_money = (TextView)finder.castView(view, R.id.tv_product_monthly_money, "field \'tv_product_monthly_money\'");
        view = (View)finder.findRequiredView(source, R.id.loan_limit_text, "field \'loan_limit_text\'");
        target.loan_limit_text = (TextView)finder.castView(view, R.id.loan_limit_text, "field \'loan_limit_text\'");
        view = (View)finder.findRequiredView(source, R.id.loan_cost_text, "field \'loan_cost_text\'");
        target.loan_cost_text = (TextView)finder.castView(view, R.id.loan_cost_text, "field \'loan_cost_text\'");
        view = (View)finder.findRequiredView(source, R.id.tv_final_money, "field \'tv_final_money\'");
        target.tv_final_money = (TextView)finder.castView(view, R.id.tv_final_money, "field \'tv_final_money\'");
        view = (View)finder.findRequiredView(source, R.id.tv_tip, "field \'tv_tip\'");
        target.tv_tip = (TextView)finder.castView(view, R.id.tv_tip, "field \'tv_tip\'");
        view = (View)finder.findRequiredView(source, R.id.tv_surplus_money, "field \'tv_surplus_money\'");
        target.tv_surplus_money = (TextView)finder.castView(view, R.id.tv_surplus_money, "field \'tv_surplus_money\'");
        view = (View)finder.findRequiredView(source, R.id.tv_product_downpayment, "field \'tv_product_downpayment\'");
        target.tv_product_downpayment = (TextView)finder.castView(view, R.id.tv_product_downpayment, "field \'tv_product_downpayment\'");
        view = (View)finder.findRequiredView(source, R.id.tv_bail, "field \'tv_bail\'");
        target.tv_bail = (TextView)finder.castView(view, R.id.tv_bail, "field \'tv_bail\'");
        view = (View)finder.findRequiredView(source, R.id.bt_not_support, "field \'bt_not_support\'");
        target.bt_not_support = (Button)finder.castView(view, R.id.bt_not_support, "field \'bt_not_support\'");
        // The description names both the field and the OnSubmit method because this one view is
        // bound to a field and also gets the click handler below.
        view = (View)finder.findRequiredView(source, R.id.bt_comfirm, "field \'bt_comfirm\' and method \'OnSubmit\'");
        target.bt_comfirm = (Button)finder.castView(view, R.id.bt_comfirm, "field \'bt_comfirm\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // The listener captures target, so each click calls OnSubmit on the dialog passed
                // to this bind call.
                target.OnSubmit();
            }
        });
        // The error text uses the Java field name, which differs from the resource id for this
        // chooser and for forTheMonthChooseView.
        view = (View)finder.findRequiredView(source, R.id.down_payment_num_choose_view, "field \'downPaymentNumChooseView\'");
        target.downPaymentNumChooseView = (NewCarNumChooseView)finder.castView(view, R.id.down_payment_num_choose_view, "field \'downPaymentNumChooseView\'");
        view = (View)finder.findRequiredView(source, R.id.bail_num_choose_view, "field \'bail_num_choose_view\'");
        target.bail_num_choose_view = (NewCarNumChooseView)finder.castView(view, R.id.bail_num_choose_view, "field \'bail_num_choose_view\'");
        view = (View)finder.findRequiredView(source, R.id.for_the_month_num_choose_view, "field \'forTheMonthChooseView\'");
        target.forTheMonthChooseView = (NewCarNumChooseView)finder.castView(view, R.id.for_the_month_num_choose_view, "field \'forTheMonthChooseView\'");
    }

    /**
     * Clears the same fields that bind assigned, dropping the view references. The click listener
     * stays on the confirm button view.
     */
    public void unbind(T target) {
        target.close = null;
        target.tv_product_downpayment_money = null;
        target.tv_product_monthly_money = null;
        target.loan_limit_text = null;
        target.loan_cost_text = null;
        target.tv_final_money = null;
        target.tv_tip = null;
        target.tv_surplus_money = null;
        target.tv_product_downpayment = null;
        target.tv_bail = null;
        target.bt_not_support = null;
        target.bt_comfirm = null;
        target.downPaymentNumChooseView = null;
        target.bail_num_choose_view = null;
        target.forTheMonthChooseView = null;
    }
}
