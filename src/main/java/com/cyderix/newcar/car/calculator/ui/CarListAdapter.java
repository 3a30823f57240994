/*
 * Feeds a PinnedSectionListView from a list of engine groups flattened into one row sequence. Each
 * group's first item is its title row, and the rest are model records. getCount, getItem and
 * getItemViewType each walk the groups, summing getItemCount to map a flat position onto a group
 * and an offset. Title rows use their own layout and cannot be clicked; model rows split their
 * comma-separated record into name, price, feature and guide price. updateParam replaces the data,
 * and the caller then calls notifyDataSetChanged.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.calculator.data.Car;
import com.cyderix.newcar.view.PinnedSectionListView;

import java.util.ArrayList;

public class CarListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

    private int carId;
    private String itemValue;
    private ViewHolder viewHolder;

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Car.ViewCarSelector.CarEngineSelector> mCarEngineSelectorList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * View type ids must run from 0 to getViewTypeCount() - 1, so the list can recycle title rows
     * and model rows separately.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_COUNT = TYPE_ITEM + 1;

    public CarListAdapter(Context context,ArrayList<Car.ViewCarSelector.CarEngineSelector> carEngineSelectorList){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCarEngineSelectorList = carEngineSelectorList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int postion,Car.ViewCarSelector.CarEngineSelector carEngineSelector);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getCount() {
        // Sums every group's item count, with a null list giving 0; groups of 3 and 4 items give 7
        // rows.
        int count = 0;
        if(mCarEngineSelectorList != null){
            for (Car.ViewCarSelector.CarEngineSelector carEngineSelector : mCarEngineSelectorList) {
                count += carEngineSelector.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int count = 0;
        // Walks the groups until the offset falls inside one; with groups of 3 and 4, position 4
        // gives item 1 of the second group. Positions outside 0 to getCount() - 1 return null.
        if(mCarEngineSelectorList != null && (position >= 0 && position <= getCount() - 1)){
            for (Car.ViewCarSelector.CarEngineSelector carEngineSelector : mCarEngineSelectorList) {
                int spinnerCategorySize = carEngineSelector.getItemCount();
                if(position - count < spinnerCategorySize){
                    return carEngineSelector.getItem(position - count);
                }
                count += spinnerCategorySize;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to a group's starting offset is a title row. With groups of 3 and 4,
        // positions 0 and 3 are titles and the rest are model rows.
        int type = TYPE_CATEGORY_ITEM;
        int count = 0;
        if(mCarEngineSelectorList != null && (position >= 0 && position <= getCount())){
            for (Car.ViewCarSelector.CarEngineSelector carEngineSelector : mCarEngineSelectorList) {
                int spinnerCategorySize = carEngineSelector.getItemCount();
                if(position - count == 0){
                    return TYPE_CATEGORY_ITEM;
                }else {
                    count += spinnerCategorySize;
                }
            }
            type = TYPE_ITEM;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                // convertView only arrives from a row of the same view type, so a title row can
                // reuse it without checking its layout.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.car_engine_no, null);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.header_text);
                itemValue = (String) getItem(position);
                if(itemValue != null && textView != null){
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(itemValue);
                }else{
                    textView.setVisibility(View.GONE);
                }
                break;
            case TYPE_ITEM:
                // A fresh holder is made on each call but kept only when a new row is inflated.
                // Otherwise the holder stored in the row's tag is used instead.
                viewHolder = new ViewHolder();
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.list_item_payment_car, null);
                    viewHolder.carName = (TextView) convertView.findViewById(R.id.car_name);
                    viewHolder.price = (TextView) convertView.findViewById(R.id.price);
                    viewHolder.carFunction = (TextView) convertView.findViewById(R.id.car_function);
                    viewHolder.guidePrice = (TextView) convertView.findViewById(R.id.guide_price);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if(getItem(position) != null){
                    String[] mDestString = ((String) getItem(position)).split(",");
                    // Fields 0 to 3 are name, price, feature text and guide price. Only records
                    // with at least five fields are written to the row.
                    if(mDestString.length > 4){
                        if(mDestString[0] != null && viewHolder.carName != null){
                            viewHolder.carName.setText(mDestString[0]);
                        }
                        // Prices are shown in units of 万, ten thousand. A price of the literal
                        // text "null" is blanked, so a recycled row keeps no old price.
                        if(mDestString[1] != null && !mDestString[1].equals("null") && viewHolder.price != null){
                            viewHolder.price.setText(mDestString[1] + "万");
                        }else{
                            viewHolder.price.setText("");
                        }
                        if(mDestString[2] != null && viewHolder.carFunction != null){
                            viewHolder.carFunction.setText(mDestString[2]);
                        }
                        if(mDestString[3] != null && viewHolder.guidePrice != null){
                            viewHolder.guidePrice.setText("指导价：" + mDestString[3] + "万");
                        }
                    }
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_CATEGORY_ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 0;
    }

    public void setOnItemClickListener(OnItemClickListener l){
        mOnItemClickListener = l;
    }

    /**
     * Replaces the list reference without refreshing the rows; notifyDataSetChanged must follow
     * for the change to show.
     */
    public void updateParam(ArrayList<Car.ViewCarSelector.CarEngineSelector> carEngineSelectorList){
        this.mCarEngineSelectorList = carEngineSelectorList;
    }

    public class ViewHolder{
        TextView carName;
        TextView price;
        TextView carFunction;
        TextView guidePrice;
    }
}
