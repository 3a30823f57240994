package com.cyderix.newcar.city.ui;

import android.view.View;

import com.cyderix.newcar.R;

/**
 * Looks up the title TextView and the recycler_view RecyclerView in the inflated layout and
 * assigns them to CityCommView's fields, failing with the field description if either is missing;
 * unbind sets both back to null.
 */
public class CityCommView$$ViewBinder<T extends com.cyderix.newcar.city.ui
        .CityCommView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.recyclerView = null;
    }
}
