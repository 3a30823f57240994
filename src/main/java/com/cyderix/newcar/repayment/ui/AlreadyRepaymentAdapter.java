/*
 * Turns a list of paid instalments into ListView rows, one row per item. Rows are recycled through
 * a ViewHolder kept in the view's tag. Each bind fills the period, amount, date and status texts
 * and hides the divider on the last row. Taps go to the OnItemClickListener set by the activity,
 * and update swaps in a new list that the caller must follow with notifyDataSetChanged.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;

import java.util.ArrayList;
import java.util.List;

public class AlreadyRepaymentAdapter extends BaseAdapter {

    /**
     * Starts empty, so a null list given to the constructor still yields zero rows.
     */
    private List<AlreadyRepayment> alreadyRepayments = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private ViewHolder viewHolder;
    private Context mContext;


    public AlreadyRepaymentAdapter(Context context, List<AlreadyRepayment> list) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        if(list !=null){
            alreadyRepayments = list;
        }
    }

    public int getCount() {
        // A null list, which update(null) can leave, reports zero rows.
        return alreadyRepayments != null ? alreadyRepayments.size() : 0;
    }

    public Object getItem(int position) {
        return alreadyRepayments.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder stored as the tag; a recycled row reuses the holder
        // already attached to it.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.list_item_already_repayment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AlreadyRepayment alreadyRepayment = alreadyRepayments.get(position);
        viewHolder.time.setText(String.valueOf(alreadyRepayment.getRepaymentDate()));
        // Reads as paid period over total; for example, periods 3 and loanPeriod 12 give "3/12期".
        viewHolder.stage.setText(alreadyRepayment.getRepaymentPeriods()+"/"+alreadyRepayment.getLoanPeriod()+"期");
        viewHolder.status.setText(alreadyRepayment.getRepaymentStatus());
        viewHolder.price.setText(String.valueOf(alreadyRepayment.getRepaymentAmount())+"元");

        // Visibility is set in both branches because a recycled row keeps its earlier state. With
        // three items, rows 0 and 1 show the divider and row 2 hides it.
        if(position == alreadyRepayments.size()-1){
            viewHolder.line.setVisibility(View.GONE);
        }else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each bind, so a recycled row reports its current position
        // and item, not those from its earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position,alreadyRepayment);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void update(List<AlreadyRepayment> list) {
        alreadyRepayments = list;
    }


    public static class ViewHolder {
        @Bind(R.id.stage)
        TextView stage;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.overdue)
        TextView overdue;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.line)
        View line;


        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,AlreadyRepayment data);
    }
}
