/*
 * Sends the version-check request. getObservable calls the service's checkversion endpoint, maps
 * the BaseHttpResult through HttpResultFunc and wraps the result with getTokenObservable.
 * getAppVersion then subscribes the caller through toSubscribe. One instance, built with TOKEN,
 * serves every caller.
 */
package com.cyderix.newcar.module.user.user_setup.http;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_setup.data.AppVersionBean;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;

public class AppVersionHttpMethods extends HttpMethods<AppVersionService> {

    /**
     * Created during class initialization, so getInstance never returns null and needs no locking.
     */
    private static AppVersionHttpMethods instance = new AppVersionHttpMethods();

    private AppVersionHttpMethods() {
        super(TOKEN);
    }

    /**
     * 获取单例
     */
    public static AppVersionHttpMethods getInstance() {
        return instance;
    }

    public Observable getObservable(String currentVersion) {
        return getTokenObservable(service.getAppVersion(currentVersion)
                .map(new HttpMethods.HttpResultFunc<AppVersionBean>()));
    }

    public void getAppVersion(Subscriber<User> subscriber, String currentVersion) {
        // When Utils.isStringNull returns true for the version, no request is made and the
        // subscriber gets no callback at all.
        if (!Utils.isStringNull(currentVersion)) {
            toSubscribe(getObservable(currentVersion), subscriber);
        }
    }
}
