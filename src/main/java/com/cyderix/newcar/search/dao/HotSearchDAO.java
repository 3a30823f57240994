/*
 * Binds BaseHttpResult's type parameter to a list of HotSearchBean entries.
 */
package com.cyderix.newcar.search.dao;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.search.bean.HotSearchBean;

import java.util.List;

public class HotSearchDAO extends BaseHttpResult<List<HotSearchBean>> {
}
