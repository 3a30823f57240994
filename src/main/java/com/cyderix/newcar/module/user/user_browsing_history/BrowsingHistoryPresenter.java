/*
 * Presenter for the history screen that reads rows for a user id from the BrowsingHistoryDBUtils
 * instance built on the application context; cancel does nothing.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.sqllite.dbManager.BrowsingHistoryDBUtils;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import java.util.List;

public class BrowsingHistoryPresenter extends BasePresenter<BrowsingHistroyContract.View> implements BrowsingHistroyContract.Presenter{

    public BrowsingHistoryPresenter() {

    }
    @Override
    public List<BrowsingHistoryDB> queryBrowsingHistory(String uId) {
        return BrowsingHistoryDBUtils.getInstance(YXCarLoanApp.getAppContext()).queryBrowsingHistory(uId);
    }

    @Override
    public void cancel() {

    }
}
