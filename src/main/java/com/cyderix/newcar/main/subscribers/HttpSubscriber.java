/*
 * Rx subscriber that forwards results to a SubscriberOnNextListener and turns failures into toasts
 * plus a listener onError(code, message) call. onNext and onCompleted pass straight through when a
 * listener is set. onError runs errorMsg, which maps known network, parsing and SSL exceptions to
 * a toast. Any other failure has its message read as a server "code|message" string. A
 * TOKEN_EXPIRE code clears the stored token and requests a new one before the error is reported.
 */
package com.cyderix.newcar.main.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.Logger;
import com.cyderix.newcar.utils.ToastUtils;
import com.cyderix.newcar.utils.Utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.OnErrorFailedException;

public class HttpSubscriber<T> extends Subscriber<T> {
    /**
     * Receives results and decoded errors. It may be null, as with the token-refresh subscriber
     * that errorMsg creates.
     */
    protected SubscriberOnNextListener mSubscriberOnNextListener;
    protected Context context;
    private final static String TAG = "HttpSubscriber";

    /**
     * When true, an unrecognised message with no usable code-and-text pair goes to the listener as
     * its split parts. For example, "|text" gives code "" and message "text", instead of ERROR
     * with the raw message.
     */
    protected boolean errSwitch = false;

    public HttpSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    public HttpSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean errSwitch) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.errSwitch = errSwitch;
    }

    /**
     * Unsubscribing stops further callbacks. The check skips a repeat unsubscribe.
     */
    public void cancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    /**
     * Nothing is shown or reported when context is null. Each typed exception only picks a toast
     * text and then falls to the shared ending, which reports ERROR with the raw message.
     */
    protected void errorMsg(Throwable e) {
        Logger.e(TAG, e.getMessage());

        String reason = e.getMessage();
        String errMsg = "";

        if (context != null) {
            // Order matters here. The socket, connect, host and SSL exceptions are all IOException
            // subclasses, so the IOException branch must stay after them or it would take their
            // labels.
            if (e instanceof SocketTimeoutException) {
                errMsg = "SocketTimeoutException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            }else if (e instanceof ConnectException) {
                errMsg = "ConnectException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
                errMsg = "HttpException";
            } else if (e instanceof NullPointerException) {
                errMsg = "NullPointerException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            } else if (e instanceof OnErrorFailedException) {
                errMsg = "OnErrorFailedException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            } else if (e instanceof UnknownHostException) {
                errMsg = "UnknownHostException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof SocketException) {
                errMsg = "SocketException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof com.google.gson.JsonParseException ||
                    e instanceof JSONException ||
                    e instanceof ParseException) {
                if(e instanceof com.google.gson.JsonParseException){
                    errMsg = "JsonParseException";
                }else if(e instanceof JSONException){
                    errMsg = "JSONException";
                }else if(e instanceof ParseException){
                    errMsg = "ParseException";
                }
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof SSLHandshakeException) {
                errMsg = "SSLHandshakeException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof IOException) {
                errMsg = "IOException";
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else {
                errMsg = "未知错误";
                postWarningMessageEvent(errMsg, reason);

                // server errors come as "code|message"
                String error = e.getMessage() == null ? "" : e.getMessage();
                String[] errors = error.split("\\|");
                if (errors.length > 0) {
                    if (!Utils.isStringNull(errors[0])) {
                        // Codes in this list go to the listener as (code, text), or as (ERROR,
                        // code) when there is no text part. No toast is shown, so the screen
                        // decides how to present them.
                        if (errors[0].equals(ErrorCode.NO_DATA.toString()) ||
                                errors[0].equals(ErrorCode.PASSWORD_ERROR.toString()) ||
                                errors[0].equals(ErrorCode.PHONE_ERROR.toString()) ||
                                errors[0].equals(ErrorCode.ORDER_HAS_PAYBACK_ERROR.toString()) ||
                                errors[0].equals(ErrorCode.VERIFICATION_CODE_ERROR.toString())) {
                            if (mSubscriberOnNextListener != null) {
                                if (errors.length > 1) {
                                    mSubscriberOnNextListener.onError(errors[0], errors[1]);
                                    return;
                                } else {
                                    mSubscriberOnNextListener.onError(ErrorCode.ERROR.toString(), errors[0]);
                                    return;
                                }
                            }
                        } else if (errors[0].equals(ErrorCode.TOKEN_EXPIRE.toString())) {
                            TokenModel.getInstance().clear();
                            TokenHttpMethods.getInstance().getToken(new HttpSubscriber<>(null, context), UserModel.getInstance().readUserId(),
                                    UserModel.getInstance().readUserPassword());

                            mSubscriberOnNextListener.onError(ErrorCode.ERROR.toString(), e.getMessage());
                            return;
                        }
                        // Any other code that carries text has the server text toasted and passed
                        // to the listener with its code.
                        if (errors.length > 1) {
                            Toast.makeText(YXCarLoanApp.getAppContext(), errors[1], Toast.LENGTH_LONG).show();
                            if (mSubscriberOnNextListener != null) {
                                mSubscriberOnNextListener.onError(errors[0], errors[1]);
                            }
                            return;
                        }
                    }
                    // Without braces, errSwitch governs only the following if. When errSwitch is
                    // false, the path continues to the shared ending below.
                    if (errSwitch)
                        if (mSubscriberOnNextListener != null) {
                            if (errors.length > 1) {
                                mSubscriberOnNextListener.onError(errors[0], errors[1]);
                                return;
                            } else {
                                mSubscriberOnNextListener.onError(ErrorCode.ERROR.toString(), errors[0]);
                                return;
                            }
                        }
                } else {
                    ToastUtils.show(context, error);
                }
            }

            // Reached by every typed exception and by unknown messages not returned from above.
            // The listener then gets ERROR and the raw message.
            postWarningMessageEvent(errMsg, reason);
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(ErrorCode.ERROR.toString(), e.getMessage());
            }
        }
    }

    private void postWarningMessageEvent(final String errMsg, final String reason) {
    }

    @Override
    public void onCompleted() {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        errorMsg(e);
    }

    @Override
    public void onNext(T t) {
        // Results are passed through unchanged when a listener is set.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
