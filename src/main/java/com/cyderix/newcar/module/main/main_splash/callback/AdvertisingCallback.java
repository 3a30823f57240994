/*
 * Receives an advertisement fetched successfully, passing on the parsed advert details.
 */
package com.cyderix.newcar.module.main.main_splash.callback;

import com.cyderix.newcar.module.main.main_splash.data.AdvertisingModel;

public interface AdvertisingCallback {

    void onGetAdvertisingSucc(AdvertisingModel.AdvertisingBean advertisingBean);

}
