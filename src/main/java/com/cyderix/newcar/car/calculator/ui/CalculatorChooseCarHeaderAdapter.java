/*
 * Grid adapter for the hot-brand header. Each cell shows a brand logo and name from the list given
 * to the constructor. A null list gives a count of 0, and an item's id is its position. Recycled
 * cells are found through a ViewHolder stored in the view's tag, and every cell has its logo and
 * name reset on each bind.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;

import java.util.List;

public class CalculatorChooseCarHeaderAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared field that is reassigned on every getView call and used only within that call.
     */
    private ViewHolder viewHolder;
    private List<CalculatorChooseCar.HotCarBrand> hotCarBrandList;

    public CalculatorChooseCarHeaderAdapter(Context context, List<CalculatorChooseCar.HotCarBrand> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.hotCarBrandList = list;
    }

    @Override
    public int getCount() {
        return hotCarBrandList != null ? hotCarBrandList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if the list is null, but getCount returns 0 then, so the grid never asks for an
        // item.
        return hotCarBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the cell's root layout params are not taken from the
            // grid.
            convertView = mInflater.inflate(R.layout.grid_item, null);
            viewHolder.hotBrandlogo = (ImageView) convertView.findViewById(R.id.hot_br_logo);
            viewHolder.hotBrandName = (TextView) convertView.findViewById(R.id.hot_br_tx);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (hotCarBrandList != null) {

            // An empty URI clears the image with null, so a recycled cell does not keep another
            // brand's logo.
            if (!TextUtils.isEmpty(hotCarBrandList.get(position).getLogoImgUri())) {
                Uri logoImage = Uri.parse(hotCarBrandList.get(position).getLogoImgUri());
                viewHolder.hotBrandlogo.setImageURI(logoImage);
            } else {
                viewHolder.hotBrandlogo.setImageURI(null);
            }

            String tempStr = hotCarBrandList.get(position).getHotBrandName();
            if (!TextUtils.isEmpty(tempStr)) {
                viewHolder.hotBrandName.setText(tempStr);

            } else {
                // An empty name clears the text for the same reason.
                viewHolder.hotBrandName.setText("");
            }
        }
        return convertView;
    }

    public static class ViewHolder {

        ImageView hotBrandlogo;
        TextView hotBrandName;

    }


}
