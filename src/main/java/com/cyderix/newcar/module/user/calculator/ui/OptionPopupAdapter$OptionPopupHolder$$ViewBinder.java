/*
 * Binds the option text view of OptionPopupAdapter's inner row holder to tvOption and sets it to
 * null on unbind.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class OptionPopupAdapter$OptionPopupHolder$$ViewBinder<T extends OptionPopupAdapter.OptionPopupHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvOption = finder.castView((View) finder.findRequiredView(source, R.id.tv_option, "field 'tvOption'"), R.id.tv_option, "field 'tvOption'");
    }

    @Override
    public void unbind(T target) {
        target.tvOption = null;
    }
}
