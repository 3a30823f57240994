/*
 * Binds the views of a commercial insurance holder into its fields and connects four option views
 * to a single click handler. bind looks up each id in the source through the Finder, casts the
 * view to the field's type and assigns it. The all, economic, basic and custom option views also
 * get a debouncing listener that passes the clicked view to the target's insuranceOption, so that
 * method must tell the four apart by the view it receives. unbind sets every field back to null,
 * and bind must run before anything reads these fields.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

/**
 * T is bounded by CommercialInsuranceHolder, so the same binder works for that class and for any
 * subclass of it.
 */
public class CommercialInsuranceHolder$$ViewBinder<T extends CommercialInsuranceHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView does not return null for a missing id; it fails, and the description
        // string (here "field 'insuranceDetail'") goes into the error message so it shows which
        // binding broke. castView then checks that the view matches the field's declared type.
        target.insuranceDetail = finder.castView((View) finder.findRequiredView(source, R.id.insurance_detail, "field 'insuranceDetail'"), R.id.insurance_detail, "field 'insuranceDetail'");
        target.insuranceOption = finder.castView((View) finder.findRequiredView(source, R.id.insurance_option, "field 'insuranceOption'"), R.id.insurance_option, "field 'insuranceOption'");
        // The local view is reused for each clickable option because each found view is needed
        // twice: once cast into its field and once to receive the click listener.
        View view;
        view = finder.findRequiredView(source, R.id.all_insurance, "field 'allInsurance' and method 'insuranceOption'");
        target.allInsurance = finder.castView(view, R.id.all_insurance, "field 'allInsurance'");
        // DebouncingOnClickListener filters out clicks that come in rapid succession, so a quick
        // double tap reaches insuranceOption once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insuranceOption(p0);
            }
        });
        // Economic, basic and custom follow the same pattern as all_insurance and share the one
        // handler. The description mentions both the field and the method, so a failure message
        // names both bindings that depend on the id.
        view = finder.findRequiredView(source, R.id.economic_insurance, "field 'economicInsurance' and method 'insuranceOption'");
        target.economicInsurance = finder.castView(view, R.id.economic_insurance, "field 'economicInsurance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insuranceOption(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.basic_insurance, "field 'basicInsurance' and method 'insuranceOption'");
        target.basicInsurance = finder.castView(view, R.id.basic_insurance, "field 'basicInsurance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insuranceOption(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.custom_insurance, "field 'customInsurance' and method 'insuranceOption'");
        target.customInsurance = finder.castView(view, R.id.custom_insurance, "field 'customInsurance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insuranceOption(p0);
            }
        });
        // The ten rows are bound one through ten, each to the type its field declares. A missing
        // id or a wrong type fails here instead of at first use.
        target.insuranceOne = finder.castView((View) finder.findRequiredView(source, R.id.insurance_one, "field 'insuranceOne'"), R.id.insurance_one, "field 'insuranceOne'");
        target.insuranceTwo = finder.castView((View) finder.findRequiredView(source, R.id.insurance_two, "field 'insuranceTwo'"), R.id.insurance_two, "field 'insuranceTwo'");
        target.insuranceThree = finder.castView((View) finder.findRequiredView(source, R.id.insurance_three, "field 'insuranceThree'"), R.id.insurance_three, "field 'insuranceThree'");
        target.insuranceFour = finder.castView((View) finder.findRequiredView(source, R.id.insurance_four, "field 'insuranceFour'"), R.id.insurance_four, "field 'insuranceFour'");
        target.insuranceFive = finder.castView((View) finder.findRequiredView(source, R.id.insurance_five, "field 'insuranceFive'"), R.id.insurance_five, "field 'insuranceFive'");
        target.insuranceSix = finder.castView((View) finder.findRequiredView(source, R.id.insurance_six, "field 'insuranceSix'"), R.id.insurance_six, "field 'insuranceSix'");
        target.insuranceSeven = finder.castView((View) finder.findRequiredView(source, R.id.insurance_seven, "field 'insuranceSeven'"), R.id.insurance_seven, "field 'insuranceSeven'");
        target.insuranceEight = finder.castView((View) finder.findRequiredView(source, R.id.insurance_eight, "field 'insuranceEight'"), R.id.insurance_eight, "field 'insuranceEight'");
        target.insuranceNine = finder.castView((View) finder.findRequiredView(source, R.id.insurance_nine, "field 'insuranceNine'"), R.id.insurance_nine, "field 'insuranceNine'");
        target.insuranceTen = finder.castView((View) finder.findRequiredView(source, R.id.insurance_ten, "field 'insuranceTen'"), R.id.insurance_ten, "field 'insuranceTen'");
        target.insurancePrice = finder.castView((View) finder.findRequiredView(source, R.id.insurance_price, "field 'insurancePrice'"), R.id.insurance_price, "field 'insurancePrice'");
    }

    /**
     * Only the holder's references are cleared. After unbind, any code that reads these fields
     * gets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.insuranceDetail = null;
        target.insuranceOption = null;
        target.allInsurance = null;
        target.economicInsurance = null;
        target.basicInsurance = null;
        target.customInsurance = null;
        target.insuranceOne = null;
        target.insuranceTwo = null;
        target.insuranceThree = null;
        target.insuranceFour = null;
        target.insuranceFive = null;
        target.insuranceSix = null;
        target.insuranceSeven = null;
        target.insuranceEight = null;
        target.insuranceNine = null;
        target.insuranceTen = null;
        target.insurancePrice = null;
    }
}
