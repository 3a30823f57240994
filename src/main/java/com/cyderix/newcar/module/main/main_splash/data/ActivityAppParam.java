/*
 * Request body for app activation, adding a timestamp and a signature to whatever BaseParam
 * carries.
 */
package com.cyderix.newcar.module.main.main_splash.data;

import com.cyderix.newcar.common.model.BaseParam;

public class ActivityAppParam extends BaseParam {

    private static final long serialVersionUID = 1L;
    /**
     * 时间戳
     */
    public String ts;
    /**
     * 签名
     */
    public String sign;

}
