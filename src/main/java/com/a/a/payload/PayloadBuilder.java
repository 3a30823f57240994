/*
 * Builds the JSON objects sent to the analytics server. buildBaseInfo gathers app key, channel,
 * device id, model, carrier, network and package details into one flat object. The other builders
 * either wrap that object (device info, requests) or make small one-field objects for a duration
 * or a name. JSON errors are printed, and whatever was filled in so far is returned.
 */
package com.a.a.payload;

import android.os.Build;

import com.analytics.sdk.App;
import com.analytics.sdk.util.DeviceInfo;
import com.analytics.sdk.util.Logger;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.utils.NetUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {

	private Logger log = Logger.getLogger(PayloadBuilder.class.getName());

	public Object buildDuration(long duration) {
		JSONObject payload = new JSONObject();
		try {
			// Milliseconds become seconds, stored as a string; for example, 1500 gives "1.5".
			double time = duration / 1000.0;
			
			payload.put("during", String.valueOf(time));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload;
	}

	public Object buildName(String name) {
		JSONObject payload = new JSONObject();
		try {
			payload.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload;
	}

	/*
	 * Wraps the "netinfo" and "behaviorinfo" arrays of the result,
	 * each together with the base device info.
	 * */
	public Object buildRequest(JSONObject result) {

		// Two separate base objects are built so each section holds its own list; one shared
		// object would let the second put overwrite the first list.
		JSONObject request = buildBaseInfo();
		JSONObject requestInfo = buildBaseInfo();
		JSONObject payload = new JSONObject();

		JSONArray netInfo = result.optJSONArray("netinfo");
		JSONArray behaviorInfo = result.optJSONArray("behaviorinfo");
		
		try {
			requestInfo.put("list", netInfo);
			request.put("list", behaviorInfo);
			// Each section is added only when its array is non-empty. result must carry both
			// arrays: optJSONArray gives null for a missing key, and the length call then throws a
			// NullPointerException that this method does not catch.
			if(netInfo.length() > 0){
				payload.put("requestInfo", requestInfo);
			}
			if(behaviorInfo.length() > 0){
				payload.put("behaviourInfo", request);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payload;
	}

	public JSONObject buildBaseInfo() {
		JSONObject payload = new JSONObject();
		try {
			payload.put("appKey", DeviceInfo.getAppKey(App.getInstance().getContext()));
			payload.put("cid", DeviceInfo.getChannelId(App.getInstance().getContext()));
			payload.put("userId", DeviceUtil.getDeviceId());
			payload.put("model", Build.MODEL);
			payload.put("systemVersion", Build.VERSION.RELEASE);
			payload.put("scale", DeviceInfo.getScale(App.getInstance().getContext()));
			payload.put("build", DeviceInfo.getAppBuild(App.getInstance().getContext()));
			payload.put("teleCarrier", DeviceInfo.getTeleCarrier(App.getInstance().getContext()));
			payload.put("connectType", NetUtil.getNetWorkType());
			payload.put("packageName", DeviceInfo.getPackageName(App.getInstance().getContext()));
			// These four fields are fixed strings, not read from the device.
			payload.put("sdk_Version", "7");
			payload.put("isJailBreak", "0");
			payload.put("appCrack", "0");
			payload.put("platform", "2");
			// Stamped when the object is built, so each call gets a fresh time.
			payload.put("updateTime", DeviceInfo.formatTime(System.currentTimeMillis()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return payload;
	}

	/**
	 * Nests one freshly built base-info object under the deviceInfo key.
	 */
	public JSONObject buildDeviceInfo() {
		JSONObject payload = new JSONObject();

		JSONObject deviceInfo = buildBaseInfo();

		try {
			payload.put("deviceInfo", deviceInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payload;
	}
}
