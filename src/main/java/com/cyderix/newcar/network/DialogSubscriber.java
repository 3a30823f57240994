/*
 * Subscriber that shows a progress dialog while its request runs and lets the user cancel it.
 * onStart posts the show message. onCompleted, onError and a user cancel each post the hide
 * message and then remove sub_tag from RxApiManager. Items and completion go to an optional
 * listener, and errors go to HttpError. The object passes itself to its ProgressDialogHandler as
 * the cancel listener, and onCancelProgress routes to cancel.
 */
package com.cyderix.newcar.network;

import android.content.Context;

import com.cyderix.newcar.main.progress.ProgressCancelListener;
import com.cyderix.newcar.main.progress.ProgressDialogHandler;

public abstract class DialogSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener{

    private static final String  TAG = "DialogSubscriber";
    private Context context;
    private ISubscriberOnNextListener subscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;

    /**
     * 创建一个SubscriberListener,带进度条显示
     */
    public DialogSubscriber(ISubscriberOnNextListener next, Context context) {
        this.subscriberOnNextListener = next;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context,this,true);
    }

    /**
     * 显示加载框
     */
    private void showProgressDialog(){
        if(mProgressDialogHandler!=null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏加载框
     */
    private void dismissProgressDialog(){
        if(mProgressDialogHandler!=null){
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Nulling the handler makes dismissal one-shot: an onError or onCompleted that arrives
            // after a cancel posts no second hide message, and showProgressDialog does nothing
            // from then on.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 取消订阅，使得该对象不再执行回调
     */
    private void cancel(){
        if(!this.isUnsubscribed()){
            this.unsubscribe();
        }
        // Unsubscribing first stops further callbacks, so onCompleted or onError will not repeat
        // this cleanup after a user cancel.
        dismissProgressDialog();  // 这里处理掉了，则主体内就不需要再处理了
        RxApiManager.getsInstance().remove(sub_tag);  // 取消订阅，将其从订阅队列中清除
    }

    @Override
    public void onCancelProgress() {
        cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if(subscriberOnNextListener!=null) {
            subscriberOnNextListener.onComplete();
        }
        RxApiManager.getsInstance().remove(sub_tag);  // 当正常结束时，将其从订阅队列中清除
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        HttpError.errorMsg(e,context);
        RxApiManager.getsInstance().remove(sub_tag);  // 结束掉本次订阅，将其从订阅队列中清除
    }

    @Override
    public void onNext(T t) {
        if(subscriberOnNextListener!=null){
            subscriberOnNextListener.onNext(t);
        }
    }

}
