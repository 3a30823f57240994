/*
 * Value of the "YiXinAppInfo" cookie that loan H5 pages read (Constants.COOKIE_VALUE): the device
 * id, platform, source and version, as key=value pairs joined by '&'.
 */
package com.cyderix.newcar.config;

import com.cyderix.newcar.common.utils.DeviceUtil;

public class H5LoanCookie {

    @Override
    public String toString() {
        return Constants.COOKIE_DEVICE_ID + "=" + DeviceUtil.getDeviceId()
                + "&" + Constants.COOKIE_PLATFORM_KEY + "=" + Constants.COOKIE_PLATFORM_VALUE
                + "&" + Constants.COOKIE_SOURCE_KEY + "=" + Constants.COOKIE_SOURCE_VALUE
                + "&" + Constants.COOKIE_VERSION_KEY + "=" + Constants.COOKIE_VERSION_VALUE;
    }
}
