/*
 * Turns a failed request's Throwable into feedback for the user. Known network and parsing
 * exception types each show a short toast from string resources, using the application context.
 * For any other exception, the message is read as fields separated by "|": the first field is an
 * error code and the second is display text. A token-expiry code clears the stored token and
 * requests a new one with the saved user id and password instead of showing a toast. Nothing at
 * all happens when context is null, even though the toasts use the app context rather than
 * context.
 */
package com.cyderix.newcar.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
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

import rx.exceptions.OnErrorFailedException;

// 处理HTTP返回的错误
public class HttpError {
    public static void errorMsg(Throwable e, Context context) {
        e.getMessage();
        if (context != null) {
            // Branch order matters, because SocketTimeoutException, ConnectException,
            // UnknownHostException, SocketException and SSLHandshakeException are all
            // IOExceptions. Testing them first leaves the final IOException branch only the
            // remaining I/O errors.
            if (e instanceof SocketTimeoutException) {
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            } else if (e instanceof ConnectException) {
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof NullPointerException) {
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            } else if (e instanceof OnErrorFailedException) {
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_timeout), Toast.LENGTH_SHORT).show();
            } else if (e instanceof UnknownHostException) {
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof SocketException) {
                Toast.makeText(YXCarLoanApp.getAppContext(), YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                if (e instanceof JsonParseException || e instanceof JSONException) {
                } else if (e instanceof ParseException) {
                }
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof SSLHandshakeException) {
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else if (e instanceof IOException) {
                Toast.makeText(YXCarLoanApp.getAppContext(),  YXCarLoanApp.getAppContext().getString(R.string.err_no_network), Toast.LENGTH_SHORT).show();
            } else {
                // An unrecognised exception with a null message produces no feedback at all.
                String tempString = e.getMessage();
                if (tempString == null) {
                    return;
                }
                // For example, "E1|Order not found" splits into ["E1", "Order not found"]. split
                // drops trailing empty fields, so length is 0 only for a message made entirely of
                // "|" characters, and that raw message is then shown by the else branch.
                String[] strings = tempString.split("\\|");
                if (strings.length > 0) {
                    // When Utils.isStringNull reports the first field, nothing is shown.
                    if(!Utils.isStringNull(strings[0])){
                        // Taken together, the condition holds only when the first field equals
                        // TOKEN_EXPIRE's string and also differs from each of the five other
                        // listed codes.
                        if (!strings[0].equals(ErrorCode.NO_DATA.toString())
                                && !strings[0].equals(ErrorCode.PASSWORD_ERROR.toString())
                                && !strings[0].equals(ErrorCode.PHONE_ERROR.toString())
                                && !strings[0].equals(ErrorCode.ORDER_HAS_PAYBACK_ERROR.toString())
                                && !strings[0].equals(ErrorCode.VERIFICATION_CODE_ERROR.toString())
                                && strings[0].equals(ErrorCode.TOKEN_EXPIRE.toString())) {
                            // The stored token is cleared before a new one is requested with
                            // credentials read from UserModel. The HttpSubscriber gets a null
                            // listener, and no toast is shown for this case.
                            TokenModel.getInstance().clear();
                            TokenHttpMethods.getInstance().getToken(new HttpSubscriber<>(null, context), UserModel.getInstance().readUserId(), UserModel.getInstance().readUserPassword());
                        } else if (strings.length > 1) {
                            Toast.makeText(YXCarLoanApp.getAppContext(), strings[1], Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    ToastUtils.show(context, tempString);
                }

            }
        }
    }
}
