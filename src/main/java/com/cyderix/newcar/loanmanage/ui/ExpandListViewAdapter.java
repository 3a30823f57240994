/*
 * Shows a loan's detail rows as one expandable group whose children are the entries of a
 * purchase-car info list, each row showing an item name beside its value. There is always exactly
 * one group, so every child position indexes straight into the list and the group position is
 * never read. updateParam swaps the backing list, and the next child lookups read from the new
 * list.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.view.AbExpandListView;

import java.util.List;

/**
 * @类的作用: 贷款详情页面的BaseExpandableListAdapter
 */
public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    private AbExpandListView mLoanDetailsExpandListView = null;
    /**
     * Backs every child row; when null, getChildrenCount reports 0 and getChildView leaves
     * recycled rows unfilled.
     */
    private List<LoanManageDetails.PurchaseCarInfoList> purchaseCarInfoList = null;

    public ExpandListViewAdapter(AbExpandListView loanDetailsExpandListView, List<LoanManageDetails.PurchaseCarInfoList> purchaseCarInfoList) {
        mLoanDetailsExpandListView = loanDetailsExpandListView;
        this.purchaseCarInfoList = purchaseCarInfoList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return purchaseCarInfoList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * A new row is inflated only when there is no convertView to recycle, and the holder stored as
     * its tag saves repeating findViewById. For example, childPosition 2 fills the row with the
     * third entry's name and value.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_loan_details_expandlistview_child, parent, false);
            holder = new ItemHolder();
            holder.childTitle = (TextView) convertView.findViewById(R.id.loan_details_contents_tx);
            holder.childContent = (TextView) convertView.findViewById(R.id.loan_details_contents_money_tx);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        if (holder != null && purchaseCarInfoList != null) {
            holder.childTitle.setText(purchaseCarInfoList.get(childPosition).getItemName());
            holder.childContent.setText(purchaseCarInfoList.get(childPosition).getItemValue());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list counts as zero children, so the one group expands to nothing.
        return null == purchaseCarInfoList ? 0 : purchaseCarInfoList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The whole list is the group's data object, since the one group holds all children.
        return purchaseCarInfoList;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh group header is inflated on each call, and any convertView passed in is ignored.
        View groupView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_loan_details_expandlistview_parent, parent, false);
        ImageView expandClickImg = (ImageView) groupView.findViewById(R.id.loan_details_expand_click_img);
        return groupView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are their positions, so they stay stable only while the list is not replaced or
        // reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a row's two TextViews, found once when the row is inflated and kept as its tag.
     */
    class ItemHolder {
        public TextView childTitle;
        public TextView childContent;
    }

    /**
     * Only the reference changes here; no change notification is sent from this method.
     */
    public void updateParam(List<LoanManageDetails.PurchaseCarInfoList> purchaseCarInfoList) {
        this.purchaseCarInfoList = purchaseCarInfoList;
    }

}
