/*
 * The analytics SDK as the app's start joins it: the home screen's exposure event (reported
 * through YXMobclickUtil) and its page event (stored when it pauses) are kept in the event store,
 * eventlog.db; when the app goes to the background they are posted to the analytics host (the
 * stand-in) and deleted once it answers code 200.
 */
package com.autotrack.sdk;

import com.a.a.db.StoreProvider;
import com.a.a.model.Event;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoTrackAgentTest {

    @Test
    public void startEventsAreStoredThenSentToTheHostAndDeleted() throws Exception {
        final int uploadsBefore = StandInServerApp.server().behaviorUploads().size();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(storedNames().contains("home_exposure"));

        main.pause();
        List<Event> stored = StoreProvider.getEventStore().getAll();
        JSONObject page = new JSONObject(stored.get(stored.size() - 1).getContent());
        assertEquals(MainActivity.class.getName(), page.getString("name"));
        assertTrue(page.has("during"));
        assertEquals("behaviorinfo", stored.get(0).getEventType());

        main.stop();
        Waits.until("the upload and the store emptied", () ->
                StandInServerApp.server().behaviorUploads().size() > uploadsBefore
                        && StoreProvider.getEventStore().count() == 0);
        List<String> uploads = StandInServerApp.server().behaviorUploads();
        JSONObject upload = new JSONObject(uploads.get(uploads.size() - 1));
        JSONObject behaviour = upload.getJSONObject("behaviourInfo");
        assertEquals("2", behaviour.getString("platform"));
        List<String> sent = new ArrayList<String>();
        JSONArray list = behaviour.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            sent.add(list.getJSONObject(i).getString("name"));
        }
        assertTrue(sent.toString(), sent.contains("home_exposure") && sent.contains(MainActivity.class.getName()));
    }

    private static List<String> storedNames() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Event e : StoreProvider.getEventStore().getAll()) {
            names.add(new JSONObject(e.getContent()).getString("name"));
        }
        return names;
    }
}
