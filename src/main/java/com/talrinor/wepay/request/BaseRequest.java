/*
 * Base for request objects. Every instance starts with fixed version, protocol version and
 * platform values, device and OS details read from AppConfig, and a null sessionId left for
 * callers to set.
 */
package com.talrinor.wepay.request;

import com.talrinor.request.RequestBase;
import com.talrinor.wepay.env.AppConfig;

public abstract class BaseRequest extends RequestBase {

    /*
     * 版本号
     */
    public String version = "1.0";
    
    /*
     * 协议版本号
     */
    public String protocolVersion = "1.0";

    /*
     * 设备号
     */
    public String deviceId = AppConfig.getDeviceId();
    /*
     * 设备平台（IOS/Android）
     */
    public String platform = "android";

    /*
     * 操作系统版本
     */
    public String osVersion = AppConfig.getOsVersion();

    /*
     * 客户端应用程序的名字
     */
    public String appName = AppConfig.appName;
    
    /*
     * 安全访问令牌
     */
    public String sessionId = null;

    
    public BaseRequest (){
    	super();
    }

}
