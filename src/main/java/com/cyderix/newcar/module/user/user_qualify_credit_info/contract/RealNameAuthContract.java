/*
 * MVP contract for real-name verification. The presenter fetches a User for display and submits a
 * name, ID card type and number. The view gets the User, success, failure or an error state.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

public interface RealNameAuthContract
{
    interface View extends BaseViewListener
    {
        void initRealNameContent(User user);

        void realNameIditifySuccess();

        void realNameIditifyFail();

        void showErrorView();
    }

    interface Presenter extends BasePresenterListener
    {
        void getRealNameContent();

        void realNameIditify(String name, int idCardType, String idCard);
    }

}
