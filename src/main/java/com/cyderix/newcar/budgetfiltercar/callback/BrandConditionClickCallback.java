/*
 * Receives the hot-sale brand a user tapped, as its BrandInfo.
 */
package com.cyderix.newcar.budgetfiltercar.callback;

import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

public interface BrandConditionClickCallback {
    void brandConditionClicked(BudgetFilterCarConditionModel.BrandInfo brandInfo);
}
