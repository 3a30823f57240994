/*
 * A base adapter that keeps its items in a list and turns each position into a view through a
 * holder from getItemHolder. getView reuses a recycled view's holder when the view types match,
 * and always binds the item before returning the holder's root view.
 */
package com.cyderix.newcar.common.ui.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 * 
 */
public abstract class SimpleAdapter<UIInfo> extends BaseAdapter {
    /**
     * ListData
     */
    protected List<UIInfo> mData;
    /**
     * 关联Activity
     */
    protected BaseAppCompatActivity mActivity;

    /**
     * 构造函数
     */
    public SimpleAdapter(List<UIInfo> data, BaseAppCompatActivity activity) {
        mData = data;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * 返回ArrayList ，如果为null，则返回 new ArrayList()
     * 
     */
    public List<UIInfo> getData() {
        return mData == null ? new ArrayList<UIInfo>() : mData;
    }

    @Override
    public UIInfo getItem(int position) {
        // Only the upper bound is checked. A position at or past the end yields null, while a
        // negative one reaches List.get.
        return mData != null && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * 返回子View
     */
    public abstract BaseViewHolder<UIInfo> getItemHolder(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<UIInfo> holder;
        // A convert view is reused only if its tag is a BaseViewHolder whose stored view type
        // matches this position. Otherwise a new holder is created and stamped with the type so
        // that later reuse checks can compare it.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof BaseViewHolder<?>)) {
            holder = null;
        } else {
            holder = (BaseViewHolder<UIInfo>)convertView.getTag();
            if (holder.getViewType() != getItemViewType(position)) {
                holder = null;
            }
        }

        if (holder == null) {
            holder = getItemHolder(position);
            holder.setViewType(getItemViewType(position));
        }
        // Binding runs for both new and reused holders, so a recycled view is rebound to the
        // current item, which may be null.
        holder.setData(getItem(position));
        return holder.getRootView();
    }

    /**
     * 设置List数据
     */
    public void setData(List<UIInfo> data) {
        // The list reference is replaced, then observers are notified so that attached layouts
        // rebuild.
        mData = data;
        notifyDataSetChanged();
    }
}
