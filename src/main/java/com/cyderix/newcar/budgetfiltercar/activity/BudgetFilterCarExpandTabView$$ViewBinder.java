/*
 * Fills the tab header's layout, text and icon fields from the inflated view tree, and empties
 * them again later. bind runs each field's lookup in turn, and unbind clears the same fields.
 */
package com.cyderix.newcar.budgetfiltercar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

/**
 * <p>筛选Tab头视图Binder</p>
 */
public class BudgetFilterCarExpandTabView$$ViewBinder<T extends BudgetFilterCarExpandTabView> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field goes through the same two steps. findRequiredView looks up the id inside source,
     * and castView casts the result to the field's type. In ButterKnife, a required view whose id
     * is absent raises an error naming the field, so every id listed here must exist in the
     * inflated layout. The quoted field name is used only in that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Note that the brand text is bound from budget_brand_text rather than a brand_text id, so
        // a layout edit must keep that id.
        target.mBrandLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.brand_layout, "field 'mBrandLayout'"), R.id.brand_layout, "field 'mBrandLayout'");
        target.mSortLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout'"), R.id.sort_layout, "field 'mSortLayout'");
        target.mPriceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.price_layout, "field 'mPriceLayout'"), R.id.price_layout, "field 'mPriceLayout'");
        target.mMoreFilterLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.more_filter_layout, "field 'mMoreFilterLayout'"), R.id.more_filter_layout, "field 'mMoreFilterLayout'");
        target.mSortText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sort_text, "field 'mSortText'"), R.id.sort_text, "field 'mSortText'");
        target.mPriceText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_text, "field 'mPriceText'"), R.id.price_text, "field 'mPriceText'");
        target.mBrandText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.budget_brand_text, "field 'mBrandText'"), R.id.budget_brand_text, "field 'mBrandText'");
        target.mMoreFilterText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.more_filter_text, "field 'mMoreFilterText'"), R.id.more_filter_text, "field 'mMoreFilterText'");
        target.mSortImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sort_img, "field 'mSortImg'"), R.id.sort_img, "field 'mSortImg'");
        target.mPriceImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.price_img, "field 'mPriceImg'"), R.id.price_img, "field 'mPriceImg'");
        target.mBrandImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.brand_img, "field 'mBrandImg'"), R.id.brand_img, "field 'mBrandImg'");
        target.mMoreFilterImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.more_filter_img, "field 'mMoreFilterImg'"), R.id.more_filter_img, "field 'mMoreFilterImg'");
        target.mMoreFilterMarkView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.more_filter_tab_mark_view, "field 'mMoreFilterMarkView'"), R.id.more_filter_tab_mark_view, "field 'mMoreFilterMarkView'");

    }

    /**
     * Clears the same fields that bind set, so the target holds no references into the view tree
     * after unbinding. Any bound view used after this call is null.
     */
    @Override
    public void unbind(T target) {

        target.mBrandLayout = null;
        target.mSortLayout = null;
        target.mPriceLayout = null;
        target.mMoreFilterLayout = null;
        target.mSortText = null;
        target.mPriceText = null;
        target.mBrandText = null;
        target.mMoreFilterText = null;
        target.mSortImg = null;
        target.mPriceImg = null;
        target.mBrandImg = null;
        target.mMoreFilterImg = null;
        target.mMoreFilterMarkView = null;
    }
}
