/*
 * Pairs a presenter call that uploads a product id, city id and guide price with a view callback,
 * updateProductList, which takes no arguments and so carries no result data back.
 */
package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface ProductTraceContract {
    interface View extends BaseViewListener {
        /**
         * updateProductList
         */
        void updateProductList();
    }

    interface Presenter extends BasePresenterListener {
        /**
         * @param productId  产品ID
         * @param cityId     城市ID
         * @param guidePrice guidePrice
         */
        void uploadCarInfo(int productId, int cityId, double guidePrice);
    }
}
