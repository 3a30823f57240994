/*
 * Feeds a GridView with hot brands, each cell showing a logo parsed from the brand's logo address
 * and the brand's name, and hands a tapped cell to one listener. The list is held by reference and
 * replaced by update, after which the caller must call notifyDataSetChanged. A null list shows as
 * an empty grid.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;

import java.util.List;

public class QuotationHotBrandAdapter extends BaseAdapter {

    private OnItemClickListener mOnItemClickListener;
    private Context                   mContext;
    private LayoutInflater            mInflater;
    private List<ChooseCar.HotCarBrand> hotCarBrandList;
    /**
     * Holds only the holder of the latest getView call; it is reassigned on every call and carries
     * nothing from one cell to the next.
     */
    private ViewHolder viewHolder;

    public QuotationHotBrandAdapter(Context context,List<ChooseCar.HotCarBrand> hotCarBrandList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.hotCarBrandList = hotCarBrandList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid can be attached before data arrives.
        return hotCarBrandList !=null ? hotCarBrandList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hotCarBrandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates grid_item and caches a ViewHolder on it only when nothing can be recycled;
        // otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ChooseCar.HotCarBrand hotCarBrand = hotCarBrandList.get(position);
        // getLogoImgUri must return a non-null address for every brand, since it is parsed here
        // without the check the name gets.
        Uri uri = Uri.parse(hotCarBrand.getLogoImgUri());
        viewHolder.hotBrandlogo.setImageURI(uri);
        // An empty or missing name clears the label so a recycled cell does not show a previous
        // brand.
        if (!TextUtils.isEmpty(hotCarBrand.getHotBrandName())) {
            viewHolder.hotBrandName.setText(hotCarBrand.getHotBrandName());
        }else {
            viewHolder.hotBrandName.setText("");
        }

        // Replaced on each bind so the captured position and brand match this cell;
        // mOnItemClickListener must be set before any tap.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position, hotCarBrand);
            }
        });
        return convertView;
    }

    public static class ViewHolder {

        @Bind(R.id.hot_br_logo)
        ImageView hotBrandlogo;

        @Bind(R.id.hot_br_tx)
        TextView hotBrandName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ChooseCar.HotCarBrand hotCarBrand);
    }

    /**
     * Only swaps the list reference; observers are not notified here.
     */
    public void update(List<ChooseCar.HotCarBrand> hotCarBrandList) {
        this.hotCarBrandList = hotCarBrandList;
    }
}
