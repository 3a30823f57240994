/*
 * Lists sort options as text rows and keeps one selected row highlighted. The terms are copied
 * into the adapter's own list at construction. A tap selects the row, redraws, and passes that
 * term to SortClickListener. getSelectedSortTermObj reads the term at the current selection, which
 * only a tap changes.
 */
package com.cyderix.newcar.budgetfiltercar.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel;

import java.util.ArrayList;
import java.util.List;

public class BudgetFilterCarSortTabAdapter extends
		android.support.v7.widget.RecyclerView.Adapter<BudgetFilterCarSortTabAdapter.BudgetFilterCarSortTabHolder> {

	private SortClickListener mSortClickListener;

	/**
	 * Stays empty when the BaseInfoObj or its term list is null or empty, and then getItemCount
	 * returns 0.
	 */
	private List<BudgetFilterCarConditionModel.TermObj> mSortList = new ArrayList<>();

	/**
	 * An index into mSortList; 0 selects the first row.
	 */
	private int mSelectedPos = 0;

	public BudgetFilterCarSortTabAdapter(
			BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj,
			SortClickListener disClickListener) {
		if (baseInfoObj != null && baseInfoObj.getTermObjList() != null
				&& baseInfoObj.getTermObjList().size() > 0) {
			mSortList.addAll(baseInfoObj.getTermObjList());
		}

		mSortClickListener = disClickListener;
	}

	@Override
	public int getItemCount() {
		if (mSortList == null || mSortList.size() <= 0) {
			return 0;
		}
		return mSortList.size();
	}

	public BudgetFilterCarConditionModel.TermObj getSelectedSortTermObj() {
		// Needs a non-empty list, since get on an empty list throws even for the default index 0.
		return mSortList.get(mSelectedPos);
	}

	@Override
	public void onBindViewHolder(BudgetFilterCarSortTabHolder holder, int pos) {
		if (mSortList != null && mSortList.size() > 0) {
			BudgetFilterCarConditionModel.TermObj disObj = mSortList.get(pos);
			if (disObj != null) {
				// Both colors are set on every bind because holders are recycled.
				if (pos == mSelectedPos) {
					holder.mSortDisTextView.setTextColor(YXCarLoanApp
							.getAppContext().getResources()
							.getColor(R.color.color_orange));
				} else {
					holder.mSortDisTextView.setTextColor(YXCarLoanApp
							.getAppContext().getResources()
							.getColor(R.color.color_font_333333));
				}

				holder.mSortDisTextView.setText(disObj.getTermName());
			}

		}

	}

	public interface SortClickListener {
		public void sortClicked(BudgetFilterCarConditionModel.TermObj termObj);
	}

	@Override
	public BudgetFilterCarSortTabHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(YXCarLoanApp
				.getAppContext());
		// Uses the same row layout and text id as the price adapter.
		BudgetFilterCarSortTabHolder disHolder = new BudgetFilterCarSortTabHolder(
				inflater.inflate(R.layout.budget_filter_list_item_sort, parent,
						false));
		return disHolder;
	}

	public class BudgetFilterCarSortTabHolder extends
			RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView mSortDisTextView;

		public BudgetFilterCarSortTabHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			mSortDisTextView = (TextView) itemView
					.findViewById(R.id.budget_filter_pop_item_text);
		}

		@Override
		public void onClick(View v) {
			// The layout position is the row's index as shown; the full redraw clears the old
			// highlight and draws the new one.
			mSelectedPos = getLayoutPosition();
			notifyDataSetChanged();

			if (mSortClickListener != null) {
				mSortClickListener.sortClicked(mSortList.get(mSelectedPos));
			}
		}
	}

}
