/*
 * Fixes the body type to a list of HotSearchBean for deserialization.
 */
package com.cyderix.newcar.main.base;

import com.cyderix.newcar.search.bean.HotSearchBean;

import java.util.List;

public class BaseHttpListResult extends BaseHttpResult<List<HotSearchBean>> {

}
