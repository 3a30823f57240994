/*
 * Feeds a list view with one row per order amount entry, each row showing the pay item name,
 * preferential content and payment amount. Rows are inflated once and then recycled through a
 * holder stored as the row's tag. updateParam swaps the whole backing list.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;

import java.util.List;

/**
 * 贷款管理详情中优惠内容适配器
 */
public class BenefitAdapter extends BaseAdapter {

    private List<LoanManageDetails.OrderAmountInfo> orderAmountInfoList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Holder for the row being bound. It is reassigned on every getView call, so it only reflects
     * the last row handled.
     */
    private ViewHolder viewHolder = null;

    public BenefitAdapter(Context context, List<LoanManageDetails.OrderAmountInfo> orderAmountInfoList) {
        this.orderAmountInfoList = orderAmountInfoList;
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return this.orderAmountInfoList == null ? 0 : this.orderAmountInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list has been set.
        return this.orderAmountInfoList != null ? this.orderAmountInfoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle. A fresh row is inflated, its three
        // text views are looked up once, and they are kept in a holder set as the row's tag, so
        // reused rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_loan_details_list_insurance, null);
            viewHolder = new ViewHolder();
            viewHolder.mBenefitNameContentTx = (TextView) convertView.findViewById(R.id.benefit_name_content_tx);
            viewHolder.mBenefitNameTime = (TextView) convertView.findViewById(R.id.benefit_name_time);
            viewHolder.mBenefitNameMoney = (TextView) convertView.findViewById(R.id.benefit_name_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With a null list the row is returned without setting any text.
        if (viewHolder != null && orderAmountInfoList != null) {
            viewHolder.mBenefitNameContentTx.setText(orderAmountInfoList.get(position).getPayItemName());
            viewHolder.mBenefitNameTime.setText(orderAmountInfoList.get(position).getPreferentialContent());
            viewHolder.mBenefitNameMoney.setText(orderAmountInfoList.get(position).getPaymentAmount());
        }
        return convertView;
    }

    /**
     * 更新数据
     */
    public void updateParam(List<LoanManageDetails.OrderAmountInfo> orderAmountInfoList) {
        // Only the reference is swapped; nothing here tells the list to redraw.
        this.orderAmountInfoList = orderAmountInfoList;
    }
    

    class ViewHolder {
        private TextView mBenefitNameContentTx;
        private TextView mBenefitNameTime;
        private TextView mBenefitNameMoney;
    }
}
