/*
 * Carries session, version and device fields for the certificate fetch, and its onExecute does no
 * extra work.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;
import com.talrinor.wepay.env.AppConfig;

public class CertificateRequest extends RequestBase {
    public String sessionToken;
    public String protocolVersion = "1.0";
    public String apiVersion = "1.0";
    /**
     * Read from AppConfig once per instance when the object is built, as is deviceInfo.
     */
    public String deviceId = AppConfig.getDeviceId();
    public String platform = "android";
    public String deviceInfo = AppConfig.getDeviceInfo();
    public String extra = null;

    @Override
    protected void onExecute() {

    }
}
