/*
 * Signals changes to sort, price, brand or further filters, and requests for a total count.
 */
package com.cyderix.newcar.budgetfiltercar.callback;

public interface BudgetTabCallBack {
    void BudgetFilterSortUpdated(int pos);
    void BudgetFilterPriceUpdated(int pos);
    void BudgetFilterBrandUpdated();
    void BudgetFilterMoreFilterUpdate();
    void budgetFilterRequestTotalCount();
}
