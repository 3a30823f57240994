/*
 * Passes the tapped filter module, as a BaseInfoObj, to the listener.
 */
package com.cyderix.newcar.budgetfiltercar.callback;

import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

public interface TermConditionClickCallback {
    void termConditionClicked(BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj);
}
