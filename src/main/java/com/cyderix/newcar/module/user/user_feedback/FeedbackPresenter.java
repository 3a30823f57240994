/*
 * Sends feedback through FeedbackHttpMethods using a ProgressSubscriber built with the view's
 * Context, and tells the view to stop when the request completes. Each submit installs a new
 * subscriber, cancelling one that is still subscribed first, so only the latest request's
 * subscriber is kept.
 */
package com.cyderix.newcar.module.user.user_feedback;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    /**
     * Null until the first submitFeedback call, then replaced on every later call.
     */
    private ProgressSubscriber feedbackProgressSubscriber;

    private void createFeedbackProgressSubscriber() {
        feedbackProgressSubscriber = new ProgressSubscriber(new OnFeedbackCompleteClickListener(), getBaseView().getContext());
    }

    @Override
    public void cancel() {
        feedbackProgressSubscriber.cancel();
    }


    /**
     * Only onCompleted acts: it calls stop on the view, while onNext and onError do nothing here.
     */
    private class OnFeedbackCompleteClickListener implements SubscriberOnNextListener<Object> {
        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onCompleted() {
            getBaseView().stop();
        }

        @Override
        public void onError(String httpResultCode, String msg) {

        }
    }

    @Override
    public void submitFeedback(String question) {
        if (feedbackProgressSubscriber == null) {
            createFeedbackProgressSubscriber();
        } else if (feedbackProgressSubscriber.isUnsubscribed()) {
            createFeedbackProgressSubscriber();
        } else {
            // A still-subscribed earlier subscriber is cancelled before the fresh one replaces it.
            feedbackProgressSubscriber.cancel();
            createFeedbackProgressSubscriber();
        }
        // The new subscriber is handed over together with the raw question text.
        FeedbackHttpMethods.getInstance().submitFeedback(feedbackProgressSubscriber, question);
    }
}
