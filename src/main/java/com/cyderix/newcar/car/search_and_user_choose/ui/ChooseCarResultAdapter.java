/*
 * Supplies the rows of the car result list, each showing a logo, name, price and a monthly-payment
 * line whose amount is coloured. The adapter holds the caller's list reference itself, so the
 * owner changes what it shows by calling update and then notifyDataSetChanged. Row views are
 * reused through a tag-held holder, and each bind sets a fresh click listener that reports the row
 * position and car id to the registered listener.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能概要：用户选择条件结果页面适配器
 */
public class ChooseCarResultAdapter extends BaseAdapter {

    private List<ChooseCarResult.SelectTitleCar> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private ViewHolder viewHolder;

    public ChooseCarResultAdapter(Context context, List<ChooseCarResult.SelectTitleCar> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // A null list keeps the empty ArrayList, so the first getCount returns 0.
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        // update can store null, so the count falls back to 0 in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across updates.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with no parent, so the item layout's root layout parameters are
            // not applied.
            convertView = mInflater.inflate(R.layout.list_item_choose_car_result, null);
            viewHolder.resultCarLogo = (SimpleDraweeView) convertView.findViewById(R.id.result_car_logo);
            viewHolder.resultCarMonthPay = (TextView) convertView.findViewById(R.id.tx_result_car_monthpay);
            viewHolder.resultCarName = (TextView) convertView.findViewById(R.id.tx_result_car_name);
            viewHolder.resultCarPrice = (TextView) convertView.findViewById(R.id.tx_result_car_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (viewHolder != null && list != null) {
            final ChooseCarResult.SelectTitleCar selectTitleCar = list.get(position);
            if (selectTitleCar != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder("月供：" + selectTitleCar.getMonthlyPay() + "起");
                // The span runs from index 3, just after the three-character prefix "月供：", to one
                // before the end, just before "起". So only the amount is coloured. For example,
                // with a pay of "1200", the text "月供：1200起" has length 8, and the span covers
                // indices 3 to 7, which is "1200".
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 3, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.resultCarName.setText(selectTitleCar.getName());
                viewHolder.resultCarPrice.setText(selectTitleCar.getPrice());
                viewHolder.resultCarMonthPay.setText(builder);
                viewHolder.resultCarLogo.setImageURI(Uri.parse(selectTitleCar.getImgUrl()));
                // The listener is replaced on every bind, so a recycled row reports its current
                // position and car. A listener must be registered before rows are tapped.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position, selectTitleCar.getId());
                    }
                });
            }
        }
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView resultCarLogo;
        TextView resultCarName;
        TextView resultCarPrice;
        TextView resultCarMonthPay;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int ProId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void update(List<ChooseCarResult.SelectTitleCar> list) {
        // Only the reference is swapped; the caller has to call notifyDataSetChanged for the list
        // to redraw.
        this.list = list;
    }
}
