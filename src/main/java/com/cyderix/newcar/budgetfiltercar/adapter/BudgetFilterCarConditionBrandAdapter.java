/*
 * Shows brand choices in a grid, with a built-in "no limit" entry placed at index 0 ahead of the
 * supplied brands, and tracks one selected position. A tap on a cell moves the selection, redraws
 * every cell and passes the tapped BrandInfo to the callback. refresh moves the selection from
 * outside by master brand id and does not call the callback. Binding colors the selected cell's
 * name, shows its marker, and gives the no-limit entry a second image while it is selected.
 */
package com.cyderix.newcar.budgetfiltercar.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.callback.BrandConditionClickCallback;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarConditionModel.BrandInfo;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌填充适配器
 */
public class BudgetFilterCarConditionBrandAdapter extends android.support.v7.widget.RecyclerView.Adapter<BudgetFilterCarConditionBrandAdapter.BudgetFilterCarConditionBrandHolder> {
    private List<BrandInfo> mBrandInfoList = new ArrayList<>();
    private BrandConditionClickCallback mBrandConditionClickCallback;
    /**
     * An index into mBrandInfoList; 0 selects the no-limit entry, and refresh sets -1 when no id
     * matches.
     */
    private int mSelectedpos = 0;

    public BudgetFilterCarConditionBrandAdapter(List<BrandInfo> brandInfoList, BrandConditionClickCallback brandConditionClickCallback) {
        mBrandConditionClickCallback = brandConditionClickCallback;
        // With no brands the list stays empty, with no no-limit entry either, so the grid shows
        // nothing.
        if (brandInfoList == null || brandInfoList.size() <= 0) {
        	return;
        }
        
        // 首项为“不限”品牌
        BrandInfo noLimitBrandInfo = new BrandInfo();
        // Id -1 marks the no-limit entry, so refresh(-1) selects it.
        noLimitBrandInfo.setMasterBrandId(-1);
        noLimitBrandInfo.setMasterBrandName(YXCarLoanApp.getAppContext().getString(R.string.budget_no_limited));
        noLimitBrandInfo.setLogoUrl("res://" + YXCarLoanApp.getAppContext().getPackageName() + "/2130903060");
        mBrandInfoList.add(noLimitBrandInfo);
        mBrandInfoList.addAll(brandInfoList);
    }

    @Override
    public BudgetFilterCarConditionBrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BudgetFilterCarConditionBrandHolder(LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_budget_filter_car_brand_gridveiw_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BudgetFilterCarConditionBrandHolder holder, int position) {
    	
        if (mBrandInfoList == null || mBrandInfoList.size() <= 0) {
            return;
        }
        
        BrandInfo brandInfo = mBrandInfoList.get(position);
        if(brandInfo != null){
        	String logoUrl = brandInfo.getLogoUrl();
        	// Only position 0, the no-limit entry, changes its logo while selected; other brands
        	// keep their own URL.
        	if(position == mSelectedpos && position == 0){
        		logoUrl = "res://" + YXCarLoanApp.getAppContext().getPackageName() 
        				+ "/2130903061";
        	}
        	if(!StrUtil.isEmpty(logoUrl)){
        		holder.mBrandLogoView.setImageURI(Uri.parse(logoUrl));
        	}
        	
        	String brandName = brandInfo.getMasterBrandName();
        	if(!StrUtil.isEmpty(brandName)) {
        		// The color is set on every bind because holders are recycled; the selected cell
        		// gets one ARGB color and the others opaque black.
        		holder.mBrandTextView.setTextColor(position == mSelectedpos ? 0xFFFF6402 : 0xFF000000);
        		holder.mBrandTextView.setText(brandName);
        	}
        	
        	// The selection marker shows only on the selected cell.
        	holder.mSelectedView.setVisibility(position == mSelectedpos ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mBrandInfoList != null ? mBrandInfoList.size() : 0;
    }

    public class BudgetFilterCarConditionBrandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView mBrandLogoView;
        TextView mBrandTextView;
        SimpleDraweeView mSelectedView;

        public BudgetFilterCarConditionBrandHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mBrandLogoView = (SimpleDraweeView) itemView.findViewById(R.id.brand_logo);
            mBrandTextView = (TextView) itemView.findViewById(R.id.brand_name);
            mSelectedView = (SimpleDraweeView) itemView.findViewById(R.id.brand_selected);
        }

        @Override
        public void onClick(View v) {
        	// The layout position is the cell's index as currently shown; a full
        	// notifyDataSetChanged redraws both the old and the new selected cell.
        	mSelectedpos = this.getLayoutPosition();
            notifyDataSetChanged();
            if (mBrandConditionClickCallback != null && mBrandInfoList != null && mBrandInfoList.size() > 0) {
                mBrandConditionClickCallback.brandConditionClicked(mBrandInfoList.get(mSelectedpos));
            }
        }
    }

    /**
     * Selects the first entry whose master brand id matches: with a non-empty list, refresh(-1)
     * selects index 0; with no match the selection stays -1, so no cell is highlighted.
     */
    public void refresh(int masterBrandId) {
    	mSelectedpos = -1;
        if (mBrandInfoList != null && mBrandInfoList.size() > 0) {
        	for(int i = 0; i < mBrandInfoList.size(); i++){
        		BrandInfo brandInfo = mBrandInfoList.get(i);
        		if(masterBrandId == brandInfo.getMasterBrandId()){
        			mSelectedpos = i;
        			break;
        		}
        	}
        }
        notifyDataSetChanged();
    }
}
