/*
 * Pairs a presenter request to receive a coupon with a view callback that gets a
 * ReceiveCouponState back. The request is given the coupon id, a mobile number and an int tag that
 * tells initial claims from later ones.
 */
package com.cyderix.newcar.module.new_car.product_details.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_details.data.ReceiveCouponState;

public interface ReceiveCouponContract {
    interface View extends BaseViewListener {
        /**
         * 领取优惠券
         *
         * @param state bean
         */
        void receiveCoupon(ReceiveCouponState state);
    }

    interface Presenter extends BasePresenterListener {
        /**
         * 领取优惠券
         *
         * @param couponId 优惠券ID
         * @param tag      0：非初始化化领取：1:初始化领取
         * @param mobile   手机号码
         */
        void receiveCoupon(int couponId, int tag, String mobile);
    }
}
