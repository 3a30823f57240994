/*
 * Contract for keeping subscribers under string tags, so they can be cancelled or simply
 * forgotten, either one at a time or all together.
 */
package com.cyderix.newcar.network;

import rx.Subscriber;

public interface IRxActionManager {

    Subscriber add(String tag, Subscriber tSubscriber);
    void cancel(String tag);
    void cancelAll();
    void remove(String tag);
    void removeAll();
    boolean isHave(String key);

}
