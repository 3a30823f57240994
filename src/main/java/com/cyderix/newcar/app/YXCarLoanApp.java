/*
 * Application class that sets up the app process. In attachBaseContext it starts the hot-patch
 * manager. In onCreate it stores itself as the static instance and context, picks the API host,
 * then runs a one-time chain of setup for crash reporting, analytics, push, tracking, sharing,
 * leak detection, the job queue, image loading and the city list. Other code reaches this shared
 * state through getInstance, getAppContext, getJobManager, isConnected and getAppChannel, so those
 * calls depend on onCreate having run. It also counts started activities so FloatDraggerManager is
 * shown while any activity is visible and hidden when none is.
 */
package com.cyderix.newcar.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.autotrack.sdk.AutoTrackAgent;
import com.autotrack.sdk.config.LogConfig;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.birbit.android.jobqueue.network.NetworkUtilImpl;
import com.facebook.common.soloader.SoLoaderShim;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.stetho.Stetho;
import com.squareup.leakcanary.LeakCanary;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.city.http.CityHttpMethods;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.common.manager.FloatDraggerManager;
import com.cyderix.newcar.common.utils.DeviceUtil;
import com.cyderix.newcar.config.Config;
import com.cyderix.newcar.config.H5ConfigInfo;
import com.cyderix.newcar.config.Server;
import com.cyderix.newcar.crash.YXCrashAgent;
import com.cyderix.newcar.crash.config.YXCrashConfig;
import com.cyderix.newcar.crash.utils.CrashSystemUtil;
import com.cyderix.newcar.main.subscribers.HttpSubscriber;
import com.cyderix.newcar.main.subscribers.SubscriberOnNextListener;
import com.cyderix.newcar.main.ui.HostView;
import com.cyderix.newcar.crash.config.Api;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.utils.Drawables;
import com.cyderix.newcar.utils.ManifestUtil;
import com.cyderix.newcar.utils.NewNetUtil;
import com.cyderix.newcar.utils.ShareUtilExt;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.utils.securepreferences.SecurePreferences;
import com.cyderix.newcar.view.webview.BridgeUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.List;

public class YXCarLoanApp extends MultiDexApplication{

    static {
        // The native webp library is loaded when the class loads; an UnsatisfiedLinkError is
        // swallowed so the Application can still start without it.
        try {
            SoLoaderShim.loadLibrary("webp");
        } catch (UnsatisfiedLinkError e) {
        }
    }
    /**
     * Static, so it guards the setup block per loaded class rather than per instance; it is set
     * true only after every setup call in the block has returned.
     */
    private static  boolean mIsConfigInit = false;
    private JobManager mJobManager = null;
    private NetworkUtil mNetworkUtil;
    private H5ConfigInfo mH5ConfigInfo;
    /**
     * Filled at the start of onCreate because later setup steps (crash config, sharing) read it
     * through getAppContext; before that it is null and getAppContext would throw a
     * NullPointerException.
     */
    private static WeakReference<Context> mAppContext = null;
    private static YXCarLoanApp instance;
    private static String mAppChannel = null;

    /**
     * Number of activities currently between onStart and onStop; the floating view is shown on the
     * step from 0 to 1 and hidden on the step from 1 to 0.
     */
    private int actLifeCycleCount = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppContext = new WeakReference<Context>(this);

        //初始化网络的工具类
        mNetworkUtil = new NetworkUtilImpl(this);

        // A saved host, when non-empty, replaces Server.API before setup starts; BaseRequest
        // copies Server.API into its URL when built, so requests built earlier keep the old host.
        if (!TextUtils.isEmpty(HostView.readHost())) {
            Server.API = HostView.readHost();
        }
        if (!TextUtils.isEmpty(HostView.readCrashHost())) {
            Api.BASE_API_URL = HostView.readCrashHost();
            Api.CRASH = Api.BASE_API_URL + Api.CRASH_PATH;
        }
        if (!TextUtils.isEmpty(HostView.readJdHost())) {
            Server.JD_OAUTH = HostView.readJdHost();
        }


        // Every call in this block runs at most once per loaded class, while the lifecycle
        // monitoring after the block is registered on every onCreate.
        if (!mIsConfigInit) {

            initYXCrash();
            //普通友盟的
            initUMengAnalysis();

            //界面埋点初始化
            initAutoTracking();
            //分享
            initUmengShare();

            initLeakCanary();

            configureJobManager();

            configureSecurePreferences();

            // Deletes the stored login id, password and token values each time this setup block
            // runs; see clearHistoryUserInfo.
            clearHistoryUserInfo();

            //图片加载初始化
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .build());
            //公有的东西  用来当前全局使用的变量来替换
            Drawables.init(getResources());

            //初始化 城市
            init();

            //webview本地添加js
            BridgeUtil.initWevViewLocalJs();

            mIsConfigInit = true;

            // Stetho inspection is enabled only in debug builds, like LeakCanary and
            // SecurePreferences logging.
            if (Config.DEBUG) {
                Stetho.initializeWithDefaults(this);
            }


        }


        // Registered outside the guard, so the activity counter is set up even when the one-time
        // setup is skipped.
        monitoringActivityLifecycle();


    }

    public void initLeakCanary() {
        if (Config.DEBUG) {
            LeakCanary.install(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the patch manager is configured before any
        // other app code; the load-status listener ignores every result.
        SophixManager.getInstance().setContext(this)
                .setAppVersion("1.0.3")
                .setAesKey(null)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {

                    }
                })
                .initialize();
    }

    public static YXCarLoanApp getInstance() {
        return instance;
    }

    /**
     * 清除用户信息（登录密码）和 token
     */
    private void clearHistoryUserInfo() {
        // Removes "id" and "pw" from the "User" preferences and the four OAuth token keys from the
        // default preferences; commit writes synchronously, so the values are gone before onCreate
        // continues.
        SharedPreferences user = getSharedPreferences("User", MODE_PRIVATE);
        SharedPreferences.Editor userEditor = user.edit();
        userEditor.remove("id");
        userEditor.remove("pw");
        userEditor.commit();

        SharedPreferences token_WITHOUT_backup = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor rawTokenEditor = token_WITHOUT_backup.edit();
        rawTokenEditor.remove("access_token");
        rawTokenEditor.remove("token_type");
        rawTokenEditor.remove("expires_in");
        rawTokenEditor.remove("scope");
        rawTokenEditor.commit();
    }


    /**
     * Debug builds always get the fixed channel and overwrite the cache. Release builds read the
     * manifest channel once and then reuse the static cache, reading again only while it is empty.
     */
    public String getAppChannel() {
        if (Config.DEBUG) {
            mAppChannel = "default_908";
        } else if (StrUtil.isEmpty(mAppChannel)) {
            mAppChannel = ManifestUtil.getChannel(getAppContext());
        }
        return mAppChannel;
    }

    public H5ConfigInfo getH5ConfigInfo() {
        // Created on the first call and the same object is returned afterwards.
        if (mH5ConfigInfo == null) {
            mH5ConfigInfo = new H5ConfigInfo();
        }
        return mH5ConfigInfo;
    }


    //界面埋点初始化
    public void initAutoTracking() {
        // The channel and debug flag are placed in LogConfig's static fields before
        // AutoTrackAgent.init, so they are in place when the agent starts.
        LogConfig.sChannel = getAppChannel();
        LogConfig.DEBUG = Config.DEBUG;
        AutoTrackAgent.init(this);
    }

    private void initUmengShare() {
        ShareUtilExt.getInstance().init(getAppContext());
    }


    private void initYXCrash() {

        YXCrashAgent.setDebugMode(Config.DEBUG);
        String deviceId = DeviceUtil.getDeviceId();
        String networkType = "unknown";
        // The label stays "unknown" unless the device is connected and getAPNType returns 1 to 4.
        // For example, 3 gives "3G", while 0 or 5 leaves "unknown".
        if (NewNetUtil.isNetworkConnected(getAppContext())) {
            int networkTypeInt = NewNetUtil.getAPNType(getAppContext());
            switch (networkTypeInt) {
                case 1:
                    networkType = "wifi";
                    break;
                case 2:
                    networkType = "2G";
                    break;
                case 3:
                    networkType = "3G";
                    break;
                case 4:
                    networkType = "4G";
                    break;
            }
        }

        // Empty string when no user id is stored, so the crash config never receives a null user.
        String userId = "";
        if(UserModel.getInstance().isExistUserId()) {
            userId = UserModel.getInstance().getUserId();
        }
        String systemID = CrashSystemUtil.getSystemModel();
        String OSVersion = "Android_" + CrashSystemUtil.getSystemVersion();
        String deviceType = CrashSystemUtil.getSystemCpuABI();
        String channelId = getAppChannel();
        // Device, network, user and channel are captured once here at startup; later network or
        // login changes don't reach this config.
        YXCrashConfig crashConfig = new YXCrashConfig(this,
                deviceId, // 设备号
                networkType, // 网络
                deviceType,
                userId, // 登陆的userId
                systemID,
                OSVersion,
                Config.DEBUG,
                Config.APP_CLIENT_VERSION,
                channelId,
                "newcar");

        YXCrashAgent.getInstance().init(this, crashConfig);
    }

    public void initUMengAnalysis() {

        // Analytics uses the same channel as push and tracking, and encryption is switched on
        // right after init.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setEncryptEnabled(true);

         // Push messages use the app channel; the register callback does nothing with the device
         // token or with failures.
         PushAgent mPushAgent = PushAgent.getInstance(this);
        //友盟消息频道
        mPushAgent.setMessageChannel(getAppChannel());
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });



    }

    private void configureJobManager() {
        //配置任务队列的消费者
        Configuration config = new Configuration.Builder(this)
                .minConsumerCount(1)
                .maxConsumerCount(5)
                .loadFactor(5)
                .consumerKeepAlive(30)
                .build();
        // getJobManager returns null until this assignment has run.
        mJobManager = new JobManager(config);
    }

    private void configureSecurePreferences() {
        if (Config.DEBUG) {
            SecurePreferences.setLoggingEnabled(true);
        }
    }

    private void init() {
        instanceManager();
        //判断当前进程是否为主进程
        if (isMainProcess()) {
            // Application.onCreate runs in every process of the app, so the city list is fetched
            // only in the process whose name equals the package name.
            getCity();
        }

    }

    private void instanceManager() {
    }



    private boolean isMainProcess() {
        return Utils.getCurProcessName(this).equals(getPackageName());
    }

    public JobManager getJobManager() {
        return mJobManager;
    }


    public boolean isConnected() {
        // Any status other than DISCONNECTED counts as connected; BaseHttpJob uses this to fail
        // before sending a request.
        return mNetworkUtil.getNetworkStatus(this) != NetworkUtil.DISCONNECTED;
    }

    private void getCity() {
        // Fetched only when the cached list is empty. On success the server list replaces it;
        // completion and errors are ignored, so a failed fetch leaves the list empty.
        if (CityListModel.getInstance().getCityList().size() == 0) {
            CityHttpMethods.getInstance().getCity(new HttpSubscriber<List<CityList>>(new SubscriberOnNextListener<List<CityList>>() {
                @Override
                public void onNext(List<CityList> cityLists) {
                    CityListModel.getInstance().setCityList(cityLists);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(String code, String errorMsg) {

                }
            }, null));
        }
    }

    public static Context getAppContext() {
        return mAppContext.get();
    }

    private void monitoringActivityLifecycle() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (0 to 1, show), B starts (2), A stops (1), B stops (0, hide).
                if (actLifeCycleCount == 0) {
                    FloatDraggerManager.getInstance().show();
                }
                actLifeCycleCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is decremented before the check so the last stop sees zero.
                actLifeCycleCount--;
                if (actLifeCycleCount == 0) {
                    FloatDraggerManager.getInstance().hide();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
