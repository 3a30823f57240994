/*
 * Binds the title, car name and image views of HotCarDefaultCommonView's layout through
 * ButterKnife and routes clicks on the common_layout container to its OnCick method. unbind nulls
 * the three view fields and leaves the click listener in place.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;

public class HotCarDefaultCommonView$$ViewBinder<T extends HotCarDefaultCommonView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.carTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car, "field 'carTextView'"), R.id.car, "field 'carTextView'");
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'");
        target.image = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        View view;
        // The container is found only to take the click listener and is not stored.
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps call OnCick once.
        view = (View) finder.findRequiredView(source, R.id.common_layout, "method 'OnCick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnCick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.carTextView = null;
        target.titleTextView = null;
        target.image = null;
    }
}
