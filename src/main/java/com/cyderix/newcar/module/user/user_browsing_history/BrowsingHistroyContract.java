/*
 * Pairs the history screen's view, which adds nothing to BaseViewListener, with a presenter that
 * returns a user's browsing history rows by user id.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import java.util.List;

public interface BrowsingHistroyContract {
    interface View extends BaseViewListener {

    }

    interface Presenter extends BasePresenterListener {
        List<BrowsingHistoryDB> queryBrowsingHistory(String uId);
    }
}
