/*
 * Fetches hot search words for one hot search type in a background job and forwards them to
 * IHotHisSearchView on the main thread. Each start builds a fresh request from the type fixed at
 * construction, and the job's result returns as an event tagged for onLoadingDataCompleted. The
 * constructor registers on the event bus, and cancel unregisters, drops the job and nulls the
 * view.
 */
package com.cyderix.newcar.search.presenter;

import android.content.Context;

import com.cyderix.newcar.baseframework.BaseHttpJob;
import com.cyderix.newcar.baseframework.BaseResponseEvent;
import com.cyderix.newcar.baseframework.IBaseReqPresenter;
import com.cyderix.newcar.baseframework.JobQueueUtil;
import com.cyderix.newcar.search.SearchHotHisFragmentContract;
import com.cyderix.newcar.search.bean.request.HotSearchReqBean;
import com.cyderix.newcar.search.dao.HotSearchDAO;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:按热搜类型拉取网络热搜词
 */
public class HotSearchPresenter implements IBaseReqPresenter {
    private int mHotSearchType = 0;
    private SearchHotHisFragmentContract.IHotHisSearchView mSearchView = null;

    public HotSearchPresenter(SearchHotHisFragmentContract.IHotHisSearchView searchView, int hotSearchType) {
        this.mSearchView = searchView;
        this.mHotSearchType = hotSearchType;
        EventBus.getDefault().register(this);
    }

    @Override
    public void cancel() {
        EventBus.getDefault().unregister(this);
        JobQueueUtil.cancelJobInBackground("job_request_hotsearch_tag");
        mSearchView = null;
    }

    @Subscribe(tag = "event_get_hot_search_tag", threadMode = ThreadMode.MainThread)
    @Override
    public void onLoadingDataCompleted(BaseResponseEvent baseResponseEvent) {
        // Non-zero states are dropped, so the view keeps whatever cached words it already shows.
        if (baseResponseEvent.getResponseState() == 0) {
            if (mSearchView != null) {
                mSearchView.displayHotSearchView(baseResponseEvent.getResponseData());
            }
        }
    }

    @Override
    public void start(Context context) {
        JobQueueUtil.startJobInBackground(new BaseHttpJob("job_request_hotsearch_tag", "event_get_hot_search_tag", new HotSearchReqBean("/api/car/hotsearchcarserials",mHotSearchType), HotSearchDAO.class));
    }
}
