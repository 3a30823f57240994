/*
 * Backs the shared verification-code screen with three independent requests, each with its own
 * subscriber field that is replaced, and cancelled first if still subscribed, on every call.
 * getValidateCode asks for a code and ignores the response. retrievePassword checks the phone
 * number and code, stores the returned user, and opens the reset-password screen on completion.
 * addPhoneNum logs in by code and then, inside the same stream, requests a token using the stored
 * user id and password. The token is saved in TokenModel and the main screen opens on completion.
 * Both listeners that act on errors show a verification-code error only for
 * ErrorCode.VERIFICATION_CODE_ERROR.
 */
package com.cyderix.newcar.module.user.user_setting_password.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.contract.ShareValidateCodeContract;
import com.cyderix.newcar.module.user.user_setting_password.http.AddPhoneNumHttpMethods;
import com.cyderix.newcar.module.user.user_setting_password.http.RetrievePasswordHttpMethods;
import com.cyderix.newcar.module.user.user_setting_password.http.ValidateCodeHttpMethods;
import com.cyderix.newcar.utils.RxUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * <p/>
 * 通用验证码界面Presenter
 */
public class ShareValidateCodePresenter extends BasePresenter<ShareValidateCodeContract.View> implements ShareValidateCodeContract.Presenter {

    /**
     * Subscriber for retrievePassword; the login name does not match its use.
     */
    private ProgressSubscriber loginProgressSubscriber;

    /**
     * An HttpSubscriber rather than a ProgressSubscriber, and its listener ignores every callback.
     */
    private HttpSubscriber validateCodeProgressSubscriber;

    /**
     * Receives the Token produced at the end of the addPhoneNum chain, not the User.
     */
    private ProgressSubscriber addPhoneNumProgressSubscriber;

    /**
     * Cancels all three subscribers that exist, so any request still in flight from this screen is
     * stopped.
     */
    @Override
    public void cancel() {
        if (loginProgressSubscriber != null) {
            loginProgressSubscriber.cancel();
        }

        if (validateCodeProgressSubscriber != null) {
            validateCodeProgressSubscriber.cancel();
        }

        if (addPhoneNumProgressSubscriber != null) {
            addPhoneNumProgressSubscriber.cancel();
        }
    }

    /**
     * 获取新车验证码
     *
     * @param phoneNum
     */
    @Override
    public void getValidateCode(String phoneNum) {
        //请求验证码
        if (validateCodeProgressSubscriber == null) {
            // Same replace-or-recreate pattern as the other two requests; only a still-subscribed
            // old subscriber is cancelled.
            createValidateCodeProgressSubscriber();
        } else if (validateCodeProgressSubscriber.isUnsubscribed()) {
            createValidateCodeProgressSubscriber();
        } else {
            validateCodeProgressSubscriber.cancel();
            createValidateCodeProgressSubscriber();
        }

        // The subscriber's listener does nothing, so only the request itself has an effect.
        ValidateCodeHttpMethods.getInstance().getValidateCode(validateCodeProgressSubscriber, phoneNum);
    }

    /**
     * 找回密码
     *
     * @param phoneNum
     * @param validateCode
     */
    @Override
    public void retrievePassword(String phoneNum, String validateCode) {
        if (loginProgressSubscriber == null) {
            createLoginProgressSubscriber();
        } else if (loginProgressSubscriber.isUnsubscribed()) {
            createLoginProgressSubscriber();
        } else {
            loginProgressSubscriber.cancel();
            createLoginProgressSubscriber();
        }
        // On success, OnLoginClickListener stores the user and then opens the reset-password
        // screen.
        RetrievePasswordHttpMethods.getInstance().retrievePassword(loginProgressSubscriber, phoneNum, validateCode);
    }

    /**
     * 新车登录
     *
     * @param phoneNum
     * @param validateCode
     * @param type
     * @param cityId
     */
    @Override
    public void addPhoneNum(String phoneNum, String validateCode, int type, String cityId) {
        if (addPhoneNumProgressSubscriber == null) {
            createAddPhoneNumProgressSubscriber();
        } else if (addPhoneNumProgressSubscriber.isUnsubscribed()) {
            createAddPhoneNumProgressSubscriber();
        } else {
            addPhoneNumProgressSubscriber.cancel();
            createAddPhoneNumProgressSubscriber();
        }
        // The first request yields a User, and flatMap swaps it for the token request, so the
        // subscriber sees only the second response.
        AddPhoneNumHttpMethods.getInstance().getObservable(phoneNum,
                validateCode, type, cityId)
                .flatMap(new Func1<User, Observable<?>>() {
                    @Override
                    public Observable<?> call(User user) {
                        Observable observable = null;
                        if (user != null) {
                            // The stored user is replaced only when the loan id changes; the token
                            // request below still runs either way.
                            if (!user.getLoanUserId().equals(UserModel.getInstance().getUserId())) {
                                UserModel.getInstance().setUser(user);
                            }
                            // The id and password are read back from UserModel after the possible
                            // setUser above, so they belong to whichever user is now stored.
                            observable = TokenHttpMethods.getInstance().getObservable(String.valueOf(UserModel.getInstance().readUserId()), UserModel.getInstance().readUserPassword());
                        }
                        return observable;
                    }
                })
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(addPhoneNumProgressSubscriber);
    }

    private void createAddPhoneNumProgressSubscriber() {
        // The diamond takes Token from OnAddPhoneNumClickListener. The view's context is used, so
        // a view must be attached.
        addPhoneNumProgressSubscriber = new ProgressSubscriber<>(new OnAddPhoneNumClickListener(), getBaseView().getContext());
    }

    private void createLoginProgressSubscriber() {
        loginProgressSubscriber = new ProgressSubscriber<User>(new OnLoginClickListener(), getBaseView().getContext());
    }

    private void createValidateCodeProgressSubscriber() {
        validateCodeProgressSubscriber = new HttpSubscriber(new OnValidateCodeListener(), getBaseView().getContext());
    }

    private class OnValidateCodeListener implements SubscriberOnNextListener {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onNext(Object result) {
        }
    }

    private class OnAddPhoneNumClickListener implements SubscriberOnNextListener<Token> {

        @Override
        public void onCompleted() {
            getBaseView().openMainActivity();
        }

        /**
         * Only the verification-code error is handled. Other codes reach no action in this
         * listener.
         */
        @Override
        public void onError(String code, String message) {
            // Compares against the enum's string form, so code must be non-null here.
            if (code.equals(ErrorCode.VERIFICATION_CODE_ERROR.toString())) {
                // The toast appears only for a non-empty message, but showValidateCodeErr runs for
                // this code in every case.
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(YXCarLoanApp.getAppContext(), message, Toast.LENGTH_LONG).show();
                getBaseView().showValidateCodeErr();
            }
        }

        @Override
        public void onNext(Token token) {
            // A null token leaves the stored token unchanged, and onCompleted still opens the main
            // screen.
            if (token != null) {
                TokenModel.getInstance().setToken(token);
            }
        }
    }


    /**
     * Listener for retrievePassword. It stores the user before onCompleted moves on to the
     * reset-password screen, which reads that user.
     */
    private class OnLoginClickListener implements SubscriberOnNextListener<User> {

        @Override
        public void onCompleted() {
            getBaseView().openResetPasswordActivity();
        }

        @Override
        public void onError(String code, String message) {
            // Same handling as the add-phone listener: a toast if a message is present, then the
            // view's code-error state.
            if (code.equals(ErrorCode.VERIFICATION_CODE_ERROR.toString())) {
                if (!TextUtils.isEmpty(message))
                    Toast.makeText(YXCarLoanApp.getAppContext(), message, Toast.LENGTH_LONG).show();
                getBaseView().showValidateCodeErr();
            }
        }

        @Override
        public void onNext(User user) {
            UserModel.getInstance().setUser(user);
        }
    }
}
