/*
 * Turns text typed into the search bar into suggestion lists, answering from an in-memory map
 * keyed by exact keyword or, on a miss, from a background request. A hit goes straight to the
 * view. A miss cancels any pending job, stores the keyword in the shared request bean and starts a
 * new job. onLoadingDataCompleted shows the result and caches it under the keyword that bean still
 * holds. cancel empties the map and unregisters from the event bus.
 */
package com.cyderix.newcar.search.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.search.SearchActivityContract;
import com.cyderix.newcar.search.bean.AssoSearchBean;
import com.cyderix.newcar.search.bean.request.AssoReqSearchBean;
import com.cyderix.newcar.search.dao.AssoSearchDAO;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.SearchBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:负责从View获得每次编辑的关键词，当输入框关键词改变时，去找以前已更新过的关键词列表，如果没有，则去服务端请求联想词
 */
public class SearchBarPresenter implements IBaseReqPresenter, SearchBarView.SearchBarListener {
    //已存储的关键词组集合
    Map<String, List<AssoSearchBean>> mKeywordMap = new HashMap<String, List<AssoSearchBean>>();
    //请求服务端联想词所用的Bean
    private AssoReqSearchBean mAssoReqSearchBean = new AssoReqSearchBean("/api/car/carbrandsmartsearch");
    private SearchActivityContract.ISearchBarView mSearchBarView = null;    //使用searchBarView回调view显示

    public SearchBarPresenter(SearchActivityContract.ISearchBarView searchBarView) {
        this.mSearchBarView = searchBarView;
        EventBus.getDefault().register(this);
    }

    /**
     * 在已存储的关键词中查找联想词列表，找不到时返回null
     */
    private List<AssoSearchBean> lookupAssoList(String newKeyword) {
        // Scans every entry, so lookup time grows with the number of cached keywords; a prefix
        // such as "ab" does not match an entry stored as "abc".
        for (Map.Entry<String, List<AssoSearchBean>> entry : mKeywordMap.entrySet()) {
            if (newKeyword.equals(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public void cancel() {
        mKeywordMap.clear();
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_request_assosearch_tag");
    }

    @Override
    public void onDelAllInputedText() {
        if (mSearchBarView != null)
            mSearchBarView.onDelAllInputed();
    }

    @Override
    public void onInputTextChanged(String keyword) {
        if (!StrUtil.isEmpty(keyword)) {
            //首先去mKeywordMap中找
            List<AssoSearchBean> assoSearchBeanList = lookupAssoList(keyword);
            if (assoSearchBeanList != null) {
                if (mSearchBarView != null) {
                    mSearchBarView.onInputTextChanged(assoSearchBeanList);
                }
            } else {//未命中，去服务端请求联想词
                // Keeps only the job for the newest keyword, whose brand name stays in the shared
                // bean and becomes the cache key when the result arrives.
                JobQueueUtil.cancelJobInBackground("job_request_assosearch_tag");
                mAssoReqSearchBean.setBrandName(keyword);
                // start does not use its context, so null is passed.
                start(null);
            }
        } else {
            if (mSearchBarView != null) {
                mSearchBarView.onDelAllInputed();
            }
        }
    }

    @Subscribe(tag = "event_get_asso_search_tag", threadMode = ThreadMode.MainThread)    //获得服务端联想词时，调用view将结果显示列表
    @Override
    @SuppressWarnings("unchecked")
    public void onLoadingDataCompleted(BaseResponseEvent event) {
        if (event.getResponseState() == 0) {
            // The response is shown even when null, but only non-null lists are cached, and a key
            // already present keeps its first list.
            List<AssoSearchBean> assoList = (List<AssoSearchBean>) event.getResponseData();
            if (mSearchBarView != null) {
                mSearchBarView.onInputTextChanged(event.getResponseData());
            }
            if (assoList != null) {
                if (!mKeywordMap.containsKey(mAssoReqSearchBean.getBrandName())) {//缓存该关键词的联想结果
                    mKeywordMap.put(mAssoReqSearchBean.getBrandName(), assoList);
                }
            }

        }
    }

    @Override
    public void onSearchCancel() {
        if (mSearchBarView != null)
            mSearchBarView.onCancel();
    }

    @Override
    public void start(Context context) {
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_assosearch_tag", "event_get_asso_search_tag", mAssoReqSearchBean, AssoSearchDAO.class));
    }
}
