/*
 * ButterKnife binder that connects the budget condition activity's view fields to its layout and
 * releases them. bind lets the parent binder attach its views first, then looks up six required
 * views by id and casts each to its field's type. unbind calls the parent and nulls the same six
 * fields, so the fields are usable only between bind and unbind.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class BudgetFilterConditionActivity$$ViewBinder<T extends BudgetFilterConditionActivity>
        extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails on a missing id instead of returning null, and the description
        // string names the field in that failure; castView then checks the view against the
        // field's declared type.
        target.mTitleView = (TitleView) finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mBudgetFilterContentView = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.condition_contentview, "field 'mBudgetFilterContentView'"), R.id.condition_contentview, "field 'mBudgetFilterContentView'");
        target.mMoreBrandView = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.more_brand, "field 'mMoreBrandView'"), R.id.more_brand, "field 'mMoreBrandView'");
        target.mBudgetTotalView = (TextView) finder.castView(finder.findRequiredView(source, R.id.budget_total_view, "field 'mBudgetTotalView'"), R.id.budget_total_view, "field 'mBudgetTotalView'");
        target.mResetView = (TextView) finder.castView(finder.findRequiredView(source, R.id.reset_id, "field 'mResetView'"), R.id.reset_id, "field 'mResetView'");
        target.mBrandChooseTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.brand_choose_textview, "field 'mBrandChooseTextView'"), R.id.brand_choose_textview, "field 'mBrandChooseTextView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields after the parent's unbind stops the activity from holding views of a
        // torn-down layout.
        target.mTitleView = null;
        target.mBudgetFilterContentView = null;
        target.mMoreBrandView = null;
        target.mBudgetTotalView = null;
        target.mResetView = null;
        target.mBrandChooseTextView = null;
    }
}
