/*
 * Toggles the necessary-expenses panel by remembering whether it is shown and calling the view's
 * show or hide method to match.
 */
package com.cyderix.newcar.module.user.calculator.necessary;

public class NecessaryExpensesHolderPresenter implements NecessaryExpensesHolderContract.NecessaryExpensesHolderPresenter {
    private NecessaryExpensesHolderContract.NecessaryExpensesHolderView necessaryHolderView;
    private boolean necessaryExpensesIsShow = false;


    public NecessaryExpensesHolderPresenter(NecessaryExpensesHolderContract.NecessaryExpensesHolderView necessaryHolderView) {
        this.necessaryHolderView = necessaryHolderView;
    }

    @Override
    public void setNecessaryExpensesIsShow(boolean necessaryExpensesIsShow) {
        // Only updates the flag and does not call the view, so the next toggle acts on it: after
        // setting true, a toggle hides the panel and resets the flag to false.
        this.necessaryExpensesIsShow = necessaryExpensesIsShow;
    }

    @Override
    public void showOrHiddenNecessaryExpensesDetailAndOption() {
        if (!necessaryExpensesIsShow) {
            necessaryHolderView.showNecessaryExpenses();
        } else {
            necessaryHolderView.hiddenNecessaryExpenses();
        }
        necessaryExpensesIsShow = !necessaryExpensesIsShow;
    }
}
