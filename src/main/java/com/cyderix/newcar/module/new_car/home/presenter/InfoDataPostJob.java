/*
 * A background job for the birbit job queue that posts a BaseRequest synchronously through
 * OkHttpUtil. onRun posts only when the job is not cancelled and the app reports a connection;
 * afterwards it cancels every queued job that shares its tag. Cancellation and any thrown error
 * both cancel the OkHttp call keyed by this class, and the job is never retried.
 */
package com.cyderix.newcar.module.new_car.home.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.baseframework.OkHttpUtil;
import com.cyderix.newcar.baseframework.Priority;
import com.cyderix.newcar.utils.Logger;

public class InfoDataPostJob extends Job {
    public static final String TAG = "BaseRequest";

    protected BaseRequest mRequest = null;//请求

    public InfoDataPostJob(final BaseRequest request) {
        //设置job的优先级
        super(new Params(Priority.LOW).addTags("job_request_data_tag"));
        mRequest = request;
    }

    @Override
    public void onAdded() {
    }

    /**
     * 如果任务执行过程中还没有完成如何处理
     */
    @Override
    protected void onCancel(int i, @Nullable Throwable throwable) {
        OkHttpUtil.getInstance().cancelRequest(this.getClass());
    }

    @Override
    public final void onRun() throws Throwable {
        if (mRequest == null) {
            // A null request fails here; shouldReRunOnThrowable then cancels the job without
            // retrying.
            throw new Exception("request ,tag cann't null");
        }
        // When offline, onRun returns normally, so the job counts as done without posting
        // anything.
        if (!isCancelled() && (YXCarLoanApp.getInstance().isConnected())) {
            Logger.e(TAG, "start request url= " + mRequest.getUrl() + "\n");
            Logger.e(TAG, "start request post=" + mRequest.toString());
            OkHttpUtil.getInstance().syncPost( mRequest.getUrl(),mRequest.toString(), this.getClass());
            Logger.i(TAG, "=====end request=====");
            // Once this post finishes, other pending jobs with the same tag are dropped, so later
            // queued posts do not run.
            JobQueueUtil.cancelJobInBackground("job_request_data_tag");
        }
    }

    /**
     * 当任务出现异常的时候
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int i, int i1) {
        // The cancel key is the class, so this aborts calls made by any instance of this job, not
        // just this one.
        OkHttpUtil.getInstance().cancelRequest(this.getClass());
        return RetryConstraint.CANCEL;
    }
}
