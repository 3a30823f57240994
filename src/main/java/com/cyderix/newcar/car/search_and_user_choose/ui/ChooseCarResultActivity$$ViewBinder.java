/*
 * Binds the result screen's title bar, tab strip and result list from the layout into the
 * activity's fields, after the base binder has bound its own views. Each lookup uses
 * findRequiredView, which fails and names the missing field if the id is absent, and castView
 * checks the widget type. unbind reverses this by clearing the same three fields once the base
 * unbind has run.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

public class ChooseCarResultActivity$$ViewBinder<T extends ChooseCarResultActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.choose_car_result_tabs, "field 'mTablayout'"), R.id.choose_car_result_tabs, "field 'mTablayout'");
        target.mListView = (EndLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.choose_result_list_view, "field 'mListView'"), R.id.choose_result_list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing these references lets the views be released with the destroyed activity,
        // because the binder's target outlives nothing that needs them.
        target.mTitleView = null;
        target.mTablayout = null;
        target.mListView = null;
    }
}
