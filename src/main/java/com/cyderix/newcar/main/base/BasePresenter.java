/*
 * Holds the attached view and a subscription set created on each attach; detach unsubscribes them
 * all and needs a prior attach, since the set is null otherwise.
 */
package com.cyderix.newcar.main.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类,负责view和model的交互
 */
public class BasePresenter<T extends BaseViewListener> implements Presenter<T>{
    public CompositeSubscription mCompositeSubscription;
    private T mBaseView;

    @Override
    public void attachView(T baseView) {
        this.mBaseView = baseView;
        // A fresh set is needed because one that has been unsubscribed cancels anything added to
        // it later.
        this.mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        this.mBaseView = null;
        this.mCompositeSubscription.unsubscribe();
        this.mCompositeSubscription = null;
    }

    public T getBaseView() {
        return mBaseView;
    }

    public boolean isViewAttached() {
        return mBaseView != null;
    }
}
