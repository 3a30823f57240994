/*
 * Lists price ranges as text rows and keeps one selected row highlighted. The terms are copied
 * into the adapter's own list at construction, so later changes to the BaseInfoObj's list are not
 * seen here. A tap selects the row, redraws, and passes that term to PriceClickListener.
 * setSelectedPos moves the selection without redrawing or notifying, and getSelectedPriceTermObj
 * reads the term at the current selection.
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

public class BudgetFilterCarPriceTabApdater extends
		android.support.v7.widget.RecyclerView.Adapter<BudgetFilterCarPriceTabApdater.BudgetFilterCarPriceTabHolder> {

	private PriceClickListener mPriceClickListener;

	/**
	 * Stays empty when the BaseInfoObj or its term list is null or empty, and then getItemCount
	 * returns 0.
	 */
	private List<BudgetFilterCarConditionModel.TermObj> mPriceList = new ArrayList<>();

	/**
	 * An index into mPriceList; 0 selects the first row.
	 */
	private int mSelectedPos = 0;

	public BudgetFilterCarPriceTabApdater(
			BudgetFilterCarConditionModel.BaseInfoObj baseInfoObj,
			PriceClickListener priceClickListener) {
		if (baseInfoObj != null && baseInfoObj.getTermObjList() != null
				&& baseInfoObj.getTermObjList().size() > 0) {
			mPriceList.addAll(baseInfoObj.getTermObjList());
		}

		mPriceClickListener = priceClickListener;
	}

	@Override
	public int getItemCount() {
		if (mPriceList == null || mPriceList.size() <= 0) {
			return 0;
		}
		return mPriceList.size();
	}

	public BudgetFilterCarConditionModel.TermObj getSelectedPriceTermObj() {
		// Needs a non-empty list, since get on an empty list throws even for the default index 0.
		return mPriceList.get(mSelectedPos);
	}
	
	/**
	 * Does not redraw, so the highlight moves only at the next bind.
	 */
	public void setSelectedPos(int selectedPos) {
		this.mSelectedPos = selectedPos;
	}

	@Override
	public void onBindViewHolder(BudgetFilterCarPriceTabHolder holder, int pos) {
		if (mPriceList != null && mPriceList.size() > 0) {
			BudgetFilterCarConditionModel.TermObj disObj = mPriceList.get(pos);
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

	public interface PriceClickListener {
		public void priceClicked(BudgetFilterCarConditionModel.TermObj termObj);
	}

	@Override
	public BudgetFilterCarPriceTabHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		LayoutInflater inflater = LayoutInflater.from(YXCarLoanApp
				.getAppContext());
		BudgetFilterCarPriceTabHolder disHolder = new BudgetFilterCarPriceTabHolder(
				inflater.inflate(R.layout.budget_filter_list_item_sort, parent,
						false));
		return disHolder;
	}

	public class BudgetFilterCarPriceTabHolder extends
			RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView mSortDisTextView;

		public BudgetFilterCarPriceTabHolder(View itemView) {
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

			if (mPriceClickListener != null) {
				mPriceClickListener.priceClicked(mPriceList.get(mSelectedPos));
			}
		}
	}

}
