/*
 * Binds HeaderHolder's header field to the TextView with id title in a section header row, and
 * clears it on unbind; a missing view makes findRequiredView fail with the field description.
 */
package com.cyderix.newcar.city.ui;

import android.view.View;

import com.cyderix.newcar.R;

public class CityAdapter$HeaderHolder$$ViewBinder<T extends com.cyderix.newcar.city.ui
        .CityAdapter.HeaderHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'header'");
        target.header = finder.castView(view, R.id.title, "field 'header'");
    }

    @Override
    public void unbind(T target) {
        target.header = null;
    }
}
