/*
 * Baidu account login through Baidu's OAuth 2.0 pages: start shows the authorize page in a dialog
 * (implicit grant, redirect "oob"), takes the access token from the login_success redirect, reads
 * the logged-in user and hands it to the listener on the main thread. The API key of the app on
 * Baidu's open platform is read from the string resource baidu_api_key.
 */
package com.cyderix.newcar.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyderix.newcar.R;
import com.cyderix.newcar.baseframework.OkHttpUtil;
import com.cyderix.newcar.main.model.BaiduModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaiduLoginUtil {

    private static final String AUTHORIZE_URL = "https://openapi.baidu.com/oauth/2.0/authorize";
    private static final String LOGIN_SUCCESS_URL = "http://openapi.baidu.com/oauth/2.0/login_success";
    private static final String USER_URL = "https://openapi.baidu.com/rest/2.0/passport/users/getLoggedInUser";

    private static final BaiduLoginUtil instance = new BaiduLoginUtil();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BaiduLoginListener mListener;

    private BaiduLoginUtil() {
    }

    public static BaiduLoginUtil getInstance() {
        return instance;
    }

    public void setBaiduLoginListener(BaiduLoginListener listener) {
        mListener = listener;
    }

    public void unregisterBaiduLoginListener() {
        mListener = null;
    }

    public void start(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(LOGIN_SUCCESS_URL)) {
                    dialog.dismiss();
                    onAuthorized(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                notifyError("cancel");
            }
        });
        dialog.setContentView(webView);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        webView.loadUrl(AUTHORIZE_URL + "?response_type=token&display=mobile&redirect_uri=oob&client_id="
                + Uri.encode(activity.getString(R.string.baidu_api_key)));
    }

    /**
     * The redirect carries "access_token=...&..." in its fragment, or an error.
     */
    private void onAuthorized(Uri redirect) {
        String accessToken = Uri.parse("?" + (redirect.getFragment() == null ? "" : redirect.getFragment()))
                .getQueryParameter("access_token");
        if (StrUtil.isEmpty(accessToken)) {
            String error = redirect.getQueryParameter("error");
            notifyError(error == null ? "no access token" : error);
            return;
        }
        OkHttpUtil.getInstance().buildCall(USER_URL + "?access_token=" + Uri.encode(accessToken))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyError(e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final BaiduModel model = JSONUtils.fromJson(response.body().string(), BaiduModel.class);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.onComplete(model);
                                }
                            }
                        });
                    }
                });
    }

    private void notifyError(final String error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(error);
                }
            }
        });
    }

    public interface BaiduLoginListener {
        void onComplete(BaiduModel baiduModel);

        void onError(String error);
    }
}
