/*
 * Binds the brand list and the letter index bar from the layout into the activity's fields. It
 * also wires the close and search views to the activity's OnBackCick and OnSearchCick methods,
 * after the base binder has bound its own views. Both click handlers go through Butter Knife's
 * debouncing listener, which drops a further click that arrives before the first has been handled.
 * unbind clears only the two view fields; the click listeners stay on their views.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.LetterListView;
import com.cyderix.newcar.view.PinnedHeaderListView;

public class QuotationCarBrandActivity$$ViewBinder<T extends QuotationCarBrandActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mListView = (PinnedHeaderListView) finder.castView((View) finder.findRequiredView(source, R.id.car_brand_list, "field 'mListView'"), R.id.car_brand_list, "field 'mListView'");
        target.mLetterListView = (LetterListView) finder.castView((View) finder.findRequiredView(source, R.id.letter_list, "field 'mLetterListView'"), R.id.letter_list, "field 'mLetterListView'");
        // A single local is reused because the two clickable views are only needed long enough to
        // attach their listeners.
        View view;
        view = finder.findRequiredView(source, R.id.close, "method 'OnBackCick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnBackCick();
            }
        });
        view = finder.findRequiredView(source, R.id.search, "method 'OnSearchCick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnSearchCick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mListView = null;
        target.mLetterListView = null;
    }
}
