/*
 * Connects NewCarFragment's annotated fields and click methods to the views found by id in the
 * source. bind assigns eight view fields, each cast to its declared type, and attaches debounced
 * click listeners that call OnSearchCick, OnSuspensionCick and OnCityCick on the fragment. unbind
 * clears the same eight fields, so the fragment drops its references to the views, but the
 * listeners stay on the views.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.view.EndLoadListView;

public class NewCarFragment$$ViewBinder<T extends NewCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, so each of these
        // ids must exist in the fragment's layout.
        target.endLoadListView = (EndLoadListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view,
                "field 'endLoadListView'"), R.id.list_view, "field 'endLoadListView'");
        target.mPreferentialImg = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.preferential_img, "field 'mPreferentialImg'"), R.id.preferential_img, "field 'mPreferentialImg'");
        target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_text, "field 'textView'"), R.id.left_text, "field 'textView'");
        target.leftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.left_img, "field 'leftImg'"), R.id.left_img, "field 'leftImg'");
        target.rightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_img, "field 'rightImg'"), R.id.right_img, "field 'rightImg'");
        target.titleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'OnSearchCick'");
        target.searchLayout = (LinearLayout) finder.castView(view, R.id.search_layout, "field 'searchLayout'");
        // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
        // double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSearchCick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.suspension, "field 'suspension' and method 'OnSuspensionCick'");
        target.suspension = (SimpleDraweeView) finder.castView(view, R.id.suspension, "field 'suspension'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSuspensionCick();
            }
        });
        // left_layout has no field on the fragment; only its click is wired, to OnCityCick.
        view=(View) finder.findRequiredView(source,R.id.left_layout,"method 'OnCityCick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCityCick();
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the anonymous listeners still capture the target until
        // the views themselves are released.
        target.endLoadListView = null;
        target.mPreferentialImg = null;
        target.textView = null;
        target.leftImg = null;
        target.rightImg = null;
        target.titleLayout = null;
        target.searchLayout = null;
        target.suspension = null;
    }
}
