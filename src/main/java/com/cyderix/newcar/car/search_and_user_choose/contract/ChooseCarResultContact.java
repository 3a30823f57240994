/*
 * Pairs a view and a presenter for the paged list of cars that match chosen filters. The presenter
 * loads pages and filter state, and the view receives car rows, filter titles, errors and a
 * completion signal.
 */
package com.cyderix.newcar.car.search_and_user_choose.contract;

import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

import java.util.List;

public interface ChooseCarResultContact {

    interface View extends BaseViewListener{

        /**
         * totalPage arrives with each batch so the view can tell whether more pages remain.
         */
        void updateChooseCarResultInfo(List<ChooseCarResult.SelectTitleCar> carResults, int totalPage);

        void updateBudgetBaseInfo(List<ChooseCarResult.Sort.ChooseTitle> baseData);

        void showErrorView();

        void getChooseCarResultCompleted();
    }

    interface Presenter extends BasePresenterListener {

        /**
         * Both arguments are ints whose meaning is left to the implementation; this contract sets
         * no range for them.
         */
        void getInfo(int flag , int totalPage);

        void getChooseCarResultListInfo(int pageIndex , int nextPageIndex);

        /**
         * type and position pick an entry to add; chooseCarResultClear is there to reset what was
         * added.
         */
        void addMap(int type, int position);

        void addBaseMap(int selectPosition, int baseTotalPage);

        void chooseCarResultClear();
    }
}
