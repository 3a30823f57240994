/*
 * Stand-in for com.umeng.message.PushAgent of Umeng push (no registry serves it). There is no push
 * service here: the channel is taken, start-up reporting does nothing, and register never
 * completes, so the callback is not called.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageChannel(String channel) {
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }
}
