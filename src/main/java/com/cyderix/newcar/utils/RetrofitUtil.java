/*
 * OkHttp client builders for the Retrofit services. DEFAULT (genericClient) sends the app's common
 * headers, TOKEN (genericClientToken) also the saved token as Authorization, and the third-party
 * client (JD OAuth) none of them. Each records its exchanges through MonitorLogInterceptor, which
 * the network monitor screens read.
 */
package com.cyderix.newcar.utils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.config.Config;
import com.cyderix.newcar.config.Constants;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUtil {

    // Same timeouts as OkHttpUtil, in seconds.
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 15;

    public static OkHttpClient.Builder genericClient() {
        return genericClientThirdParty().addInterceptor(new HeaderInterceptor(false));
    }

    public static OkHttpClient.Builder genericClientToken() {
        return genericClientThirdParty().addInterceptor(new HeaderInterceptor(true));
    }

    public static OkHttpClient.Builder genericClientThirdParty() {
        // A network interceptor, so that chain.connection() (the server address it records) is set.
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new MonitorLogInterceptor());
    }

    /**
     * Adds the headers that OkHttpUtil sends with the queued requests, read at each request: the
     * user id (when logged in), the city (201 when none is chosen), the network, and with withToken
     * the token string of TokenModel ("<type> <access token>", left out while it is empty).
     */
    private static class HeaderInterceptor implements Interceptor {

        private final boolean mWithToken;

        HeaderInterceptor(boolean withToken) {
            mWithToken = withToken;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder()
                    .header(Constants.APP_VERSION_KEY, "1.0.3")
                    .header(Constants.APP_DEVICE_TYPE_KEY, "Android")
                    .header(Constants.APP_DEVICE_VERSION_KEY, Config.APP_DEVICE_VERSION)
                    .header(Constants.APP_CLIENT_VERSION_KEY, Config.APP_CLIENT_VERSION)
                    .header(Constants.APP_DEVICE_MODEL_KEY, Config.APP_DEVICE_MODEL)
                    .header(Constants.APP_CHANNEL_KEY, YXCarLoanApp.getInstance().getAppChannel())
                    .header(Constants.APP_DEVICEID_KEY, DeviceUtil.getDeviceId());
            String userId = UserModel.getInstance().readUserId();
            if (!StrUtil.isEmpty(userId) && !userId.equals("0")) {
                builder.header(Constants.APP_USERID_KEY, userId);
            }
            builder.header(Constants.APP_CITY_ID_KEY, CityListModel.getInstance().isMyCityNull()
                    ? "201" : String.valueOf(CityListModel.getInstance().getMyCityId()));
            if (NetUtil.isNetworkConnected()) {
                builder.header(Constants.APP_NETWORK_STATUS, NetUtil.getNetWorkType());
            }
            if (mWithToken) {
                String token = TokenModel.getInstance().getTokenString();
                if (!StrUtil.isEmpty(token)) {
                    builder.header(Constants.APP_TOKEN_KEY, token);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
