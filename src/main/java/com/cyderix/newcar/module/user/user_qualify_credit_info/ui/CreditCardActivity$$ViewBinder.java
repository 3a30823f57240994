/*
 * Connects the four widget fields of CreditCardActivity to views in its layout with ButterKnife,
 * and clears them again. bind runs the parent binder first, then resolves each id with
 * findRequiredView, so a layout missing one of these ids fails as soon as binding runs. unbind
 * nulls the same four fields after the parent's unbind, so the activity no longer holds its views.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class CreditCardActivity$$ViewBinder<T extends CreditCardActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super .bind(finder, target, source);
        target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source,
                R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        // The quoted field name is what the error message names if this view is absent or not a
        // TextView.
        target.tv_bank_card_unbind = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_bank_card_unbind, "field 'tv_bank_card_unbind'"), R.id.tv_bank_card_unbind,
                "field 'tv_bank_card_unbind'");
        target.tv_bank_name = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_number = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_bank_number, "field 'tv_bank_number'"), R.id.tv_bank_number, "field 'tv_bank_number'");
    }

    @Override
    public void unbind(T target) {
        super .unbind(target);
        target.mTitleView = null;
        // Each field bound above is cleared here in the same set, so nothing bound outlives
        // unbind.
        target.tv_bank_card_unbind = null;
        target.tv_bank_name = null;
        target.tv_bank_number = null;
    }
}
