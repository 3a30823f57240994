/*
 * An adapter whose rows live in the list of an ExtensionData object, so that other data can travel
 * together with the rows. The setters keep the extension's list and the base adapter's list
 * pointing at the same list.
 */
package com.cyderix.newcar.common.ui.listview;

import android.support.annotation.NonNull;

import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ExtensionData} ListView适配器
 * 
 */
public abstract class ExtensionDataAdapter<UIInfo, Extension extends ExtensionDataAdapter.ExtensionData<UIInfo>> extends
                SimpleAdapter<UIInfo> {
    /**
     * 扩展数据
     */
    protected Extension mExtensionData;
    /**
     * 关联Activity
     */
    protected BaseAppCompatActivity mActivity;

    /**
     * 构造函数
     */
    public ExtensionDataAdapter(@NonNull Extension extensionData, BaseAppCompatActivity activity) {
        // The extension's own list becomes the base list, so both refer to one list from the
        // start.
        super(extensionData.list, activity);
        mExtensionData = extensionData;
        mActivity = activity;
    }

    @Override
    public List<UIInfo> getData() {
        return mExtensionData.list;
    }

    /**
     * 返回扩展数据
     */
    public Extension getExtensionData() {
        return mExtensionData;
    }

    /**
     * 设置List数据
     */
    @Override
    public void setData(List<UIInfo> data) {
        // The extension is updated before the base setter notifies observers, so getData already
        // agrees with the new rows.
        mExtensionData.list = data;
        super.setData(data);
    }

    /**
     * 设置扩展数据
     */
    public void setExtensionData(Extension extensionData) {
        mExtensionData = extensionData;
        // Swapping the extension also replaces the base list and notifies observers, so bound
        // views refresh.
        super.setData(mExtensionData.list);
    }

    /**
     * ExtensionData
     */
    public static class ExtensionData<UIInfo> extends BaseHolderInfo {
        private static final long serialVersionUID = 1L;
        public List<UIInfo> list = new ArrayList<UIInfo>();
    }
}
