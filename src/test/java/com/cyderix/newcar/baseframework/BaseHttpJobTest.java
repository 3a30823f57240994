/*
 * Proves the job path the search screens rest on: a BaseHttpJob started through JobQueueUtil posts
 * to the API stand-in, parses the reply into its BaseHttpResult class and hands it to the
 * subscriber of its event tag only; a logged-in user without a token gets one first; a reply with
 * an error head reaches the subscriber as a failed event; a job that finishes leaves another
 * job's request running.
 */
package com.cyderix.newcar.baseframework;

import com.cyderix.newcar.Waits;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.search.bean.AssoSearchBean;
import com.cyderix.newcar.search.bean.HotSearchBean;
import com.cyderix.newcar.search.bean.request.AssoReqSearchBean;
import com.cyderix.newcar.search.bean.request.HotSearchReqBean;
import com.cyderix.newcar.search.dao.AssoSearchDAO;
import com.cyderix.newcar.search.dao.HotSearchDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Drives BaseHttpJob end to end under Robolectric. Most tests start jobs through JobQueueUtil, and
 * the last runs them on bare threads. Each test then uses Waits.until to wait for the Listener to
 * record the BaseResponseEvent posted under a job's event tag. The Listener is registered on the
 * default EventBus before each test and unregistered after it. Its three fields are the state the
 * tests share: a field still null after the waits proves no event reached that tag. The assertions
 * cover parsed bodies, success or failure state and error code, a token fetched for a logged-in
 * user, and one job's end leaving another job's held-open request alive.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHttpJobTest {

    /**
     * Keeps the last event each of three tags delivered, each assignment overwriting the one
     * before. ThreadMode.MainThread delivers on the main looper, which Waits runs, so the test
     * thread reads these fields only after a wait.
     */
    public static class Listener {
        BaseResponseEvent hot;
        BaseResponseEvent asso;
        /**
         * No job in this class posts to this tag, so the field must stay null; it catches an event
         * sent to the wrong tag.
         */
        BaseResponseEvent other;

        @Subscribe(tag = "event_get_hot_search_tag", threadMode = ThreadMode.MainThread)
        public void onHot(BaseResponseEvent event) {
            hot = event;
        }

        @Subscribe(tag = "event_get_asso_search_tag", threadMode = ThreadMode.MainThread)
        public void onAsso(BaseResponseEvent event) {
            asso = event;
        }

        @Subscribe(tag = "event_some_other_tag", threadMode = ThreadMode.MainThread)
        public void onOther(BaseResponseEvent event) {
            other = event;
        }
    }

    /**
     * JUnit builds a new test object for each test method, so all three fields start null in every
     * test.
     */
    private final Listener listener = new Listener();

    @Before
    public void register() {
        // Registering before any job starts means an event posted quickly is not lost.
        EventBus.getDefault().register(listener);
    }

    @After
    public void unregister() {
        // The default bus outlives the test, so without this a stale listener from an earlier test
        // would go on receiving later tests' events.
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void parsedReplyReachesTheSubscriberOfItsTagOnly() {
        // Of the two tags, only the second matches a subscription, the one on onHot;
        // HotSearchDAO.class is what the reply's data is read into, as the cast below relies on.
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_hotsearch_tag", "event_get_hot_search_tag",
                new HotSearchReqBean("/api/car/hotsearchcarserials", 0), HotSearchDAO.class));
        Waits.until("hot search event", () -> listener.hot != null);

        assertEquals(BaseResponseEvent.RESPONSE_SUCCESS, listener.hot.getResponseState());
        assertEquals(ErrorCode.SUCCESS.toString(), listener.hot.getErrorCode());
        List<String> names = new ArrayList<>();
        // An unchecked cast of the response data. Each entry becomes "id name", so the whole list,
        // order included, can be compared as one string.
        for (HotSearchBean bean : (List<HotSearchBean>) listener.hot.getResponseData()) {
            names.add(bean.getCarSerialID() + " " + bean.getCarSerialName());
        }
        assertEquals("[401 朗逸, 501 卡罗拉, 101 奥迪A4L, 602 博越, 201 宝马3系]", names.toString());
        // Another 500 ms of device time lets any stray post to another tag arrive before the null
        // checks below.
        Waits.idleFor(500);
        assertNull(listener.other);
        assertNull(listener.asso);
    }

    @Test
    public void aLoggedInUserWithoutATokenGetsOneFirst() {
        // Both singletons are cleared so the login starts with no user and no token, whatever an
        // earlier test left.
        UserModel.getInstance().clear();
        TokenModel.getInstance().clear();
        new PushUserPresenter().login("13800138000", "123456");
        // The login completes off the test thread; polling the user model for an id is what shows
        // it finished.
        Waits.until("login", () -> UserModel.getInstance().isExistUserId());
        // The finally block clears user and token again, even when an assertion fails, because the
        // later tests share these singletons.
        try {
            JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_hotsearch_tag", "event_get_hot_search_tag",
                    new HotSearchReqBean("/api/car/hotsearchcarserials", 0), HotSearchDAO.class));
            Waits.until("hot search event", () -> listener.hot != null);

            assertEquals(BaseResponseEvent.RESPONSE_SUCCESS, listener.hot.getResponseState());
            // The token was cleared before the job ran, so a value starting with "Bearer " shows
            // the job obtained one on its way to the search.
            assertTrue(TokenModel.getInstance().getTokenString().startsWith("Bearer "));
        } finally {
            UserModel.getInstance().clear();
            TokenModel.getInstance().clear();
        }
    }

    @Test
    public void requestFieldsFilterTheReply() {
        // The keyword "bao" is sent in the request; the expected list shows the reply holds only
        // the matching brand and series entries, in the order given.
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_assosearch_tag", "event_get_asso_search_tag",
                new AssoReqSearchBean("/api/car/carbrandsmartsearch", "bao"), AssoSearchDAO.class));
        Waits.until("search event", () -> listener.asso != null);

        List<String> found = new ArrayList<>();
        for (AssoSearchBean bean : (List<AssoSearchBean>) listener.asso.getResponseData()) {
            found.add(bean.getType() + ":" + bean.getShowName());
        }
        assertEquals("[主品牌:宝马, serial:宝马 宝马3系, serial:宝马 宝马X1]", found.toString());
    }

    @Test
    public void anErrorHeadArrivesAsAFailedEvent() {
        // A keyword of a single space is answered with an error head, so the job must post a
        // failed event instead of parsed data.
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_assosearch_tag", "event_get_asso_search_tag",
                new AssoReqSearchBean("/api/car/carbrandsmartsearch", " "), AssoSearchDAO.class));
        Waits.until("search event", () -> listener.asso != null);

        assertEquals(BaseResponseEvent.RESPONSE_FAIL, listener.asso.getResponseState());
        assertEquals(ErrorCode.ERROR.toString(), listener.asso.getErrorCode());
        assertNull(listener.asso.getResponseData());
        // The other two tags got nothing, so the failure reached only the asso tag's subscriber.
        assertTrue(listener.other == null && listener.hot == null);
    }

    /** A request to a local server that answers only when the test lets it. */
    static class SlowRequest extends BaseRequest {
        /**
         * Only the URL is set, pointing the request at the local server's port on the loopback
         * address.
         */
        SlowRequest(int port) {
            mUrl = "http://127.0.0.1:" + port + "/api/car/carbrandsmartsearch";
        }
    }

    @Test
    public void aJobThatFinishesLeavesAnotherJobsRequestRunning() throws Exception {
        // Port 0 makes the system pick a free port, read back by getLocalPort when the slow
        // request is built.
        final ServerSocket slowServer = new ServerSocket(0);
        final CountDownLatch asked = new CountDownLatch(1);
        final CountDownLatch answer = new CountDownLatch(1);
        // Accepts one connection, reads the request head, signals asked, then holds the reply
        // until the test counts answer down.
        new Thread(() -> {
            try (Socket socket = slowServer.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                // readLine gives an empty string at the blank line that ends the head. It gives
                // null if the client closed first, and isEmpty on null throws, which lands in the
                // catch.
                while (!in.readLine().isEmpty()) {
                    // the request's head; its small form body is left unread
                }
                asked.countDown();
                answer.await();
                // The reply the slow job will parse; the test later requires the asso event built
                // from it to report success.
                byte[] body = "{\"head\":{\"statusCode\":\"10000\",\"message\":\"\"},\"body\":[]}".getBytes("UTF-8");
                OutputStream out = socket.getOutputStream();
                // Content-Length and Connection: close let the client know where the body ends.
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.write(body);
                out.flush();
            } catch (Exception ignored) {
                // the test fails on the missing event
            }
        }).start();
        // running calls onRun on a new thread, bypassing the job queue, so the test controls when
        // each job runs.
        Thread slowRun = running(new BaseHttpJob("job_request_assosearch_tag", "event_get_asso_search_tag",
                new SlowRequest(slowServer.getLocalPort()), AssoSearchDAO.class));
        // The second job starts only once the slow request has reached the server; the wait is
        // capped at 10 seconds.
        assertTrue("slow request sent", asked.await(10, TimeUnit.SECONDS));

        // The hot search job runs to its end while the slow request is still held open; join waits
        // for it for up to 10 seconds.
        running(new BaseHttpJob("job_request_hotsearch_tag", "event_get_hot_search_tag",
                new HotSearchReqBean("/api/car/hotsearchcarserials", 0), HotSearchDAO.class)).join(10000);
        // The slow server is released only now, so its reply arrives after the other job has
        // finished.
        answer.countDown();
        slowRun.join(10000);
        slowServer.close();
        // Both events must arrive, and the asso one must be a success, which shows the slow
        // request outlived the other job's end.
        Waits.until("both events", () -> listener.hot != null && listener.asso != null);
        assertEquals(BaseResponseEvent.RESPONSE_SUCCESS, listener.asso.getResponseState());
    }

    /** Runs the job on its own thread, as a job queue's consumer would. */
    private static Thread running(final BaseHttpJob job) {
        // Any Throwable ends the thread quietly; a job that failed is then seen only as an event
        // that never arrives.
        Thread thread = new Thread(() -> {
            try {
                job.onRun();
            } catch (Throwable ignored) {
                // a cancelled request sends no event, which the test catches
            }
        });
        thread.start();
        return thread;
    }
}
