/*
 * Gson-mapped response for a successful application submit. It is a BaseHttpResult whose payload,
 * ProductSubmitObj, maps the JSON key applyUrl to mH5RequestUrl and message to the success prompt.
 */
package com.cyderix.newcar.module.new_car.product_details.model;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

/**
 * 申请成功回调
 */

public class ProductSubmitModel  extends BaseHttpResult<ProductSubmitModel.ProductSubmitObj> {
    /**
     * Declared static, so it can be created without an enclosing ProductSubmitModel instance.
     */
    public static class ProductSubmitObj{
        //h5请求url
        @SerializedName("applyUrl")
        private String mH5RequestUrl;

        //成功的提示信息
        @SerializedName("message")
        private String message;

        /**
         * The getter is named after the Java field, not after the JSON key applyUrl.
         */
        public String getH5RequestUrl() {
            return mH5RequestUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setH5RequestUrl(String h5RequestUrl) {
            mH5RequestUrl = h5RequestUrl;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
