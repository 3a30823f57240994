/*
 * Single shared instance that posts feedback text through FeedbackService and passes the result to
 * a subscriber using the HttpMethods helpers.
 */
package com.cyderix.newcar.module.user.user_feedback;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;

public class FeedbackHttpMethods extends HttpMethods<FeedbackService> {
    private static FeedbackHttpMethods instance = new FeedbackHttpMethods();

    private FeedbackHttpMethods() {
        super(TOKEN);
    }

    public static FeedbackHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(String question) {
        // The service call is mapped with HttpResultFunc and then wrapped by getTokenObservable.
        return getTokenObservable(service.submitFeedback(question).map(new HttpResultFunc<Object>()));
    }

    public void submitFeedback(Subscriber<String> subscriber, String question) {
        // Text flagged by Utils.isStringNull is dropped, and the subscriber is never subscribed or
        // called.
        if (!Utils.isStringNull(question))
            toSubscribe(getObservable(question), subscriber);
    }
}
