/*
 * Opens in-app web pages with the signed-in user's city, user id and access token added to the
 * URL. When no user id exists, it also registers a "pushUser" JavaScript bridge handler so the
 * page can pass back a phone number and token for a silent login. Each addPushUser overload and
 * addPushUserSource registers the handler before calling WebViewActivity.openWebView, so the
 * handler exists when the page loads. addUsedId builds the query string from the UserModel,
 * TokenModel and CityListModel singletons.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.new_car.home.model.H5PushUserModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;
import com.cyderix.newcar.view.webview.BridgeHandler;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.CallBackFunction;
import com.cyderix.newcar.view.webview.WebViewActivity;

public class PushUserUtil {

    /**
     * Does nothing when the context is null or the URL is empty.
     */
    public static void addPushUser(Context mContext, String url, String title, boolean isShowTitle) {
        if (mContext != null && !TextUtils.isEmpty(url)) {
            if (!UserModel.getInstance().isExistUserId()) {
                addPushUserBridgeHanlder();
            }
            WebViewActivity.openWebView(mContext, title, addUsedId(url), isShowTitle);
        }
    }


    public static void addPushUser(Context mContext, String url, String title, boolean isShowTitle, boolean isNeedLogin) {
        if (mContext != null && !TextUtils.isEmpty(url)) {
            if (!UserModel.getInstance().isExistUserId()) {
                addPushUserBridgeHanlder();
            }
            WebViewActivity.openWebView(mContext, title, addUsedId(url), isNeedLogin, isShowTitle);
        }
    }

    /**
     * Unlike the other overloads, this one does not reject an empty URL; addUsedId returns such a
     * URL unchanged. The page opens with an empty title.
     */
    public static void addPushUser(Context mContext, String url, boolean isShowTitle) {
        if (mContext != null) {
            if (!UserModel.getInstance().isExistUserId()) {
                addPushUserBridgeHanlder();
            }
            WebViewActivity.openWebView(mContext, "", addUsedId(url), isShowTitle);
        }
    }

    /**
     * Parses the page's JSON into H5PushUserModel and logs in through PushUserPresenter only when
     * both the phone and the token are non-empty. The token is passed through AESUtil.decode
     * first.
     */
    public static void addPushUserBridgeHanlder() {
        BridgeHanlderManger.getInstance().addBridgeHandler("pushUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!StrUtil.isEmpty(data)) {
                    H5PushUserModel h5PushUserModel = JSONUtils.fromJson(data, H5PushUserModel.class);
                    String phone = h5PushUserModel.getTel();
                    String token = h5PushUserModel.getToken();
                    // The user id is checked again because a user may have signed in between
                    // registering the handler and the page calling it.
                    if (!UserModel.getInstance().isExistUserId() && !StrUtil.isEmpty(phone) && !StrUtil.isEmpty(token)) { //推广过来的用户，没有主圈的登陆信息才进行静默登陆
                        token = AESUtil.decode(token);
                        new PushUserPresenter().login(phone, token);
                    }
                }
            }
        });
    }

    /**
     * The source must also be non-empty; it is added as the last query parameter.
     */
    public static void addPushUserSource(Context mContext, String url, String source, boolean isShowTitle) {
        if (mContext != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(source)) {
            if (!UserModel.getInstance().isExistUserId()) {
                addPushUserBridgeHanlder();
            }
            WebViewActivity.openWebView(mContext, "", addUsedId(url, source), isShowTitle);
        }
    }

    /**
     * Example: "/page" with city id 10, a user id that decodes to 7 and token "abc" becomes
     * "/page?cityId=10&LoanUserID=7&AccessToken=abc". If the URL already has a "?", "&cityId" is
     * used instead. A token that is empty or a single space counts as signed out, so only cityId
     * is added.
     */
    public static String addUsedId(String url) {
        String used_id = "";
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
            // If the stored user id is empty, only AccessToken is added.
            if (!TextUtils.isEmpty(UserModel.getInstance().getUserId())) {
                used_id = "&LoanUserID=" + AESUtil.decode(UserModel.getInstance().getUserId());
            }
            used_id = used_id + "&AccessToken=" + TokenModel.getInstance().getTokenString();
        }
        // A null or empty URL is returned unchanged, without a city id.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&cityId=" + CityListModel.getInstance().getMyCityId() + used_id;
            } else {
                url = url + "?cityId=" + CityListModel.getInstance().getMyCityId() + used_id;
            }
        }
        return url;
    }

    /**
     * Joins the source with "&" because addUsedId has already added a "?" to any non-empty URL.
     */
    public static String addUsedId(String url, String source) {
        url = addUsedId(url);
        url = url + "&source=" + source;
        return url;
    }
}
