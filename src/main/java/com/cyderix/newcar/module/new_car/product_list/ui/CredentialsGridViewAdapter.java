/*
 * Adapter for one module's credential choices, one SelectTextView per cell. Tapping a cell to
 * select it stores module id mapped to that item's id in a map shared through setMarkedMap,
 * remembers the cell position, and redraws so only that cell in this module is selected.
 * Deselecting removes the module's entry. Either way the MarkedItemListener is told so badges can
 * be recounted. setMarkedMap must be called before any cell is tapped, because the click handler
 * writes to the map.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.view.SelectTextView;

import java.util.List;
import java.util.Map;

public class CredentialsGridViewAdapter extends BaseAdapter {


    //该item 对应的module id
    private int mMoudleId;
    /**
     * Credential items for this module; null or empty gives an empty grid.
     */
    private List<ProListCondition.BaseInfo> mBaseInfos;
    private Context mContext;
    /**
     * Position of the selected cell in this adapter; -1 means none, so at most one cell per module
     * is drawn selected.
     */
    private int mMarkpos = -1;


    /**
     * Shared across modules and keyed by module id, so selecting a new cell in the same module
     * overwrites the previous entry instead of adding one.
     */
    private Map<Integer, Integer> mMarkedViewMap;

    private MarkedItemListener mMarkedItemListener;

    public interface MarkedItemListener {
        void updateNumMarkedView();
    }


    public CredentialsGridViewAdapter(Context context, int moduleId, List<ProListCondition.BaseInfo>
            baseInfos, MarkedItemListener listener) {

        this.mMoudleId = moduleId;
        this.mBaseInfos = baseInfos;
        this.mMarkedItemListener = listener;

    }

    @Override
    public int getCount() {
        // A null or empty list reports 0, so getView is not asked for any row.
        return mBaseInfos != null && mBaseInfos.size() > 0 ? mBaseInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mBaseInfos != null && mBaseInfos.size() > 0 ? mBaseInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getMouduleId() {
        return mMoudleId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CredentialHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(YXCarLoanApp.getAppContext());
            convertView = inflater.inflate(R.layout.credentials_gridview_item, parent, false);
            holder = new CredentialHolder();
            holder.mConvertView = (SelectTextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (CredentialHolder) convertView.getTag();
        }

        // Set again on every bind, so a recycled view's handler captures this row's position and
        // not the one it last showed.
        holder.mConvertView.setSelectTextViewOnClickListener(new SelectTextView.SelectTextViewOnClickListener() {
            @Override
            public void onClick(boolean isSelected) {

                if (isSelected) {

                    mMarkpos = position;
                    ProListCondition.BaseInfo baseInfo = (ProListCondition.BaseInfo) getItem(position);
                    if (baseInfo != null) {
                        mMarkedViewMap.put(mMoudleId, baseInfo.getId());
                    }
                    // Redraws the grid so the cell that was selected before in this module is
                    // drawn unselected.
                    notifyDataSetChanged();
                } else {
                    // Clears only this module's entry; other modules' choices in the shared map
                    // stay.
                    mMarkpos = -1;
                    mMarkedViewMap.remove(mMoudleId);
                }

                if (mMarkedItemListener != null) {
                    mMarkedItemListener.updateNumMarkedView();
                }
            }
        });


        if (mBaseInfos != null && mBaseInfos.size() > 0) {

            // Selection is drawn from mMarkpos, not from the shared map.
            holder.mConvertView.setSelectedState(mMarkpos == position);
            ProListCondition.BaseInfo baseInfo = mBaseInfos.get(position);
            if (baseInfo != null) {
                String qualificationDescrition = baseInfo.getDescription();
                // An empty description sets blank text so a recycled cell does not keep another
                // item's label.
                if (!StrUtil.isEmpty(qualificationDescrition)) {
                    holder.mConvertView.setText(qualificationDescrition);
                } else {
                    holder.mConvertView.setText("");
                }
            }
        }

        return convertView;
    }

    private class CredentialHolder {

        public SelectTextView mConvertView;
    }

    /**
     * 设置选中标记
     *
     * @param markpos
     */
    public void setMarkPos(int markpos) {

        // Restores or clears the highlight, for example -1 to show no cell selected, and redraws
        // at once.
        mMarkpos = markpos;
        notifyDataSetChanged();
    }

    public void setMarkedMap(Map<Integer, Integer> markedViewMap) {
        this.mMarkedViewMap = markedViewMap;
    }

    public void setMarkedItemListener(MarkedItemListener listener) {
        this.mMarkedItemListener = listener;
    }


}
