/*
 * Lists the extra fees of a prepayment as name: amount rows, recycling rows through a plain
 * ViewHolder kept in the row tag. The first row's fee is shown as given. Every later fee is parsed
 * and formatted to two decimals with 元 appended.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;

import java.text.DecimalFormat;
import java.util.List;

public class RepaymentDetailPrepaymentFragmentAdapter extends BaseAdapter {

    private List<RepaymentDetailPrepayment.OtherFeeListBean> otherFeeListBeans;
    private LayoutInflater mInflater;
    private Context        mContext;
    private ViewHolder viewHolder;
    /**
     * The 0.00 pattern always prints two decimals. For example, 12.5 becomes 12.50 and 3 becomes
     * 3.00.
     */
    private DecimalFormat  df      = null;

    public RepaymentDetailPrepaymentFragmentAdapter(Context context,List<RepaymentDetailPrepayment.OtherFeeListBean> otherFeeListBeans) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.df = new DecimalFormat("0.00");
        this.otherFeeListBeans = otherFeeListBeans;
    }


    @Override
    public int getCount() {
        return null != otherFeeListBeans ? otherFeeListBeans.size():0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are looked up once per inflated row and cached in the tag, so recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_prepayment, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_prepayment_type = (TextView)convertView.findViewById(R.id.tv_prepayment_type);
            viewHolder.tv_prepayment_money = (TextView)convertView.findViewById(R.id.tv_prepayment_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_prepayment_type.setText(otherFeeListBeans.get(position).getFeeItemName()+":");
        // Only the first fee is shown unparsed and without a unit. Fees in later rows must parse
        // as doubles, or Double.parseDouble throws NumberFormatException.
        if(position ==0){
            viewHolder.tv_prepayment_money.setText(otherFeeListBeans.get(position).getFee());

        }else {
            viewHolder.tv_prepayment_money.setText(df.format(Double.parseDouble(otherFeeListBeans.get(position).getFee()))+"元");

        }

        return convertView;
    }

    /**
     * Swaps the list without redrawing, so call notifyDataSetChanged afterwards. A null list shows
     * no rows.
     */
    public  void update(List<RepaymentDetailPrepayment.OtherFeeListBean> otherFeeListBeans){

        this.otherFeeListBeans = otherFeeListBeans;
    }

    class ViewHolder {
        private TextView tv_prepayment_type;
        private TextView tv_prepayment_money;
    }
}
