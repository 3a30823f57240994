/*
 * Connects MainActivity to its layout: bind looks up nine views by id into the activity's fields
 * and wires four tab layouts to click handlers, and unbind clears those fields again. Both call
 * the parent binder first, so views handled by the base activity's binder are bound and released
 * in the same pass. Every lookup uses findRequiredView, so a layout lacking any of these ids fails
 * during bind instead of leaving a null field behind.
 */
package com.cyderix.newcar.module.main.main_home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * The string arguments only label the field or method in the error raised when a view is
     * missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // castView casts the found view to the field's declared type, and the id is passed again
        // so that a type mismatch can be reported against it.
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.new_car_img, "field 'newCarImg'");
        target.newCarImg = finder.castView(view, R.id.new_car_img, "field 'newCarImg'");
        view = finder.findRequiredView(source, R.id.new_car_text, "field 'newCarText'");
        target.newCarText = finder.castView(view, R.id.new_car_text, "field 'newCarText'");
        view = finder.findRequiredView(source, R.id.find_car_img, "field 'findCarImg'");
        target.findCarImg = finder.castView(view, R.id.find_car_img, "field 'findCarImg'");
        view = finder.findRequiredView(source, R.id.find_car_text, "field 'findCarText'");
        target.findCarText = finder.castView(view, R.id.find_car_text, "field 'findCarText'");
        view = finder.findRequiredView(source, R.id.owner_loan_img, "field 'ownerLoanImg'");
        target.ownerLoanImg = finder.castView(view, R.id.owner_loan_img, "field 'ownerLoanImg'");
        view = finder.findRequiredView(source, R.id.owner_loan_text, "field 'ownerLoanText'");
        target.ownerLoanText = finder.castView(view, R.id.owner_loan_text, "field 'ownerLoanText'");
        view = finder.findRequiredView(source, R.id.my_img, "field 'myImg'");
        target.myImg = finder.castView(view, R.id.my_img, "field 'myImg'");
        view = finder.findRequiredView(source, R.id.my_text, "field 'myText'");
        target.myText = finder.castView(view, R.id.my_text, "field 'myText'");
        // Clicks go to the four layouts, not to the image and text views inside them;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a rapid
        // double tap calls the handler once.
        view = finder.findRequiredView(source, R.id.new_car_layout, "method 'OnNewCarCick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnNewCarCick();
            }
        });
        view = finder.findRequiredView(source, R.id.find_car_layout, "method 'OnUsedCarCick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnUsedCarCick();
            }
        });
        view = finder.findRequiredView(source, R.id.owner_loan_layout, "method 'OnOwnerLoanClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnOwnerLoanClick();
            }
        });
        view = finder.findRequiredView(source, R.id.my_layout, "method 'OnMyClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnMyClick();
            }
        });
    }

    /**
     * Only the nine view fields are nulled, so the activity stops holding its views; the click
     * listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mainLayout = null;
        target.newCarImg = null;
        target.newCarText = null;
        target.findCarImg = null;
        target.findCarText = null;
        target.ownerLoanImg = null;
        target.ownerLoanText = null;
        target.myImg = null;
        target.myText = null;
    }
}
