/*
 * Binds the three views of one grid tile (text, image and clickable layout) into a
 * HomeModuleTagViewAdapter.ViewHolder through ButterKnife. bind looks each one up by id and casts
 * it, and unbind sets the same three fields back to null.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class HomeModuleTagViewAdapter$ViewHolder$$ViewBinder<T extends com.cyderix.newcar.module.new_car.home.ui.HomeModuleTagViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // All three ids must be in list_item_home_module, which the adapter inflates for each new
        // tile; an absent id makes findRequiredView throw.
        target.mText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
        target.image = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.mLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'mLayout'"), R.id.layout, "field 'mLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mText = null;
        target.image = null;
        target.mLayout = null;
    }
}
