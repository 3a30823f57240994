/*
 * Binds the views of CarDesHolder's layout into its fields and clears them again. bind looks up
 * each view by id in the source through the ButterKnife finder and casts it to the widget type of
 * its field. unbind sets all five of those fields back to null.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class CarDesHolder$$ViewBinder<T extends CarDesHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails at bind time with
        // the quoted field name in the message instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_car_model, "field 'tvCarModel'");
        target.tvCarModel = (TextView) finder.castView(view, R.id.tv_car_model, "field 'tvCarModel'");
        view = finder.findRequiredView(source, R.id.calculator_first_page_title, "field 'calculatorTitle'");
        target.calculatorTitle = (TextView) finder.castView(view, R.id.calculator_first_page_title, "field 'calculatorTitle'");
        view = finder.findRequiredView(source, R.id.tv_naked_car_price, "field 'tvNakedCarPrice'");
        target.tvNakedCarPrice = (EditText) finder.castView(view, R.id.tv_naked_car_price, "field 'tvNakedCarPrice'");
        view = finder.findRequiredView(source, R.id.car_price_layout, "field 'carPriceLayout'");
        target.carPriceLayout = (RelativeLayout) finder.castView(view, R.id.car_price_layout, "field 'carPriceLayout'");
        view = finder.findRequiredView(source, R.id.car_type_layout, "field 'carTypeLayout'");
        target.carTypeLayout = (RelativeLayout) finder.castView(view, R.id.car_type_layout, "field 'carTypeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references keeps the target from holding views after unbinding.
        target.tvCarModel = null;
        target.calculatorTitle = null;
        target.tvNakedCarPrice = null;
        target.carPriceLayout = null;
        target.carTypeLayout = null;
    }
}
