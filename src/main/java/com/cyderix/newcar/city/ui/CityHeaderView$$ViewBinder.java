package com.cyderix.newcar.city.ui;

import android.view.View;

import com.cyderix.newcar.R;

/**
 * Fills CityHeaderView's location, history and hot fields from the views with matching ids in the
 * inflated header layout, casting each to its field type, and sets all three to null on unbind. A
 * missing id makes findRequiredView fail with the quoted field description.
 */
public class CityHeaderView$$ViewBinder<T extends com.cyderix.newcar.city.ui
        .CityHeaderView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = finder.castView(view, R.id.location, "field 'location'");
        view = finder.findRequiredView(source, R.id.history, "field 'history'");
        target.history = finder.castView(view, R.id.history, "field 'history'");
        view = finder.findRequiredView(source, R.id.hot, "field 'hot'");
        target.hot = finder.castView(view, R.id.hot, "field 'hot'");
    }

    @Override
    public void unbind(T target) {
        target.location = null;
        target.history = null;
        target.hot = null;
    }
}
