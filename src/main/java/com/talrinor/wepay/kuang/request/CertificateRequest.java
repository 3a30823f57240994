package com.talrinor.wepay.kuang.request;

import com.talrinor.net.protocol.RequestParam;
import com.talrinor.wepay.core.AppConfig;

public class CertificateRequest extends RequestParam {
    public String sessionToken;
    public String protocolVersion = "1.0";
    public String apiVersion = "1.0";
    public String deviceId = AppConfig.getDeviceId();
    public String platform = "android";
    public String deviceInfo = AppConfig.getDeviceInfo();
    public String extra = null;

    @Override
    protected void onEncrypt() {

    }
}
