/*
 * BudgetFilterDataPresenter sends a result page on success and calls onError for any other state.
 */
package com.cyderix.newcar.budgetfiltercar.callback;

import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;

public interface BudgetFilterDataCallback {
    void updateBudgetData(BudgetFilterCarDataModel.BudgetFilterCarDataObj budgetFilterCarDataObj);

    void onError();
}
