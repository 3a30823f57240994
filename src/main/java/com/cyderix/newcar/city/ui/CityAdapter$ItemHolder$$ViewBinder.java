/*
 * Binds ItemHolder's text field to the TextView with id text and its header field to the view with
 * id header, then clears both on unbind. The header needs no cast because its field is declared as
 * a plain View.
 */
package com.cyderix.newcar.city.ui;

import android.view.View;

import com.cyderix.newcar.R;

public class CityAdapter$ItemHolder$$ViewBinder<T extends com.cyderix.newcar.city.ui
        .CityAdapter.ItemHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = view;
    }

    @Override
    public void unbind(T target) {
        target.text = null;
        target.header = null;
    }
}
