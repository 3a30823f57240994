/*
 * HTTP result type whose payload is a list of AssoSearchBean entries.
 */
package com.cyderix.newcar.search.dao;

import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.search.bean.AssoSearchBean;

import java.util.List;

public class AssoSearchDAO extends BaseHttpResult<List<AssoSearchBean>> {

}
