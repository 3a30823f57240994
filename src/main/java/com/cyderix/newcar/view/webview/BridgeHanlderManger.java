/*
 * Keeps one process-wide table that maps the names of bridge calls from web pages to handlers,
 * most of which open native screens. The singleton's constructor registers the errorAction and
 * sendToBudget handlers. Screens add other handlers through the add methods, and the first handler
 * stored under a name stays until that name is removed or the table is cleared. Callers fetch the
 * table through getBridgeHanlderMap, which also records the context that the built-in handlers and
 * openLoanManagerListActivity use when they run. clearBridgeHandler empties the table and forgets
 * that context, so the two built-in handlers come back only if init is called again.
 */
package com.cyderix.newcar.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.budgetfiltercar.activity.BudgetFilterCarActivity;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.main.main_splash.data.HomeDynamic;
import com.cyderix.newcar.module.main.main_splash.model.HomeDynamicModel;
import com.cyderix.newcar.module.new_car.product_details.data.ProductParam;
import com.cyderix.newcar.module.new_car.product_details.ui.NewCarProductDetailsActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BridgeHanlderManger {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile BridgeHanlderManger mBridgeHanlderManger = null;

    /**
     * Keyed by the name the page calls. addBridgeHandler never overwrites an entry, so entries
     * only leave through removal or clearing.
     */
    private Map<String, BridgeHandler> mBridgeHanlderMap = new HashMap<String, BridgeHandler>();

    /**
     * Set by getBridgeHanlderMap and nulled by clearBridgeHandler. The built-in handlers read it
     * when they run, not when they are registered, and several paths cast it to Activity, so it
     * must be an Activity for those paths.
     */
    private Context mContext = null;

    /**
     * Registering here means the built-in handlers exist as soon as getInstance first returns.
     */
    private BridgeHanlderManger() {
        init();
    }

    public static BridgeHanlderManger getInstance() {
        if (mBridgeHanlderManger == null) {
            synchronized (BridgeHanlderManger.class) {
                if (mBridgeHanlderManger == null) {
                    mBridgeHanlderManger = new BridgeHanlderManger();
                }
            }
        }
        return mBridgeHanlderManger;
    }

    /**
     * Calling this again only re-adds whichever built-in names are missing, because
     * addBridgeHandler skips names already present. This is how the handlers come back after
     * clearBridgeHandler.
     */
    public synchronized void init() {
        addErrorBridgeHanlder();
        addBudgetCarBridgeHanlder();
    }

    private void addErrorBridgeHanlder() {
        BridgeHanlderManger.this.addBridgeHandler("errorAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mContext != null) {
                    // Any value other than goHome takes the order-list path. A signed-in user goes
                    // straight there; anyone else gets LoginActivity, started for result with
                    // request code 1003 from the stored context cast to Activity.
                    if (data.equals("goHome")) {
                        EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (UserModel.getInstance().isExistUserId()) {
                            BridgeHanlderManger.this.openLoanManagerListActivity();
                        } else {
                            Intent intent2 = new Intent(mContext, LoginActivity.class);
                            ((Activity) mContext).startActivityForResult(intent2, 1003);
                        }
                    }
                }
            }
        });

    }

    private void addBudgetCarBridgeHanlder() {
        BridgeHanlderManger.this.addBridgeHandler("sendToBudget", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mContext != null) {
                    // MainActivity is started first, and then the budget filter screen is opened
                    // from the same stored context cast to Activity.
                    EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent2);
                    BudgetFilterCarActivity.openActivitySourceId((Activity) mContext, "1", -1, true, "947");
                }
            }
        });
    }

    /**
     * The first registration wins, and a later call with the same name is ignored. To replace a
     * handler, remove its name first with removeBridgeHanlder.
     */
    public synchronized void addBridgeHandler(String name, BridgeHandler handler) {
        if (!mBridgeHanlderMap.containsKey(name)) {
            mBridgeHanlderMap.put(name, handler);
        }
    }

    /**
     * Unlike the built-in handlers, this one closes over the given context instead of reading
     * mContext. Because the first entry is kept, calling it again with another context leaves the
     * earlier handler and context in place.
     */
    public void addGoHomeBridgeHanlder(final Context context) {
        addBridgeHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
                Intent intent2 = new Intent(context, MainActivity.class);
                context.startActivity(intent2);
            }
        });
    }

    public void addCallBackHomeBridgeHanlder(final Context context) {
        addBridgeHandler("backCZDHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (context != null) {
                    Intent intent2 = new Intent(context, MainActivity.class);
                    context.startActivity(intent2);
                }
            }
        });
    }

    public void addLoanManagerBridgeHanlder(final Context context) {
        addBridgeHandler("payResultAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (context != null) {
                    // Same split as errorAction, except that the non-goHome path posts the
                    // event_go_my_fragment_tag event first, whether or not the user is signed in.
                    if (data.equals("goHome")) {
                        EventBus.getDefault().post("event_tab_to_new_car_tag", new BaseResponseEvent());
                        Intent intent2 = new Intent(context, MainActivity.class);
                        context.startActivity(intent2);
                    } else {
                        EventBus.getDefault().post("event_go_my_fragment_tag", new BaseResponseEvent());
                        if (UserModel.getInstance().isExistUserId()) {
                            BridgeHanlderManger.this.openLoanManagerListActivity();
                        } else {
                            Intent intent2 = new Intent(context, LoginActivity.class);
                            ((Activity) context).startActivityForResult(intent2, 1003);
                        }
                    }
                }
            }
        });
    }

    public void addRecommendCarHanlder(Activity activity) {
        // Registered under payResultActions, a different key from payResultAction, so both
        // handlers can exist at once.
        getInstance().addBridgeHandler("payResultActions", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ProductParam productParam = null;
                if (!Utils.isStringNull(data)) {
                    // A parse failure is swallowed and leaves productParam null, so malformed JSON
                    // opens nothing.
                    try {
                        productParam = new Gson().fromJson(data, ProductParam.class);
                    } catch (Exception e) {

                    }

                    if (productParam != null) {
                        NewCarProductDetailsActivity.openActivity(activity, productParam.getCarId(), productParam.getProductId());
                    }
                }
            }
        });
    }

    /**
     * Builds a query string and loads the order page, either in the current WebViewActivity or in
     * a new one. Example: a decoded user id 42, token abc and city 7 give
     * LoanUserID=42&AccessToken=abc&CityId=7. With no user id, or with a token that is empty or a
     * single space, the string is just CityId=7.
     */
    private void openLoanManagerListActivity() {
        if (this.mContext != null) {
            HomeDynamic homeDynamic = HomeDynamicModel.getInstance().getHomeDynamic(203);
            String loanParamsStr = "";
            if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(TokenModel.getInstance().getTokenString()) && !TokenModel.getInstance().getTokenString().equals(" ")) {
                loanParamsStr = "LoanUserID" + "=" + AESUtil.decode(UserModel.getInstance().getUserId()) + "&"
                        + "AccessToken" + "=" + TokenModel.getInstance().getTokenString();
            }
            String cityStr;
            // The ampersand separator is needed only when the credential parameters come first.
            if (TextUtils.isEmpty(loanParamsStr))
                cityStr = loanParamsStr + "CityId" + "=" + CityListModel.getInstance().getMyCityId();
            else
                cityStr = loanParamsStr + "&" + "CityId" + "=" + CityListModel.getInstance().getMyCityId();
            // Registers goHome with the current context so the loaded page can return home. If
            // goHome is already registered, this call changes nothing.
            BridgeHanlderManger.getInstance().addGoHomeBridgeHanlder(mContext);
            // The URL from home dynamic entry 203 is used when it is present and non-empty;
            // otherwise the fixed order URL below is used.
            if (homeDynamic != null && !TextUtils.isEmpty(homeDynamic.getLikeUrl())) {
                // When the current screen is already a WebViewActivity, the page reloads in place
                // instead of opening another web screen.
                if (mContext instanceof WebViewActivity) {
                    WebViewActivity activity = (WebViewActivity) mContext;
                    activity.setUrl(addString(homeDynamic.getLikeUrl()) + cityStr);
                    activity.loadUrl();
                } else {
                    WebViewActivity.openWebView(mContext, YXCarLoanApp.getAppContext().getString(R.string.my_order), addString(homeDynamic.getLikeUrl()) + cityStr, true);
                }
            } else {
                if (mContext instanceof WebViewActivity) {
                    WebViewActivity activity = (WebViewActivity) mContext;
                    activity.setUrl(addString("https://orders.example/Jump?ReturnUrl=http%3a%2f%2forders.example%2fMyOrder%2fIndex%3fHidetype%3d7") + cityStr);
                    activity.loadUrl();
                } else {
                    WebViewActivity.openWebView(mContext, YXCarLoanApp.getAppContext().getString(R.string.my_order), addString("https://orders.example/Jump?ReturnUrl=http%3a%2f%2forders.example%2fMyOrder%2fIndex%3fHidetype%3d7") + cityStr, true);
                }
            }
        }
    }

    /**
     * Returns the URL with the right separator so parameters can be appended: & when a query
     * already exists, ? otherwise. For example, page?a=1 becomes page?a=1& and page becomes page?.
     * An empty or null URL gives an empty string.
     */
    private String addString(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return url + "&";
        } else {
            return url + "?";
        }
    }

    /**
     * Dropping the context here keeps the table from holding on to an Activity after it is
     * cleared.
     */
    public synchronized void clearBridgeHandler() {
        if (mBridgeHanlderMap != null && !mBridgeHanlderMap.isEmpty()) {
            mBridgeHanlderMap.clear();
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * Returns the live map, not a copy. As a side effect, the given context becomes the one that
     * the built-in handlers act on.
     */
    public synchronized Map<String, BridgeHandler> getBridgeHanlderMap(Context context) {
        mContext = context;
        return mBridgeHanlderMap;
    }

    /**
     * Freeing a name here lets a later addBridgeHandler call register a new handler under it.
     */
    public void removeBridgeHanlder(String key) {
        if (mBridgeHanlderMap.containsKey(key)) {
            mBridgeHanlderMap.remove(key);
        }
    }
}
