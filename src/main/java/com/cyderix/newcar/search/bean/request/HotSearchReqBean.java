/*
 * Request body whose single serialized field, type, is chosen from an integer code passed at
 * construction.
 */
package com.cyderix.newcar.search.bean.request;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

public class HotSearchReqBean extends BaseRequest {

    private static final String TYPE_VALUE_NEW_CAR = "xinche";

    private static final String TYPE_VALUE_SECOND_CAR = "ershouche";

    @SerializedName("type")
    private String mHotSearchType;


    public HotSearchReqBean(String tag, int type) {
        super(tag);

        // Code 0 selects TYPE_VALUE_NEW_CAR and 1 selects TYPE_VALUE_SECOND_CAR; any other code,
        // such as 2, leaves mHotSearchType null.
        switch (type) {
            case 0:
                mHotSearchType = TYPE_VALUE_NEW_CAR;
                break;
            case 1:
                mHotSearchType = TYPE_VALUE_SECOND_CAR;
                break;
            default:
                break;
        }
    }

}
