/*
 * Lays out review records as a vertical timeline, one row per record showing its comment and time.
 * Each position's view type comes from TimelineView, using the position and the total item count.
 * Each holder sets up its line for that type once, when it is created. Binding fills the texts
 * and, for the first record only, sets a marker, a left padding and a highlight colour.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TimelineView;

import java.util.List;

/**
 * 贷款管理详情中，查看审核记录适配器
 */
public class CheckRecordAdapter extends RecyclerView.Adapter<CheckRecordAdapter.ViewHolder> {


    private List<CheckRecordBean> checkRecordList;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set once the first holder exists,
     * which always happens before any binding.
     */
    private Context mContext;

    public CheckRecordAdapter(List<CheckRecordBean> data) {

        this.checkRecordList = data;

    }

    @Override
    public int getItemCount() {
        return checkRecordList != null ? checkRecordList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends on the item count, so the same position can get a different type after
        // the list size changes.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_comments;
        private TextView tv_time;
        private TimelineView time_marker;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            tv_comments = (TextView) itemView.findViewById(R.id.tv_comments);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            time_marker = (TimelineView) itemView.findViewById(R.id.time_marker);
            // The line is configured here rather than in onBindViewHolder, so a holder keeps the
            // line style of the view type it was created for.
            time_marker.initLine(viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        CheckRecordBean bean = checkRecordList.get(position);
        //当item为第一个时，设置标记和高亮颜色
        if (position == 0) {

            viewHolder.time_marker.setMarker(mContext.getResources().getDrawable(R.mipmap.circle));
            // Only the left padding changes, to 10 dp converted to pixels; the other three sides
            // keep their current values.
            viewHolder.time_marker.setPadding(Utils.dip2px(mContext, 10), viewHolder.time_marker.getPaddingTop(),
                    viewHolder.time_marker.getPaddingRight(), viewHolder.time_marker.getPaddingBottom());
            viewHolder.tv_comments.setTextColor(mContext.getResources().getColor(R.color.color_font_under_line_status));
            viewHolder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_font_under_line_status));

        }
        // Missing or empty fields are written as "" so that a recycled row never shows a previous
        // record's text.
        if (!Utils.isStringNull(bean.getComments())) {
            viewHolder.tv_comments.setText(bean.getComments());
        } else {
            viewHolder.tv_comments.setText("");
        }
        if (!Utils.isStringNull(bean.getCperateTime())) {
            viewHolder.tv_time.setText(bean.getCperateTime());
        } else {
            viewHolder.tv_time.setText("");
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_check_record, viewGroup, false);

        return new ViewHolder(v, viewType);
    }

    public void update(List<CheckRecordBean> checkRecordList) {

        // Only the reference changes; no change notification is sent from here.
        this.checkRecordList = checkRecordList;

    }
}
