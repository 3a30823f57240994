/*
 * Process-wide registry that maps tags to subscribers, created lazily under a class lock. add
 * overwrites any subscriber already stored under the same tag. remove only forgets an entry, while
 * cancel also unsubscribes the subscriber. The subscribers in this package remove their own tags
 * when they complete, fail or are cancelled by the user, so the map holds streams that are still
 * running or not yet cleaned up.
 */
package com.cyderix.newcar.network;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;

// 基于Rx的Subscription管理工具类
public class RxApiManager implements IRxActionManager{

    private static RxApiManager sInstance = null;
    private ArrayMap<String,Subscriber> maps;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxApiManager(){
        this.maps = new ArrayMap<String,Subscriber>();
    }

    public static RxApiManager getsInstance(){
        synchronized(RxApiManager.class){
            if(null == sInstance){
                sInstance = new RxApiManager();
            }
        }
        return sInstance;
    }

    /**
     * 往maps容器中添加订阅标识
     */
    @Override
    public Subscriber add(String tag, Subscriber tSubscriber) {
        // Reusing a tag replaces the earlier subscriber: after add("a", s1) and add("a", s2), only
        // s2 can be cancelled through this registry.
        maps.put(tag,tSubscriber);
        return tSubscriber;
    }

    /**
     * 按key删除订阅标识
     */
    @Override
    public void remove(String tag) {
        if(!maps.isEmpty()){
            maps.remove(tag);
        }
    }

    /**
     * 按key来移除并取消订阅和观察
     */
    @Override
    public void cancel(String tag) {
        if(maps.isEmpty()){
            return;
        }
        // An unknown tag returns without any change.
        if(null==maps.get(tag)){
            return;
        }
        if(!maps.get(tag).isUnsubscribed()){
            maps.get(tag).unsubscribe();
            maps.remove(tag);
        }
    }

    /**
     * 移除并取消所有订阅和观察
     */
    @Override
    public void cancelAll() {
        if(maps.isEmpty()){
            return;
        }
        // cancel()会从maps中移除，所以遍历键的副本
        Set<String> keys = new HashSet<>(maps.keySet());
        for(String key:keys){
            cancel(key);
        }
    }

    @Override
    public boolean isHave(String key) {
        // Returns true only when the tag maps to a non-null subscriber, so an entry added with a
        // null subscriber counts as absent.
        return maps.get(key)!=null;
    }

    /**
     * 移除所有订阅标识
     */
    @Override
    public void removeAll() {
        if(!maps.isEmpty()){
            maps.clear();
        }
    }
}
