/*
 * Stand-in for com.umeng.message.IUmengRegisterCallback of Umeng push: told the device token when
 * push registration succeeds, or the failure.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
