/*
 * Shows the terms of one Filter as RecyclerView cells, each showing a term name, and reports a
 * tapped cell together with the filter's module id. The term list and the module id are taken from
 * the Filter in the constructor and replaced together by update. The caller must then call
 * notifyDataSetChanged.
 */
package com.cyderix.newcar.car.search_and_user_choose.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.car.search_and_user_choose.data.QuotationCarBrand;

import java.util.ArrayList;
import java.util.List;

public class QuotationFilterViewAdapter extends RecyclerView.Adapter<QuotationFilterViewAdapter.ViewHolder> {
    private Context           mContext;

    /**
     * Replaced in the constructor and in update by the Filter's term list, which getItemCount and
     * onBindViewHolder then read.
     */
    private List<QuotationCarBrand.TermList> lists = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Module id of the current filter, sent with every tap so the receiver knows which filter the
     * term belongs to.
     */
    private int moduleId;

    public QuotationFilterViewAdapter(Context context,QuotationCarBrand.Filter filter) {
        mContext = context;
        lists = filter.getTermList();
        moduleId =filter.getModuleId();
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final QuotationCarBrand.TermList termList = lists.get(position);

        // An empty or missing name clears the label so a recycled cell does not keep an older
        // term's text.
        if (!TextUtils.isEmpty(termList.getTermName())) {
            holder.mText.setText(termList.getTermName());
        }else {
            holder.mText.setText("");
        }

        // Each bind installs a listener that captures this position and term; mOnItemClickListener
        // must already be set, because it is called without a check.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position,moduleId,termList);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_quotation_filter, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Holds one cell's label and the clickable container that receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text)
        TextView mText;
        @Bind(R.id.text_layout)
        RelativeLayout  mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the term list and the module id together; it does not notify observers itself.
     */
    public void update(QuotationCarBrand.Filter filter) {
        lists = filter.getTermList();
        moduleId =filter.getModuleId();
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int moduleId, QuotationCarBrand.TermList termList);
    }
}
