/*
 * Base RxJava subscriber whose constructor calls the abstract setTag, so that each subclass has
 * filled sub_tag before any callback runs.
 */
package com.cyderix.newcar.network;

import rx.Subscriber;

public abstract class BaseSubscriber<T>  extends Subscriber<T> {

    protected String sub_tag;  // 不能设置为私有，否则子类中不能取得解绑标记

    /**
     * 构造函数
     */
    public BaseSubscriber(){
        // This call runs before any subclass constructor body or field initializer, so setTag must
        // not rely on subclass fields.
        setTag();
    }

    /**
     * 为了便于在解绑不需要的数据流时，只需要tag标识就可以了，所以在初始化数据流时就生成tag标识
     */
    protected abstract void setTag();
}
