/*
 * Wraps one shared OkHttp client for GET, download and POST calls, both queued and blocking.
 * Queued POSTs wrap the caller's ResultCallback in OkHttpCallBack: on OkHttp's worker thread it
 * reads the body and passes it to onHandleData, then posts {payload, callback} to a main-looper
 * Handler, which calls onSucc or onFail. A static header map is filled once with device fields.
 * The form-based syncPost(url, params, tag) refreshes it with user, token, city and network
 * fields, and blocking posts send a snapshot of it. The syncPost variants return null instead of
 * throwing on transport failure.
 */
package com.cyderix.newcar.baseframework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.config.Config;
import com.cyderix.newcar.download.helper.ProgressHelper;
import com.cyderix.newcar.download.listener.ProgressListener;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.Logger;
import com.cyderix.newcar.utils.MonitorLogInterceptor;
import com.cyderix.newcar.utils.NetUtil;
import com.cyderix.newcar.utils.StrUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp请求
 */

public class OkHttpUtil {

	/**
	 * Used as Message.what for the UI handler, and as the fallback code when a response is
	 * unsuccessful or onHandleData returns null.
	 */
	public final static int OKHTTP_DATA_FAIL = 0;
	/**
	 * onHandleData must put this or OKHTTP_DATA_FAIL, as an Integer, at index 0 of its array,
	 * because onResponse casts it and uses it as the message code; any other value hits the
	 * default branch and no callback runs.
	 */
	public final static int OKHTTP_DATA_SUCC = 1;

	/**
	 * 缓存大小
	 */
	private static final int BUFFER_SIZE = 10 * 1024 * 1024;
	/**
	 * 超时，单位：秒
	 */
	private static final int CONNECT_TIMEOUT = 10;
	private static final int READ_TIMEOUT = 15;
	private static final int WRITE_TIMEOUT = 15;

	/**
	 * Shared by every thread; writes happen only inside synchronized (HEADER_MAP) in syncPost(url,
	 * params, tag), and readers take a copy under the same lock. The enqueue methods never send
	 * these headers.
	 */
	private static final Map<String, String> HEADER_MAP = new HashMap<String, String>();

	/**
	 * Also labels the JSON bodies of the enqueue methods and the byte bodies of syncPost; the JSON
	 * syncPost uses application/json instead.
	 */
	public static final MediaType MEDIA_TYPE = MediaType
			.parse("application/x-www-form-urlencoded; charset=utf-8");

	static {
		// 设置默认Header
		HEADER_MAP.put("Version", "1.0.3");
		// The static block runs once, when the class is first loaded, so these values are read at
		// that moment and never refreshed afterwards.
		HEADER_MAP.put("DeviceType", "Android");
		HEADER_MAP.put("DeviceVersion", Config.APP_DEVICE_VERSION);
		HEADER_MAP.put("ClientVersion", Config.APP_CLIENT_VERSION);
		HEADER_MAP.put("DeviceModel", Config.APP_DEVICE_MODEL);
		HEADER_MAP.put("AppChannel", YXCarLoanApp.getInstance().getAppChannel());
		HEADER_MAP.put("DeviceIdentifier", DeviceUtil.getDeviceId());
	}

	private OkHttpClient mOkHttpClient = null;

	/**
	 * volatile lets the double-checked getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile OkHttpUtil mOkHttpUtil = null;

	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whichever worker thread
	 * sends the message.
	 */
	private static Handler mUIHandler = new UIHandler(Looper.getMainLooper());

	private static class UIHandler extends Handler {

		public UIHandler(Looper mainLooper) {

			super(mainLooper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Built by OkHttpCallBack as {payload, ResultCallback}; on failure the payload is
			// null.
			Object[] obj = (Object[]) msg.obj;
			switch (msg.what) {
			case OKHTTP_DATA_SUCC:
				if (obj.length > 1) {
					ResultCallback resultCallback = (ResultCallback)obj[1];
					if (null != resultCallback) {
						resultCallback.onSucc(obj[0]);
					}
				}
				break;
			case OKHTTP_DATA_FAIL:
				if (obj.length > 1) {
					ResultCallback resultCallback = (ResultCallback)obj[1];
					if (null != resultCallback) {
						resultCallback.onFail();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static OkHttpUtil getInstance() {

		// The first check skips the lock once the instance exists; the second, inside the lock,
		// stops two racing threads from each building a client.
		if (null == mOkHttpUtil) {
			synchronized (OkHttpUtil.class) {
				if (null == mOkHttpUtil) {
					mOkHttpUtil = new OkHttpUtil();
				}
			}
		}
		return mOkHttpUtil;
	}

	/**
	 * 构造方法
	 */
	private OkHttpUtil() {

		// Both network interceptors sit below the cache, so the 10 MiB (10,485,760-byte) cache in
		// the app cache directory stores responses after CacheInterceptor has rewritten their
		// headers.
		mOkHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
				.addNetworkInterceptor(new CacheInterceptor())
				.addNetworkInterceptor(new MonitorLogInterceptor())
				.cache(new Cache(YXCarLoanApp.getAppContext().getCacheDir(), BUFFER_SIZE))
				.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS).build();
	}

	private void sendMsg(int msgId, Object result) {

		// obtainMessage takes a pooled Message already targeted at mUIHandler, and sendToTarget
		// queues it there.
		Message msg = mUIHandler.obtainMessage(msgId, result);
		if (null != msg){
			msg.sendToTarget();
		}
	}

	public class CacheInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {

			Response originalResponse = chain.proceed(chain.request());

			return originalResponse
					.newBuilder()
					.removeHeader("Pragma")
					.removeHeader("Cache-Control")
					// cache for 30 days
					.header("Cache-Control",
							"max-age=" + 3600 * 24 * 30).build();
		}
	}

	/**
	 * 构建get请求
	 * 
	 * @param url
	 * @return
	 */
	public Call buildCall(String url) {

		// Plain GET with no default headers; the caller decides whether to enqueue or execute the
		// returned Call.
		Request request = new Request.Builder().url(url).build();
		return mOkHttpClient.newCall(request);
	}
	
	public Call buildCall(Request request) {

		return mOkHttpClient.newCall(request);
	}

	public void cancelRequest(Object tag) {

		// Returning early keeps tag.equals from being called on null.
		if (tag == null) {
			return;
		}

		// Queued calls are checked first, then running ones, so a matching call is cancelled in
		// either state.
		for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}

		for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
			if (tag.equals(call.request().tag())) {
				call.cancel();
			}
		}
	}

	public void cancelRequest(Call call) {

		// A null call is ignored, and a call that is already cancelled is left alone.
		if (call != null && !call.isCanceled()) {
			call.cancel();
		}
	}

	/**
	 * 异步get
	 * 
	 * @param url
	 * @param progressListener
	 * @param responseCallback
	 */
	public void downloadEnqueue(String url, ProgressListener progressListener, Callback responseCallback) {

		Request request = new Request.Builder().url(url).build();
		// The call runs on the client ProgressHelper returns, not on mOkHttpClient directly, and
		// responseCallback receives OkHttp's callbacks on its worker thread, not through the UI
		// handler.
		OkHttpClient client = ProgressHelper.addProgressResponseListener(
				mOkHttpClient, progressListener);
		client.newCall(request).enqueue(responseCallback);
	}

	/**
	 * 异步post提交json数据
	 * 
	 * @param url
	 * @param json
	 * @param resultCallback
	 * @return
	 */
	public Call enqueue(String url, String json,
			ResultCallback resultCallback) {

		// The returned Call can be passed to cancelRequest(Call).
		Request request = new Request.Builder().url(url)
				.post(RequestBody.create(MEDIA_TYPE, json)).build();
		Call call = mOkHttpClient.newCall(request);
		call.enqueue(new OkHttpCallBack(resultCallback));
		return call;
	}
	
	/**
	 * 异步post提交json数据，包含Header设置
	 * @param url
	 * @param json
	 * @param headerMap
	 * @param resultCallback
	 * @return
	 */
	public Call enqueue(String url, String json,
			Map<String, String> headerMap, ResultCallback resultCallback) {

		Request.Builder builder = new Request.Builder().url(url)
				.post(RequestBody.create(MEDIA_TYPE, json));
		// headerMap is iterated without a null check, so callers must pass a map; header()
		// replaces any earlier value with the same name.
		Iterator<Entry<String, String>> it = headerMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) it
					.next();
			builder.header(entry.getKey(), entry.getValue());
		}
		Call call = mOkHttpClient.newCall(builder.build());
		call.enqueue(new OkHttpCallBack(resultCallback));
		return call;
	}

	/**
	 * 异步post提交json数据
	 * 
	 * @param url
	 * @param json
	 * @param tag
	 * @param resultCallback
	 */
	public void enqueue(String url, String json,
			Object tag, ResultCallback resultCallback) {

		// Returns nothing, so this request can only be cancelled through cancelRequest(Object)
		// with the same tag.
		Request.Builder builder = new Request.Builder().url(url)
				.post(RequestBody.create(MEDIA_TYPE, json));
		if (null != tag) {
			builder.tag(tag);
		}
		mOkHttpClient.newCall(builder.build()).enqueue(new OkHttpCallBack(resultCallback));
	}
	
	public void enqueue(String url, String json,
			Map<String, String> headerMap,
			Object tag, ResultCallback resultCallback) {

		Request.Builder builder = new Request.Builder().url(url)
				.post(RequestBody.create(MEDIA_TYPE, json));
		Iterator<Entry<String, String>> it = headerMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = (Map.Entry<String, String>) it
					.next();
			builder.header(entry.getKey(), entry.getValue());
		}
		if (null != tag) {
			builder.tag(tag);
		}
		mOkHttpClient.newCall(builder.build()).enqueue(new OkHttpCallBack(resultCallback));
	}

	/**
	 * 同步get
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public Response execute(String url) throws IOException {

		Request request = new Request.Builder().url(url).build();
		return mOkHttpClient.newCall(request).execute();
	}

	/**
	 * synchronized on the singleton, so tagged blocking GETs run one at a time; unlike syncPost,
	 * IOException reaches the caller.
	 */
	public synchronized Response execute(String url, Object tag)
			throws IOException {

		Request.Builder builder = new Request.Builder().url(url);
		if (null != tag) {
			builder.tag(tag);
		}
		return mOkHttpClient.newCall(builder.build()).execute();
	}

	/**
	 * 同步post提交json数据
	 * 
	 * @param url
	 * @param json
	 * @return
	 */
	public Response syncPost(String url, String json) {

		// Sends a snapshot of HEADER_MAP, including whatever user, token and city values the last
		// syncPost(url, params, tag) wrote.
		return syncPost(url, json, copyHeaders());
	}
	
	public Response syncPost(String url, String json, Object tag) {
		
		return syncPost(url, json, copyHeaders(), tag);
	}

	/**
	 * Copying under the lock lets the caller iterate while other threads refresh the shared map.
	 * The lock is reentrant, so calling this from inside syncPost's synchronized block is fine.
	 */
	private static Map<String, String> copyHeaders() {

		synchronized (HEADER_MAP) {
			return new HashMap<String, String>(HEADER_MAP);
		}
	}
	
	public Response syncPost(String url, String json, Map<String, String> headerMap) {
		
		return syncPost(url, json, headerMap, null);
	}
	
	public Response syncPost(String url, String json, Map<String, String> headerMap, Object tag) {

		Response response = null;
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
		Request.Builder builder = new Request.Builder().url(url).post(body);
		if (headerMap != null) {
			Iterator<Map.Entry<String, String>> it = headerMap.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				builder.header(entry.getKey(), entry.getValue());
			}
		}
		if (null != tag) {
			builder.tag(tag);
		}
		// IOException is printed and swallowed, so null means transport failure; a non-2xx
		// Response is still returned, for the caller to check and close.
		try {
			response = mOkHttpClient.newCall(builder.build()).execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * 同步post提交类似于表格键值对的数据
	 * @param url
	 * @param params
	 * @param tag 多次请求中关联使用
	 * @return
	 */
	public Response syncPost(String url, Map<String, String> params, Object tag) {
		
		Response response = null;
		Map<String, String> headers;
		// Refreshes the shared headers atomically, and each refresh overwrites the previous one.
		// For example, userid "0" or empty removes UserID, and no chosen city sends CityId 201.
		synchronized (HEADER_MAP) {
			String userid = UserModel.getInstance().readUserId();
			if (!StrUtil.isEmpty(userid) && !userid.equals("0")) {
				HEADER_MAP.put("UserID", userid);
			} else {
				HEADER_MAP.remove("UserID");
			}
			String token = TokenModel.getInstance().getTokenString();
			Logger.e("HttpDebug","token present=" + !StrUtil.isEmpty(token));
			if (!StrUtil.isEmpty(token)) {
				Logger.e("HttpDebug","put token");
				HEADER_MAP.put("Authorization", token);
			} else {
				HEADER_MAP.remove("Authorization");
			}
			if (!CityListModel.getInstance().isMyCityNull()) {
				HEADER_MAP.put("CityId", String.valueOf(CityListModel.getInstance().getMyCityId()));
			} else {
				HEADER_MAP.put("CityId", "201");
			}
			// When offline, NetworkStatus is left as the last value written.
			if (NetUtil.isNetworkConnected()) {
				HEADER_MAP.put("NetworkStatus", NetUtil.getNetWorkType());
				Logger.e("HttpDebug","network status=" + NetUtil.getNetWorkType());
			}
			// Logs every header but masks the Authorization value as ***.
			Iterator<Map.Entry<String, String>> itm = HEADER_MAP.entrySet().iterator();
			while (itm.hasNext()) {
				Map.Entry<String, String> entry = itm.next();
				// 不输出令牌内容
				Logger.e("HttpDebug",entry.getKey() + "=" + ("Authorization".equals(entry.getKey()) ? "***" : entry.getValue()));
			}
			headers = copyHeaders();
		}
		// The request runs outside the lock, so other threads can refresh headers while this call
		// blocks.
		response = syncPost(url, params, headers, tag);
		return response;
	}
	
	/**
	 * 同步post提交类似于表格键值对的数据
	 * @param url
	 * @param params
	 * @param headerMap
	 * @param tag
	 * @return
	 */
	public Response syncPost(String url, Map<String, String> params, Map<String, String> headerMap, Object tag) {

		Response response = null;
		final FormBody.Builder builder = new FormBody.Builder();
		// With null params the form body is empty.
		if (params != null) {
			Iterator<Map.Entry<String, String>> it = params.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it
						.next();
				builder.add(entry.getKey(), entry.getValue());
			}
		}
		RequestBody body = builder.build();
		Request.Builder builder2 = new Request.Builder().url(url).post(body);
		if (headerMap != null) {
			Iterator<Map.Entry<String, String>> it = headerMap.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				builder2.header(entry.getKey(), entry.getValue());
			}
		}
		if (null != tag) {
			builder2.tag(tag);
		}
		try {
			response = mOkHttpClient.newCall(builder2.build()).execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * 同步post提交byte流
	 * @param url
	 * @param data
	 * @param headerMap
	 * @param tag
	 * @return
	 */
	public Response syncPost(String url, byte[] data, Map<String, String> headerMap, Object tag) {

		Response response = null;
		// Raw bytes are sent labelled with MEDIA_TYPE.
		RequestBody body = RequestBody.create(MEDIA_TYPE, data);
		Request.Builder builder2 = new Request.Builder().url(url).post(body);
		if (headerMap != null) {
			Iterator<Map.Entry<String, String>> it = headerMap.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				builder2.header(entry.getKey(), entry.getValue());
			}
		}
		if (null != tag) {
			builder2.tag(tag);
		}
		try {
			response = mOkHttpClient.newCall(builder2.build()).execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Runs on OkHttp's worker thread and passes results to the UI thread only through sendMsg.
	 */
	public class OkHttpCallBack implements Callback {

		private ResultCallback mResultCallback = null;

		public OkHttpCallBack(ResultCallback resultCallback) {

			this.mResultCallback = resultCallback;
		}

		@Override
		public void onFailure(Call call, IOException e) {

			if (null != mResultCallback) {
				sendMsg(OKHTTP_DATA_FAIL, new Object[] {null, mResultCallback});
			}
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {

			String result = null;
			// This default {OKHTTP_DATA_FAIL, null} is what unsuccessful responses report.
			Object[] ret = new Object[] { OKHTTP_DATA_FAIL, null };
			if (response.isSuccessful() && mResultCallback!=null) {
				// string() reads the whole body and closes it; onHandleData then parses it on this
				// worker thread.
				result = response.body().string();
				ret = mResultCallback.onHandleData(result);
				if (null != ret) {
					// For example, if onHandleData returns {OKHTTP_DATA_SUCC, model}, the handler
					// calls onSucc(model). ret[0] must be an Integer or the cast throws.
					sendMsg((Integer) ret[0], new Object[] { ret[1], mResultCallback });
				} else{
					sendMsg(OKHTTP_DATA_FAIL, new Object[] {null, mResultCallback});
				}
			} else {
				// The body is not read on this path, so closing the response releases its
				// connection; a successful response with no callback also ends here and sends
				// nothing.
				response.close();
				if (mResultCallback!=null) {
					sendMsg((Integer) ret[0], new Object[] { ret[1], mResultCallback });
				}
			}
		}
	}
	
	/**
	 * onHandleData returns {Integer code, payload}, and the payload becomes onSucc's argument;
	 * returning null is reported as a failure.
	 */
	public static interface ResultCallback {

		/**
		 * 在OkHttpUtil内部，非UI线程，由使用者处理接收到的数据
		 * 
		 * @param result
		 */
		public Object[] onHandleData(String result);
		
		/**
		 * 在UI线程中
		 * 
		 * @param obj
		 */
		public void onSucc(Object obj);

		/**
		 * 在UI线程中
		 */
		public void onFail();
	}

}
