/*
 * Hands jobs to the app's JobManager (YXCarLoanApp.getJobManager) and cancels them by tag. The
 * forms that take a Context show a loading dialog for a BaseHttpJob: the job's ResponseCallback
 * shows it when the job is added and dismisses it on error or when the job ends or is cancelled.
 * A cancelable dialog dismissed by the user cancels the job through its tags, the strings the
 * callers also pass to cancelJobInBackground.
 */
package com.cyderix.newcar.baseframework;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.TagConstraint;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.progress.ProgressCancelListener;
import com.cyderix.newcar.main.progress.ProgressDialogHandler;

public class JobQueueUtil {

    /**
     * Hears of a BaseHttpJob's progress: onStart when it is added to the queue, onError when the
     * request fails or there is no network, onCancel when it ends or is cancelled.
     */
    public interface ResponseCallback {
        void onStart();

        void onError();

        void onCancel();
    }

    public static void startJobInBackground(Job job) {
        YXCarLoanApp.getInstance().getJobManager().addJobInBackground(job);
    }

    /**
     * Shows a loading dialog that the user can cancel while the job runs.
     */
    public static void startJobInBackground(Context context, BaseHttpJob job) {
        startJobInBackground(context, job, true);
    }

    public static void startJobInBackground(Context context, final BaseHttpJob job, boolean cancelable) {
        final ProgressDialogHandler handler = new ProgressDialogHandler(context, new ProgressCancelListener() {
            @Override
            public void onCancelProgress() {
                for (String tag : job.getTags()) {
                    cancelJobInBackground(tag);
                }
            }
        }, cancelable);
        job.setResponseCallback(new ResponseCallback() {
            @Override
            public void onStart() {
                handler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
            }

            @Override
            public void onError() {
                handler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            }

            @Override
            public void onCancel() {
                handler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            }
        });
        startJobInBackground(job);
    }

    public static void cancelJobInBackground(String tag) {
        YXCarLoanApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, tag);
    }
}
