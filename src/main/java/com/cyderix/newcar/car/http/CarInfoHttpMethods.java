/*
 * Fetches one car's details through the shared HttpMethods base, built with the TOKEN mode and its
 * own CarInfoService. getCarInfo checks the id, then getObservable fills in a dealer id and wraps
 * the service call with getTokenObservable before mapping the result through HttpResultFunc. The
 * subscriber gets the result once toSubscribe starts the request.
 */
package com.cyderix.newcar.car.http;

import android.support.annotation.Nullable;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.utils.Utils;

import rx.Observable;
import rx.Subscriber;

public class CarInfoHttpMethods extends HttpMethods<CarInfoService>{

    /**
     * Created eagerly when the class loads, so every caller shares one service and one base
     * configuration.
     */
    private static CarInfoHttpMethods instance = new CarInfoHttpMethods();

    private CarInfoHttpMethods() {
        super(TOKEN);
    }

    public static CarInfoHttpMethods getInstance(){
        return instance;
    }

    public void getCarInfo(Subscriber<Car> subscriber, int carID , @Nullable String dealerID){
        // An id of 0 sends no request, and the subscriber is never called at all.
        if (carID != 0){
            toSubscribe(getObservable(carID , dealerID),subscriber);
        }
    }

    public Observable getObservable(int carID , String dealerID){
        // A null or empty dealer id becomes "0", so the dealerId form field is always sent with a
        // value.
        if (Utils.isStringNull(dealerID)){
            dealerID = "0";
        }
        return getTokenObservable(service.getCarInfo(carID,dealerID))
                .map(new HttpResultFunc<Car>());
    }

}
