/*
 * Public entry of the analytics SDK whose internals are com.a.a. init keeps the application
 * context for the event store and the payload builder, copies the debug switch and starts page
 * tracking: when an activity pauses, its class name and the time it was shown are stored as an
 * event. onEvent stores a named event the app reports. Events wait in the event store
 * (eventlog.db) and are posted to LogConfig.sServerUrl when the app goes to the background, that
 * is when its last started activity stops. Only a reply that RequestDispatcher parses with code
 * 200 removes the sent events; otherwise they stay for the next send.
 */
package com.autotrack.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.a.a.db.EventStore;
import com.a.a.db.StoreProvider;
import com.a.a.model.Event;
import com.a.a.payload.PayloadBuilder;
import com.a.a.payload.RequestDispatcher;
import com.a.a.payload.ServiceLocator;
import com.analytics.sdk.App;
import com.analytics.sdk.response.AnalyticsResponse;
import com.analytics.sdk.util.Logger;
import com.autotrack.sdk.config.LogConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AutoTrackAgent {
    /**
     * The event type names the list of the upload the event goes to (see buildRequest); every
     * event this agent records is a user behaviour.
     */
    private static final String TYPE_BEHAVIOR = "behaviorinfo";
    private static final String TYPE_NET = "netinfo";
    /** Reply type that RequestDispatcher parses. */
    private static final int REQUEST_OK = 8008;
    private static final int CODE_OK = 200;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Logger log = Logger.getLogger(AutoTrackAgent.class.getName());

    public static void init(Context context) {
        App.getInstance().setContext(context.getApplicationContext());
        com.analytics.sdk.util.LogConfig.debug = LogConfig.DEBUG;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new PageTracker());
    }

    /**
     * Stores one event named eventId, sent with the next upload.
     */
    public static void onEvent(String eventId) {
        store(ServiceLocator.getPayloadBuilder().buildName(eventId));
    }

    private static void store(Object content) {
        StoreProvider.getEventStore().insert(new Event(content.toString(), TYPE_BEHAVIOR, System.currentTimeMillis()));
    }

    /**
     * Posts up to one batch of stored events (the store hands out at most 501) and deletes them
     * once the server confirms; nothing is posted while the store is empty.
     */
    private static void send() {
        final EventStore store = StoreProvider.getEventStore();
        if (store.count() == 0) {
            return;
        }
        final ArrayList<Event> events = store.getAll();
        JSONObject result = new JSONObject();
        try {
            result.put(TYPE_NET, new JSONArray());
            result.put(TYPE_BEHAVIOR, new JSONArray());
            for (Event event : events) {
                result.getJSONArray(event.getEventType()).put(new JSONObject(event.getContent()));
            }
        } catch (JSONException e) {
            log.d(e.toString());
            return;
        }
        Object payload = ServiceLocator.getPayloadBuilder().buildRequest(result);
        Request request = new Request.Builder()
                .url(LogConfig.sServerUrl)
                .post(RequestBody.create(JSON, payload.toString()))
                .build();
        // enqueue returns at once; the callbacks run on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.d(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        AnalyticsResponse reply = RequestDispatcher.dispatch(REQUEST_OK, response.body().string());
                        if (reply != null && reply.getCode() == CODE_OK) {
                            store.delete(events);
                        }
                    }
                } catch (JSONException e) {
                    log.d(e.toString());
                } finally {
                    response.body().close();
                }
            }
        });
    }

    /**
     * Stores a page event when an activity pauses and sends the stored events when the number
     * of started activities falls to zero.
     */
    private static class PageTracker implements Application.ActivityLifecycleCallbacks {
        private int startedCount = 0;
        private long resumedAt = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedAt = System.currentTimeMillis();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            PayloadBuilder builder = ServiceLocator.getPayloadBuilder();
            JSONObject content = (JSONObject) builder.buildName(activity.getClass().getName());
            try {
                content.put("during", ((JSONObject) builder.buildDuration(System.currentTimeMillis() - resumedAt)).get("during"));
            } catch (JSONException e) {
                log.d(e.toString());
            }
            store(content);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                send();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
