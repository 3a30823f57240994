/*
 * Supplies rows for the pinned-header city list. SectionedGroupableBaseAdapter groups the cities
 * into sections, and this adapter inflates and fills each city row and section header, reusing
 * holders stored as view tags. A tap on a row's text is passed, with its position and city, to the
 * listener that the activity registers.
 */
package com.cyderix.newcar.city.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.view.SectionedGroupableBaseAdapter;

import java.util.List;

public class CityAdapter extends SectionedGroupableBaseAdapter<CityList.City> {

    private OnItemClickListener mOnItemClickListener;

    public CityAdapter(Context context, List<CityList.City> list) {
        super(context, list);
    }

    /**
     * Recycled rows carry their ItemHolder under pinned_listview_item_tag, so only a new row is
     * inflated. Each row's own header view is hidden because section titles come from
     * getSectionHeaderView. A new click listener is set on every call so that it captures this
     * row's position and city; the position is the index within the section, not within the whole
     * list.
     */
    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup
            parent) {

        final ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_city, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(R.id.pinned_listview_item_tag, holder);
        } else {
            holder = (ItemHolder) convertView.getTag(R.id.pinned_listview_item_tag);
        }

        final CityList.City item = getItem(section, position);
        holder.header.setVisibility(View.GONE);
        holder.text.setText(item.getCityName());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, item);
            }
        });
        return convertView;
    }

    /**
     * Uses a separate tag key from item rows, and inflates again when a recycled view lacks that
     * tag, so an item row passed in here is not cast to HeaderHolder. The title is the section
     * label at the same index the letter index was filled from.
     */
    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        HeaderHolder holder;
        if (convertView == null || convertView.getTag(R.id.pinned_listview_header_tag) == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .layout_city_comm_title, parent, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(R.id.pinned_listview_header_tag, holder);
        } else {
            holder = (HeaderHolder) convertView.getTag(R.id.pinned_listview_header_tag);
        }
        holder.header.setText(getSections()[section]);
        return convertView;
    }


    @Override
    public void setList(List<CityList.City> list) {
        super.setList(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CityList.City city);
    }

    public static class ItemHolder {

        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.header)
        View header;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class HeaderHolder {
        @Bind(R.id.title)
        TextView header;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
