/*
 * Adapts a list of HttpInformationDB records for a ListView. Each row is an HttpInfoHolder that
 * fills four TextViews from one record and opens MonitorDetailActivity for that record when
 * tapped. The list and the activity go to SimpleAdapter, and mActivity is passed on to every row
 * holder.
 */
package com.cyderix.newcar.monitor;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.common.ui.listview.SimpleAdapter;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.sqllite.entity.HttpInformationDB;

import java.util.List;

public class HttpInfoAdapter extends SimpleAdapter<HttpInformationDB> {
    public HttpInfoAdapter(List<HttpInformationDB> mList, BaseAppCompatActivity activity) {
        super(mList, activity);
    }

    @Override
    public BaseViewHolder<HttpInformationDB> getItemHolder(int position) {
        return new HttpInfoHolder(mActivity);
    }

    public static class HttpInfoHolder extends BaseViewHolder<HttpInformationDB> {
        @Bind(R.id.tv_status)
        TextView mTvStatus;
        @Bind(R.id.tv_time_consuming)
        TextView mTvTimeConsuming;
        @Bind(R.id.tv_url)
        TextView mTvUrl;

        @Bind(R.id.tv_date)
        TextView mTvDate;

        public HttpInfoHolder(BaseAppCompatActivity activity) {
            super(activity);
        }

        @Override
        protected int initLayout() {
            return R.layout.holder_http_item;
        }

        @Override
        protected void initView() {

        }

        @Override
        public void onClick(View v) {
            // Runs the base click handling first, then opens the detail screen for the record this
            // row currently holds.
            super.onClick(v);
            MonitorDetailActivity.open(mActivity, mInfo);
        }

        @Override
        public void refreshView() {
            // Status uses %d, so getResponse_code must return an integral type or format throws;
            // for example, 404 becomes 状态:404. The finish time uses %s and is shown in its string
            // form.
            mTvDate.setText(mInfo.getCurrent_date());
            String status = String.format("状态:%d", mInfo.getResponse_code());
            mTvStatus.setText(status);
            String timeConsuming = String.format("耗时:%s", mInfo.getRequest_finish_time());
            mTvTimeConsuming.setText(timeConsuming);
            mTvUrl.setText(mInfo.getRequest_url());
        }
    }
}
