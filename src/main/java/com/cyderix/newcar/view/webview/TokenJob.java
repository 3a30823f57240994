/*
 * Background job that fetches an access token and reports the outcome through a
 * TokenResponseCallBack. onRun exits early when the job is cancelled, there is no network or there
 * is no stored user id. Otherwise it clears the cached token, builds client-credential form fields
 * from the current user and posts them synchronously to the token endpoint. A non-empty access
 * token in a 200 response is stored in TokenModel and true is reported; any other outcome reports
 * false. Cancellation and thrown errors both cancel the HTTP requests tagged with this job.
 */
package com.cyderix.newcar.view.webview;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.baseframework.OkHttpUtil;
import com.cyderix.newcar.baseframework.Priority;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.JSONUtils;
import com.cyderix.newcar.utils.Logger;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.UrlEncoderUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Token Job
 */
public class TokenJob extends Job {

    /**
     * 目前为止HTTP STATUS CODE
     */
    private static final int HTTP_RESPONSE_OK = 200;
    private static final String TAG = "tokenJob";
    public static final String TOKEN_REQUEST_TAG = "token_request_tag";
    /**
     * May be null, in which case onRun still clears the cached token but never sends the request.
     */
    TokenResponseCallBack mTokenResponseCallBack;

    public TokenJob(TokenResponseCallBack returnTokenResponseCallBack) {
        // Priority.HIGH and TOKEN_REQUEST_TAG are passed to the base constructor through Params.
        super(new Params(Priority.HIGH).addTags(TOKEN_REQUEST_TAG));
        mTokenResponseCallBack = returnTokenResponseCallBack;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        if (isCancelled()) {
            return;
        }


        // Without a connection the user only sees a toast, and the callback is never invoked, so
        // callers get no false result in this case.
        if (!YXCarLoanApp.getInstance().isConnected()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // No user id means there are no credentials to send; the job ends without calling the
        // callback.
        if (!UserModel.getInstance().isExistUserId()) {
            return;
        }

        // The old token is cleared before the request, so after a failed request no token is
        // cached.
        TokenModel.getInstance().clear();
        Logger.e(TAG, "start request token!");
        if(mTokenResponseCallBack != null) {
            mTokenResponseCallBack.getTokenState(requestToken());
        }
    }


    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // syncPost is tagged with this job, so cancelling by it aborts its in-flight token request.
        OkHttpUtil.getInstance().cancelRequest(this);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Returns RetryConstraint.CANCEL for every throwable, whatever runCount and maxRunCount are.
        OkHttpUtil.getInstance().cancelRequest(this);
        return RetryConstraint.CANCEL;
    }


    /**
     * Returns true only when the response is HTTP 200 and its body parses into a Token with a
     * non-empty access token. Errors from syncPost or from reading the body propagate to onRun, so
     * the callback is then not invoked.
     */
    private boolean requestToken() throws Throwable {
        boolean isSuccess = false;
        Map<String, String> requestMap = buildTokenRequestMap();
        // A null map means there is no current user, and the result is false without a network
        // call.
        if (requestMap == null) {
            return isSuccess;
        }
        BaseRequest baseRequest = new BaseRequest("/api/token/issuer");
        Response response = OkHttpUtil.getInstance().syncPost(baseRequest.getUrl(), requestMap, this);
        if (response != null && response.code() == HTTP_RESPONSE_OK) {
            Token token = JSONUtils.fromJson(response.body().string(), Token.class);
            if (token != null && !StrUtil.isEmpty(token.getAccessToken())) {
                TokenModel.getInstance().clear();
                TokenModel.getInstance().setToken(token);
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * 构建Access Token 请求所需要的参数
     *
     * @return Map
     */
    private Map<String, String> buildTokenRequestMap() {
        // Stays null when there is no user. Otherwise scope and grant_type are always present,
        // while client_id and client_secret may be missing.
        Map<String, String> requestMap = null;

        User user = UserModel.getInstance().getUser();
        if (user != null) {
            requestMap = new HashMap<>();
            // An empty id or the id "0" is left out, so the request then carries no client_id.
            if (!StrUtil.isEmpty(user.getLoanUserId()) && !user.getLoanUserId().equals("0")) {
                // Avoids encoding twice. An id that is not yet encoded, such as "a b", is sent as
                // "a+b", while one that already looks encoded is sent unchanged.
                if (UrlEncoderUtils.hasUrlEncoded(user.getLoanUserId())) {
                    requestMap.put("client_id", user.getLoanUserId());
                } else {
                    requestMap.put("client_id", URLEncoder.encode(user.getLoanUserId()));
                }

            }
            if (!StrUtil.isEmpty(user.getPwd())) {
                // Unlike client_id, the password is sent without URL encoding.
                requestMap.put("client_secret", user.getPwd());
            }
            requestMap.put("scope", "http://localhost/");
            requestMap.put("grant_type", "client_credentials");
        }
        return requestMap;

    }
}
