/*
 * Brand section of the filter. The title comes from a fixed string resource, and the adapter
 * covers the brand list and reports clicks to a brand callback. Module id 0 makes the base class
 * lay it out in 5 columns with no spacing. refresh passes a brand id to the adapter already
 * attached to the grid.
 */
package com.cyderix.newcar.budgetfiltercar.view;

import android.support.v7.widget.RecyclerView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.adapter.BudgetFilterCarConditionBrandAdapter;
import com.cyderix.newcar.budgetfiltercar.callback.BrandConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

public class BudgetFilterCarConditionBrandWrapper extends BudgetFilterCarConditionBaseWrapper{

    private BrandConditionClickCallback mBrandConditionClickCallback;
    private BudgetFilterCarConditionModel.BudgetFilterCarConditionObj mBudgetFilterCarConditionObj;

    /**
     * The base constructor has already inflated the view by the time these fields are set; that
     * works only because getLayout returns a constant.
     */
    public BudgetFilterCarConditionBrandWrapper(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj budgetFilterCarConditionObj, BrandConditionClickCallback brandConditionClickCallback) {
        this.mBudgetFilterCarConditionObj = budgetFilterCarConditionObj;
        this.mBrandConditionClickCallback = brandConditionClickCallback;
    }

    @Override
    protected String getTitle() {
        return YXCarLoanApp.getAppContext().getString(R.string.choose_car_brand);
    }

    @Override
    protected int getLayout() {
        return R.layout.budget_filter_car_brand_item;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is built once. It stays null while no condition object exists, and in that
        // case loadData skips the grid.
        if(mAdapter == null && mBudgetFilterCarConditionObj != null){
            mAdapter = new BudgetFilterCarConditionBrandAdapter(mBudgetFilterCarConditionObj.getBrandInfoList(), mBrandConditionClickCallback);
        }
        return mAdapter;
    }

    @Override
    protected int getModuleId() {
        return 0;
    }

    /**
     * Reads the adapter from the grid rather than from mAdapter, so it has an effect only after
     * loadData has attached it.
     */
    public void refresh(int brandId){
        BudgetFilterCarConditionBrandAdapter budgetFilterCarConditionBrandAdapter = (BudgetFilterCarConditionBrandAdapter) mBudgetFilterCarTermGridview.getAdapter();
        if(budgetFilterCarConditionBrandAdapter != null){
            budgetFilterCarConditionBrandAdapter.refresh(brandId);
        }
    }
}
