/*
 * The SDK's request engine. send posts a request as JSON to the URL its ProtocolAction (or, for a
 * Request, its own url/path) names and hands the parsed {resultCode, resultMsg, resultData}
 * reply to the callback on the main thread; sendAsyncTask hands back the raw reply text. load
 * fetches a bitmap through the memory cache, the disk cache and then the network, sharing one
 * download between concurrent loads of the same URL. HTTPS goes through the socket factory held
 * by SslSocketConfig when one is installed.
 */
package com.talrinor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.talrinor.core.CallbackAdapter;
import com.talrinor.core.Response;
import com.talrinor.core.cache.MemoryCacheBase;
import com.talrinor.image.net.BinaryResponseHandler;
import com.talrinor.net.protocol.ProtocolAction;
import com.talrinor.net.protocol.ProtocolRegistry;
import com.talrinor.request.HttpRequestHolder;
import com.talrinor.request.Request;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;
import com.talrinor.wepay.mock.SslSocketConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class BitmapCache {

    /** Loaded objects by key (URL); set by the concrete engine. */
    protected static MemoryCacheBase memoryCache = null;
    /**
     * Shared by every instance and created once, by the first constructor that gets a non-null
     * context; until then the disk step of load is skipped.
     */
    static DiskCache diskCache = null;

    /** Downloads in progress, by URL. */
    private static final Map<String, PendingLoad> pending = new HashMap<String, PendingLoad>();

    /**
     * Stays null when built with the no-argument constructor; send passes it on to each
     * RequestTask unchanged.
     */
    protected Context context = null;

    public BitmapCache() {
    }

    /**
     * Synchronizing on the class means instances built at the same time create only one DiskCache,
     * and the first non-null context fixes its directory under the app cache dir.
     */
    public BitmapCache(Context context) {
        this.context = context;
        synchronized (BitmapCache.class) {
            if (diskCache == null && context != null) {
                diskCache = new DiskCache(new File(context.getCacheDir(), "wepay_bitmaps"));
            }
        }
    }

    /** A Request carries its own address and can always be sent. */
    static boolean canLoad(RequestBase request) {
        // True only for Request subclasses, whose URL comes from their own url or getPath instead
        // of a ProtocolRegistry entry.
        return request instanceof Request;
    }

    public <DataType, MessageType> void send(RequestBase request, Callback<Response<DataType>> callback) {
        // Each call starts its own thread, so sends run in parallel and replies may arrive in any
        // order.
        new RequestTask<DataType, MessageType>(context, request, callback).execute();
    }

    /** Posts the request and hands the raw reply text (empty on failure) to the callback. */
    public void sendAsyncTask(final RequestBase request, final Callback<String> callback) {
        // The request object is both the address source and the JSON body. An unregistered class
        // (IllegalArgumentException) or a network failure leaves the body as "". The callback runs
        // on this worker thread, not the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = "";
                try {
                    body = post(new RequestFactory().build(request, request));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(body);
                }
            }
        }).start();
    }

    public void load(RequestBase request, Callback callback) {
        send(request, callback);
    }

    public void load(final String url, Callback callback) {
        // A plain callback always takes a cached result; a CallbackAdapter only does when it wraps
        // an AsyncCallback whose isCacheable says yes, which is false by default.
        boolean cacheable = !(callback instanceof CallbackAdapter) || ((CallbackAdapter) callback).isCacheable();
        Object cached = null;
        if (cacheable) {
            // Memory is checked before disk. A disk hit is returned but not put into the memory
            // cache here.
            cached = memoryCache == null ? null : memoryCache.get(url);
            if (cached == null && diskCache != null) {
                cached = diskCache.load(url);
            }
        }
        // A hit skips the network and the pending table, and is delivered with code 0 and no
        // latch.
        if (cached != null) {
            Response<Object> response = new Response<Object>();
            response.data = cached;
            new ResponseDelivery(this, null, response, callback, url).deliver(response);
            return;
        }
        final PendingLoad load;
        final boolean first;
        // Claiming the URL inside the lock makes sure that only the first of several concurrent
        // loads downloads. For example, with two loads of the same URL, the first puts a new
        // PendingLoad and downloads, and the second finds it, so first is false.
        synchronized (pending) {
            PendingLoad existing = pending.get(url);
            first = existing == null;
            load = first ? new PendingLoad() : existing;
            if (first) {
                pending.put(url, load);
            }
        }
        // Built from the shared response and latch, so both the downloader and any waiters point
        // at the same result.
        final ResponseDelivery delivery = new ResponseDelivery(this, load.latch, load.response, callback, url);
        if (!first) {
            // another load is fetching this URL: wait for its data off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    delivery.deliver(new Response<Object>());
                }
            }).start();
            return;
        }
        // Only the first caller reaches this. The pending entry is removed before the shared
        // response is filled, so a load that starts afterwards does not join a finished download
        // and begins a fresh one if nothing is cached.
        download(url, new BitmapDecodeTask(this, url, new Response<Object>(), new Callback<Response>() {
            @Override
            public void onResult(Response result) {
                synchronized (pending) {
                    pending.remove(url);
                }
                new ResultCallback(BitmapCache.this, load.response, load.latch).onResult(result.data);
                delivery.deliver(result);
            }
        }));
    }

    /**
     * Reads the whole body into memory in 4096-byte chunks on a new thread. Any IOException goes
     * to onFailure with the URL as its message. The connection is disconnected in both cases, and
     * the handler runs on this worker thread.
     */
    private static void download(final String url, final BinaryResponseHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    handler.onSuccess(out.toByteArray());
                } catch (IOException e) {
                    handler.onFailure(e, url);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /** Executes a built request and returns the reply body. */
    static String post(HttpRequestHolder holder) throws IOException {
        // A new client is made for each call. HTTPS on port 443 uses the installed socket factory
        // when there is one, and the default scheme otherwise.
        DefaultHttpClient client = new DefaultHttpClient();
        if (SslSocketConfig.getSocketFactory() != null) {
            client.getConnectionManager().getSchemeRegistry()
                    .register(new Scheme("https", SslSocketConfig.getSocketFactory(), 443));
        }
        try {
            // The body is read fully before the finally block shuts the connection manager down;
            // read as UTF-8 unless the reply declares its own charset.
            HttpResponse response = client.execute(holder.request);
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /** Builds the HTTP request for a request object: its JSON posted to its URL. */
    public static class RequestFactory {

        /**
         * Every field Gson can see on params becomes a JSON key of the body.
         */
        public HttpRequestHolder build(RequestBase request, Object params) throws UnsupportedEncodingException {
            HttpPost post = new HttpPost(urlOf(request));
            StringEntity entity = new StringEntity(new Gson().toJson(params), "UTF-8");
            entity.setContentType("application/json");
            post.setEntity(entity);
            return new HttpRequestHolder(post, true);
        }

        /**
         * A Request's url overrides its getPath. Any other type needs a registry entry under its
         * canonical class name, or an IllegalArgumentException is thrown, which RequestTask turns
         * into a code -1 response.
         */
        static String urlOf(RequestBase request) {
            if (request instanceof Request) {
                Request r = (Request) request;
                return r.url != null ? r.url : r.getPath();
            }
            ProtocolAction action = ProtocolRegistry.lookup(request.getClass());
            if (action == null) {
                throw new IllegalArgumentException("unregistered request " + request.getClass().getName());
            }
            return action.url;
        }
    }

    /** One send: build, post, parse, deliver. */
    public static class RequestTask<DataType, MessageType> {

        protected final Context context;
        protected final RequestBase request;
        protected final Callback<Response<DataType>> callback;
        protected final RequestFactory factory = new RequestFactory();

        public RequestTask(Context context, RequestBase request, Callback<Response<DataType>> callback) {
            this.context = context;
            this.request = request;
            this.callback = callback;
        }

        /**
         * Any exception from building, posting or parsing becomes Response(-1, 1, e) carrying the
         * exception's message. It goes through the same deliver, so accept still sees failures.
         */
        public void execute() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultHandler<DataType, MessageType> handler = createHandler();
                    try {
                        handler.handle(post(buildRequest()));
                    } catch (Exception e) {
                        handler.deliver(new Response<DataType>(-1, 1, e));
                    }
                }
            }).start();
        }

        /**
         * Subclasses can override this to post a different body or URL; by default the request is
         * its own parameters.
         */
        protected HttpRequestHolder buildRequest() throws UnsupportedEncodingException {
            return factory.build(request, request);
        }

        /**
         * Override point for a ResultHandler subclass that consumes replies through accept.
         */
        protected ResultHandler<DataType, MessageType> createHandler() {
            return new ResultHandler<DataType, MessageType>(request, callback);
        }
    }

    /** Parses a reply into a Response and delivers it on the main thread unless accept takes it. */
    public static class ResultHandler<DataType, MessageType> {

        protected final RequestBase request;
        protected final Callback<Response<DataType>> callback;

        public ResultHandler(RequestBase request, Callback<Response<DataType>> callback) {
            this.request = request;
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        void handle(String body) throws Exception {
            // The reply must be a JSON object, or the JSONException reaches execute as a -1
            // failure. A missing resultCode reads as -1, so a reply without a code counts as an
            // error.
            JSONObject json = new JSONObject(body);
            Response<DataType> response = new Response<DataType>();
            response.code = json.optInt("resultCode", -1);
            response.message = json.optString("resultMsg", null);
            ProtocolAction action = ProtocolRegistry.lookup(request.getClass());
            // Data is parsed only for registered types with a non-null resultData. A Request
            // subclass, which has no entry, always gets null data. For example,
            // {"resultCode":0,"resultMsg":"ok","resultData":{}} gives code 0, message "ok", and
            // data read as action.responseType.
            if (action != null && json.has("resultData") && !json.isNull("resultData")) {
                Type type = action.responseType;
                // The JSON value is written back to text so Gson can read it as the registered
                // type.
                response.data = (DataType) new Gson().fromJson(json.get("resultData").toString(), type);
            }
            deliver(response);
        }

        void deliver(Response<DataType> response) {
            // When accept returns true, the callback is never called. Otherwise the
            // CallbackAdapter moves the call to the main thread.
            if (!accept(response) && callback != null) {
                new CallbackAdapter<Response<DataType>>(callback).onResult(response);
            }
        }

        /** Return true to consume the response instead of passing it to the callback. */
        protected boolean accept(Response<DataType> data) {
            return false;
        }
    }

    /** Bitmaps stored as PNG files named after their URL. */
    static final class DiskCache {

        private final File dir;

        DiskCache(File dir) {
            this.dir = dir;
        }

        private File fileOf(String url) {
            // Named by the URL's hash in hex plus its length. For example, "abc" has hashCode
            // 96354, giving 17862_3.png. Two URLs with equal hash and length share one file.
            return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length() + ".png");
        }

        void save(String url, Bitmap bitmap) throws IOException {
            // A null bitmap writes nothing. The directory is created on the first save, PNG
            // ignores the quality value, and the stream closes even if compress throws.
            if (bitmap == null) {
                return;
            }
            dir.mkdirs();
            OutputStream out = new FileOutputStream(fileOf(url));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }

        Bitmap load(String url) {
            File file = fileOf(url);
            // A missing file gives null, and decodeFile also returns null for a file it cannot
            // decode.
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }
    }

    /**
     * One per URL being downloaded. The latch has count one, so a single countDown opens it for
     * every waiter at once.
     */
    private static final class PendingLoad {
        final Response<Object> response = new Response<Object>();
        final CountDownLatch latch = new CountDownLatch(1);
    }
}
