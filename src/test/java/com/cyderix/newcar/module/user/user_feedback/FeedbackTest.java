/*
 * Feedback from a logged-in user: the text typed in FeedbackActivity is stored by the server and
 * the screen closes; an empty text is refused on the screen without a request.
 */
package com.cyderix.newcar.module.user.user_feedback;

import android.widget.EditText;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.user.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theTextIsStoredByTheServer() {
        Accounts.newUserLoggedIn("13900000701");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = StandInServerApp.server().feedback().size();

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("   ");
        activity.findViewById(R.id.ok).performClick();
        Waits.idleFor(500);
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("利率能再低一点吗");
        activity.findViewById(R.id.ok).performClick();
        Waits.until("the screen to close", activity::isFinishing);
        assertTrue(StandInServerApp.server().feedback().size() == before + 1);
        assertTrue(StandInServerApp.server().feedback().contains("利率能再低一点吗"));
    }
}
