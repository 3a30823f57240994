/*
 * Adapts a list of FilterInfoItem entries for the sort popup. Each row shows the item's name, and
 * one marked position is highlighted with a marker image and a different text color.
 * markDataUpdate moves that highlight and redraws the list.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

/**
 * 筛选条件的适配器
 */
public class ProListPopupListViewAdapter extends BaseAdapter {

    private class PopupViewHolder{
        public View convertView;
        /** 筛选条件标示 */
        public SimpleDraweeView mPopupMorkView;
        /** 筛选条件名称 */
        public TextView mPopupTextView;
    }

    public ProListPopupListViewAdapter(List<ProListCondition.FilterInfoItem> filterInfoItems){
        // Keeps the caller's list by reference; null makes the adapter empty.
        this.mSortInfos = filterInfoItems;
    }

    private List<ProListCondition.FilterInfoItem> mSortInfos;

    /**
     * Starts at 0, so the first row is highlighted until markDataUpdate is called.
     */
    private int mMarkedPos = 0;

    @Override
    public int getCount() {
        return mSortInfos != null && mSortInfos.size() > 0 ? mSortInfos.size()
                : 0;
    }

    @Override
    public Object getItem(int position) {
        return mSortInfos != null && mSortInfos.size() > 0 ? mSortInfos
                .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupViewHolder popupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext())
                    .inflate(R.layout.prolist_popup_listview_item, parent, false);
            popupViewHolder = new PopupViewHolder();
            popupViewHolder.convertView = convertView;
            popupViewHolder.mPopupMorkView = (SimpleDraweeView) convertView.findViewById(R.id.popup_marked_view);
            popupViewHolder.mPopupTextView = (TextView) convertView.findViewById(R.id.popup_text);
            convertView.setTag(popupViewHolder);
        } else {
            popupViewHolder = (PopupViewHolder) convertView.getTag();
        }

        if(mSortInfos != null && mSortInfos.size() > 0){
            // Marker visibility and text color are set on every bind, so a recycled row drops an
            // old highlight once it is no longer at the marked position.
            popupViewHolder.mPopupMorkView.setVisibility(position == mMarkedPos ? View.VISIBLE : View.GONE);
            popupViewHolder.mPopupTextView.setTextColor(position == mMarkedPos ?
                    Color.parseColor("#ff6402"): Color.parseColor("#333333"));
            ProListCondition.FilterInfoItem sortInfo = mSortInfos.get(position);
            if(sortInfo != null){
                if(!StrUtil.isEmpty(sortInfo.getName())){
                    popupViewHolder.mPopupTextView.setText(sortInfo.getName());
                } else {
                    popupViewHolder.mPopupTextView.setText("");
                }
            }
        }

        return popupViewHolder.convertView;
    }

    /**
     * A position outside the list highlights no row, because no row position equals it.
     */
    public void markDataUpdate(int postion){
        this.mMarkedPos = postion;
        this.notifyDataSetChanged();
    }

}
