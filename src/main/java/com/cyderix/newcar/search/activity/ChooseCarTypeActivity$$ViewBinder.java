/*
 * Binds ChooseCarTypeActivity's four view fields to the views found by id in the source, after the
 * base binder has bound its own fields. unbind lets the base class run first and then clears these
 * four fields, so the activity keeps no references to those views.
 */
package com.cyderix.newcar.search.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.SlidingLayer;
import com.cyderix.newcar.view.TitleView;

public class ChooseCarTypeActivity$$ViewBinder<T extends ChooseCarTypeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the inherited fields are set before these.
        super.bind(finder, target, source);
        // findRequiredView fails with a message naming the field when the id is missing from the
        // layout, and castView fails the same way when the view has a different type.
        target.mTitleView = (TitleView)finder.castView((View)finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mCarTypeExpendListView = (ExpandableListView)finder.castView((View)finder.findRequiredView(source, R.id.cartype_expendlistview_id, "field 'mCarTypeExpendListView'"), R.id.cartype_expendlistview_id, "field 'mCarTypeExpendListView'");
        target.mProListLayer = (SlidingLayer)finder.castView((View)finder.findRequiredView(source, R.id.prolist_slidinglayer_id, "field 'mProListLayer'"), R.id.prolist_slidinglayer_id, "field 'mProListLayer'");
        target.mCarLoanProListExpendListView = (ExpandableListView)finder.castView((View)finder.findRequiredView(source, R.id.prolist_expendlist_id, "field 'mCarLoanProListExpendListView'"), R.id.prolist_expendlist_id, "field 'mCarLoanProListExpendListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTitleView = null;
        target.mCarTypeExpendListView = null;
        target.mProListLayer = null;
        target.mCarLoanProListExpendListView = null;
    }
}
