/*
 * Shows browsing-history rows in a RecyclerView: each row has the car name, a coloured price line
 * and the car series image, and its header reports taps through OnItemClickListener. The adapter
 * keeps the list it is given, not a copy, and reads its size and items directly.
 */
package com.cyderix.newcar.module.user.user_browsing_history;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import java.util.List;

public class BrowsingHistoryAdapter extends RecyclerView.Adapter<BrowsingHistoryAdapter.ViewHolder> {

    private List<BrowsingHistoryDB> browsingHistoryList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, int carId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView CarImg;
        private TextView carName, carMoney;
        private RelativeLayout comm_header;

        public ViewHolder(View view) {
            super(view);
            comm_header = (RelativeLayout) view.findViewById(R.id.comm_header);
            carName = (TextView) view.findViewById(R.id.loan_car_name);
            carMoney = (TextView) view.findViewById(R.id.loan_car_money_text);
            CarImg = (SimpleDraweeView) view.findViewById(R.id.loan_car_img);
            comm_header = (RelativeLayout) view.findViewById(R.id.comm_header);
        }
    }

    public BrowsingHistoryAdapter(List<BrowsingHistoryDB> browsingHistoryList) {
        this.browsingHistoryList = browsingHistoryList;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the activity only creates the adapter for a non-empty list.
        return browsingHistoryList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BrowsingHistoryDB historybean = browsingHistoryList.get(position);
        // Rows are reused, so missing text still sets an empty string to clear the previous row's
        // value.
        if (!Utils.isStringNull(historybean.getCarInfo())) {
            holder.carName.setText(historybean.getCarInfo());
        } else {
            holder.carName.setText("");
        }

        if (!Utils.isStringNull(historybean.getCarPriceText())) {
            // The price line is HTML: a black label followed by the price text and 万元 in red.
            holder.carMoney.setText(Html.fromHtml("<font " + "color=\"" + "#000000" + "\">" + "4S店平均报价" + "  " + "</font>" + "<font " + "color=\"" + "#ff0000" + "\">" + historybean.getCarPriceText() + "万元" + "</font>"));
        } else {
            holder.carMoney.setText("");
        }

        holder.CarImg.setImageURI(Uri.parse(historybean.getCarSerialImgUrl()));
        // The listener gets the position and car id captured at bind time; setOnItemClickListener
        // must have been called before any header is tapped.
        holder.comm_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position, historybean.getCarId());

            }
        });
    }

    @Override
    public BrowsingHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browsing_history, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void update(List<BrowsingHistoryDB> browsingHistoryList) {
        this.browsingHistoryList = browsingHistoryList;
    }

}
