/*
 * Presenter that loads car-type data through a background job queue and receives the result over
 * EventBus. start queues a BaseHttpJob with a cancel tag, a result event tag, the request and the
 * DAO class. The constructor registers for events, and onLoadingDataCompleted passes a response
 * with state 0 to the view on the main thread. cancel unregisters, cancels the job by its tag and
 * drops the view.
 */
package com.cyderix.newcar.car.calculator.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.car.calculator.contract.CalculatorIChooseCarTypeView;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeDAO;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalculatorChooseCarTypePresenter implements IBaseReqPresenter {
    private BaseRequest mRequest = null;
    private CalculatorIChooseCarTypeView.IChooseCarTypeView mChooseCarTypeView;

    public CalculatorChooseCarTypePresenter(BaseRequest request, CalculatorIChooseCarTypeView.IChooseCarTypeView chooseCarTypeView){
        this.mRequest = request;
        this.mChooseCarTypeView = chooseCarTypeView;
        EventBus.getDefault().register(this);
    }
    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        // This tag must match the job tag given to BaseHttpJob in start for the cancel to reach
        // that job.
        JobQueueUtil.cancelJobInBackground("job_request_car_type_tag");
        this.mChooseCarTypeView = null;
    }
    @Override
    @Subscribe(tag = "event_post_get_car_type_asso_result_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingDataCompleted(BaseResponseEvent response) {
        if(response.getResponseState() == 0)
        {
            // The view is null after cancel, so a result delivered later is dropped here.
            if(mChooseCarTypeView != null){
                mChooseCarTypeView.disPlayCardTypeView(response.getResponseData());
            }
        }
    }

    @Override
    public void start(Context context)
    {
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_request_car_type_tag"
                                                     ,"event_post_get_car_type_asso_result_tag"
                                                     ,mRequest
                                                     ,CalculatorChooseCarTypeDAO.class));
    }
}
