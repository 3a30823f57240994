/*
 * Singleton that requests a car's image in a given size through GetSuitableImageService. It hands
 * the mapped CarImage to a subscriber through the inherited toSubscribe.
 */
package com.cyderix.newcar.car.budget_car_choose.http;

import com.cyderix.newcar.car.budget_car_choose.data.CarImage;
import com.cyderix.newcar.main.http.HttpMethods;

import rx.Observable;
import rx.Subscriber;

public class GetSuitableImageHttpMethods extends HttpMethods<GetSuitableImageService> {

    private static GetSuitableImageHttpMethods instance = new GetSuitableImageHttpMethods();

    private GetSuitableImageHttpMethods(){
        super(DEFAULT);
    }

    public static GetSuitableImageHttpMethods getInstance() {
        return instance;
    }

    /**
     * 获取到合适尺寸的车图片
     * @param subscriber subscriber
     * @param carId carId 车Id
     * @param imgSize 合适的尺寸
     */
    public void getCarImageInfo(Subscriber<CarImage> subscriber, int carId, int imgSize) {
        // Unlike the brand request, this call checks no arguments; any carId and imgSize are
        // posted as given.
        Observable observable = getObservable(carId, imgSize);
        toSubscribe(observable, subscriber);
    }

    /**
     * Returns the request observable mapped by HttpResultFunc, without subscribing to it.
     */
    public Observable getObservable(int carId,int imgSize){
        return service.getCarImageInfo(carId,imgSize).
                map(new HttpResultFunc<CarImage>());
    }
}
