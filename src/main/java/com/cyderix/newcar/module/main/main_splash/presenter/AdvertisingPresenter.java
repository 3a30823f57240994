/*
 * Fetches the home advertisement in a background job and passes it to an optional
 * AdvertisingCallback. The constructor registers with EventBus. start queues a job tagged
 * job_advertising_tag, and its response comes back as an event tagged event_advertising_tag,
 * handled on the main thread by onLoadingDataCompleted. Whatever the response, the handler then
 * calls cancel, which unregisters and cancels the job, so an instance handles one response.
 */
package com.cyderix.newcar.module.main.main_splash.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.module.main.main_splash.callback.AdvertisingCallback;
import com.cyderix.newcar.module.main.main_splash.data.AdvertisingModel;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdvertisingPresenter implements IBaseReqPresenter {

    private AdvertisingCallback mAdvertisingCallback = null;

    public AdvertisingPresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * Without a callback the response is still received, but nothing is delivered.
     */
    public AdvertisingPresenter(AdvertisingCallback advertisingCallback) {
        EventBus.getDefault().register(this);
        this.mAdvertisingCallback = advertisingCallback;
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_advertising_tag");
    }

    @Override
    @Subscribe(tag = "event_advertising_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingDataCompleted(BaseResponseEvent responseEvent) {
        // Only state 0 counts as success. Any other state, a null payload, a null bean or a
        // missing callback skips delivery but still reaches cancel below.
        if (responseEvent.getResponseState() == 0) {
            AdvertisingModel.AdvertisingObj advertisingObj = (AdvertisingModel.AdvertisingObj) responseEvent.getResponseData();
            if (advertisingObj != null && mAdvertisingCallback != null) {
                AdvertisingModel.AdvertisingBean advertisingBean = advertisingObj.getAdvertisingBean();
                if (advertisingBean != null) {
                    mAdvertisingCallback.onGetAdvertisingSucc(advertisingBean);
                }
            }
        }
        cancel();
    }

    @Override
    public void start(Context context) {
        // The request and job are built fresh on each call; the fixed tags tie the job to this
        // presenter's subscriber and its cancel.
        BaseRequest req = new BaseRequest("/Comm/Api/ConfigInfo/HomeAd");
        BaseHttpJob mBaseHttpJob = new BaseHttpJob("job_advertising_tag", "event_advertising_tag", req, AdvertisingModel.class);
        JobQueueUtil.startJobInBackground(mBaseHttpJob);
    }
}
