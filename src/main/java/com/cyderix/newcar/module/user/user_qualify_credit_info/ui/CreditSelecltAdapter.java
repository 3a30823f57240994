/*
 * Shows each CreditBaseInfo's name as a row in a list. The row whose order number matches the
 * current selection gets the selected color, and every other row is black. The owning screen
 * builds the adapter with a list and an order number, and later swaps both in through updateParam.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;

import java.util.ArrayList;
import java.util.List;

public class CreditSelecltAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private int orderNumber;
    /**
     * Holds only the holder of the row most recently bound. getView reassigns it on every call, so
     * it carries no state from one row to the next.
     */
    private ViewHolder viewHolder;
    private List<CreditBaseList.CreditBaseInfo> creditBaseInfoList = new ArrayList<CreditBaseList.CreditBaseInfo>();

    class ViewHolder {
        TextView mCreditSelectInfo;
    }

    public CreditSelecltAdapter(Context mContext, List<CreditBaseList.CreditBaseInfo> creditBaseInfoList, int orderNumber) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.creditBaseInfoList = creditBaseInfoList;
        this.orderNumber = orderNumber;
    }

    @Override
    public int getCount() {
        return creditBaseInfoList == null ? 0 : creditBaseInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item's name rather than the item itself. getView casts it back to String for
        // the row text.
        return creditBaseInfoList != null ? creditBaseInfoList.get(position).getName() : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_credit_select_item, null);
            viewHolder.mCreditSelectInfo = (TextView) convertView.findViewById(R.id.credit_select_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The color is set on every bind, not only when a row is inflated, because a recycled row
        // keeps the color of the item it last showed. For example, with orderNumber 3, the item
        // whose orderNum is 3 gets selected_4s_product and every other row gets color_black.
        if (viewHolder != null && creditBaseInfoList != null) {
            if (creditBaseInfoList.get(position).getOrderNum()==orderNumber) {
                viewHolder.mCreditSelectInfo.setTextColor(mContext.getResources().getColor(R.color.selected_4s_product));
            } else {
                viewHolder.mCreditSelectInfo.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
            viewHolder.mCreditSelectInfo.setText((String) getItem(position));
        }
        return convertView;
    }

    /**
     * Replaces the data and the selection without redrawing. Callers follow it with
     * notifyDataSetChanged so the rows repaint with the new highlight.
     */
    public void updateParam(List<CreditBaseList.CreditBaseInfo> creditBaseInfoList,int orderNumber) {
        this.creditBaseInfoList = creditBaseInfoList;
        this.orderNumber=orderNumber;
    }
}
