/*
 * Binds the thirteen views of the necessary expenses holder, each to the field of the same name,
 * and clears them all on unbind. Each id is looked up as required and cast to the field's declared
 * type, so a missing id or a type mismatch fails during bind and the description names the field.
 * This binder attaches no listeners; it only fills in view references.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;

public class NecessaryExpensesHolder$$ViewBinder<T extends NecessaryExpensesHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is independent of the others, so the order of these lines carries no
        // meaning. A new binding needs one line here and a matching null assignment in unbind.
        target.rl_necessary_expenses = finder.castView((View) finder.findRequiredView(source, R.id.rl_necessary_expenses, "field 'rl_necessary_expenses'"), R.id.rl_necessary_expenses, "field 'rl_necessary_expenses'");
        target.tv_necessary_expenses_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_necessary_expenses_price, "field 'tv_necessary_expenses_price'"), R.id.tv_necessary_expenses_price, "field 'tv_necessary_expenses_price'");
        target.tv_necessary_expenses_spring = finder.castView((View) finder.findRequiredView(source, R.id.tv_necessary_expenses_spring, "field 'tv_necessary_expenses_spring'"), R.id.tv_necessary_expenses_spring, "field 'tv_necessary_expenses_spring'");
        target.iv_necessary_expenses_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_necessary_expenses_arrow, "field 'iv_necessary_expenses_arrow'"), R.id.iv_necessary_expenses_arrow, "field 'iv_necessary_expenses_arrow'");
        // The five ll_ containers are bound in sequence, each cast to whatever layout type its
        // field declares.
        target.ll_necessary = finder.castView((View) finder.findRequiredView(source, R.id.ll_necessary, "field 'll_necessary'"), R.id.ll_necessary, "field 'll_necessary'");
        target.ll_purchase = finder.castView((View) finder.findRequiredView(source, R.id.ll_purchase, "field 'll_purchase'"), R.id.ll_purchase, "field 'll_purchase'");
        target.ll_compulsory = finder.castView((View) finder.findRequiredView(source, R.id.ll_compulsory, "field 'll_compulsory'"), R.id.ll_compulsory, "field 'll_compulsory'");
        target.ll_vehicles = finder.castView((View) finder.findRequiredView(source, R.id.ll_vehicles, "field 'll_vehicles'"), R.id.ll_vehicles, "field 'll_vehicles'");
        target.ll_card = finder.castView((View) finder.findRequiredView(source, R.id.ll_card, "field 'll_card'"), R.id.ll_card, "field 'll_card'");
        // The value views come next. Their types also come from the fields, so changing a field's
        // type requires the layout view to match it, or castView fails.
        target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        target.tv_compulsory = finder.castView((View) finder.findRequiredView(source, R.id.tv_compulsory, "field 'tv_compulsory'"), R.id.tv_compulsory, "field 'tv_compulsory'");
        target.tv_vehicles = finder.castView((View) finder.findRequiredView(source, R.id.tv_vehicles, "field 'tv_vehicles'"), R.id.tv_vehicles, "field 'tv_vehicles'");
        // et_card is bound the same way as the others; castView enforces whatever input view type
        // the field uses.
        target.et_card = finder.castView((View) finder.findRequiredView(source, R.id.et_card, "field 'et_card'"), R.id.et_card, "field 'et_card'");
    }

    /**
     * Sets all thirteen fields to null, so code that runs after unbind must not read them until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.rl_necessary_expenses = null;
        target.tv_necessary_expenses_price = null;
        target.tv_necessary_expenses_spring = null;
        target.iv_necessary_expenses_arrow = null;
        target.ll_necessary = null;
        target.ll_purchase = null;
        target.ll_compulsory = null;
        target.ll_vehicles = null;
        target.ll_card = null;
        target.tv_price = null;
        target.tv_compulsory = null;
        target.tv_vehicles = null;
        target.et_card = null;
    }
}
