/*
 * RxJava helpers for the API calls: run a request on the io scheduler and deliver it on the main
 * thread, and fetch a token first when a logged-in user holds none.
 */
package com.cyderix.newcar.utils;

import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.http.TokenHttpMethods;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtils {

    public static <T> Observable.Transformer<T, T> applyIOToMainThreadSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The observable as it is, or, for a logged-in user without a token, the observable run after a
     * token has been issued for the stored user id and password (TokenHttpMethods saves it).
     */
    public static Observable getTokenObservable(final Observable observable) {
        if (!UserModel.getInstance().isExistUserId()
                || !StrUtil.isEmpty(TokenModel.getInstance().getTokenString())) {
            return observable;
        }
        return TokenHttpMethods.getInstance()
                .getObservable(UserModel.getInstance().getUserId(), UserModel.getInstance().getUser().getPwd())
                .flatMap(new Func1<Token, Observable<?>>() {
                    @Override
                    public Observable<?> call(Token token) {
                        return observable;
                    }
                });
    }
}
