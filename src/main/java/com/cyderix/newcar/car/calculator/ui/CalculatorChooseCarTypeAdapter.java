/*
 * Supplies an ExpandableListView whose groups are categories and whose children are each
 * category's car beans, using list positions as ids. setData stores the categories and expands
 * every group. The activity's group-click handler then keeps them expanded. Child rows take the
 * new-car layout with logo and monthly payment for source type 0, or the used-car layout with name
 * and price for type 1. Each row caches its subviews in a holder kept in the view tag.
 */
package com.cyderix.newcar.car.calculator.ui;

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
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeBean;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCarTypeDAO;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

/**
 * 车贷计算器选择车型适配器
 */

public class CalculatorChooseCarTypeAdapter extends BaseExpandableListAdapter{
    private List<CalculatorChooseCarTypeDAO.Category> mCategoryList=null;
    private ExpandableListView mExpandableListView=null;
    /**
     * 0 picks new-car rows and 1 picks used-car rows. The one-argument constructor leaves it at 0.
     */
    private int mCarSourceType=0;

    public CalculatorChooseCarTypeAdapter(ExpandableListView expandableListView) {
        mExpandableListView=expandableListView;
    }

    public CalculatorChooseCarTypeAdapter(ExpandableListView expandableListView, int carSourceType) {
        mExpandableListView=expandableListView;
        mCarSourceType=carSourceType;
    }

    /**
     * 展开所有group
     */
    private void expendAll() {
        // Expands groups 0 to count-1, for example 0, 1 and 2 for three categories. Without a list
        // view or data nothing happens.
        if (mExpandableListView != null) {
            int groupCount=getGroupCount();
            for (int i = 0; i<groupCount; i++) {
                mExpandableListView.expandGroup(i);
            }
        }
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when no data is set or the category has no child list. Positions are
        // expected to be in range, since List.get is not guarded.
        if(mCategoryList!=null){
            CalculatorChooseCarTypeDAO.Category item=mCategoryList.get(groupPosition);
            List<CalculatorChooseCarTypeBean> childList=item.getChooseCarBeanList();
            if(childList!=null){
                return childList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //不同车源类型的显示
        View view=null;
        // Only types 0 and 1 build a view.
        switch (mCarSourceType){
            case 0:
                view=getNewCarView(groupPosition, childPosition, isLastChild, convertView, parent);
                break;
            case 1:
                view=getSecondHandCarView(groupPosition, childPosition, isLastChild, convertView, parent);
                break;
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range group or missing data gives 0 children, for example group 5 with three
        // categories.
        if(groupPosition>=this.getGroupCount()||mCategoryList==null)return 0;
        List<CalculatorChooseCarTypeBean> list=mCategoryList.get(groupPosition).getChooseCarBeanList();
        return  list!=null?list.size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCategoryList!=null?mCategoryList.get(groupPosition):null;
    }

    @Override
    public int getGroupCount() {
        return  mCategoryList!=null?mCategoryList.size():0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView==null){
            // The root of this layout is cast to TextView below, so it must be a TextView.
            convertView=LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_group_tem, parent, false);
        }
        CalculatorChooseCarTypeDAO.Category item=(CalculatorChooseCarTypeDAO.Category)getGroup(groupPosition);
        if(item!=null){
            String grpStr=item.getCategoryName();
            if(!StrUtil.isEmpty(grpStr)){
                ((TextView) convertView).setText(grpStr);
            }
        }
        return convertView;
    }

    /**
     * 新车源的车型选择列表项
     */
    public View getNewCarView( int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent){
        ChildViewHolder childViewHolder;
        // A new row has its subviews looked up once and stored in the tag, and recycled rows reuse
        // that holder. One adapter uses a single source type, so recycled rows always come from
        // the same layout.
        if(convertView==null){
            convertView=LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_child_item, parent, false);
            childViewHolder=new ChildViewHolder();
            childViewHolder.mChildLogoView=(SimpleDraweeView)convertView.findViewById(R.id.cartype_logo);
            childViewHolder.mChildCarNameView=(TextView)convertView.findViewById(R.id.car_type_name);
            childViewHolder.mPriceView=(TextView)convertView.findViewById(R.id.car_type_price);
            childViewHolder.mMonthPaymentView=(TextView)convertView.findViewById(R.id.mouth_payment_id);
            convertView.setTag(childViewHolder);
        }else{
            childViewHolder=(ChildViewHolder)convertView.getTag();
        }
        if(childViewHolder!=null){
            CalculatorChooseCarTypeBean item=(CalculatorChooseCarTypeBean)getChild(groupPosition, childPosition);
            if(item!=null){
                childViewHolder.mChildCarNameView.setText(item.getName());
                childViewHolder.mPriceView.setText(item.getPrice());
                childViewHolder.mMonthPaymentView.setText(item.getMonthlyPay());
                if(!StrUtil.isEmpty(item.getImgUrl())){
                    childViewHolder.mChildLogoView.setImageURI(Uri.parse(item.getImgUrl()));
                }else{
                    // Clearing with a null URI stops a recycled row from keeping the previous
                    // car's logo.
                    childViewHolder.mChildLogoView.setImageURI((Uri) null);
                }
            }
        }

        return convertView;
    }

    /**
     * 二手车车型选择列表项
     */
    public View getSecondHandCarView( int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent){
        ChildViewHolder childViewHolder;
        if(convertView==null){
            // Used-car holders leave the logo and monthly-payment views null, and only name and
            // price are filled.
            convertView=LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.list_choose_cartype_second_hand_item, parent, false);
            childViewHolder=new ChildViewHolder();
            childViewHolder.mChildCarNameView=(TextView)convertView.findViewById(R.id.car_type_name);
            childViewHolder.mPriceView=(TextView)convertView.findViewById(R.id.car_type_price);
            convertView.setTag(childViewHolder);
        }else{
            childViewHolder=(ChildViewHolder)convertView.getTag();
        }
        if(childViewHolder!=null){
            CalculatorChooseCarTypeBean item=(CalculatorChooseCarTypeBean)getChild(groupPosition, childPosition);
            if(item!=null){
                childViewHolder.mChildCarNameView.setText(item.getName());
                childViewHolder.mPriceView.setText(item.getPrice());
            }

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must stay true for child taps to reach the activity's OnChildClickListener.
        return true;
    }

    /**
     * 填充数据
     */
    public void setData(List<CalculatorChooseCarTypeDAO.Category> categoryList){
        // Keeps the caller's list by reference. The list view must already have this adapter
        // attached for expandAll to act on it.
        mCategoryList=categoryList;
        expendAll();
    }

    /**
     * mChildLogoView and mMonthPaymentView are set only for new-car rows.
     */
    public class ChildViewHolder{
        private SimpleDraweeView mChildLogoView;
        private TextView mChildCarNameView;
        private TextView mPriceView;
        private TextView mMonthPaymentView;
    }

}
