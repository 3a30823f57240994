/*
 * Pairs a presenter request for coupon data, made with a product id, with a view callback that
 * takes the resulting CouponInfo. Both sides also inherit the shared base listener contracts.
 */
package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;

public interface GetCouponInfoContract {
    interface View extends BaseViewListener {
        /**
         * 获取优惠券信息
         *
         * @param info bean
         */
        void updateCouponInfo(CouponInfo info);
    }

    interface Presenter extends BasePresenterListener {
        /**
         * 获取优惠券信息
         *
         * @param productId 产品ID
         */
        void getCouponInfo(int productId);
    }
}
