/*
 * Defines a view and presenter pair for the order list. Unlike the details request, the list
 * request takes no arguments. The view can show the list, an error, an empty-orders state, user
 * info or a CheckPayRefundResult.
 */
package com.cyderix.newcar.loanmanage.contract;

import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;

public interface LoanManageListContract {
    interface View extends BaseViewListener {
        void initLoanManageListInfoView(LoanManageList list);
        void showErrorView();
        void noOrderView();
        void initUserInfo(User user);
        void checkPayAndRefundJumpView(CheckPayRefundResult result);
    }

    interface Presenter extends BasePresenterListener {
        void getLoanManageListInfo();
        void getCheckPayRefundResultInfo(String orderId,String type);
    }

}
