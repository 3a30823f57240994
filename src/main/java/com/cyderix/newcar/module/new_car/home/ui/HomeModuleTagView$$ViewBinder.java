/*
 * Wires the two views of HomeModuleTagView's inflated layout into its fields through ButterKnife:
 * bind looks up each id in the source view and casts it, and unbind sets the same two fields back
 * to null.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.view.MyGridView;

public class HomeModuleTagView$$ViewBinder<T extends HomeModuleTagView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is absent from the source view, so the tag layout
        // must contain both ids.
        target.mGridView = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        target.moduleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.module_tag_layout, "field 'moduleLayout'"), R.id.module_tag_layout, "field 'moduleLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.moduleLayout = null;
    }
}
