/*
 * Retrofit converter that reads the whole response body as a string and turns it into the target
 * type. When the main parse gives null, it falls back to the project's BaseHttpResult envelope.
 * The Gson instance and the target type are fixed at construction.
 */
package com.cyderix.newcar.main.http;

import com.google.gson.Gson;
import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Convert a {@link ResponseBody} to model
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {


    private final Type type;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * 解析 Json数据 为 对应对象 特殊处理
     * @param response  请求返回的 Json字符串
     * @return          Json转换后的数据
     */
    private T getResponseBody(String response) {
        // Only raw classes are checked. JSONObject or JSONArray targets are built with org.json,
        // and a JSONException falls through to Gson below.
        if(type instanceof Class) {
            Class<?> clazz = (Class<?>) type;
            if(clazz.equals(JSONObject.class)) {
                try {
                    return (T) new JSONObject(response);
                } catch (JSONException e) {
                }
            }
            if(clazz.equals(JSONArray.class)) {
                try {
                    return (T) new JSONArray(response);
                } catch (JSONException e) {

                }
            }
        }
        return gson.fromJson(response, type);
    }

    /**
     * @param body     Retrofit接收到的责任链式的数据
     * @return          Json转化后的任意类型数据
     * @throws IOException
     */
    @Override
    public T convert(ResponseBody body) throws IOException {

        T t = null;
        if (body != null) {
            // string() consumes the stream, so the body can be read only once.
            String result = body.string();

            t = JSONUtils.fromJson(result, type);
            // When JSONUtils gives null, a BaseHttpResult cast to T is returned, so callers may
            // get the envelope rather than T. If that parse is null too, null is returned.
            if (t == null) {
                Logger.e("GsonResponseBodyConverter", "                 t == null");
                Gson gson = new Gson();
                BaseHttpResult baseHttpResult = gson.fromJson(result, BaseHttpResult.class);
                if (baseHttpResult != null) {
                    return (T) baseHttpResult;
                }
            }
            Logger.e("GsonResponseBodyConverter", "                 t != null");
        }
        return t;
    }
}
