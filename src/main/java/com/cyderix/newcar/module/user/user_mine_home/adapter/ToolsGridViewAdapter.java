/*
 * Binds UserTools items to cells inflated from layout_user_main_tool_item, drawing dividers as if
 * the cells sit four to a row. getView reuses recycled cells through a ToolViewHolder tag, sets
 * the right and bottom dividers from the position and list size, then fills the icon and title.
 * refreshData replaces the list contents in place and notifies the attached view.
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
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息页面底部工具栏适配器
 */
public class ToolsGridViewAdapter extends BaseAdapter {
	public class ToolViewHolder{
		public View mConvertView;
		public SimpleDraweeView mToolIconView;
		public TextView mToolTitleView;
		public View mBottomLine;
		public View mRightLine;
	}

	private List<UserTools> mToolBeanList ;

	/**
	 * Starts with an empty list so refreshData has a list to clear and fill.
	 */
	public ToolsGridViewAdapter(){
		mToolBeanList = new ArrayList<UserTools>();
	}
	public ToolsGridViewAdapter(List<UserTools> list){
		mToolBeanList = list;
	}

	@Override
	public int getCount() {
		return mToolBeanList.size();
	}
	@Override
	public Object getItem(int position) {
		return mToolBeanList.get(position);
	}
	@Override
	public long getItemId(int itemId) {
		return itemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With a null or empty list no cell view is built.
		if (mToolBeanList == null){
			return null;
		}
		if (mToolBeanList.size() == 0){
			return null;
		}
		ToolViewHolder holder;
		if (convertView == null){
			convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_user_main_tool_item,parent,false);
			holder = new ToolViewHolder();
			holder.mConvertView = convertView;
			holder.mToolIconView = (SimpleDraweeView)convertView.findViewById(R.id.tool_icon);
			holder.mToolTitleView = (TextView)convertView.findViewById(R.id.tool_title);
			holder.mBottomLine = convertView.findViewById(R.id.bottom_line);
			holder.mRightLine = convertView.findViewById(R.id.right_line);
			convertView.setTag(holder);
		}else{
			holder = (ToolViewHolder)convertView.getTag();
		}
		// Both dividers are reset first because a recycled cell keeps the visibility its previous
		// position left.
		holder.mRightLine.setVisibility(View.VISIBLE);
		holder.mBottomLine.setVisibility(View.VISIBLE);
		// Hides the right divider on every fourth cell, positions 3, 7, 11 and so on, the last
		// cell of each row.
		if ((position + 1) % 4 == 0){
			holder.mRightLine.setVisibility(View.GONE);
		}
		
		if (mToolBeanList.size() <= 4){
			holder.mBottomLine.setVisibility(View.GONE);
		}else{
			
			// Hides the bottom divider on the last row: for 10 items (10-1)/4*4 = 8, so positions
			// 8 and 9 hide it; for 8 items it is 4, so positions 4 to 7.
			if (position >= (mToolBeanList.size() - 1)/4 * 4){
				holder.mBottomLine.setVisibility(View.GONE);
			}
		}
		
		UserTools toolsBean = mToolBeanList.get(position);
		if (toolsBean != null){
			String imageUri = toolsBean.getToolIcon();
			if (!StrUtil.isEmpty(imageUri)){
				holder.mToolIconView.setImageURI(Uri.parse(imageUri));
			}
			
			String title = toolsBean.getToolName();
			if (!StrUtil.isEmpty(title)){
				holder.mToolTitleView.setText(title);
			}
		}
		return holder.mConvertView;
	}

	/**
	 * A null or empty list leaves the current cells unchanged.
	 */
	public void refreshData(List<UserTools> list){
		if (list != null && list.size() > 0){
			mToolBeanList.clear();
			mToolBeanList.addAll(list);
			notifyDataSetChanged();
		}
	}
}
