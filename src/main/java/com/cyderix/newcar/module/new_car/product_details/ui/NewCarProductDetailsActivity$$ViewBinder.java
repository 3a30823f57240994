/*
 * Binds the product detail activity's title bar, page switch layout, several labelled views and
 * bottom action views to views found in source. It also routes four clickable views to activity
 * methods. Both bind and unbind call the base activity binder first, so inherited fields are
 * handled before the activity's own. unbind clears fields only, and the click listeners stay on
 * their views.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.PageSwitchLayout;

/**
 * Extends the base binder rather than implementing ViewBinder directly, so the fields declared on
 * the base activity are bound by super.bind.
 */
public class NewCarProductDetailsActivity$$ViewBinder<T extends NewCarProductDetailsActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // mTitleView takes the result of findRequiredView with no castView step, unlike every
        // other field here.
        target.mTitleView = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mMenuButton = finder.castView((View) finder.findRequiredView(source, R.id.rl_menu, "field 'mMenuButton'"), R.id.rl_menu, "field 'mMenuButton'");
        target.mcoySnapPageLayout = finder.castView((View) finder.findRequiredView(source, R.id.page_switch_layout, "field 'mcoySnapPageLayout'"), R.id.page_switch_layout, "field 'mcoySnapPageLayout'");
        target.tv_city_not_support = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_not_support, "field 'tv_city_not_support'"), R.id.tv_city_not_support, "field 'tv_city_not_support'");
        target.view_other_cities = finder.castView((View) finder.findRequiredView(source, R.id.view_other_cities, "field 'view_other_cities'"), R.id.view_other_cities, "field 'view_other_cities'");
        // view_submit both fills a field and triggers OnImmediateApplicationLayout, so the lookup
        // is done once and its description names both.
        View view = (View) finder.findRequiredView(source, R.id.view_submit, "field 'view_submit' and method 'OnImmediateApplicationLayout'");
        target.view_submit = finder.castView(view, R.id.view_submit, "field 'view_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.OnImmediateApplicationLayout();
            }
        });
        // A second local is needed because view still refers to the submit view. rl_tel likewise
        // gets both its field and the tel handler.
        View view2 = (View) finder.findRequiredView(source, R.id.rl_tel, "field 'rl_tel' and method 'tel'");
        target.rl_tel = finder.castView(view2, R.id.rl_tel, "field 'rl_tel'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.tel();
            }
        });
        target.rl_submit = finder.castView((View) finder.findRequiredView(source, R.id.rl_submit, "field 'rl_submit'"), R.id.rl_submit, "field 'rl_submit'");
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_back has no field and is looked up only to attach back. It is still a required
            // lookup, so a layout without it fails binding.
            public void doClick(View v) {
                target.back();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_share is handled like rl_back: there is no field, only the share handler, and the
            // view must exist in the layout.
            public void doClick(View v) {
                target.share();
            }
        });
    }

    /**
     * super.unbind runs first and clears the inherited fields. rl_back and rl_share have no
     * fields, so nothing here refers to them.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.mTitleView = null;
        target.mTitle = null;
        target.mMenuButton = null;
        target.mcoySnapPageLayout = null;
        target.tv_city_not_support = null;
        target.view_other_cities = null;
        target.view_submit = null;
        target.rl_tel = null;
        target.rl_submit = null;
    }
}
