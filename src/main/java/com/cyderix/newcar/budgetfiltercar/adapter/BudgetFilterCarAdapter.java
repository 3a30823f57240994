/*
 * Feeds a list of car series rows from an in-memory list of BudgetObj. Each row view is inflated
 * once and then reused through a holder kept in the view's tag. Callers fill the list with
 * insertData, which appends, or updateData, which replaces the contents, and both then tell the
 * attached list to redraw. For each row getView shows the photo, the name, a line with
 * displacement and fuel ranges, and a price range line. The two format strings are read once from
 * app resources when the class loads.
 */
package com.cyderix.newcar.budgetfiltercar.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.budgetfiltercar.model.BudgetFilterCarDataModel.BudgetObj;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预算筛选车系列表适配器
 */
public class BudgetFilterCarAdapter extends BaseAdapter {
    /**
     * Created once and afterwards only cleared or appended to, so every call reads the same list
     * instance; it starts empty, so getCount returns 0 until data arrives.
     */
    private List<BudgetObj> mBudgetItemList = new ArrayList<>();
    
    /**
     * Read when the class is initialized, so the application context must already exist by then;
     * it is formatted with four values: min and max displacement, then lowest and highest fuel
     * consumption.
     */
    private static final String CAR_QUOTA = YXCarLoanApp.getAppContext()
                                                        .getString(R.string.car_quota_text);
    /**
     * Formatted with two values, min and max price.
     */
    private static final String CAR_PRICE = YXCarLoanApp.getAppContext()
                                                        .getString(R.string.budget_price_text);

    public BudgetFilterCarAdapter() {
    }

    @Override
    public int getCount() {
        return mBudgetItemList != null ? mBudgetItemList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
    	// An index at or past the end returns null instead of throwing.
    	return mBudgetItemList != null && i < mBudgetItemList.size() 
    			? mBudgetItemList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever updateData replaces the rows.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BudgetFilterCarHolder budgetFilterCarHolder = null;
        // A new row is inflated without attaching it to the parent, because the list attaches it
        // itself; its child views are looked up once and kept in the holder on the tag.
        if (view == null) {
        	view = LayoutInflater.from(YXCarLoanApp.getAppContext())
                    .inflate(R.layout.list_item_budget_car, viewGroup, false);
        	budgetFilterCarHolder = new BudgetFilterCarHolder();
        	budgetFilterCarHolder.mConvertView = view;
        	budgetFilterCarHolder.mCarPhotoView = (SimpleDraweeView) view.findViewById(R.id.car_photo);
        	budgetFilterCarHolder.mNameView = (TextView) view.findViewById(R.id.car_name);
        	budgetFilterCarHolder.mCarQuotaView = (TextView) view.findViewById(R.id.car_quota);
        	budgetFilterCarHolder.mPriceView = (TextView) view.findViewById(R.id.price_value);
            view.setTag(budgetFilterCarHolder);
        } else {
        	// A recycled row reuses the holder saved when it was inflated.
        	budgetFilterCarHolder = (BudgetFilterCarHolder) view.getTag();
        }
        
        if(mBudgetItemList != null && mBudgetItemList.size() > 0){
        	BudgetObj budgetObj = mBudgetItemList.get(i);
        	if(budgetObj != null) {
        		// 加载图片
        		String icoUrl = budgetObj.getPhoto();
        		if(!StrUtil.isEmpty(icoUrl)){
        			budgetFilterCarHolder.mCarPhotoView.setImageURI(Uri.parse(icoUrl));
        		} else {
        			// Clearing the image when there is no URL stops a recycled row from keeping
        			// the previous car's photo.
        			budgetFilterCarHolder.mCarPhotoView.setImageURI((Uri) null);
        		}
        		//车系名称
        		String carSerialShowName = budgetObj.getCarSerialShowName();
        		if(!StrUtil.isEmpty(carSerialShowName)){
        			budgetFilterCarHolder.mNameView.setText(carSerialShowName);
        		} else {
        			// Cleared for the same reason, since the row may be recycled.
        			budgetFilterCarHolder.mNameView.setText("");
        		}
        		// 设置排量和油耗
        		float lowestFuelConsumption = 0;
        		float highestFuelConsumption = 0;
        		String minDisplacement = "0L";
        		String maxDisplacement = "0L"; 
        		List<String> displacementList = budgetObj.getEngineDisplacementList();
        		// The range is the first and last entries, so the list is read as already sorted:
        		// ["1.5L","1.8L","2.0L"] gives "1.5L" and "2.0L", a single entry fills both ends,
        		// and an empty list keeps "0L".
        		if(displacementList != null && displacementList.size()> 0) {
            		minDisplacement = displacementList.get(0);
            		maxDisplacement = minDisplacement;
            		if(displacementList.size() > 1) {
            			maxDisplacement = displacementList.get(displacementList.size() - 1);
        			} 
            	}
        		List<Float> fuelConsumptionList = budgetObj.getFuelConsumptionPer100KmRange();
        		// Fuel consumption uses the same first/last rule, so [5.8, 7.2] prints "5.8" and
        		// "7.2"; when the list is absent, float 0 prints as "0.0".
        		if(fuelConsumptionList != null && fuelConsumptionList.size() > 0) {
        			lowestFuelConsumption = fuelConsumptionList.get(0);
        			highestFuelConsumption = lowestFuelConsumption;
        			if(fuelConsumptionList.size() > 1) {
        				highestFuelConsumption = fuelConsumptionList.get(fuelConsumptionList.size() - 1);
        			}
        		}
        		budgetFilterCarHolder.mCarQuotaView.setText(String.format(CAR_QUOTA, 
        												minDisplacement, maxDisplacement, 
        												String.valueOf(lowestFuelConsumption), 
        												String.valueOf(highestFuelConsumption)));
        		
        		//设置售价
        		float minPrice = 0;
        		float maxPrice = 0;
        		List<Float> priceList = budgetObj.getPriceRange();
        		// Price needs at least two entries and reads only the first two; with fewer, both
        		// ends print "0.0".
        		if(priceList != null && priceList.size() > 1) {
        			minPrice = priceList.get(0);
        			maxPrice = priceList.get(1);
        		} 
        		budgetFilterCarHolder.mPriceView.setText(String.format(CAR_PRICE, 
        												String.valueOf(minPrice), 
        												String.valueOf(maxPrice)));
        		
        	}
        }
        // This is the same view that was inflated or passed in, now filled.
        return budgetFilterCarHolder.mConvertView;
    }
    
    /**
     * Appends after the existing rows; carInfos must not be null, since addAll throws on null.
     */
    public void insertData(List<BudgetObj> carInfos) {
        mBudgetItemList.addAll(carInfos);
        this.notifyDataSetChanged();
    }

    /**
     * Clears first, so the list then holds exactly carInfos.
     */
    public void updateData(List<BudgetObj> carInfos) {
    	mBudgetItemList.clear();
    	mBudgetItemList.addAll(carInfos);
        this.notifyDataSetChanged();
    }

    
    /**
     * Kept in each row's tag so that binding skips findViewById.
     */
    public class BudgetFilterCarHolder {
        public View mConvertView;
        SimpleDraweeView mCarPhotoView;
        TextView mNameView;
        TextView mCarQuotaView;
        TextView mPriceView;
    }
}
