/*
 * Pairs the feedback presenter, which submits text, with the view it calls back through stop once
 * submission finishes.
 */
package com.cyderix.newcar.module.user.user_feedback;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface FeedbackContract {
    interface Presenter extends BasePresenterListener {
        void submitFeedback(String feedback);
    }

    interface View extends BaseViewListener {
        void stop();
    }
}
