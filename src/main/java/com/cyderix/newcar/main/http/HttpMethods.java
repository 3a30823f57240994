/*
 * Base for Retrofit API clients. A subclass binds T to a service interface, and each constructor
 * picks an OkHttp client, adds the custom response converter and the RxJava adapter, and creates
 * the service from T's class. Callers unwrap envelopes with HttpResultFunc, optionally fetch a
 * token first, then hand the chain to toSubscribe.
 */
package com.cyderix.newcar.main.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.config.ErrorCode;
import com.cyderix.newcar.config.Server;
import com.cyderix.newcar.main.base.BaseHttpHead;
import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.utils.RetrofitUtil;
import com.cyderix.newcar.utils.RxUtils;
import com.cyderix.newcar.utils.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class HttpMethods<T> {

    private static final String TAG = "HttpMethods";
    /**
     * TOKEN selects the token client; any other value, DEFAULT included, selects the plain client.
     */
    public static int DEFAULT = 0;
    public static int TOKEN = 1;
    protected T service;
    protected Retrofit retrofit;
    protected BaseHttpHead head;

    protected HttpMethods(int type) {
        OkHttpClient client = type == TOKEN ? RetrofitUtil.genericClientToken().build() : RetrofitUtil.genericClient().build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Server.API)
                .build();

        // getTClass runs during construction, so the subclass must declare T concretely; for
        // TokenHttpMethods it yields TokenService.class.
        service = (T) retrofit.create(getTClass());
    }

    protected HttpMethods(int type, String baseUrl) {
        OkHttpClient client = type == TOKEN ? RetrofitUtil.genericClientToken().build() : RetrofitUtil.genericClient().build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = (T) retrofit.create(getTClass());
    }

    /**
     * 拓展三方 请求
     * @param type          请求类型
     * @param baseUrl       接口基地址
     * @param isThirdParty  是否第三方请求
     */
    protected HttpMethods(int type, String baseUrl, boolean isThirdParty) {
        // When isThirdParty is true it overrides type.
        OkHttpClient client = isThirdParty ? RetrofitUtil.genericClientThirdParty().build() :
                type == TOKEN ? RetrofitUtil.genericClientToken().build() : RetrofitUtil.genericClient().build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        service = (T) retrofit.create(getTClass());
    }

    /**
     *    创建Gson类
     * @return      Gson对象
     */
    public static Gson buildGson() {
        // Dates use yyyy-MM-dd HH:mm:ss, and IntegerDefault0Adapter handles both Integer and int
        // fields.
        return (0 == 0) ? new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Integer.TYPE, new IntegerDefault0Adapter())
                .create() : null;
    }

    /**
     * 获取当前全限定泛型类
     * @return 全限定泛型类
     */
    public Class<T> getTClass() {
        // Reads the first type argument of the direct superclass. If the runtime class does not
        // extend HttpMethods with a concrete class argument, a cast here throws.
        Type genericType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genericType).getActualTypeArguments();
        return (Class<T>) params[0];
    }

    /**
     * Maps a BaseHttpResult envelope to its data, turning a missing envelope, a missing head or a
     * non-success status into an ApiException.
     */
    public static class HttpResultFunc<T> implements Func1<BaseHttpResult<T>, T> {

        @Override
        public T call(BaseHttpResult<T> tHttpResult) {
            // 考虑超时的情况
            if (tHttpResult == null) {
                // With ErrorCode.ERROR, ApiException replaces this text with the no-network
                // string, giving ERROR's code, a bar and that string.
                throw new ApiException(ErrorCode.ERROR.toInt(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout));
            }
            if (tHttpResult.getHead() == null) {
                throw new ApiException(ErrorCode.ERROR.toInt(), YXCarLoanApp.getAppContext().getString(R.string.err_timeout));
            }
            // 状态码不为成功时抛出异常
            if (!Utils.isStringNull(tHttpResult.getHead().getStatusCode()) && !tHttpResult.getHead().getStatusCode().equals(ErrorCode.SUCCESS.toString())) {

                // The status is compared as a string with SUCCESS. A non-numeric status makes
                // parseInt throw NumberFormatException instead. Example: status "42" with message
                // "fail" gives "42|fail" when 42 is not ERROR's code.
                throw new ApiException(Integer.parseInt(tHttpResult.getHead().getStatusCode()), tHttpResult.getHead().getMessage());
            }
            // A status that Utils.isStringNull rejects skips the check and counts as success.
            return tHttpResult.getData();
        }
    }

    /**
     * 辅助管理token            得到BaseHttpResult<T>和到的结果
     * @param observable        包含Observable<BaseHttpDataResult<T>>类型泛型的类
     * @return                  token更新后的Observable
     */
    public Observable getTokenObservable(Observable observable) {
        return RxUtils.getTokenObservable(observable);
    }
    /**
     * 辅助管理token            得到BaseHttpResult<T>和到的结果
     * @param observable        包含Observable<BaseHttpDataResult<T>>类型泛型的类
     * @return                  token更新后的Observable
     */
    public Observable getTokenObservable(final Observable observable, String clientId, String clientSecret) {
        TokenHttpMethods tokenHttpMethods = TokenHttpMethods.getInstance();
        // The token call runs first and saves the token in TokenModel, so the given request is
        // subscribed only afterwards.
        return tokenHttpMethods.getObservable(clientId, clientSecret).flatMap(new Func1<Token, Observable<?>>() {
            @Override
            public Observable<?> call(Token token) {
                return observable;
            }
        }).onErrorReturn(new Func1() {
            @Override
            public Object call(Object token) {
                throw new ApiException(ErrorCode.ERROR.toInt(),YXCarLoanApp.getAppContext().getString(R.string.err_timeout));
            }
        });
    }
    /**
     * The composed chain is subscribed at once, so calling this starts the request.
     */
    protected <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // 统一请求 调度；subscribeOn 指定Observable自身在哪个线程上运行；observeOn 指定Subscriber在哪个线程中运行
        o.compose(RxUtils.<T>applyIOToMainThreadSchedulers()).subscribe(s);
    }
}
