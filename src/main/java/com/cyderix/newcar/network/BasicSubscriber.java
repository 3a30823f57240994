/*
 * Subscriber without a progress dialog that forwards each item and the completion to an optional
 * listener. It reports errors through HttpError and drops its sub_tag entry from RxApiManager once
 * the stream ends, whether by completion or by error. Subclasses still supply setTag.
 */
package com.cyderix.newcar.network;

import android.content.Context;

public abstract class BasicSubscriber<T> extends BaseSubscriber<T>{

    private static final String  TAG = "BasicHttpSubscriber";
    private Context context;
    private ISubscriberOnNextListener subscriberOnNextListener;

    /**
     * 创建一个SubscriberListener,不带进度条显示
     */
    public BasicSubscriber(ISubscriberOnNextListener next, Context context) {
        this.subscriberOnNextListener = next;
        this.context = context;
    }

    /**
     * 取消订阅，使得该对象不再执行回调
     */
    public void cancel(){
        // The check makes a second cancel call do nothing. Unlike onCompleted, cancel does not
        // remove sub_tag from RxApiManager.
        if(!this.isUnsubscribed()){
            this.unsubscribe();
        }
    }

    @Override
    public void onCompleted() {
        if(subscriberOnNextListener!=null) {
            subscriberOnNextListener.onComplete();
        }
        //在当前订阅被完成后，将其从订阅队列中清除
        RxApiManager.getsInstance().remove(sub_tag);
    }

    @Override
    public void onError(Throwable e) {
        HttpError.errorMsg(e,context);
        RxApiManager.getsInstance().remove(sub_tag);  // 结束掉本次订阅，将其从订阅队列中清除
    }

    @Override
    public void onNext(T t) {
        if(subscriberOnNextListener!=null) {
            subscriberOnNextListener.onNext(t);
        }
    }
}
