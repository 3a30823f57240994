/*
 * Runs a caller-supplied request in a background job and hands the car type result to the view on
 * the main thread. The job posts its outcome under the event tag that onLoadingDataCompleted
 * subscribes to. The constructor registers on the event bus, and cancel unregisters, drops the
 * queued job and nulls the view.
 */
package com.cyderix.newcar.search.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.search.ChooseCarTypeActivityContract;
import com.cyderix.newcar.search.dao.ChooseCarTypeDAO;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseCarTypePresenter implements IBaseReqPresenter {
    private ChooseCarTypeActivityContract.IChooseCarTypeView mChooseCarTypeView = null;
    private BaseRequest mRequest = null;

    public ChooseCarTypePresenter(BaseRequest resquest, ChooseCarTypeActivityContract.IChooseCarTypeView chooseCarTypeView) {
        this.mRequest = resquest;
        this.mChooseCarTypeView = chooseCarTypeView;
        EventBus.getDefault().register(this);
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_request_car_type_tag");
        // With the view nulled, a result that still arrives is ignored by the null check in
        // onLoadingDataCompleted.
        mChooseCarTypeView = null;
    }

    @Subscribe(tag = "event_post_get_car_type_asso_result_tag", threadMode = ThreadMode.MainThread)
    @Override
    public void onLoadingDataCompleted(BaseResponseEvent responseEvent) {
        if (responseEvent.getResponseState() == 0) {
            if (mChooseCarTypeView != null) {
                mChooseCarTypeView.disPlayCardTypeView(responseEvent.getResponseData());
            }
        }
    }

    @Override
    public void start(Context context) {
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_request_car_type_tag", "event_post_get_car_type_asso_result_tag", mRequest, ChooseCarTypeDAO.class));
    }
}
