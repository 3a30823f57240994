/*
 * Connects the four widget fields of BindingCreditCardActivity to views in its layout with
 * ButterKnife, and clears them again. bind first runs the parent binder for the base activity's
 * fields, then looks up each id with findRequiredView. A layout missing any of these ids therefore
 * fails at bind time instead of leaving a null field. unbind mirrors this, nulling the same fields
 * after the parent's unbind.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class BindingCreditCardActivity$$ViewBinder<T extends BindingCreditCardActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super .bind(finder, target, source);
        // The quoted field name is used in the error raised when the view is absent or cannot be
        // cast to the field's type.
        target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source,
                R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.et_number = (EditText) finder.castView((View) finder.findRequiredView(source,
                R.id.et_number, "field 'et_number'"), R.id.et_number, "field 'et_number'");
        target.binding = (Button) finder.castView((View) finder.findRequiredView(source, R.id.binding,
                "field 'binding'"), R.id.binding, "field 'binding'");
        target.tv_person_name = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_person_name,
                "field 'tv_person_name'"), R.id.tv_person_name,"field 'tv_person_name'");
    }

    @Override
    public void unbind(T target) {
        super .unbind(target);
        // Nulling the fields drops the activity's references to its views once binding ends.
        target.mTitleView = null;
        target.et_number = null;
        target.binding = null;
        target.tv_person_name = null;
    }
}
