/*
 * Lists car brands in sections, with one pinned title per section and one row per brand.
 * SectionedGroupableBaseAdapter supplies the sections, the per-section item lookup and the section
 * titles. Item rows show the brand logo and name, and tapping a row passes the in-section position
 * and the brand to the registered OnItemClickListener. Section titles come from getSections() in
 * the same order as the section indexes.
 */
package com.cyderix.newcar.car.calculator.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.calculator.data.CalculatorChooseCar;
import com.cyderix.newcar.view.SectionedGroupableBaseAdapter;

import java.util.List;

public class CalculatorChooseCarAdapter extends SectionedGroupableBaseAdapter<CalculatorChooseCar.FirstLetterBrand.LetterBrand> {

    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the row's click
     * handler calls it without checking.
     */
    private OnItemClickListener mOnItemClickListener;

    public static class HeaderHolder {

        @Bind(R.id.title)
        TextView header;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position, CalculatorChooseCar.FirstLetterBrand.LetterBrand item);

    }


    /**
     * The header view inside an item row is always hidden, because section titles are drawn by
     * getSectionHeaderView instead.
     */
    public static class ItemHolder {
        @Bind(R.id.choose_brand_list)
        RelativeLayout chooseBrandList;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.brand_logo)
        ImageView brandLogo;
        @Bind(R.id.header)
        View header;


        public ItemHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    public CalculatorChooseCarAdapter(Context context, List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> list) {
        super(context, list);
    }


    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {

        //获得数据的类型
        int dataType = getItemViewType(section, position);

        ItemHolder holder = null;

        if (convertView == null) {
            // Inflated with no parent, so layout params in the row's root element are not applied
            // from the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_carbrand, null);
            holder = new ItemHolder(convertView);
            // Stored under a keyed tag so item rows and header views can be told apart when the
            // list recycles them.
            convertView.setTag(R.id.pinned_listview_item_tag, holder);
        } else {
            holder = (ItemHolder) convertView.getTag(R.id.pinned_listview_item_tag);
        }

        final CalculatorChooseCar.FirstLetterBrand.LetterBrand item = getItem(section, position);

        // Hidden on every bind, so a recycled row never shows its header strip.
        holder.header.setVisibility(View.GONE);

        if (item.getImgUrl() != null) {
            Uri logoImage = Uri.parse(item.getImgUrl());
            holder.brandLogo.setImageURI(logoImage);
        }
        if (item.getName() != null) {
            holder.text.setText(item.getName());
        }

        // A new click handler is attached on every bind, so a recycled row reports its current
        // position and item rather than stale ones.
        holder.chooseBrandList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index within the section, not the absolute list position.
                mOnItemClickListener.onItemClick(v, position, item);
            }
        });

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        HeaderHolder headerHolder;

        // A recycled view without the header tag is an item row, so a new title view is inflated
        // instead of reusing it.
        if (convertView == null || convertView.getTag(R.id.pinned_listview_header_tag) == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carbrand_comm_title, parent, false);
            headerHolder = new HeaderHolder(convertView);
            convertView.setTag(R.id.pinned_listview_header_tag, headerHolder);

        } else {
            headerHolder = (HeaderHolder) convertView.getTag(R.id.pinned_listview_header_tag);
        }
        // Looks up the title by section index, so getSections() must have one entry for each
        // section.
        headerHolder.header.setText(this.getSections()[section]);


        return convertView;
    }

    @Override
    public void setList(List<CalculatorChooseCar.FirstLetterBrand.LetterBrand> list) {
        super.setList(list);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
