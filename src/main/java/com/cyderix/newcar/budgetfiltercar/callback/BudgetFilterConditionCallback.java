/*
 * Hands loaded filter condition data to a listener, as BudgetFilterCarConditionPresenter does on
 * success.
 */
package com.cyderix.newcar.budgetfiltercar.callback;

import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

public interface BudgetFilterConditionCallback {
    void updateConditionData(BudgetFilterCarConditionModel.BudgetFilterCarConditionObj conditionObj);
}
