/*
 * Shows past search keywords in a RecyclerView and reports row clicks. refreshData replaces the
 * held list in place and notifies the view. When a row is clicked, its holder resolves the current
 * adapter position through the RecyclerView saved in onAttachedToRecyclerView, then passes the
 * item to the listener. Clicks are dropped until both the RecyclerView and a listener are set.
 */
package com.cyderix.newcar.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.view.OnRecyclerItemClickListener;
import com.cyderix.sqllite.entity.HistorySearchDB;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistorySearchViewHolder> {
    /**
     * Starts empty; the list constructor replaces it with the caller's own list, which refreshData
     * and clear then modify in place.
     */
    private List<HistorySearchDB>              mHistorySearchList       = new ArrayList<>();
    /**
     * Saved when the adapter is attached; click handling needs it to map a row view back to its
     * position.
     */
    private RecyclerView                       mHistorySearchRecyclerView = null;
    private OnRecyclerItemClickListener<HistorySearchDB> mItemClickListener = null;


    public HistorySearchAdapter() {
    }

    public HistorySearchAdapter(List<HistorySearchDB> historySearchList) {
        mHistorySearchList = historySearchList;
    }

    /**
     * Empties the list in place and drops the click listener, so later clicks are ignored until a
     * new listener is set.
     */
    public void clear() {
        if (null != mHistorySearchList) {
            mHistorySearchList.clear();
        }
        if (null != mItemClickListener) {
            mItemClickListener = null;
        }
    }

    public HistorySearchDB getItem(int position) {
        if (null != mHistorySearchList) {
            // With 3 items, positions 0 to 2 return an item; -1 (RecyclerView.NO_POSITION) or 3
            // return null.
            if (position >= 0 && position <= getItemCount()-1) {
                return mHistorySearchList.get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mHistorySearchList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mHistorySearchRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(HistorySearchViewHolder holder, int position) {
        holder.mHistorySearchTextView.setText(mHistorySearchList.get(position).getKeyWord());
    }

    @Override
    public HistorySearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistorySearchViewHolder(LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(R.layout.layout_search_history_item, parent, false));
    }

    /**
     * A null argument is ignored; otherwise the contents are replaced in place, so a list handed
     * to the constructor changes too.
     */
    public void refreshData(List<HistorySearchDB> historySearchList) {
        if (null != historySearchList) {
            mHistorySearchList.clear();
            mHistorySearchList.addAll(historySearchList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener<HistorySearchDB> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class HistorySearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mHistorySearchTextView = null;

        public HistorySearchViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and this holder handles the click.
            itemView.setOnClickListener(this);
            mHistorySearchTextView = (TextView) itemView.findViewById(R.id.search_history_text_id);
        }

        @Override
        public void onClick(View v) {
            if (null != mHistorySearchRecyclerView && null != mItemClickListener) {
                // The position is resolved at click time, not at bind time, so it reflects the
                // current layout; getItem turns NO_POSITION into null, and that click is then
                // skipped.
                int _ChildPosition = mHistorySearchRecyclerView.getChildAdapterPosition(v);
                HistorySearchDB _HistorySearchDB = getItem(_ChildPosition);
                if (null != _HistorySearchDB) {
                    mItemClickListener.onItemClick(v, _ChildPosition, _HistorySearchDB);
                }
            }
        }
    }
}
