/*
 * List adapter that shows one row per coupon card of a CouponInfo, styling each row by whether the
 * user already holds the coupon and whether its stock is used up. updateData swaps in new data and
 * refreshes the list. getCount and getItem report nothing until data has arrived, and getView
 * reuses rows through a view holder kept as the row's tag.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.CouponInfo;
import com.cyderix.newcar.utils.StrUtil;

public class CouponAdapter extends BaseAdapter {

    private Context mContext;
    private CouponInfo mCouponInfo;

    public CouponAdapter(Context context) {
        mContext = context;
    }

    private void setTextMargin(TextView itemTextView, TextView nextTextView, boolean isRight8Dp) {
        RelativeLayout.LayoutParams currentParams =
                (RelativeLayout.LayoutParams) nextTextView.getLayoutParams();
        RelativeLayout.LayoutParams previousParams =
                (RelativeLayout.LayoutParams) itemTextView.getLayoutParams();

        if (isRight8Dp) {
            previousParams.rightMargin = 0;
        }
        itemTextView.setLayoutParams(previousParams);
        nextTextView.setLayoutParams(currentParams);
    }

    @Override
    public int getCount() {
        // Reports zero rows before the first updateData, so getView is not asked for a row while
        // mCouponInfo is still null.
        if (mCouponInfo == null || mCouponInfo.getViewCardInfos().isEmpty()) {
            return 0;
        }
        return mCouponInfo.getViewCardInfos().size();
    }

    @Override
    public Object getItem(int position) {
        if (mCouponInfo == null || mCouponInfo.getViewCardInfos().isEmpty()) {
            return null;
        }
        return mCouponInfo.getViewCardInfos().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponViewHolder holder = null;

        if (convertView == null) {

            // Inflated with no parent, so layout_* attributes on the row layout's root element are
            // not applied.
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_item_get_coupon, null);
            // The holder is bound through ButterKnife, its fields are then filled by findViewById,
            // and it is stored as the row's tag for reuse.
            holder = new CouponViewHolder(convertView);
            holder.convertView = convertView;

            holder.mCouponValue = (TextView) convertView.findViewById(R.id.tv_coupon_value);
            holder.mItemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.mCardType = (TextView) convertView.findViewById(R.id.tv_card_type);
            holder.mDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.mSymbolImage = (ImageView) convertView.findViewById(R.id.iv_symbol);
            holder.mDotImage = (ImageView) convertView.findViewById(R.id.iv_dot);

            convertView.setTag(holder);
        } else {

            // A recycled row already carries its holder, so the lookups are skipped.
            holder = (CouponViewHolder) convertView.getTag();
        }
        CouponInfo.ViewCardInfosBean cardInfo =
                mCouponInfo.getViewCardInfos().get(position);
        if (cardInfo != null) {
            // Each branch below sets the same attributes, so a recycled row does not keep the
            // previous coupon's background, colours or icons.
            holder.mCouponValue.setText(String.valueOf(cardInfo.getCardValue()));
            if (!StrUtil.isEmpty(cardInfo.getCouponWayText())) {
                holder.mCardType.setText(cardInfo.getCouponWayText());
            } else {
                holder.mCardType.setText("");
            }
            // For the background, a coupon already taken shows as taken even when sold out.
            // Otherwise used >= total marks it sold out: 10 used of 10 is sold out, and 3 used of
            // 10 shows as available.
            if (cardInfo.isGeted()) {
                holder.mItemLayout.setBackgroundResource(R.mipmap.bg_get_coupon_already);
            } else {
                if (cardInfo.getUsedCardNum() - cardInfo.getCardNum() >= 0) {
                    holder.mItemLayout.setBackgroundResource(R.mipmap.bg_coupon_sold_out);
                } else {
                    holder.mItemLayout.setBackgroundResource(R.mipmap.bg_ready_for_coupon);
                }
            }
            // Colours and icons follow stock alone, so a taken coupon that is also sold out is
            // greyed, while one still in stock keeps the orange style.
            if (cardInfo.getUsedCardNum() - cardInfo.getCardNum() >= 0) {
                holder.mDescription
                        .setTextColor(mContext.getResources().getColor(R.color.text_color_b0b3b4));
                holder.mCouponValue
                        .setTextColor(mContext.getResources().getColor(R.color.text_color_b0b3b4));
                holder.mCardType
                        .setTextColor(mContext.getResources().getColor(R.color.text_color_b0b3b4));
                holder.mDotImage.setImageResource(R.mipmap.icon_coupon_dot_gray);
                holder.mSymbolImage.setImageResource(R.mipmap.icon_coupon_currency_unit_gray);
            } else {
                holder.mDescription
                        .setTextColor(mContext.getResources().getColor(R.color.color_font_686868));
                holder.mCouponValue
                        .setTextColor(mContext.getResources().getColor(R.color.color_orange));
                holder.mCardType
                        .setTextColor(mContext.getResources().getColor(R.color.color_orange));
                holder.mDotImage.setImageResource(R.mipmap.icon_coupon_dot);
                holder.mSymbolImage.setImageResource(R.mipmap.icon_coupon_currency_unit);
            }
        }

        // Returns the holder's stored view, which is the same row that was inflated or recycled.
        return holder.convertView;
    }

    public void updateData(CouponInfo info) {
        // Null or empty data is ignored, and the previous coupons stay on screen.
        if(info == null || info.getViewCardInfos().isEmpty()) return;
        mCouponInfo = info;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views so getView can restyle the row without repeated lookups.
     */
    static class CouponViewHolder {

        public View convertView;
        public TextView mCouponValue;
        public TextView mCardType;
        public TextView mDescription;
        public RelativeLayout mItemLayout;
        public ImageView mSymbolImage;
        public ImageView mDotImage;
        public CouponViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
