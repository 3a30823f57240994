/*
 * One-method callback interface taking no arguments and returning nothing.
 */
package com.cyderix.newcar.module.new_car.home.callback;

public interface H5ConfigInfoCallback {
     void onGetH5UrlConfigSucc();
}
