/*
 * Binds a list of UserCenter.Privilege entries to rows inflated from layout_privilege_item for an
 * AdapterView. getView inflates a row only when none is recycled, caches its child views in a
 * PrivilegeViewHolder stored as the row's tag, then fills icon, title, mark, description, cost and
 * button text from the entry at that position. refereshData swaps the list contents in place and
 * calls notifyDataSetChanged so the attached view redraws. The list-taking constructor keeps the
 * caller's list object itself, so later refreshes clear and refill that same list.
 */
package com.cyderix.newcar.module.user.user_mine_home.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.user.user_mine_home.data.UserCenter;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘车卡 背包的列表
 */
public class PrivilegeListAdapter extends BaseAdapter{
    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups; one instance
     * lives in each row view's tag.
     */
    public class PrivilegeViewHolder{
        public View mConvertView;
        public SimpleDraweeView mIcon;
        public TextView mTitleView;
        public TextView mDescriptionView;
        public TextView mCostView;
        public TextView mButtonTxtView;
        public SimpleDraweeView mArrowView;
        public View mBottomLineView;
        public TextView mMarkView;
    }

    /**
     * Starts as an empty list with room for 8, which the list-taking constructor replaces with the
     * caller's list, possibly null.
     */
    private List<UserCenter.Privilege> mPrivilegeList = new ArrayList<>(8);

    public PrivilegeListAdapter(){

    }
    public PrivilegeListAdapter(List<UserCenter.Privilege> list){
        mPrivilegeList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the AdapterView never asks getView for a position.
        return mPrivilegeList != null ? mPrivilegeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mPrivilegeList != null ? mPrivilegeList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and change when refereshData
        // reorders entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrivilegeViewHolder holder;
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to the AdapterView to add the row.
        if (convertView == null){
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_privilege_item,parent,false);
            holder = new PrivilegeViewHolder();
            holder.mConvertView = convertView;
            holder.mIcon = (SimpleDraweeView)convertView.findViewById(R.id.privilege_icon);
            holder.mTitleView = (TextView)convertView.findViewById(R.id.privilege_title);
            holder.mDescriptionView = (TextView)convertView.findViewById(R.id.privilege_description);
            holder.mCostView = (TextView)convertView.findViewById(R.id.privilege_cost);
            holder.mButtonTxtView = (TextView)convertView.findViewById(R.id.privilege_button_txt);
            holder.mArrowView = (SimpleDraweeView)convertView.findViewById(R.id.arrow_right);
            holder.mBottomLineView = convertView.findViewById(R.id.bottom_line);
            holder.mMarkView = (TextView)convertView.findViewById(R.id.mark);
            convertView.setTag(holder);
        }else{
            // A recycled row already carries the holder set when it was first inflated.
            holder = (PrivilegeViewHolder) convertView.getTag();
        }

        if (mPrivilegeList != null){
            UserCenter.Privilege privilegeBean = mPrivilegeList.get(position);
            if (privilegeBean != null){
                // Both branches are needed because a recycled row keeps whatever divider
                // visibility its previous position set; only row 0 hides it.
                if (position == 0){
                    holder.mBottomLineView.setVisibility(View.GONE);
                }else{
                    holder.mBottomLineView.setVisibility(View.VISIBLE);
                }
                String icon = privilegeBean.getIcon();
                if (!StrUtil.isEmpty(icon)){
                    holder.mIcon.setImageURI(Uri.parse(icon));
                }

                String stitle = privilegeBean.getTitle();
                if (!StrUtil.isEmpty(stitle)){
                    holder.mTitleView.setText(stitle);
                }

                String mark = privilegeBean.getMark();
                // GONE removes the mark's space entirely when the entry has no mark.
                if (!StrUtil.isEmpty(mark)){
                    holder.mMarkView.setVisibility(View.VISIBLE);
                    holder.mMarkView.setText(mark);
                }else{
                    holder.mMarkView.setVisibility(View.GONE);
                }

                String description = privilegeBean.getDescription();
                if (!StrUtil.isEmpty(description)){
                    holder.mDescriptionView.setText(description);
                }

                String cost = privilegeBean.getConst();
                // INVISIBLE, unlike GONE, keeps the cost view's space, so the row layout stays the
                // same whether or not a cost is shown.
                if (!StrUtil.isEmpty(cost)){
                    holder.mCostView.setVisibility(View.VISIBLE);
                    holder.mCostView.setText(cost);
                }else{
                    holder.mCostView.setVisibility(View.INVISIBLE);
                }

                // The arrow is shown only when the entry has button text.
                String txt = privilegeBean.getButtonTxt();
                if (!StrUtil.isEmpty(txt)){
                    holder.mArrowView.setVisibility(View.VISIBLE);
                    holder.mButtonTxtView.setText(txt);
                }else{
                    holder.mArrowView.setVisibility(View.GONE);
                }
            }
        }
        return holder.mConvertView ;
    }


    /**
     * A null or empty list is ignored and the current rows stay; for example, 3 rows refreshed
     * with 2 entries become 2 rows, and a later refresh with an empty list still leaves those 2.
     */
    public void refereshData(List<UserCenter.Privilege> list){
        if (list != null && list.size() > 0){
            mPrivilegeList.clear();
            mPrivilegeList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
