/*
 * Loads 4S dealer data for a product and passes it to the view, storing each result in the
 * ProductAgenceListModel singleton before the view reads it. getInfo (dealer list) and
 * getDetailsInfo (dealer details) share one subscriber and one listener. Starting either of them
 * cancels a running call of the other. get4sAgenceInfo has its own subscriber, so it runs
 * independently. Both listeners show the error view on failure, and cancel() stops both requests.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductAgenceListContract;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;
import com.cyderix.newcar.module.new_car.product_details.http.Product4sListHttpMethods;
import com.cyderix.newcar.module.new_car.product_details.http.ProductAgenceDetailsListHttpMethods;
import com.cyderix.newcar.module.new_car.product_details.http.ProductAgenceListHttpMethods;
import com.cyderix.newcar.module.new_car.product_details.model.ProductAgenceListModel;

/**
 * desc: 附近的4S店信息-presenter
 */

public class ProductAgencePresenter extends BasePresenter<ProductAgenceListContract.View> implements
        ProductAgenceListContract.Presenter {


    public int size;
    /**
     * Shared by getInfo and getDetailsInfo, so only the most recent of those two requests delivers
     * a result.
     */
    private ProgressSubscriber getInfoSubscriber;
    private ProgressSubscriber get4sInfoSubscriber;


    private void create4sSubscriber() {
        // The extra true argument is passed to ProgressSubscriber the same way in both factory
        // methods here.
        get4sInfoSubscriber = new ProgressSubscriber
                <Product4s>(new OnGetProduct4sListener(), getBaseView().getContext(), true);
    }

    private void createLoginSubscriber() {
        // Typed as Object because the list and details endpoints both deliver through this one
        // subscriber.
        getInfoSubscriber = new ProgressSubscriber<Object>(new OnGetPlaybackPositionListener(), getBaseView().getContext(), true);
    }

    @Override
    public void cancel() {
        if (getInfoSubscriber != null) getInfoSubscriber.cancel();
        if (get4sInfoSubscriber != null)
            get4sInfoSubscriber.cancel();
    }

    @Override
    public void get4sAgenceInfo(int productId) {
        // A fresh subscriber is made on every call, and a live one is cancelled first, so only the
        // newest 4S request updates the view.
        if (get4sInfoSubscriber == null) {
            create4sSubscriber();
        } else {
            if (get4sInfoSubscriber.isUnsubscribed()) {
                create4sSubscriber();
            } else {
                get4sInfoSubscriber.cancel();
                create4sSubscriber();
            }
        }
        Product4sListHttpMethods.getInstance().getProduct4s(get4sInfoSubscriber, productId);

    }


    @Override
    public void getDetailsInfo(int agenceId, int dealerId, boolean isFromNewActivity) {
        // Same replace-or-create pattern as getInfo. Because the field is shared, this call also
        // cancels a running list request.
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

        ProductAgenceDetailsListHttpMethods.getInstance().getProductAgenceDetails(getInfoSubscriber
                , agenceId, dealerId, isFromNewActivity);

    }

    /**
     * Requests the dealer list for productId. Any live list or details request is cancelled first.
     */
    @Override
    public void getInfo(int productId, boolean isFromNewActivity) {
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
        ProductAgenceListHttpMethods.getInstance().getProductAgence(getInfoSubscriber, productId, isFromNewActivity);

    }


    private class OnGetPlaybackPositionListener implements SubscriberOnNextListener<Object> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg, String s1) {
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(Object o) {

            // Only a non-null ProductAgence is stored and handed to the adapter. Any other result
            // is dropped without a view update.
            if (o != null) {
                if (o instanceof ProductAgence) {

                    ProductAgenceListModel.getInstance().setProductAgence((ProductAgence) o);


                    // The adapter data is read back from the model after the store, so the view
                    // receives the list that the model now holds.
                    getBaseView().initAdapter(ProductAgenceListModel.getInstance().getProductAgence().getCarSelectorList());
                }
            }


        }
    }

    private class OnGetProduct4sListener implements SubscriberOnNextListener<Product4s> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String msg, String s1) {
            getBaseView().showErrorView();
        }

        @Override
        public void onNext(Product4s product4s) {

            // A null response is ignored, which keeps the previous 4S data in the model and the
            // view.
            if (product4s != null) {

                ProductAgenceListModel.getInstance().setProduct4s(product4s);

                getBaseView().update4sAgence(product4s);
            }

        }
    }
}
