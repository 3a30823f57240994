/*
 * Adapts car categories to an ExpandableListView. Each ChooseCarTypeDAO.Category is a group row
 * showing its name, and its ChooseCarTypeBean list supplies the child rows. mCarSourceType, fixed
 * at construction, picks the child layout: value 0 gives new-car rows with logo, name, price and
 * monthly payment, and value 1 gives second-hand rows with name and price only. setData stores the
 * list and expands every group. With no data, the adapter reports zero groups.
 */
package com.cyderix.newcar.search.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.search.bean.ChooseCarTypeBean;
import com.cyderix.newcar.search.dao.ChooseCarTypeDAO;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

public class ChooseCarTypeAdapter extends BaseExpandableListAdapter {
    private List<ChooseCarTypeDAO.Category> mCategoryList        = null;
    private ExpandableListView              mExpandableListView  = null;
    /**
     * Stays 0, the new-car layout, when the one-argument constructor is used.
     */
    private int                             mCarSourceType       = 0;

    public ChooseCarTypeAdapter(ExpandableListView expandableListView) {
        mExpandableListView = expandableListView;
    }

    public ChooseCarTypeAdapter(ExpandableListView expandableListView, int carSourceType) {
        mExpandableListView = expandableListView;
        mCarSourceType = carSourceType;
    }

    /**
     * Walks 0 to getGroupCount()-1, so 4 categories call expandGroup four times.
     */
    private void expendAll() {
        if (null != mExpandableListView) {
            for (int i = 0; i < getGroupCount(); i++) {
                mExpandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (null != mCategoryList) {
            // Returns null with no data or a group without beans; a position out of range throws
            // from List.get.
            List<ChooseCarTypeBean> _ChooseCarTypeBeanList = mCategoryList.get(groupPosition).getChooseCarBeanList();
            if (null != _ChooseCarTypeBeanList) {
                return _ChooseCarTypeBeanList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as ids; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View _ReturnView = null;
        // 0: new car, 1: second-hand car
        switch (mCarSourceType) {
            case 0:
                _ReturnView = getNewCarView(groupPosition, childPosition, isLastChild, convertView, parent);
                break;
            case 1:
                _ReturnView = getSecondHandCarView(groupPosition, childPosition, isLastChild, convertView, parent);
                break;
        }
        return _ReturnView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An index at or past the group count returns 0 instead of reading the list.
        if (groupPosition < getGroupCount()) {
            if (null != mCategoryList) {
                List<ChooseCarTypeBean> _ChooseCarTypeBeanList = mCategoryList.get(groupPosition).getChooseCarBeanList();
                if (null != _ChooseCarTypeBeanList) {
                    return _ChooseCarTypeBeanList.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (null != mCategoryList) {
            return mCategoryList.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        if (null != mCategoryList) {
            return mCategoryList.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The group layout's root is cast to a TextView below.
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_group_tem, parent, false);
        }
        ChooseCarTypeDAO.Category _Category = (ChooseCarTypeDAO.Category) getGroup(groupPosition);
        if (null != _Category) {
            String _CategoryName = _Category.getCategoryName();
            if (!StrUtil.isEmpty(_CategoryName)) {
                ((TextView) convertView).setText(_CategoryName);
            }
        }
        return convertView;
    }

    /**
     * On first use, inflates the new-car row and caches logo, name, price and monthly-payment
     * views in a tagged holder. Because mCarSourceType never changes after construction, every
     * recycled convertView comes from this same layout, so the tag cast finds a matching holder.
     */
    public View getNewCarView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder _ChildViewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_child_item, parent, false);
            _ChildViewHolder = new ChildViewHolder();
            _ChildViewHolder.mChildLogoView = (SimpleDraweeView) convertView.findViewById(R.id.cartype_logo);
            _ChildViewHolder.mChildCarNameView = (TextView) convertView.findViewById(R.id.car_type_name);
            _ChildViewHolder.mPriceView = (TextView) convertView.findViewById(R.id.car_type_price);
            _ChildViewHolder.mMonthPaymentView = (TextView) convertView.findViewById(R.id.mouth_payment_id);
            convertView.setTag(_ChildViewHolder);
        } else {
            _ChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (null != _ChildViewHolder) {
            ChooseCarTypeBean _ChooseCarTypeBean = (ChooseCarTypeBean) getChild(groupPosition, childPosition);
            if (null != _ChooseCarTypeBean) {
                _ChildViewHolder.mChildCarNameView.setText(_ChooseCarTypeBean.getName());
                _ChildViewHolder.mPriceView.setText(_ChooseCarTypeBean.getPrice());
                _ChildViewHolder.mMonthPaymentView.setText(_ChooseCarTypeBean.getMonthlyPay());
                // The logo is set from the parsed URI only when a URL is present; with an empty
                // URL, a recycled row keeps its earlier image.
                if (!StrUtil.isEmpty(_ChooseCarTypeBean.getImgUrl())) {
                    _ChildViewHolder.mChildLogoView.setImageURI(Uri.parse(_ChooseCarTypeBean.getImgUrl()));
                }
            }
        }
        return convertView;
    }

    /**
     * Uses its own layout and fills only name and price, so mChildLogoView and mMonthPaymentView
     * stay null in these holders.
     */
    public View getSecondHandCarView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder _ChildViewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_second_hand_item, parent, false);
            _ChildViewHolder = new ChildViewHolder();
            _ChildViewHolder.mChildCarNameView = (TextView) convertView.findViewById(R.id.car_type_name);
            _ChildViewHolder.mPriceView = (TextView) convertView.findViewById(R.id.car_type_price);
            convertView.setTag(_ChildViewHolder);
        } else {
            _ChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (null != _ChildViewHolder) {
            ChooseCarTypeBean _ChooseCarTypeBean = (ChooseCarTypeBean) getChild(groupPosition, childPosition);
            if (null != _ChooseCarTypeBean) {
                _ChildViewHolder.mChildCarNameView.setText(_ChooseCarTypeBean.getName());
                _ChildViewHolder.mPriceView.setText(_ChooseCarTypeBean.getPrice());
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stores the caller's list reference, so later changes to it show through, then expands all
     * groups.
     */
    public void setData(List<ChooseCarTypeDAO.Category> categoryList) {
        mCategoryList = categoryList;
        expendAll();
    }

    /**
     * Shared by both row kinds; a second-hand row sets only the name and price views.
     */
    public class ChildViewHolder {
        private SimpleDraweeView mChildLogoView;
        private TextView         mChildCarNameView;
        private TextView         mPriceView;
        private TextView         mMonthPaymentView;
    }
}
