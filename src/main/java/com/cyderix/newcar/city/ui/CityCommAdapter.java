/*
 * Grid cells of the hot and history cities in CityCommView: one bordered, centred city name per
 * cell; a tap reports the cell's position and city to the OnItemClickListener. update swaps the
 * list; the view then calls notifyDataSetChanged.
 */
package com.cyderix.newcar.city.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.city.data.CityList;

import java.util.List;

public class CityCommAdapter extends RecyclerView.Adapter<CityCommAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as zero items.
     */
    private List<CityList.City> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CityList.City city);
    }

    public CityCommAdapter(List<CityList.City> list) {
        mList = list;
    }

    /**
     * Only replaces the reference, so RecyclerView sees the new size only after
     * notifyDataSetChanged; a caller that skips it keeps the old rows bound.
     */
    public void update(List<CityList.City> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Builds each cell in code, sized in dp through the density: at density 2.0 the cell is 64 px
     * high with 10 px margins, a 2 px border and 4 px corners. At 0.75 the border would cast to 0
     * px, so Math.max keeps it at 1 px.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density));
        int margin = (int) (5 * density);
        params.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, (int) density), Color.parseColor("#dddddd"));
        border.setCornerRadius(2 * density);
        textView.setBackgroundDrawable(border);
        return new ViewHolder(textView);
    }

    /**
     * The click listener is set again on every bind, so a recycled cell reports the position and
     * city captured at its latest bind, not those of the item it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CityList.City city = mList.get(position);
        final int pos = position;
        holder.text.setText(city.getCityName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos, city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The item view is the TextView itself, so text and itemView are the same object and no child
     * lookup is needed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
