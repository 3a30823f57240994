/*
 * Feeds a ListView with unpaid repayment bills. Each row shows the due date, the period as
 * current/total, the amount and the status, and overdue rows are marked red. Rows are recycled
 * through a ViewHolder kept in the view's tag, and ButterKnife binds its views. The total period
 * count arrives as the stage string in the constructor or in update, and is only used to build the
 * period label. Row clicks go to the listener set by setOnItemClickListener, with the position and
 * the bill, so that listener must be set before any row is tapped.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RepaymentAdapter extends BaseAdapter {

    /**
     * Starts empty so that a null list passed to the constructor still yields zero rows. Update
     * may later replace it with null, which getCount also treats as zero rows.
     */
    private List<Repayment.ViewNoRepaymentBillListBean> noRepaymentBillListBeen = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Total number of periods, printed after the slash in each period label.
     */
    private String        stage = "";
    private ViewHolder viewHolder;

    private  OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position,Repayment.ViewNoRepaymentBillListBean viewNoRepaymentBillListBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public RepaymentAdapter(Context context, List<Repayment.ViewNoRepaymentBillListBean> noRepaymentBillListBeen,String stage ) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        if(null != noRepaymentBillListBeen){
            this.noRepaymentBillListBeen  = noRepaymentBillListBeen;
        }
        this.stage=stage;
    }

    @Override
    public int getCount() {
        return null != noRepaymentBillListBeen ? noRepaymentBillListBeen.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return noRepaymentBillListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its holder in its tag, so views are bound only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_repayment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final  Repayment.ViewNoRepaymentBillListBean noRepaymentBillListBean = noRepaymentBillListBeen.get(position);
        viewHolder.time.setText(String.valueOf(noRepaymentBillListBean.getRepaymentDate()));
        // Built even for rows that are not overdue, where it is then hidden. For example, 5
        // overdue days gives （逾期5天.
        viewHolder.overdue.setText(String.valueOf("（逾期"+ noRepaymentBillListBean.getOverdueDays() +"天"));
        // Zero overdue days hides the overdue text with INVISIBLE, so it keeps its space in the
        // row, and colours the status grey instead of red.
        if(0 == noRepaymentBillListBean.getOverdueDays()){
            viewHolder.overdue.setVisibility(View.INVISIBLE);
            viewHolder.status.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_font_333333));
        }else {
            viewHolder.overdue.setVisibility(View.VISIBLE);
            viewHolder.status.setTextColor(YXCarLoanApp.getAppContext().getResources().getColor(R.color.color_repayment_red));
        }
        // period 99 marks the final balloon payment
        if(99 == noRepaymentBillListBean.getRepaymentPeriods()){
            viewHolder.next.setVisibility(View.INVISIBLE);
            viewHolder.newPrice.setVisibility(View.VISIBLE);
            viewHolder.price.setVisibility(View.GONE);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.newPrice.setText(Utils.money(noRepaymentBillListBean.getRepaymentAmount())+"元");
            viewHolder.stage.setText("尾款");
        }else {
            viewHolder.next.setVisibility(View.VISIBLE);
            viewHolder.newPrice.setVisibility(View.GONE);
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.status.setVisibility(View.VISIBLE);
            // For example, period 3 with stage "12" shows 3/12期.
            viewHolder.stage.setText(noRepaymentBillListBean.getRepaymentPeriods() + "/"+stage+"期");
            viewHolder.status.setText(noRepaymentBillListBean.getRepaymentStatus());
            viewHolder.price.setText(String.valueOf( noRepaymentBillListBean.getRepaymentAmount()+"元"));
        }

        // A new listener is set on every bind, so a recycled row reports its current position and
        // bill, not those of the row it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position,noRepaymentBillListBean);
            }
        });

        return convertView;
    }

    /**
     * Replaces the list and the total without redrawing. The caller has to call
     * notifyDataSetChanged for the rows to change.
     */
    public  void update(List<Repayment.ViewNoRepaymentBillListBean> noRepaymentBillListBeen,String stage){

        this.noRepaymentBillListBeen = noRepaymentBillListBeen;
        this.stage=stage;

    }

    public static  class ViewHolder {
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
        @Bind(R.id.next)
         ImageView next;
        @Bind(R.id.new_price)
         TextView newPrice;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
