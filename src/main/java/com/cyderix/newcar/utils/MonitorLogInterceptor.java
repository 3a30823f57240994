/*
 * OkHttp interceptor that records each call for a debug monitor. Before proceeding down the chain,
 * it fills an HttpInformationDB record with the request time, peer IP, method, URL, headers and
 * body. After timing chain.proceed, it adds the response code, headers and body. The record is
 * stored only when the floating monitor view exists, and each step is also written through Logger.
 * Exceptions from the call are kept in the record instead of escaping at once; an IOException is
 * rethrown after storage. Bodies are buffered in memory for logging, and multipart, binary and
 * .apk bodies are replaced by placeholder text.
 */
package com.cyderix.newcar.utils;

import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.sqllite.dbManager.HttpInformationDBUtils;
import com.cyderix.sqllite.entity.HttpInformationDB;

import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 记录请求与响应信息的拦截器
 */
public class MonitorLogInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String getCurrentDate() {
        Date dNow = new Date();
        // SimpleDateFormat is not thread-safe, so a fresh instance per call avoids sharing one
        // across concurrent requests.
        SimpleDateFormat ft = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        return ft.format(dNow);
    }

    /**
     * null或空字符串转为空串
     */
    private String isEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    /**
     * Samples up to the first 64 bytes and decodes at most 16 UTF-8 code points. Any ISO control
     * character, such as a NUL byte, marks the content as binary. copyTo reads a copy, so the
     * original buffer is still unread afterwards.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte character cut at the 64-byte boundary therefore makes the content count
            // as binary.
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //响应
        Response response = null;
        //失败原因
        String request_error = null;
        //网络异常
        IOException request_exception = null;
        //响应码
        int response_code = 0;
        HttpInformationDB dbBean = new HttpInformationDB();

        // 记录当前时间
        String current_date = getCurrentDate();
        Logger.e("HttpMonitor", "请求时间(current_date) :" + current_date);
        dbBean.setCurrent_date(current_date);

        // 接口IP
        Socket socket = chain.connection().socket();
        if (socket != null) {
            // The socket's peer address is the IP actually connected to, which may differ from
            // what the host name resolves to elsewhere.
            InetAddress inetAddress = socket.getInetAddress();
            if (inetAddress != null) {
                String domain_ip = inetAddress.getHostAddress();
                Logger.e("HttpMonitor", "接口ip(domain_ip) :" + domain_ip);
                dbBean.setDomain_ip(isEmpty(domain_ip));
            }

        }

        Request request = chain.request();
        dbBean.setRequest_type("api");
        // 请求方式
        dbBean.setRequest_method(request.method());
        HttpUrl httpUrl = request.url();
        //请求Url
        dbBean.setRequest_url(httpUrl.toString());

        //请求头
        Map<String ,String> requestHeaderHashMap = new HashMap<>();
        Headers requestHeaders = request.headers();
        for (int i=0 ; i < requestHeaders.size();i ++) {
            requestHeaderHashMap.put(requestHeaders.name(i),requestHeaders.value(i));
        }
        // Headers go into a HashMap, so a repeated header name keeps only its last value. The map
        // is then serialized and pretty-printed.
        dbBean.setRequest_header(isEmpty(JsonFormatUtils.formatJson(JSONUtils.toJson(requestHeaderHashMap))));





        //请求体
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            String body = "";
            // Multipart bodies may hold file parts, so only a placeholder is stored instead of
            // their content.
            if (requestBody instanceof MultipartBody) {
                // 识别文件流类型
                body = "requestBody is MultipartBody";
            } else {
                Buffer requestbuffer = new Buffer();
                // writeTo serializes the body into a local buffer that is read only for logging;
                // the request passed to proceed is the same object.
                requestBody.writeTo(requestbuffer);
                if (isPlaintext(requestbuffer)) {
                    body = JsonFormatUtils.formatJson(requestbuffer.readString(UTF8));
                } else {
                    body = "requestBody is binary";
                }
            }

            Logger.e("HttpMonitor", "请求体(request_body) :" + body);
            dbBean.setRequest_body(isEmpty(body));
        }

        //请求开始时间
        long startNs = System.nanoTime();
        try {
            response = chain.proceed(request);
        } catch (NullPointerException e) {
            request_error = e.toString();
            Logger.e("HttpMonitor", "请求失败(request_error) :" + request_error);
        } catch (Exception e) {
            if (e instanceof IOException) {
                request_exception = (IOException) e;
            }
            request_error = e.toString();
            Logger.e("HttpMonitor", "请求失败(request_error) :" + request_error);
        }
        // 保存请求失败原因
        dbBean.setRequest_error(isEmpty(request_error));

        //计算请求耗时（毫秒）
        long endNs = System.nanoTime();
        // For example, 1,500,000,000 ns elapsed is stored as 1500 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs);
        Logger.e("HttpMonitor", "耗时(request_finish_time) :" + tookMs + "ms");
        // 请求时长
        dbBean.setRequest_finish_time(tookMs);

        // 获取响应后的信息
        if (response != null) {
            //响应码
            response_code = response.code();
            Logger.e("HttpMonitor", "响应码(response_code) :" + response_code);
            dbBean.setResponse_code(response_code);

            //响应头
            Map<String ,String> responseHeaderHashMap = new HashMap<>();
            Headers responseHeaders = response.headers();
            for (int i=0 ; i < responseHeaders.size();i ++) {
                responseHeaderHashMap.put(responseHeaders.name(i),responseHeaders.value(i));
            }
            dbBean.setResponse_header(isEmpty(JsonFormatUtils.formatJson(JSONUtils.toJson(responseHeaderHashMap))));

            // 获取响应body
            String responselog = "";
            // URLs ending in .apk are treated as file downloads and their bodies are not read, so
            // a whole package is not loaded into memory.
            if (!TextUtils.isEmpty(httpUrl.toString()) && httpUrl.toString()
                    .endsWith(".apk")) {
                responselog = "responseBody is file";
            } else {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Loads the whole response into the source's buffer. Reading from a clone below
                // leaves that buffer intact, so the caller can still consume the body.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                if (isPlaintext(buffer)) {
                    responselog = JsonFormatUtils.formatJson(buffer.clone()
                            .readString(UTF8));
                } else {
                    responselog = "responseBody is binary";
                }
            }
            //响应体
            dbBean.setResponse_body(isEmpty(responselog));
        }

        // If the monitor view does not exist, the record is discarded after logging.
        if(FloatDraggerManager.getInstance().isExists()) {
            // 开启数据库监控时才存储HttpInformationDB数据库
            HttpInformationDBUtils
                    .getInstance(YXCarLoanApp.getAppContext())
                    .insertData(dbBean);
        }
        // Rethrown only after the record is saved, so failed calls still reach the monitor while
        // OkHttp callers see the network error.
        if (response == null && request_exception != null) {
            throw request_exception;
        }
        return response;
    }
}
