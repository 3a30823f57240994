/*
 * Fills the hot-brand grid shown in the brand chooser's list header, turning each HotCarBrand into
 * a cell with a logo and a name. Cells are recycled through a ViewHolder kept in each cell's tag,
 * so findViewById runs only when a cell is first inflated. A null list yields a count of zero, so
 * the grid shows no cells.
 */
package com.cyderix.newcar.car.budget_car_choose.ui;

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
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;

import java.util.List;

public class ChooseCarHeaderAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Holds only the holder of the most recently bound cell, because getView reassigns it on every
     * call.
     */
    private ViewHolder viewHolder;
    private List<ChooseCar.HotCarBrand> hotCarBrandList;

    public ChooseCarHeaderAdapter(Context context, List<ChooseCar.HotCarBrand> hotCarBrandList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.hotCarBrandList = hotCarBrandList;
    }

    @Override
    public int getCount() {
        return hotCarBrandList != null ? hotCarBrandList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hotCarBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a brand.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.grid_item, null);
            viewHolder.hotBrandlogo = (ImageView) convertView.findViewById(R.id.hot_br_logo);
            viewHolder.hotBrandName = (TextView) convertView.findViewById(R.id.hot_br_tx);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (hotCarBrandList != null) {

            // A null or empty logo URI or name sets nothing, and a recycled cell keeps what it
            // showed before.
            if (!TextUtils.isEmpty(hotCarBrandList.get(position).getLogoImgUri())) {
                Uri uri = Uri.parse(hotCarBrandList.get(position).getLogoImgUri());
                viewHolder.hotBrandlogo.setImageURI(uri);
            }

            String hotBrandName = hotCarBrandList.get(position).getHotBrandName();
            if (!TextUtils.isEmpty(hotBrandName)) {
                viewHolder.hotBrandName.setText(hotBrandName);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView hotBrandlogo;
        TextView hotBrandName;
    }
}
