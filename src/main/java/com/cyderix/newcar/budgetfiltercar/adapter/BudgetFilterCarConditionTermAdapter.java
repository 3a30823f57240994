/*
 * Shows the terms of one filter condition, a BaseInfoObj, as a grid of text cells with one
 * selected at a time. The term list is taken from the BaseInfoObj at construction without copying,
 * so it stays shared with that object. A tap stores the tapped index both here and in the
 * BaseInfoObj through setSelectedPos, then hands the whole BaseInfoObj to the callback. reset and
 * resetBottom select by term id; reset also fires the callback, while resetBottom does not.
 */
package com.cyderix.newcar.budgetfiltercar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.callback.TermConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel.BaseInfoObj;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel.TermObj;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

/**
 * 条件填充适配类
 */
public class BudgetFilterCarConditionTermAdapter extends
		android.support.v7.widget.RecyclerView.Adapter<BudgetFilterCarConditionTermAdapter.BudgetFilterCarConditionHolder> {
	/**
	 * Stays null when the constructor gets null, which leaves the grid empty.
	 */
	private BaseInfoObj mBaseInfoObj = null;
	private List<TermObj> mTermObjList = null;
	private TermConditionClickCallback mTermConditionClickCallback;
	/**
	 * An index into mTermObjList, not a term id; it starts at the first term.
	 */
	private int mSelectedpos = 0;

	public BudgetFilterCarConditionTermAdapter(BaseInfoObj baseInfoObj,
			TermConditionClickCallback termConditionClickCallback) {
		if (baseInfoObj != null) {
			mBaseInfoObj = baseInfoObj;
			mTermObjList = mBaseInfoObj.getTermObjList();
		}
		mTermConditionClickCallback = termConditionClickCallback;
	}
	
	public BaseInfoObj getBaseInfoObj() {
		return mBaseInfoObj;
	}

	@Override
	public BudgetFilterCarConditionHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new BudgetFilterCarConditionHolder(LayoutInflater.from(
				YXCarLoanApp.getAppContext()).inflate(
						R.layout.layout_budget_filter_car_term_gridview_item, parent, false));
	}

	@Override
	public void onBindViewHolder(BudgetFilterCarConditionHolder holder,
			int position) {
		if (mTermObjList == null || mTermObjList.size() <= 0) {
			return;
		}
		// A cell with an empty name is neither restyled nor relabeled.
		String termName = mTermObjList.get(position).getTermName();
		if (!StrUtil.isEmpty(termName)) {
			// The root of the inflated item layout is itself the TextView.
			TextView termName_ = (TextView) holder.itemView;
			if (mSelectedpos == position) {
				termName_.setBackgroundResource(R.drawable.bg_budget_filter_item_selected_new);
				termName_.setTextColor(YXCarLoanApp
						.getAppContext().getResources().getColor(R.color.color_orange));
			} else {
				termName_.setBackgroundResource(R.drawable.bg_budget_filter_item_unselected_new);
				termName_.setTextColor(YXCarLoanApp
						.getAppContext().getResources()
						.getColor(R.color.color_budget_condition_unselected_text));
			}
			((TextView) holder.itemView).setText(termName);
		}
	}

	@Override
	public int getItemCount() {
		return mTermObjList != null ? mTermObjList.size() : 0;
	}

	public class BudgetFilterCarConditionHolder extends
			RecyclerView.ViewHolder implements View.OnClickListener {

		public BudgetFilterCarConditionHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			mSelectedpos = this.getLayoutPosition();
			notifyDataSetChanged();
			if (mTermConditionClickCallback != null && mTermObjList != null
					&& mTermObjList.size() > 0) {
				// The selection is written into the shared BaseInfoObj before the callback, so the
				// receiver reads the new position.
				if(mBaseInfoObj != null){
					mBaseInfoObj.setSelectedPos(mSelectedpos);
				}
				mTermConditionClickCallback
						.termConditionClicked(mBaseInfoObj);
			}
		}
	}

	/**
	 * If no term has this id, the old selection stays and the callback still reports it.
	 */
	public void reset(int pos) {
		setSelectedRefresh(pos);
		if (mTermConditionClickCallback != null) {
			mTermConditionClickCallback.termConditionClicked(mBaseInfoObj);
		}
	}
	
	/**
	 * Changes the selection in the same way but never calls the callback.
	 */
	public void resetBottom(int pos) {
		setSelectedRefresh(pos);
	}
	
	// 按条件 id 选中对应项
	public void setSelectedRefresh(int pos) {
		// A linear search on term id where the first match wins; with no match, neither the
		// selection nor the display changes.
		for(int i = 0; mTermObjList != null && i < mTermObjList.size(); i++){
			TermObj termObj = mTermObjList.get(i);
			if(termObj != null && termObj.getTermId() == pos){
				this.mSelectedpos = i;
				notifyDataSetChanged();
				break;
			}
		}
	}
}
