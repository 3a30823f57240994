/*
 * Adapts a list of car selectors to an ExpandableListView. Each ViewCarSelector is a group row
 * showing its category name, and its CategoryCollection list supplies child rows with a name and a
 * formatted price. setData stores the list and expands every group in the attached list view. With
 * no data, the adapter reports zero groups and returns null items.
 */
package com.cyderix.newcar.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.search.dao.CarLoanProductListDAO;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

public class CarLoanProListAdapter extends BaseExpandableListAdapter {
    /**
     * Read once, when the class is initialised, from the application context; each child row fills
     * it with the price's toString().
     */
    private static final String         CARLOAN_PRO_PRICE    = YXCarLoanApp.getAppContext().getString(R.string.carloan_pro_car_price);
    /**
     * Used only to expand groups after setData; when it is null, nothing is expanded.
     */
    private              ExpandableListView mExpandableListView = null;

    private List<CarLoanProductListDAO.ViewCarSelector> mViewCarSelectorList = null;

    public CarLoanProListAdapter(ExpandableListView expandableListView) {
        mExpandableListView = expandableListView;
    }

    /**
     * Expands indices 0 to getGroupCount()-1; with 3 groups, expandGroup is called for 0, 1 and 2.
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
        // Returns null when there is no data or the group has no child list; a position past
        // either list's end throws from List.get.
        if (null != mViewCarSelectorList) {
            List<CarLoanProductListDAO.CategoryCollection> _CategoryCollectionList = mViewCarSelectorList.get(groupPosition).geCategoryCollectionList();
            if (null != _CategoryCollectionList) {
                return _CategoryCollectionList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder _ChildViewHolder;
        // A new row inflates the layout and caches its two TextViews in a holder stored as the
        // view's tag. A recycled row reads that holder back instead of searching the views again.
        if (null == convertView) {
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_carloan_prolist_item, parent, false);
            _ChildViewHolder = new ChildViewHolder();
            _ChildViewHolder.mChildCarNameView = (TextView) convertView.findViewById(R.id.carloan_pro_carname);
            _ChildViewHolder.mPriceView = (TextView) convertView.findViewById(R.id.carloan_pro_price);
            convertView.setTag(_ChildViewHolder);
        } else {
            _ChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (null != _ChildViewHolder) {
            CarLoanProductListDAO.CategoryCollection _CategoryCollection = (CarLoanProductListDAO.CategoryCollection) this.getChild(groupPosition, childPosition);
            if (null != _CategoryCollection) {
                // An empty name leaves whatever text the row already had.
                if (!StrUtil.isEmpty(_CategoryCollection.getName())) {
                    _ChildViewHolder.mChildCarNameView.setText(_CategoryCollection.getName());
                }
                // getPrice() must be non-null here, since toString() is called on it; its text
                // takes the format's placeholder.
                _ChildViewHolder.mPriceView.setText(String.format(CARLOAN_PRO_PRICE, _CategoryCollection.getPrice().toString()));
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group index at or past the count returns 0 without touching the list.
        if (groupPosition < getGroupCount()) {
            if (null != mViewCarSelectorList) {
                List<CarLoanProductListDAO.CategoryCollection> _CategoryCollectionList = mViewCarSelectorList.get(groupPosition).geCategoryCollectionList();
                if (null != _CategoryCollectionList) {
                    return _CategoryCollectionList.size();
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (null != mViewCarSelectorList) {
            return mViewCarSelectorList.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        if (null != mViewCarSelectorList) {
            return mViewCarSelectorList.size();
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
            // The root of the group layout is cast straight to a TextView below, so that layout's
            // root must be one.
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_carloan_year_item, parent, false);
        }
        CarLoanProductListDAO.ViewCarSelector _ViewCarSelector = (CarLoanProductListDAO.ViewCarSelector) getGroup(groupPosition);
        if (null != _ViewCarSelector) {
            String _CategoryName = _ViewCarSelector.getCategoryName();
            if (!StrUtil.isEmpty(_CategoryName)) {
                ((TextView) convertView).setText(_CategoryName);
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
     * Keeps the caller's list reference itself, so later changes to that list show through, then
     * expands all groups.
     */
    public void setData(List<CarLoanProductListDAO.ViewCarSelector> carSelectorList) {
        mViewCarSelectorList = carSelectorList;
        expendAll();
    }

    /**
     * Caches the two text views of a child row; it is stored as the row's tag.
     */
    public class ChildViewHolder {
        private TextView mChildCarNameView;
        private TextView mPriceView;
    }
}
