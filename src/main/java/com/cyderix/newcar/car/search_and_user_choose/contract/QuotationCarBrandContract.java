/*
 * Pairs a view and a presenter for the brand picker. The presenter's single getInfo call feeds the
 * view hot brands, brands grouped by first letter and a filter block, or an error state.
 */
package com.cyderix.newcar.car.search_and_user_choose.contract;

import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

import java.util.List;

public interface QuotationCarBrandContract {

    interface View extends BaseViewListener {
        void updateHotBrandInfo(List<ChooseCar.HotCarBrand> hotCarBrandList);

        void updateCarBrandInfo(List<ChooseCar.FirstLetterBrand.LetterBrand> firstLetterBrand);

        /**
         * Takes the Filter from QuotationCarBrand, the subclass the brand request maps its reply
         * into.
         */
        void updateFilterInfo(QuotationCarBrand.Filter filter);

        void hideErrorView();

        void showErrorView();
    }

    /**
     * getInfo takes no arguments, so any request parameters are fixed inside the presenter.
     */
    interface Presenter extends BasePresenterListener {

        void getInfo();
    }
}
