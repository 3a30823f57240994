/*
 * Base for an HTTP call whose subclass supplies its parameter, result and URL. Each getter builds
 * its value lazily through the matching init method and caches it, while setters replace the
 * cached value. request posts a ready JSON string asynchronously through the client held by
 * YXCrashAgent.
 */
package com.cyderix.newcar.crash.net.base;

import com.cyderix.newcar.crash.YXCrashAgent;
import com.cyderix.newcar.crash.config.Constants;
import com.cyderix.newcar.crash.utils.CrashLogUtil;
import com.cyderix.newcar.crash.utils.CrashUploadUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Protocol基类，包含ParamInfo和ResultInfo，定义接口，参数，返回值。
 */
public abstract class BaseProtocol<Param extends BaseParam, Result extends BaseResult> {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private Param mParam;
    private Result mResult;
    private String mUrl;

    /**
     * 获取参数
     */
    public Param getParam() {
        // Passing null to setParam makes the next call rebuild from initParam; the result and URL
        // getters behave the same way.
        if (mParam == null) {
            mParam = initParam();
        }
        return mParam;
    }
    
    /**
     * 获取返回值
     */
    public Result getResult() {
        if (mResult == null) {
            mResult = initResult();
        }
        return mResult;
    }
    
    /**
     * 获取Url地址
     */
    public String getUrl() {
        if (mUrl == null) {
            mUrl = initUrl();
        }
        return mUrl;
    }
        
    protected abstract Param initParam();
    
    protected abstract Result initResult();

    protected abstract String initUrl();

    /**
     * The body is the given string, not getParam; callers pass JSON that is already serialized.
     */
    public void request(String param) {
        final OkHttpClient mClient = YXCrashAgent.getInstance().getClient();
        // Before YXCrashAgent.init there is no client, so the call is skipped and the stored crash
        // stays for a later try.
        if (null == mClient) {
            return;
        }
        RequestBody body = RequestBody.create(JSON, param);
        Request request = new Request.Builder()
                //DeviceIdentifier，DeviceType注意替换
                .addHeader(Constants.APP_DEVICEID_KEY, YXCrashAgent.getInstance().getConfig().getDeviceId())
                .addHeader(Constants.APP_DEVICE_TYPE_KEY, "Android")
                .url(getUrl())
                .post(body)
                .build();

        // enqueue returns at once; both callbacks run on an OkHttp worker thread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logs, and only in debug mode; the stored crash is kept, so a later upload
                // sends it again.
                CrashLogUtil.i("" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status removes the stored crash; any other status keeps
                // it for a later upload.
                if (response.isSuccessful()) {
                    CrashUploadUtil.clearCrashInfo();
                }

                CrashLogUtil.i("" + response.code());

                // Closing the body releases the connection back to the client.
                response.body().close();
            }
        });

    }
    
    /**
     * 设置参数
     * 
     * @param param
     */
    public void setParam(Param param) {
        mParam = param;
    }
    
    /**
     * 设置返回值
     * 
     * @param result
     */
    public void setResult(Result result) {
        mResult = result;
    }
    
    /**
     * 设置url
     * 
     * @param url
     */
    public void setUrl(String url) {
        mUrl = url;
    }
}
