/*
 * MVP contract for binding a credit card. The presenter takes a card number and bank type, and the
 * view receives completion, a CreditCardBean through toCreditCardActivity, or an error state.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditCardBean;

public interface BindingCreditCardContract
{
    interface View extends BaseViewListener
    {
        void finishBindingCreditCard();

        void toCreditCardActivity(CreditCardBean cardBean);

        void showErrorView();

    }

    interface Presenter extends BasePresenterListener
    {
        void bindingCreditCard(String cardNo,int bankType);
    }
}
