/*
 * Shows a list of HttpInformationDB records in a ListView from holder_http_list, stored here as
 * mLvHttpAll. The adapter is created on the first refreshView and then reused, so later refreshes
 * only swap in the new list.
 */
package com.cyderix.newcar.monitor;

import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.sqllite.entity.HttpInformationDB;

import java.util.List;

public class HttpAllListHolder extends BaseViewHolder<List<HttpInformationDB>> {

    @Bind(R.id.lv_http_list)
    ListView mLvHttpAll;


    private HttpInfoAdapter mAdapter;

    public HttpAllListHolder(BaseAppCompatActivity activity) {
        super(activity);

    }

    @Override
    protected int initLayout() {
        return R.layout.holder_http_list;
    }

    @Override
    protected void initView() {
    }


    @Override
    public void refreshView() {

        // The first refresh creates the adapter and attaches it to mLvHttpAll. Later refreshes
        // hand the current mInfo to the existing adapter.
        if (mAdapter == null) {
            mAdapter = new HttpInfoAdapter(mInfo, mActivity);
            mLvHttpAll.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mInfo);
        }


    }


}
