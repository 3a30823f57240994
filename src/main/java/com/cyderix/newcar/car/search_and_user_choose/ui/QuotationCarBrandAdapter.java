/*
 * Supplies a pinned list of brands grouped into letter sections: the superclass groups LetterBrand
 * items into sections, and this adapter builds the section title rows and the brand rows. A brand
 * row shows a logo loaded from the item's image address and the brand name. Its own header view is
 * always hidden, because section titles come from getSectionHeaderView. Row and header holders are
 * cached on recycled views under two different tag keys, and taps on a brand row go to the one
 * listener set through setOnItemClickListener.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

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

public class QuotationCarBrandAdapter extends SectionedGroupableBaseAdapter<
                                                ChooseCar.FirstLetterBrand.LetterBrand> {

    /**
     * Stays null until setOnItemClickListener is called; the click handler in getItemView calls it
     * without a check, so it must be set before any row can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构建品牌列表适配器
     */
    public QuotationCarBrandAdapter(Context context,
                                    List<ChooseCar.FirstLetterBrand.LetterBrand> items) {
        super(context, items);
    }

    @Override
    public View getItemView(int section, int position, View convertView,
                                                                      ViewGroup parent) {
        getItemViewType(section, position);
        ItemHolder holder;

            // Inflates a row and binds an ItemHolder only when there is nothing to recycle;
            // otherwise the holder stored under pinned_listview_item_tag is read back, so view
            // lookups run once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_quotation_car_brand, null);
                holder = new ItemHolder(convertView);
                convertView.setTag(R.id.pinned_listview_item_tag, holder);
            } else {
                holder = (ItemHolder) convertView.getTag(R.id.pinned_listview_item_tag);
            }

        final ChooseCar.FirstLetterBrand.LetterBrand letterBrand = this.getItem(section, position);

        // Hidden on every bind because section titles are drawn by getSectionHeaderView, and a
        // recycled row may still show it.
        holder.header.setVisibility(View.GONE);

        // 显示当前的品牌名称
        if (letterBrand.getImgUrl() !=null){
            // Only reached when the image address is non-null; a row without one has its logo
            // cleared.
            Uri uri = Uri.parse(letterBrand.getImgUrl());
            holder.brandLogo.setImageURI(uri);
        } else {
            holder.brandLogo.setImageURI(null);
        }

        holder.text.setText(letterBrand.getName());

        // A new listener is installed on each bind so the captured position and letterBrand match
        // the current item; position is the index inside the section, not across the whole list.
        holder.chooseBrandList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mOnItemClickListener.onItemClick(v, position, letterBrand);
            }
        });

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
                                                                           ViewGroup parent) {
        HeaderHolder holder;
        // Reuses convertView only if it already holds a HeaderHolder under
        // pinned_listview_header_tag; any other view, such as a recycled brand row, is replaced by
        // a freshly inflated title layout.
        if (convertView == null || convertView.getTag(R.id.pinned_listview_header_tag) == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_carbrand_comm_title, parent, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(R.id.pinned_listview_header_tag, holder);
        } else {
            holder = (HeaderHolder) convertView.getTag(R.id.pinned_listview_header_tag);
        }
        // set header title
        holder.header.setText(this.getSections()[section]);
        return convertView;
    }

    @Override
    public void setList(List<ChooseCar.FirstLetterBrand.LetterBrand> list) {
        super.setList(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the views of one brand row so repeated binds skip the lookups.
     */
    public static class ItemHolder {

        @Bind(R.id.header)
        View header;

        @Bind(R.id.brand_logo)
        ImageView brandLogo;

        @Bind(R.id.text)
        TextView text;

        @Bind(R.id.choose_brand_list)
        RelativeLayout chooseBrandList;

        public ItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }

    public static class HeaderHolder {
        @Bind(R.id.title)
        TextView header;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped row view, the row's index within its section and the brand item.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position,ChooseCar.FirstLetterBrand.LetterBrand letterBrand);
    }

}
