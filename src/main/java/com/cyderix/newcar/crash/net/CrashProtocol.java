/*
 * Defines the crash upload call: the URL is Api.CRASH and the parameter object is a snapshot of
 * YXCrashConfig. CrashUploadUtil fills in crashMsg and eventTime, serializes the Param with Gson
 * and later posts that JSON, so the Param field names here are the keys the server receives.
 */
package com.cyderix.newcar.crash.net;

import com.cyderix.newcar.crash.YXCrashAgent;
import com.cyderix.newcar.crash.config.Api;
import com.cyderix.newcar.crash.config.YXCrashConfig;
import com.cyderix.newcar.crash.net.base.BaseParam;
import com.cyderix.newcar.crash.net.base.BaseProtocol;
import com.cyderix.newcar.crash.net.base.BaseResult;

public class CrashProtocol extends BaseProtocol<CrashProtocol.Param, CrashProtocol.Result> {

    @Override
    protected Param initParam() {
        Param param = new Param();

        // Null until YXCrashAgent.init has run, so building a Param earlier fails on the next
        // line.
        YXCrashConfig config = YXCrashAgent.getInstance().getConfig();

        param.appChannel = config.getAppChannel();
        param.appName = config.getAppName();
        param.cpuABI = config.getCpuABI();
        param.netWork = config.getNetWork();
        param.deviceId = config.getDeviceId();
        param.deviceModel = config.getDeviceModel();
        param.debug = config.getDebug();
        param.os = config.getOs();
        param.userId = config.getUserId();
        param.versionName = config.getVersionName();

        // crashMsg and eventTime are left empty here; the caller sets them.
        return param;
    }

    @Override
    protected Result initResult() {
        return new Result();
    }

    @Override
    protected String initUrl() {
        return Api.CRASH;
    }

    public static class Param extends BaseParam {
        private static final long serialVersionUID = 1L;

        public String deviceId = "";
        public String netWork = "";
        public String cpuABI = "";
        public String userId = "";
        public String deviceModel = "";
        public String os = "";
        public String eventTime = "";
        public String versionName = "";
        public String crashMsg = "";
        public String appChannel = "";
        public String appName = "";
        /**
         * Serialized as a JSON boolean, unlike the string fields.
         */
        public boolean debug;

        public Param() {


        }
    }

    /**
     * Empty; BaseProtocol.request never parses a response into it.
     */
    public static class Result extends BaseResult {
        private static final long serialVersionUID = 1L;

        public Result() {

        }
    }
}
