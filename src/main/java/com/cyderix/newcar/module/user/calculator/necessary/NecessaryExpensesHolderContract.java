/*
 * Pairs a view that shows or hides the necessary-expenses details with a presenter that toggles
 * between them and can be told the current visibility, so the two stay in step.
 */
package com.cyderix.newcar.module.user.calculator.necessary;

public interface NecessaryExpensesHolderContract {

    interface NecessaryExpensesHolderView {
        /**
         * 显示购车必要支出的详情和选项
         */
        void showNecessaryExpenses();

        /**
         * 隐藏购车必要支出的详情和选项
         */
        void hiddenNecessaryExpenses();
    }

    interface NecessaryExpensesHolderPresenter {
        /**
         * 展示或者隐藏详情
         */
        void showOrHiddenNecessaryExpensesDetailAndOption();

        /**
         * 设置必要支出详情展示状态
         */
        void setNecessaryExpensesIsShow(boolean necessaryExpensesIsShow);
    }
}
