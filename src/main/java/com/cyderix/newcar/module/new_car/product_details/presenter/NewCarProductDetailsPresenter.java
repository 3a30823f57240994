/*
 * Loads new-car product details for the details screen, caches them in the ProductDetailsModel
 * singleton and pushes them to the view. getCarInfo chains two requests: car info comes first and
 * is stored in the model, then the details request uses that car's price text.
 * getNewProductDetailsBusInfo fetches only the sub-details, while getNewProductDetailsInfo fetches
 * details and sub-details in parallel into one subscriber that sorts the results by type.
 * getProductDetails and getProductSubDetails read the cached values back. Each of the three
 * subscriber fields tracks one kind of request and lets cancel() stop all of them.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import com.cyderix.newcar.car.data.Car;
import com.cyderix.newcar.car.http.CarInfoHttpMethods;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.NewCarProductDetailsContract;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductSubDetails;
import com.cyderix.newcar.module.new_car.product_details.http.NewCarProductDetailsHttpMethods;
import com.cyderix.newcar.module.new_car.product_details.http.NewCarProductDetailsSubHttpMethods;
import com.cyderix.newcar.module.new_car.product_details.model.ProductDetailsModel;
import com.cyderix.newcar.utils.RxUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * desc: 产品详情-presenter
 */

public class NewCarProductDetailsPresenter extends BasePresenter<NewCarProductDetailsContract.View> implements
        NewCarProductDetailsContract.Presenter {


    /**
     * One field per request kind. getCarInfo replaces a running request, while the other two
     * methods leave a running request alone and ignore the new call.
     */
    private ProgressSubscriber getInfoSubscriber;
    private ProgressSubscriber getBusInfoSubscriber;
    private ProgressSubscriber getAllInfoSubscriber;

    private void createAllSubscriber() {
        getAllInfoSubscriber = new ProgressSubscriber
                <Object>(new OnGetAllInfoClickListener(), getBaseView().getContext());
    }

    private void createBusSubscriber() {
        getBusInfoSubscriber = new ProgressSubscriber
                <NewCarProductSubDetails>(new OnGetBusInfoClickListener(), getBaseView().getContext());
    }

    private void createLoginSubscriber() {
        getInfoSubscriber = new ProgressSubscriber<NewCarProductDetails>(new OnGetInfoClickListener(), getBaseView().getContext());
    }


    @Override
    public void cancel() {
        if (getInfoSubscriber != null) getInfoSubscriber.cancel();
        if (getBusInfoSubscriber != null) getBusInfoSubscriber.cancel();
        if (getAllInfoSubscriber != null) getAllInfoSubscriber.cancel();
    }

    /**
     * Any live car-info request is cancelled and replaced, so only the latest productId and
     * carSign pair updates the view.
     */
    @Override
    public void getCarInfo(final int productId, final int carId, String carSign) {
        if (getInfoSubscriber == null) {
            createLoginSubscriber();
        } else {
            if (getInfoSubscriber.isUnsubscribed()) {
                createLoginSubscriber();
            } else {
                getInfoSubscriber.cancel();
                createLoginSubscriber();
            }

        }
        CarInfoHttpMethods.getInstance().getObservable(productId,carSign).flatMap(new Func1<Car, Observable>() {
            @Override
            public Observable call(Car car) {

                // The car is stored before the details request starts because
                // OnGetInfoClickListener.onNext reads it back from the model to update the car
                // section.
                ProductDetailsModel.getInstance().setCar(car);

                // The city spelling is read when the car response arrives, not when getCarInfo is
                // called.
                String cityName = CityListModel.getInstance().getMyCitySpell();

                // The car's price text is parsed as a double. If the text is not numeric,
                // parseDouble throws inside the flatMap function, and RxJava routes that to the
                // subscriber's onError, which shows the error view.
                return NewCarProductDetailsHttpMethods.getInstance().getObservable(productId, carId, Double.parseDouble(car.getCarPrice().getCarPriceText()), 0, cityName, "2654");


            }
        }).compose(RxUtils.applyIOToMainThreadSchedulers()).subscribe(getInfoSubscriber);

    }

    /**
     * Requests only the sub-details and caches them through OnGetBusInfoClickListener. carSign
     * must be an integer string, because Integer.parseInt runs on the caller's thread and throws
     * NumberFormatException there.
     */
    public void getNewProductDetailsBusInfo(int productId, int carId, double carPrice, String carSign) {

        if (getBusInfoSubscriber == null) {
            createBusSubscriber();
        } else {
            if (getBusInfoSubscriber.isUnsubscribed()) {
                createBusSubscriber();
            } else {
                // A live request makes this call a no-op, so repeated taps do not stack up
                // requests.
                return;
            }
        }

        String cityName = CityListModel.getInstance().getMyCitySpell();


        NewCarProductDetailsSubHttpMethods.getInstance().getNewCarProductDetailsSub(getBusInfoSubscriber, productId, carId, carPrice, Integer.parseInt(carSign)
                , cityName, "2654");

    }

    /**
     * Fetches details and sub-details together into one subscriber. sellerid must parse as an int,
     * or Integer.parseInt throws before any request starts. As in the sub-details method, a live
     * request makes the call return without doing anything.
     */
    @Override
    public void getNewProductDetailsInfo(int productId, int carId, double salePrice, String sellerid) {


        if (getAllInfoSubscriber == null) {
            createAllSubscriber();
        } else {
            if (getAllInfoSubscriber.isUnsubscribed()) {
                createAllSubscriber();
            } else {
                return;
            }
        }

        String cityName = CityListModel.getInstance().getMyCitySpell();

        // Each source gets its own subscribeOn(io) so the two requests run at the same time
        // instead of one after the other.
        Observable mobileSalesVersionDetailsV3 = NewCarProductDetailsHttpMethods.getInstance().getObservable(productId, carId, salePrice, Integer.parseInt(sellerid)
                , cityName, "2654").subscribeOn(Schedulers.io());

        Observable mobileSalesVersionSubDetailsV3 = NewCarProductDetailsSubHttpMethods.getInstance().getObservable(productId, carId, salePrice, Integer.parseInt(sellerid)
                , cityName, "2654").subscribeOn(Schedulers.io());

        // merge emits each response in arrival order, so the listener tells them apart by type.
        // The merged stream completes only after both sources complete, and it fails as soon as
        // either one fails.
        Observable.merge(mobileSalesVersionDetailsV3, mobileSalesVersionSubDetailsV3).compose(RxUtils
                .<Object>applyIOToMainThreadSchedulers()).subscribe(getAllInfoSubscriber);


    }

    @Override
    public NewCarProductDetails getProductDetails() {

        return ProductDetailsModel.getInstance().getDetails();

    }

    public NewCarProductSubDetails getProductSubDetails() {
        return ProductDetailsModel.getInstance().getSubDetails();

    }

    /**
     * Listener for the chained car-and-details request started by getCarInfo.
     */
    private class OnGetInfoClickListener implements SubscriberOnNextListener<NewCarProductDetails> {


        @Override
        public void onCompleted() {
            getBaseView().onCompleted();
        }

        @Override
        public void onError(String s, String s1) {
            // On failure the view's switch is turned off and the error view is shown.
            getBaseView().setSwitch(false);
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(NewCarProductDetails newCarProductDetails) {
            getBaseView().hideErrorView();
            // The car comes from the model, where the flatMap step stored it before this response
            // arrived.
            getBaseView().updateCarInfo(ProductDetailsModel.getInstance().getCar());
            // The details are cached before the view is updated, so any view code that calls
            // getProductDetails sees the new value.
            ProductDetailsModel.getInstance().setDetails(newCarProductDetails);
            getBaseView().updateUsedCarProuductDetails(newCarProductDetails);
        }

    }

    /**
     * Errors and completion are ignored, so a failed sub-details request leaves the screen as it
     * was.
     */
    private class OnGetBusInfoClickListener implements SubscriberOnNextListener<NewCarProductSubDetails> {


        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String s, String s1) {

        }

        @Override
        public void onNext(NewCarProductSubDetails productSubDetails) {
            ProductDetailsModel.getInstance().setSubDetails(productSubDetails);
            getBaseView().updateUsedCarProuductSubDetails(productSubDetails);

        }
    }

    /**
     * Listener for the merged request, which receives both response types through one onNext.
     */
    private class OnGetAllInfoClickListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onCompleted() {
            getBaseView().onCompleted();
        }

        @Override
        public void onError(String s, String s1) {
            getBaseView().setSwitch(false);
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(Object newCarProductDetails) {

            // Results are dispatched by runtime type, and any other object is dropped. Each
            // recognised result is cached in the model before the matching view update.
            if (newCarProductDetails instanceof NewCarProductDetails) {

                ProductDetailsModel.getInstance().setDetails((NewCarProductDetails) newCarProductDetails);

                getBaseView().updateUsedCarProuductDetails((NewCarProductDetails) newCarProductDetails);
            } else if (newCarProductDetails instanceof NewCarProductSubDetails) {
                ProductDetailsModel.getInstance().setSubDetails((NewCarProductSubDetails) newCarProductDetails);
                getBaseView().updateUsedCarProuductSubDetails((NewCarProductSubDetails) newCarProductDetails);
            }
        }
    }




}
