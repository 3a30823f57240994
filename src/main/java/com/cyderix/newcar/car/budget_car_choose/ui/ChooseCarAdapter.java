/*
 * Fills a sectioned, pinned-header list of car brands. The SectionedGroupableBaseAdapter base
 * supplies the sections, and its getSections labels become the header texts. Item rows and header
 * rows each store their holder in a view tag under a separate key, which lets a recycled view of
 * one kind be told apart from the other. getItemView fills a row's logo and name from a
 * LetterBrand. It forwards clicks on the row's clickable area to the listener given through
 * setOnItemClickListener, so that listener must be set before any row can be clicked.
 */
package com.cyderix.newcar.car.budget_car_choose.ui;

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
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;
import com.cyderix.newcar.view.SectionedGroupableBaseAdapter;

import java.util.List;

public class ChooseCarAdapter extends SectionedGroupableBaseAdapter<ChooseCar.FirstLetterBrand.LetterBrand> {

    public ChooseCarAdapter(Context context, List<ChooseCar.FirstLetterBrand.LetterBrand> newLettBrandList) {
        super(context, newLettBrandList);
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        getItemViewType(section, position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_carbrand, null);
            holder = new ItemHolder(convertView);
            // The item tag key differs from the header tag key, so getSectionHeaderView can
            // recognise a recycled item row and avoid reusing it as a header.
            convertView.setTag(R.id.pinned_listview_item_tag, holder);
        } else {
            holder = (ItemHolder) convertView.getTag(R.id.pinned_listview_item_tag);
        }
        final ChooseCar.FirstLetterBrand.LetterBrand letterBrand = getItem(section, position);
        // Every item row hides its own header view, so section titles only ever come from
        // getSectionHeaderView.
        holder.header.setVisibility(View.GONE);
        // When the URL or name is null, nothing is set, and a recycled row keeps the logo or text
        // it showed before.
        if (letterBrand.getImgUrl() != null) {
            Uri uri = Uri.parse(letterBrand.getImgUrl());
            holder.brandLogo.setImageURI(uri);
        }
        if (letterBrand.getName() != null) {
            holder.text.setText(letterBrand.getName());
        }
        // A new listener is attached on every bind so that the captured position and letterBrand
        // match what the row currently shows; position is the index inside the section, not in the
        // whole list.
        holder.chooseBrandList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position,letterBrand);
            }
        });

        return convertView;
    }

    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        // A recycled view is reused only if it carries a header holder tag; an item row or no view
        // at all leads to a fresh header being inflated.
        if (convertView == null || convertView.getTag(R.id.pinned_listview_header_tag) == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carbrand_comm_title, parent, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(R.id.pinned_listview_header_tag, holder);
        } else {
            holder = (HeaderHolder) convertView.getTag(R.id.pinned_listview_header_tag);
        }
        // section indexes straight into getSections, so that array needs one label per section.
        holder.header.setText(getSections()[section]);
        return convertView;
    }

    @Override
    public void setList(List<ChooseCar.FirstLetterBrand.LetterBrand> newLettBrandList) {
        super.setList(newLettBrandList);
    }

    public static class HeaderHolder {
        @Bind(R.id.title)
        TextView header;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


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

    /**
     * Receives the clicked view, the row's position within its section and the brand shown on that
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChooseCar.FirstLetterBrand.LetterBrand letterBrand);
    }

    /**
     * Stays null until setOnItemClickListener is called, and every row click dereferences it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
