/*
 * Queued job that sends one BaseRequest as a synchronous POST on the job thread, parses the reply
 * into mDataObjectClass (a BaseHttpResult) and hands the outcome to EventBus as a
 * BaseResponseEvent under mEventBusTag. Before sending, a logged-in user without a token first
 * gets one from /api/token/issuer. After a reply whose status means expired or unauthorized, the
 * token is cleared and fetched again, and the request is repeated. TokenModel and UserModel are
 * the shared state read and written here, and the optional ResponseCallback hears of start, errors
 * and cancellation along the way.
 */
package com.cyderix.newcar.baseframework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BaseHttpResult;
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

import org.greenrobot.eventbus.EventBus;

public class BaseHttpJob extends Job {
    public static final String TAG = "BaseRequest";

    public static final int HTTP_RESPONSE_OK = 200;
    /**
     * Required by onRun; constructors without a tag leave it null, so setEventBusTag must be
     * called before the job runs.
     */
    protected String mEventBusTag = null;
    protected BaseRequest mRequest = null;
    /**
     * Created lazily in onRun; it starts as RESPONSE_FAIL with the generic error code, and that is
     * what subscribers see unless handleData marks success.
     */
    protected BaseResponseEvent mBaseRepsonseEvent = null;
    /**
     * Class the JSON reply is parsed into; it must extend BaseHttpResult because handleData casts
     * the parsed object.
     */
    protected Class mDataObjectClass = null;
    public JobQueueUtil.ResponseCallback mResponseCallback = null;
    private boolean mTokenRetried = false;


    /**
     * Leaves mDataObjectClass null, so setDataObjectClass must also be called or onRun throws.
     */
    public BaseHttpJob(String groupId, BaseRequest request) {
        super(new Params(Priority.HIGH).addTags(groupId));
        mRequest = request;
    }

    public BaseHttpJob(Params params, BaseRequest request, Class dataClass) {
        super(params);
        mRequest = request;
        mDataObjectClass = dataClass;
    }

    public BaseHttpJob(String groupId, BaseRequest request, Class dataClass, boolean rt) {
        super(new Params(Priority.HIGH).requireNetwork().addTags(groupId));
        mRequest = request;
        mDataObjectClass = dataClass;
    }

    public BaseHttpJob(String groupId, BaseRequest request, Class data) {
        super(new Params(Priority.HIGH).addTags(groupId));
        mRequest = request;
        mDataObjectClass = data;
    }


    public BaseHttpJob(String groupId, String tag, BaseRequest request, Class data) {
        super(new Params(Priority.HIGH).addTags(groupId));
        mEventBusTag = tag;
        mRequest = request;
        mDataObjectClass = data;
    }

    public BaseHttpJob(String groupId, String tag, BaseRequest request, Class data, boolean rt) {
        super(new Params(Priority.HIGH).requireNetwork().addTags(groupId));
        mEventBusTag = tag;
        mRequest = request;
        mDataObjectClass = data;
    }



    @Override
    public void onAdded() {
        if (mResponseCallback != null)
            mResponseCallback.onStart();
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Cancels OkHttp calls keyed by this job, the same key passed to syncPost, so other jobs'
        // requests go on.
        OkHttpUtil.getInstance().cancelRequest(this);
        if (mResponseCallback != null)
            mResponseCallback.onCancel();
    }

    @Override
    public final void onRun() throws Throwable {
        // This throw reaches shouldReRunOnThrowable, which cancels the job before anything is
        // sent.
        if (mRequest == null || mDataObjectClass == null || StrUtil.isEmpty(mEventBusTag)) {
            throw new Exception("request ,dataclass,eventbus tag can't null");
        }

        if (!isCancelled()) {
            if (mBaseRepsonseEvent == null)
                mBaseRepsonseEvent = new BaseResponseEvent();
            // With no network the event is marked failed with the no-network message and the
            // callback gets onError; this branch does not publish the event.
            if (!YXCarLoanApp.getInstance().isConnected()) {
                mBaseRepsonseEvent.setResponseState(BaseResponseEvent.RESPONSE_FAIL);
                mBaseRepsonseEvent.setMessage(YXCarLoanApp.getAppContext().getString(R.string.err_no_network));
                if (mResponseCallback != null)
                    mResponseCallback.onError();
            } else {
                Logger.e(TAG, "start request url= " + mRequest.getUrl() + "\n");
                Logger.e(TAG, "start request post=" + mRequest.toString());


                //判定当前用户是否有user info 但是缺少token
                if (isNoTokenWithIsLoginState()) {
                    // Logged-in user without a token: data is requested only if a new token was
                    // obtained, otherwise the event keeps its failed defaults.
                    Log.d(TAG, "isNoTokenWithIsLoginState");
                    boolean blnRequest = requestToken();
                    if (blnRequest) {
                        requestData();
                    }
                } else {
                    requestData();
                    Log.d(TAG, "!!!!!!!!isNoTokenWithIsLoginState");
                }
                Logger.i(TAG, "=====end request=====");

                // A job cancelled during the requests publishes nothing; otherwise the event goes
                // to EventBus under mEventBusTag, whether it succeeded or not.
                if (!isCancelled()) {
                    if (mResponseCallback != null)
                        mResponseCallback.onCancel();
                    OkHttpUtil.getInstance().cancelRequest(this);
                    EventBus.getDefault().post(mEventBusTag, mBaseRepsonseEvent);
                }
            }
        }
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int i, int i1) {
        OkHttpUtil.getInstance().cancelRequest(this);
        if (mResponseCallback != null)
            mResponseCallback.onCancel();
        // Every throwable, whether from the precondition check or from syncPost, cancels the job,
        // so it is never retried.
        return RetryConstraint.CANCEL;
    }


    /**
     * Returns true only for HTTP 200 with a parsed token whose access token is non-empty, and then
     * the stored token is cleared and replaced. With no user, the map is null and it returns false
     * without sending a request.
     */
    private boolean requestToken() throws Throwable {
        Response response;
        Map<String, String> mapTokenRequest = buildTokenRequestMap();
        if (mapTokenRequest != null) {
            BaseRequest tokenRequest = new BaseRequest("/api/token/issuer");
            response = OkHttpUtil.getInstance().syncPost(tokenRequest.getUrl(),
                    mapTokenRequest, this);
            if (response != null && response.code() == HTTP_RESPONSE_OK) {
                // body().string() consumes the body, so the response can't be read a second time.
                String responseContent = response.body().string();

                Token token = (Token) JSONUtils.fromJson(responseContent, Token.class);
                if (token != null && !StrUtil.isEmpty(token.getAccessToken())) {
                    TokenModel.getInstance().clear();
                    TokenModel.getInstance().setToken(token);
                    return true;
                }
            } else if (response != null) {
                response.close();
            }
        }
        return false;
    }

    /**
     * A null or non-200 response only triggers onError, and the event keeps its failed defaults.
     */
    private void requestData() throws Throwable {
        Response response = OkHttpUtil.getInstance().syncPost(mRequest.getUrl(),
                mRequest.toMap(), this);
        if (response != null && response.code() == HTTP_RESPONSE_OK) {
            handleData(response);
        } else {
            if (response != null)
                response.close();
            if (mResponseCallback != null)
                mResponseCallback.onError();
        }
    }

    private void handleData(Response response) throws Throwable {
        String responseContent = response.body().string();
        Logger.e(TAG, "responseContent == " + responseContent);

        // Example: a status equal to ErrorCode.SUCCESS marks success and stores the code and any
        // data. The first TOKEN_EXPIRE or UNAUTHORIZED with a stored user id clears the token, fetches a new
        // one and reruns requestData, whose reply fills the same event. Any other code leaves the
        // event failed with ErrorCode.ERROR.
        BaseHttpResult baseHttpResult = (BaseHttpResult) JSONUtils.fromJson(responseContent, mDataObjectClass);
        if (baseHttpResult != null && baseHttpResult.getHead() != null) {
            String statusCode = baseHttpResult.getHead().getStatusCode();
            if (statusCode != null) {
                if (!mTokenRetried && UserModel.getInstance().isExistUserId() && isTokenExpired(statusCode)) {
                    mTokenRetried = true;
                    TokenModel.getInstance().clear();
                    boolean blnRequest = requestToken();
                    if (blnRequest) {
                        requestData();
                    }
                } else if (isResponseOK(statusCode)) {
                    mBaseRepsonseEvent.setErrorCode(statusCode);
                    mBaseRepsonseEvent.setResponseState(BaseResponseEvent.RESPONSE_SUCCESS);
                    if (baseHttpResult.getData() != null)
                        mBaseRepsonseEvent.setResponseData(baseHttpResult.getData());
                }
            }
        }
    }


    private boolean isResponseOK(String statusCode) {
        return statusCode.equals(ErrorCode.SUCCESS.toString());
    }

    private boolean isTokenExpired(String stastusCode) {
        return stastusCode.equals(ErrorCode.TOKEN_EXPIRE.toString()) ||
                stastusCode.equals(ErrorCode.UNAUTHORIZED.toString());
    }


    private Map<String, String> buildTokenRequestMap() {
        Map<String, String> map = null;
        User user = UserModel.getInstance().getUser();
        if (user != null) {
            map = new HashMap<>();
            // client_id is sent only for a non-empty id other than "0", and it is URL-encoded
            // unless it already is, e.g. "a b" becomes "a+b".
            if (!StrUtil.isEmpty(user.getLoanUserId()) && !user.getLoanUserId().equals("0")) {
                if (UrlEncoderUtils.hasUrlEncoded(user.getLoanUserId())) {
                    map.put("client_id", user.getLoanUserId());
                } else {
                    map.put("client_id", URLEncoder.encode(user.getLoanUserId()));
                }

            }
            if (!StrUtil.isEmpty(user.getPwd())) {
                map.put("client_secret", user.getPwd());
            }

            // scope and grant_type are fixed, so a map is built even when neither id nor password
            // is present.
            map.put("scope", "http://localhost/");


            map.put("grant_type", "client_credentials");
        }
        return map;
    }

    private boolean isNoTokenWithIsLoginState() {
        // True when a user id is stored but the token string is empty.
        return UserModel.getInstance().isExistUserId() && StrUtil.isEmpty(TokenModel.getInstance().getTokenString());
    }


    /**
     * Returns this so it can be chained with setEventBusTag.
     */
    public BaseHttpJob setDataObjectClass(Class dataObjectClass) {
        mDataObjectClass = dataObjectClass;
        return this;
    }

    public BaseHttpJob setEventBusTag(String tag) {
        mEventBusTag = tag;
        return this;
    }

    public void setResponseCallback(JobQueueUtil.ResponseCallback callback) {
        mResponseCallback = callback;
    }
}
