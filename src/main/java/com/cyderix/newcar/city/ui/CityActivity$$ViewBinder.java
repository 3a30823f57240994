/*
 * Binds CityActivity's list, letter-index and title fields to their views by resource id after the
 * base activity binder has run, and clears the same three fields on unbind. findRequiredView gets
 * each id with a field description used in its error text, and castView converts the found view to
 * the field's declared type.
 */
package com.cyderix.newcar.city.ui;

import android.view.View;

import com.cyderix.newcar.R;

public class CityActivity$$ViewBinder<T extends com.cyderix.newcar.city.ui
        .CityActivity> extends com.cyderix.newcar.main.base
        .BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.city_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.city_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.letter_list, "field 'mLetterListView'");
        target.mLetterListView = finder.castView(view, R.id.letter_list, "field 'mLetterListView'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mListView = null;
        target.mLetterListView = null;
        target.mTitleView = null;
    }
}
