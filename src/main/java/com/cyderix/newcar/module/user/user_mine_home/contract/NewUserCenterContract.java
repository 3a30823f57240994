/*
 * Defines the two sides of the user center screen: the presenter offers fetches for tool entries
 * and user-center info, and the view receives each result through its own update method, with
 * onError for failures.
 */
package com.cyderix.newcar.module.user.user_mine_home.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;

import java.util.List;

public interface NewUserCenterContract {

    interface View extends BaseViewListener{
        void updateUserToolsInfo(List<UserTools> dataList);
        void updateUserCenterInfo(UserCenter bean);
        void updateUserCenterInfoSuccess();

        void onError();

    }

    interface Presenter extends BasePresenterListener{
        void getUserToolsInfo();
        void getUserCenterInfo();

    }
}
