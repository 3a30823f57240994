/*
 * Loads start-up configuration from /api/start/init in a background job and copies its H5 URL
 * settings into the application-wide H5ConfigInfo. The constructor registers with EventBus. start
 * queues the job, and its result arrives on the main thread as an event tagged
 * event_config_info_tag. The handler always ends with cancel, which unregisters the presenter and
 * cancels job_config_info_tag, so each instance handles one response.
 */
package com.cyderix.newcar.module.main.main_splash.presenter;

import android.content.Context;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.config.H5ConfigInfo;
import com.cyderix.newcar.module.main.main_splash.data.ConfigInfoModel;
import com.cyderix.newcar.module.new_car.home.callback.H5ConfigInfoCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfigInfoPresenter implements IBaseReqPresenter {



    private H5ConfigInfoCallback mH5ConfigInfoCallback;

    public ConfigInfoPresenter() {
        EventBus.getDefault().register(this);
    }

    public ConfigInfoPresenter(H5ConfigInfoCallback callback) {
        EventBus.getDefault().register(this);
        this.mH5ConfigInfoCallback = callback;
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_config_info_tag");
    }


    @Override
    @Subscribe(tag = "event_config_info_tag", threadMode = ThreadMode.MainThread)
    public void onLoadingDataCompleted(BaseResponseEvent responseEvent) {
        // Only response state 0 with a non-null payload updates the config. Any other outcome
        // leaves the existing values untouched and goes straight to cancel.
        if (responseEvent.getResponseState() == 0) {
            ConfigInfoModel.ConfigInfoObj configInfoObj = (ConfigInfoModel.ConfigInfoObj) responseEvent.getResponseData();
            if (configInfoObj != null) {

                // The values are written onto the shared instance from YXCarLoanApp, so any later
                // reader of getH5ConfigInfo sees them without further notification.
                H5ConfigInfo h5ConfigInfo = YXCarLoanApp.getInstance().getH5ConfigInfo();

                h5ConfigInfo.setDomain(configInfoObj.getDomain());
                h5ConfigInfo.setInitBndk(configInfoObj.getmInitBndk());
                h5ConfigInfo.setRentUrl(configInfoObj.getLeaseTab());
                h5ConfigInfo.setHelpUrl(configInfoObj.getmInitBndk());
                h5ConfigInfo.setYiXinTyd(configInfoObj.getYiXinTyd());
                h5ConfigInfo.setLease(configInfoObj.getSuixinzu());
                h5ConfigInfo.setLeaseGuide(configInfoObj.getLeaseGuide());
                h5ConfigInfo.setSecretaryGuide(configInfoObj.getSecretaryGuide());

                // The callback runs only after every setter above has run, so a listener can read
                // the new URLs at once.
                if (mH5ConfigInfoCallback != null) {
                    mH5ConfigInfoCallback.onGetH5UrlConfigSucc();
                }

            }
        }
        cancel();
    }

    @Override
    public void start(Context context) {
        BaseRequest req = new BaseRequest("/api/start/init");
        BaseHttpJob mBaseHttpJob = new BaseHttpJob("job_config_info_tag", "event_config_info_tag", req, ConfigInfoModel.class);
        // With a callback the job starts through the overload that takes the context and false;
        // otherwise the one-argument overload is used.
        if (mH5ConfigInfoCallback != null) {
            JobQueueUtil.startJobInBackground(context, mBaseHttpJob, false);
        } else {
            JobQueueUtil.startJobInBackground(mBaseHttpJob);
        }
    }
}
