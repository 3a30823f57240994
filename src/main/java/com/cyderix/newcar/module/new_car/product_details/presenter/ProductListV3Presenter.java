/*
 * Loads pages of the product list and accumulates them in the ProductListModel singleton. Each
 * request replaces the previous subscriber and records its page index. onNext appends the page,
 * clearing the stored list first when the index is 1, and onCompleted sends the whole accumulated
 * list and its update size to the view. getProductAllList and clearProductAll read and reset that
 * shared list. cancel() does nothing, so a running request keeps going after it is called.
 */
package com.cyderix.newcar.module.new_car.product_details.presenter;

import android.text.TextUtils;

import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.module.new_car.product_details.contract.ProductListV3Contract;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;
import com.cyderix.newcar.module.new_car.product_details.http.ProductListV3HttpMethods;
import com.cyderix.newcar.module.new_car.product_details.model.ProductDetailsModel;
import com.cyderix.newcar.module.new_car.product_details.model.ProductListModel;

import java.util.List;

/**
 * desc: 获取列表信息V3-presenter
 */

public class ProductListV3Presenter extends BasePresenter<ProductListV3Contract.View> implements
        ProductListV3Contract.Presenter {


    private HttpSubscriber getAllListSubscriber;
    /**
     * Index of the latest requested page, read by the listener to decide whether to clear the list
     * first. Since only one subscriber is live at a time, it matches the response being handled.
     */
    private int pageIndex = 0;

    private void createAllListSubscriber() {
        getAllListSubscriber = new HttpSubscriber<>(new OnAllListClickListener(), getBaseView().getContext(), true);
    }


    @Override
    public void cancel() {

    }

    /**
     * 清空当前使用集合
     */

    @Override
    public void clearProductAll() {
        ProductListModel.getInstance().clearProductListV3();
    }

    @Override
    public List<ProductInfosBean.ProductInfos> getProductAllList() {

        return ProductListModel.getInstance().getProductListV3();
    }

    @Override
    public void getProductAllListInfo(int carId, double price, int typeId, int index, int size) {
        // A live request is cancelled before the new one starts, so a late response from an older
        // page cannot be appended after a newer page.
        if (getAllListSubscriber == null) {
            createAllListSubscriber();
        } else {
            if (getAllListSubscriber.isUnsubscribed()) {
                createAllListSubscriber();
            } else {
                getAllListSubscriber.cancel();
                createAllListSubscriber();
            }
        }
        // This must be set before the request starts, because onNext reads it when the response
        // arrives.
        this.pageIndex = index;

        // ProductDetailsModel must already hold a car, or getCar() fails here. The price text
        // falls back to "0" when the price object is missing or the text is empty, so a car with
        // no price sends 0.0.
        String carprice = "";
        if (ProductDetailsModel.getInstance().getCar().getCarPrice() != null)
            carprice = ProductDetailsModel.getInstance().getCar().getCarPrice().getCarPriceText();

        if (TextUtils.isEmpty(carprice))
            carprice = "0";

        // Each request asks for 10 items per page.
        ProductListV3HttpMethods.getInstance().getProductList(getAllListSubscriber
                , carId, price, typeId, index, 10, Double.parseDouble(carprice));

    }

    private class OnAllListClickListener implements SubscriberOnNextListener<ProductInfosBean> {


        @Override
        public void onCompleted() {
            // The view receives the complete accumulated list only after the page has been stored,
            // together with the model's update size.
            getBaseView().updateProductList(ProductListModel.getInstance().getProductListV3(), ProductListModel.getInstance().getUpdateSize());
        }

        @Override
        public void onError(String msg, String s1) {
            // On error the view is only told that loading finished, and the stored list is left
            // unchanged.
            getBaseView().getDataCompleted();
        }

        @Override
        public void onNext(ProductInfosBean productInfosBean) {

            if (pageIndex == 1) {   //如果是显示第一页的数据
                ProductListModel.getInstance().clearProductListV3(); //清空当前数据
            }
            ProductListModel.getInstance().setProductListV3(productInfosBean.getProductInfos());
        }
    }


}
