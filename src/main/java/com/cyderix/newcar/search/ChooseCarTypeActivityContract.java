/*
 * Declares the two view callbacks that take the series data and the sliding product-list data as
 * untyped objects.
 */
package com.cyderix.newcar.search;

/**
 * Description:显示view接口
 */
public interface ChooseCarTypeActivityContract {
    public interface ICarLoanProListView{
        void displaySlidingViewCarLoanProList(Object data);
    }

    public interface IChooseCarTypeView{
        void disPlayCardTypeView(Object data);
    }
}
