/*
 * Loads the filter conditions in a background HTTP job and passes the result to a
 * BudgetFilterConditionCallback. The constructor registers the presenter on EventBus, and the
 * job's completion comes back as an event to onLoadingDataCompleted under the matching tag. cancel
 * unregisters the presenter, cancels the job by its tag and drops the callback, so after cancel no
 * result reaches the old callback.
 */
package com.cyderix.newcar.budgetfiltercar.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.budgetfiltercar.callback.BudgetFilterConditionCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetFilterCarConditionPresenter implements IBaseReqPresenter {

    private BudgetFilterConditionCallback mBudgetFilterConditionCallback;

    public BudgetFilterCarConditionPresenter(BudgetFilterConditionCallback conditionCallback) {
        mBudgetFilterConditionCallback = conditionCallback;
        EventBus.getDefault().register(this);
    }

    @Override
    public void start(Context context) {
        // cancel finds the job by its job tag, and the event tag must equal the one in @Subscribe
        // below, or the response never arrives.
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_budget_filter_condition_tag", "event_budget_filter_condition_tag", new BaseRequest("/api/findcar/baseinfo"), BudgetFilterCarConditionModel.class), false);
    }

    public void start() {
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_budget_filter_condition_tag", "event_budget_filter_condition_tag", new BaseRequest("/api/findcar/baseinfo"), BudgetFilterCarConditionModel.class));
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_budget_filter_condition_tag");
        mBudgetFilterConditionCallback = null;
    }

    @Subscribe(tag = "event_budget_filter_condition_tag", threadMode = ThreadMode.MainThread)
    @Override
    public void onLoadingDataCompleted(BaseResponseEvent event) {
        // Only state 0 is handled: it passes the response data, cast to the condition object, to
        // the callback. Other states are dropped, so the callback hears nothing on failure.
        switch (event.getResponseState()) {
            case 0:
                BudgetFilterCarConditionModel.BudgetFilterCarConditionObj conditionObj = (BudgetFilterCarConditionModel.BudgetFilterCarConditionObj) event.getResponseData();
                if (null != mBudgetFilterConditionCallback) {
                    mBudgetFilterConditionCallback.updateConditionData(conditionObj);
                }

                break;
        }
    }

}
