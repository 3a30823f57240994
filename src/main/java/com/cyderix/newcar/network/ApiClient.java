/*
 * Lazily creates one shared client. On construction it has two Retrofit instances injected through
 * a DaggerNetWorkDeps component built around a NetWorkModule, then turns each into a service
 * proxy: ApiService for the main API and JDApiService for the OAuth token call. Each public method
 * forwards its arguments to one proxy call and returns the resulting Observable. getValidate and
 * loginForThird also map the result through HttpMethods.HttpResultFunc.
 */
package com.cyderix.newcar.network;

import com.cyderix.newcar.main.http.HttpMethods;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_login.data.ThirdLoginInfo;
import com.cyderix.newcar.utils.RetrofitUtil;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiClient {


    private final ApiService mAPI;
    private final JDApiService jdMAPI;
    private static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();

        return instance;
    }

    /**
     * Injection must run before the create calls, because retrofit and retrofitJD stay null until
     * inject assigns them.
     */
    private ApiClient() {
        DaggerNetWorkDeps.builder()
                .netWorkModule(new NetWorkModule(RetrofitUtil.genericClient().build(),RetrofitUtil.genericClientThirdParty().build()))
                .build().inject(this); //注入
        this.mAPI = retrofit.create(ApiService.class);
        this.jdMAPI = retrofitJD.create(JDApiService.class);
    }

    /**
     * These fields are package-private rather than private so that ApiClient_MembersInjector, in
     * the same package, can assign them.
     */
    Retrofit retrofit;
    Retrofit retrofitJD;

   public Observable getToken(Map<String, RequestBody> params){
        return this.mAPI.getToken(params);
    }

    public Observable getValidate(String phone){
        return this.mAPI.getValidateCode(phone)
                .map(new HttpMethods.HttpResultFunc<>());
    }

    public Observable login(LoginInfo info){
        return this.mAPI.login(info.getMobile(),info.getCode());
    }

    public Observable loginForThird(ThirdLoginInfo info){
        return this.mAPI.loginForThird(info.getThirdType(),info.getOpenId()).map(new HttpMethods.HttpResultFunc<>());
    }
    public Observable loginPwd(LoginInfo info){
        return this.mAPI.loginpwd(info.getMobile(),info.getCode());
    }

    public Observable JdLogin(String grant_type, String client_id, String redirect_uri, String code, String state, String client_secret){
        return this.jdMAPI.getDefaultInfo(grant_type,client_id,redirect_uri,code,state,client_secret);
    }
}
