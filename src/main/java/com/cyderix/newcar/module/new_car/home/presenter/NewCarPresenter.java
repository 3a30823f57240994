/*
 * Drives the new-car home page. getInfo first makes sure a city is known, fetching the city list
 * if none is cached. getNewCarInfo then starts five home-page requests in parallel and sends each
 * result to the view or a singleton model according to its runtime type. Each flow owns one
 * HttpSubscriber, which is replaced before every call; a subscriber still in flight is cancelled
 * first. The city flow continues into the home flow from its onCompleted, so getNewCarInfo needs
 * the home subscriber that getInfo creates.
 */
package com.cyderix.newcar.module.new_car.home.presenter;

import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.http.CityHttpMethods;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.home.contract.NewCarContract;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;
import com.cyderix.newcar.module.new_car.home.data.NewCarDefaultInfo;
import com.cyderix.newcar.module.new_car.home.data.NewCarPlatform;
import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;
import com.cyderix.newcar.module.new_car.home.data.UserMsgInfo;
import com.cyderix.newcar.module.new_car.home.http.DriveAwayHttpMethods;
import com.cyderix.newcar.module.new_car.home.http.HomeConditionHttpMethods;
import com.cyderix.newcar.module.new_car.home.http.HomeLikeHttpMethods;
import com.cyderix.newcar.module.new_car.home.http.HomePageHeadHttpMethods;
import com.cyderix.newcar.module.new_car.home.http.NewCarProductInfoHttpMethods;
import com.cyderix.newcar.module.new_car.home.model.HomeConditionInfoModel;
import com.cyderix.newcar.module.new_car.home.model.NewCarDefaultInfoModel;
import com.cyderix.newcar.module.new_car.home.model.NewCarPlatformModel;
import com.cyderix.newcar.module.new_car.home.model.NewCarProductInfoModel;
import com.cyderix.newcar.module.new_car.home.model.UserMsgInfoModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewCarPresenter extends BasePresenter<NewCarContract.View> implements NewCarContract.Presenter {

    /**
     * Subscriber for the city-list request. getCity replaces it on each call.
     */
    private HttpSubscriber getCityInfoSubscriber;
    /**
     * Subscriber for the merged home-page stream. getInfo must create it before getNewCarInfo
     * subscribes with it.
     */
    private HttpSubscriber getUserInfoSubscriber;

    /**
     * Set true on the first home result and never reset. The view gets it on errors, so it knows
     * whether some data already arrived.
     */
    private boolean temp = false;
    /**
     * Flipped on each NewCarPlatform result, and reset to false when the home stream completes or
     * fails.
     */
    private boolean defaultTemp = false;

    private void createCitySubscriber() {
        getCityInfoSubscriber = new HttpSubscriber<List<CityList>>(new OnGetCityInfoClickListener(), getBaseView().getContext(), true);
    }

    private void createLoginSubscriber() {
        getUserInfoSubscriber = new HttpSubscriber<Object>(new OnGetUserInfoClickListener(), getBaseView().getContext(), true);
    }

    /**
     * Stops both flows, for example when the view goes away. Null checks cover flows that were
     * never started.
     */
    @Override
    public void cancel() {
        if (getUserInfoSubscriber != null) {
            getUserInfoSubscriber.cancel();
        }
        if (getCityInfoSubscriber != null) {
            getCityInfoSubscriber.cancel();
        }
    }

    /**
     * An RxJava Subscriber cannot be reused once unsubscribed, so every branch ends with a fresh
     * one. A live one is cancelled first, so only the newest request delivers results.
     */
    public void getCity() {
        if (getCityInfoSubscriber == null) {
            createCitySubscriber();
        } else {
            if (getCityInfoSubscriber.isUnsubscribed()) {
                createCitySubscriber();
            } else {
                getCityInfoSubscriber.cancel();
                createCitySubscriber();
            }
        }
        CityHttpMethods.getInstance().getCity(getCityInfoSubscriber);
    }

    @Override
    public void getInfo() {

        if (getUserInfoSubscriber == null) {
            createLoginSubscriber();
        } else {
            if (getUserInfoSubscriber.isUnsubscribed()) {
                createLoginSubscriber();
            } else {
                getUserInfoSubscriber.cancel();
                createLoginSubscriber();
            }
        }
        // An empty city cache triggers the city request, whose onCompleted later picks the city
        // and calls getNewCarInfo.
        if (CityListModel.getInstance().getCityList().size() == 0) {
            getCity();
        } else {
            // A city id of 0 is treated as no city chosen, so the model's default city is used.
            if (CityListModel.getInstance().getMyCity().getCityId() == 0) {
                CityListModel.getInstance().updateDefaultMyCity();
            }
            getBaseView().updateCity(CityListModel.getInstance().getMyCity().getCityName());
            getNewCarInfo();
        }
    }

    public NewCarDefaultInfo getNewCarDefaultInfo() {
        return NewCarDefaultInfoModel.getInstance().getInfo();
    }


    public void getNewCarInfo() {
        // The list is of raw type because the five requests emit different types; the merged
        // stream delivers them as Object.
        List<Observable> observables = new ArrayList<>();
        observables.add(HomePageHeadHttpMethods.getInstance().getObservable());
        observables.add(DriveAwayHttpMethods.getInstance().getObservable());
        observables.add(NewCarProductInfoHttpMethods.getInstance().getObservable());
        observables.add(HomeLikeHttpMethods.getInstance().getObservable());
        observables.add(HomeConditionHttpMethods.getInstance().getObservable());
        // flatMap merges the requests, so results arrive in completion order, not list order; that
        // is why onNext dispatches by instanceof. onCompleted fires only after all five finish,
        // and an error from any one ends the whole stream through onError.
        Observable.from(observables)
                .flatMap(new Func1<Observable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable observable) {
                        // Subscribing each request on the io scheduler lets all five run at the
                        // same time.
                        return observable.subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .compose(RxUtils.applyIOToMainThreadSchedulers())
                .subscribe(getUserInfoSubscriber);
    }

    public NewCarPlatform getNewCarPlatformList() {
        return NewCarPlatformModel.getInstance().getInfo();
    }

    public NewCarProductInfo getNewCarProductInfo() {
        return NewCarProductInfoModel.getInstance().getInfo();
    }

    public String getUserId() {
        return UserModel.getInstance().getUserId();
    }

    public UserMsgInfo getUserMsgInfo() {
        return UserMsgInfoModel.getInstance().getUser();
    }

    private class OnGetUserInfoClickListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onCompleted() {
            // Runs after every result has been handled, so NewCarProductInfoModel and
            // NewCarPlatformModel are filled when the view is told product info is ready.
            getBaseView().updateProductInfo();
            getBaseView().getDataCompleted();
            defaultTemp = false;
        }

        @Override
        public void onError(String message, String desc) {
            // temp tells the view whether any home result arrived before the failure.
            getBaseView().Error(temp);
            defaultTemp = false;
        }

        @Override
        public void onNext(Object object) {
            temp = true;
            if (object instanceof HomePageHeadImg) {
                getBaseView().updateHomePageHeadImg((HomePageHeadImg) object);
            } else if (object instanceof HomeCondition) {
                // The condition is saved to the database and timestamped before the view shows it.
                HomeConditionInfoModel.getInstance().setInfo((HomeCondition) object);
                getBaseView().updateHomeCondition((HomeCondition) object);
            } else if (object instanceof DriveAwayInfo) {
                getBaseView().updateDriveAwayInfo((DriveAwayInfo) object);
            } else if (object instanceof NewCarProductInfo) {
                // Product and platform results are only stored; the view reads them later through
                // getNewCarProductInfo and getNewCarPlatformList.
                NewCarProductInfoModel.getInstance().setInfo((NewCarProductInfo) object);
            } else if (object instanceof NewCarPlatform) {
                NewCarPlatformModel.getInstance().setInfo((NewCarPlatform) object);
                if (defaultTemp) {
                    defaultTemp = false;
                } else {
                    defaultTemp = true;
                }
            } else if (object instanceof HomeLike) {
                // Result types not matched by this chain are silently ignored.
                getBaseView().updateHomeLike(((HomeLike) object).getRestulDatas());
            }
        }
    }

    private class OnGetCityInfoClickListener implements SubscriberOnNextListener<List<CityList>> {
        @Override
        public void onCompleted() {
            // Same fallback to the default city as in getInfo, applied once the fresh list is
            // stored.
            if (CityListModel.getInstance().getMyCity().getCityId() == 0) {
                CityListModel.getInstance().updateDefaultMyCity();
            }
            getBaseView().updateCity(CityListModel.getInstance().getMyCity().getCityName());
            // Relies on getUserInfoSubscriber, which getInfo created before it called getCity.
            getNewCarInfo();
        }

        @Override
        public void onError(String message, String desc) {
            // On a city failure the home requests are never started.
            getBaseView().Error(temp);
        }

        @Override
        public void onNext(List<CityList> cityLists) {
            // The list is stored here, before onCompleted reads the chosen city from it.
            CityListModel.getInstance().setCityList(cityLists);
        }
    }
}
