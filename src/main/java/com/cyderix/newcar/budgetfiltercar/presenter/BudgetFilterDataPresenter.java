/*
 * Fetches pages of budget filter results in a background HTTP job and passes each outcome to a
 * BudgetFilterDataCallback. The presenter registers on EventBus when constructed, and the result
 * returns as an event that matches the tag in @Subscribe. cancel unregisters the presenter, stops
 * the job by its tag and clears the callback. Every start overload uses the same job tag, so
 * cancel reaches any of them.
 */
package com.cyderix.newcar.budgetfiltercar.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.budgetfiltercar.bean.BudgetFilterDataReqBean;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterDataCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetFilterDataPresenter implements IBaseReqPresenter {

    /**
     * Set in the constructor and cleared by cancel.
     */
    private BudgetFilterDataCallback mBudgetFilterDataCallback;

    public BudgetFilterDataPresenter(BudgetFilterDataCallback mBdBudgetFilterDataCallback) {
        EventBus.getDefault().register(this);
        mBudgetFilterDataCallback = mBdBudgetFilterDataCallback;
    }

    @Override
    public void start(Context context) {
        // Sends a plain request to the data endpoint with no paging or filter parameters, unlike
        // the overloads that take a BudgetFilterDataReqBean.
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_budget_filter_data_tag", "event_budget_filter_data_tag", new BaseRequest("/api/findcar/getdata"), BudgetFilterCarDataModel.class));
    }

    public void start(Context context, BudgetFilterDataReqBean filterDataReqBean) {
        // The bean carries its own URL, page numbers and filter JSON.
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_budget_filter_data_tag", "event_budget_filter_data_tag", filterDataReqBean, BudgetFilterCarDataModel.class), false);
    }

    public void start(BudgetFilterDataReqBean filterDataReqBean) {
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_budget_filter_data_tag", "event_budget_filter_data_tag", filterDataReqBean, BudgetFilterCarDataModel.class));
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_budget_filter_data_tag");
        mBudgetFilterDataCallback = null;
    }

    @Subscribe(tag = "event_budget_filter_data_tag", threadMode = ThreadMode.MainThread)
    @Override
    public void onLoadingDataCompleted(BaseResponseEvent event) {
        // State 0 delivers the cast result page; any other state reports onError without data.
        switch (event.getResponseState()) {
            case 0:
                BudgetFilterCarDataModel.BudgetFilterCarDataObj budgetFilterCarDataObj = (BudgetFilterCarDataModel.BudgetFilterCarDataObj) event.getResponseData();
                if (null != mBudgetFilterDataCallback) {
                    mBudgetFilterDataCallback.updateBudgetData(budgetFilterCarDataObj);
                }

                break;

            default:
                if (null != mBudgetFilterDataCallback) {
                    mBudgetFilterDataCallback.onError();
                }
                break;
        }
    }
}
