/*
 * Requests a car loan product list for one serial id in a background job and passes the result to
 * the view. setRequestParm must be called before start, because the job is built from the shared
 * mRequest. The job's result comes back as an event with the matching tag, delivered on the main
 * thread to onLoadingDataCompleted. The constructor registers on the event bus, and cancel
 * unregisters and drops the queued job.
 */
package com.cyderix.newcar.search.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.search.ChooseCarTypeActivityContract;
import com.cyderix.newcar.search.bean.request.CarLoanProductListReqBean;
import com.cyderix.newcar.search.dao.CarLoanProductListDAO;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarLoanProListPresenter implements IBaseReqPresenter {
    private ChooseCarTypeActivityContract.ICarLoanProListView mCarLoanProListView = null;
    private CarLoanProductListReqBean mRequest = new CarLoanProductListReqBean("/api/car/list");

    public CarLoanProListPresenter(ChooseCarTypeActivityContract.ICarLoanProListView carLoanProListView) {
        this.mCarLoanProListView = carLoanProListView;
        EventBus.getDefault().register(this);
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_request_car_loan_prolist_tag");
    }

    @Override
    @Subscribe(tag = "event_car_loan_prolist_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingDataCompleted(BaseResponseEvent baseResponseEvent) {
        // Only a response state of 0 reaches the view; any other state is dropped without a
        // callback.
        if (baseResponseEvent.getResponseState() == 0) {
            if (mCarLoanProListView != null) {
                mCarLoanProListView.displaySlidingViewCarLoanProList(baseResponseEvent.getResponseData());
            }
        }
    }

    public void setRequestParm(String serialId, boolean isOnlyOnSale) {
        mRequest.setSerialId(serialId);
        mRequest.setOnlyOnSale(isOnlyOnSale);
    }

    @Override
    public void start(Context context) {
        JobQueueUtil.startJobInBackground(context, new BaseHttpJob("job_request_car_loan_prolist_tag", "event_car_loan_prolist_tag", mRequest, CarLoanProductListDAO.class));
    }
}
