/*
 * One term group of the "more filter" panel. The title and module id come from the given
 * BaseInfoObj, and the adapter built over that same object reports clicks to the term callback.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.support.v7.widget.RecyclerView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionTermAdapter;
import com.cyderix.newcar.budgetfiltercar.callback.TermConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

public class BudgetFilterCarConditionTermWrapper extends BudgetFilterCarConditionBaseWrapper{

    private TermConditionClickCallback mTermConditionClickCallback;
    private BudgetFilterCarConditionModel.BaseInfoObj mTermInfo;
    public BudgetFilterCarConditionTermWrapper(BudgetFilterCarConditionModel.BaseInfoObj baseInfo, TermConditionClickCallback termConditionClickCallback) {
        this.mTermInfo =  baseInfo;
        this.mTermConditionClickCallback = termConditionClickCallback;
    }

    @Override
    protected String getTitle() {
        // With no info, the title is null.
        return mTermInfo != null ? mTermInfo.getModuleName() : null;
    }

    @Override
    protected int getLayout() {
        return R.layout.budget_filter_car_term_item;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Built once over the whole info object, which the adapter later exposes through
        // getBaseInfoObj.
        if(mAdapter == null && mTermInfo != null){
            mAdapter = new BudgetFilterCarConditionTermAdapter(mTermInfo, mTermConditionClickCallback);
        }
        return mAdapter;
    }

    @Override
    protected int getModuleId() {
        // Without info this falls back to 0, which the base class turns into a 5-column grid.
        return mTermInfo != null ? mTermInfo.getModuleId() : 0;
    }

}
