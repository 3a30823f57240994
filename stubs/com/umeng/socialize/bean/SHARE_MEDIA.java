/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of Umeng share: the platforms the app shares
 * to and signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
