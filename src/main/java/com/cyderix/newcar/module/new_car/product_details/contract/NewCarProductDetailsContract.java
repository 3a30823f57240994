/*
 * Declares the view and presenter halves of the new-car product details screen. The presenter side
 * fetches the main details from a product id, city id, double status and car series id. It fetches
 * car info from a city id, trade type and series, and returns the details it holds through
 * getProductDetails. The view side receives the main and sub details and the car info. It also
 * gets a compare-highlight switch, error view show and hide calls, and a completion call.
 */
package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;

public interface NewCarProductDetailsContract {
    interface View extends BaseViewListener {

        /**
         * 更新Car Info
         *
         * @param carInfo carInfo
         */
        void updateCarInfo(Car carInfo);

        /**
         * 返回车详情页数据
         *
         * @param details 产品详情
         */
        void updateUsedCarProuductDetails(NewCarProductDetails details);

        /**
         * 返回车详情页子页面数据
         *
         * @param details 产品详情
         */
        void updateUsedCarProuductSubDetails(NewCarProductSubDetails details);

        /**
         * 是否选中car 并高亮显示/ 恢复原来的颜色
         *
         * @param isCompare true：选中车要高亮显示 false：恢复原来的颜色
         */
        void setSwitch(boolean isCompare);

        /**
         * error view
         */
        void showErrorView();

        /**
         * hide error view
         */
        void hideErrorView();

        /**
         * Declared with no parameters or doc, so implementers get a bare completion signal that
         * carries no data and is separate from the error view calls.
         */
        void onCompleted();
    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取产品详情接口
         */
        void getNewProductDetailsInfo(final int productId, final int cityiId, double status,
                                      final String carSeriesId);

        /**
         * 获取车信息
         */
        void getCarInfo(int cityId, int tradeType, String carSeries);

        /**
         * getProductDetails
         *
         * @return NewCarProductDetails
         */
        NewCarProductDetails getProductDetails();
    }
}
