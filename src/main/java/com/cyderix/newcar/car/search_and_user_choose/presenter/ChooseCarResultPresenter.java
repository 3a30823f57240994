/*
 * Presenter for the car-selection result screen. It forwards filter choices to the shared
 * ChooseCarResultModel and sends the model's JSON filter map, with the page arguments, through
 * ChooseCarResultHttpMethods. getInfo uses a progress subscriber; its listener appends the
 * response and hands the sort terms to the view. getChooseCarResultListInfo uses an
 * HttpSubscriber; its listener clears the list on page 1 or on a no-data error, then gives the
 * view the whole list and the new page size. Each request method cancels a still-active subscriber
 * of its kind before making a new one.
 */
package com.cyderix.newcar.car.search_and_user_choose.presenter;

import com.cyderix.newcar.car.search_and_user_choose.contract.ChooseCarResultContact;
import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;
import com.cyderix.newcar.car.search_and_user_choose.http.ChooseCarResultHttpMethods;
import com.cyderix.newcar.car.search_and_user_choose.model.ChooseCarResultModel;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.main.base.BasePresenter;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.ProgressSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;

import java.util.Map;

public class ChooseCarResultPresenter extends BasePresenter<ChooseCarResultContact.View> implements ChooseCarResultContact.Presenter {

    /**
     * Length argument of the latest request from either method; the list listener treats 1 as a
     * fresh first page.
     */
    private int pageIndex;

    private ProgressSubscriber getInfoSubscriber;

    private HttpSubscriber getChooseCarResultSubscriber;

    private void createSubscriber() {
        getInfoSubscriber = new ProgressSubscriber<>(new OnGetInfoClickListener(),
                getBaseView().getContext(), true);
    }

    private void createChooseCarResultSubscriber() {
        getChooseCarResultSubscriber = new HttpSubscriber<>(new OnGetListInfoClickListener(),
                getBaseView().getContext(), true);
    }

    @Override
    public void addBaseMap(int filterId, int index) {
        ChooseCarResultModel.getInstance().addBaseMap(filterId, index);

    }

    @Override
    public void addMap(int filterId, int index) {
        ChooseCarResultModel.getInstance().addMap(filterId, index);
    }

    /**
     * Cancels whichever of the two subscribers has been created.
     */
    @Override
    public void cancel() {
        if (getInfoSubscriber != null) {
            getInfoSubscriber.cancel();
        }

        if (getChooseCarResultSubscriber != null) {
            getChooseCarResultSubscriber.cancel();
        }
    }

    @Override
    public void chooseCarResultClear() {
        ChooseCarResultModel.getInstance().clearChooseCarResult();
    }

    private class OnGetListInfoClickListener implements SubscriberOnNextListener<ChooseCarResult> {
        @Override
        public void onError(String requestCode, String errorStr) {
            // Other error codes keep the current list, and the view is told the load finished in
            // both cases.
            if (requestCode.equals(ErrorCode.NO_DATA.toString())) {
                //没有数据时清空列表
                ChooseCarResultModel.getInstance().clearChooseCarResultList();
            }

            getBaseView().getChooseCarResultCompleted();

        }

        @Override
        public void onNext(ChooseCarResult chooseCarResult) {

            if(chooseCarResult != null){
                // Page 1 replaces the list and later pages append: with pageIndex 2 and 10 items,
                // 10 rows are added and updateSize becomes 10.
                if (pageIndex == 1) {
                    ChooseCarResultModel.getInstance().clearChooseCarResultList();
                }

                //传入list和筛选的信息
                ChooseCarResultModel.getInstance().setChooseCarResult(chooseCarResult);
                ChooseCarResultModel.getInstance().setChooseCarResultList(chooseCarResult.getViewCarSelectorItemModel());
            }

        }

        /**
         * Passes the view the whole accumulated list together with the row count of the last page
         * appended.
         */
        @Override
        public void onCompleted() {
            //更新视图
            getBaseView().updateChooseCarResultInfo(ChooseCarResultModel.getInstance().getChooseCarResultList(), ChooseCarResultModel.getInstance().getUpdateSize());
        }
    }

    private class OnGetInfoClickListener implements SubscriberOnNextListener<ChooseCarResult> {
        @Override
        public void onError(String requestCode, String requestStr) {
            getBaseView().showErrorView();

        }
        @Override
        public void onNext(ChooseCarResult chooseCarResult) {
            if(chooseCarResult != null) {

                // Unlike the list listener, this path does not clear the list before appending.
                ChooseCarResultModel.getInstance().setChooseCarResult(chooseCarResult);
                ChooseCarResultModel.getInstance().setChooseCarResultList(chooseCarResult.getViewCarSelectorItemModel());

                //传入排序条件
                getBaseView().updateBudgetBaseInfo(chooseCarResult.getSort().getTermList());
            }
        }

        @Override
        public void onCompleted() {

        }
    }

    @Override
    public void getChooseCarResultListInfo(int length,int num) {
        //如果还未实例，那么实例化订阅者
        if (getChooseCarResultSubscriber == null) {
            createChooseCarResultSubscriber();
        } else {
            // An unsubscribed subscriber is simply replaced; a still-active one is cancelled
            // before the replacement is made.
            if (getChooseCarResultSubscriber.isUnsubscribed()) {
                createChooseCarResultSubscriber();
            } else {
                //取消订阅
                getChooseCarResultSubscriber.cancel();
                //重新实例化
                createChooseCarResultSubscriber();
            }
        }
        // Set before the request goes out so the listener sees the page number of this request.
        this.pageIndex = length;
        ChooseCarResultHttpMethods.getInstance().getInfo(getChooseCarResultSubscriber,
                ChooseCarResultModel.getInstance().getBaseGsonMap(), length, num);

    }

    @Override
    public void getInfo(int length,int num) {
        //如果还未实例，那么实例化订阅者
        if (getInfoSubscriber == null) {
            createSubscriber();
        } else {
            // Same replacement rule as the list request, applied to the progress subscriber.
            if (getInfoSubscriber.isUnsubscribed()) {
                createSubscriber();
            } else {
                //取消订阅
                getInfoSubscriber.cancel();
                //重新实例化
                createSubscriber();
            }
        }
        this.pageIndex = length;
        ChooseCarResultHttpMethods.getInstance().getInfo(getInfoSubscriber,
                ChooseCarResultModel.getInstance().getBaseGsonMap(), length, num);
    }

    /**
     * Returns the model's live map, not a copy.
     */
    public Map<String, Integer> getMap() {
        return ChooseCarResultModel.getInstance().getChooseCarResultmap();
    }

}
