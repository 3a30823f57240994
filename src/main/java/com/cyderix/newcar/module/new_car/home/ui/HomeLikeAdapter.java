/*
 * Fills the rows of a car list on the home page from HomeLike.ResultData beans, one row per bean.
 * Each row shows the series name, a product label made of the package and company names, the
 * monthly payment and the repayment period, and it loads the car photo from its URL. A tap passes
 * the position, the car series id and the product id to the listener set through
 * setOnItemClickListener. update replaces the list, and the caller then calls
 * notifyDataSetChanged.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;
import com.cyderix.newcar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： 新车-首页-猜你喜欢-适配器
 */
public class HomeLikeAdapter extends BaseAdapter {

    /**
     * The constructor, and later update, replace this starting empty list with the caller's list.
     */
    private List<HomeLike.ResultData> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;


    public HomeLikeAdapter(List<HomeLike.ResultData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Every bean gets a row, with no cap, unlike HomeConditionViewAdapter.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View root = convertView;
        ViewHolder holder;
        if (null == root) {
            // A new row is inflated against the parent without being attached, so the list's
            // layout params apply. Its holder is stored as the tag for reuse.
            root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_like, parent, false);
            holder = new ViewHolder(root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) root.getTag();

        }

        // Only the last row hides the divider. For example, with 5 rows, position 4 hides it and
        // positions 0 to 3 show it. Both branches set visibility because rows are recycled.
        if (list.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        final HomeLike.ResultData info = list.get(position);

        // Clearing the text when Utils.isStringNull reports the name stops a recycled row from
        // showing an old series name.
        if (Utils.isStringNull(info.getCarSeriesName())) {
            holder.carName.setText("");
        } else {
            holder.carName.setText(info.getCarSeriesName());
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (info.getCarSerialMinPrice() != 0) {
            stringBuilder.append(info.getCarSerialMinPrice() + "万");
            stringBuilder.append("-");
        }
        if (info.getCarSerialMaxPrice() != 0) {
            stringBuilder.append(info.getCarSerialMaxPrice() + "万");
        }

        if (info.getCarSerialMinPrice() == 0 && info.getCarSerialMaxPrice() == 0) {
            holder.carMoney.setText("");
        }

        // The package name comes first and the company name follows in parentheses, and each part
        // is left out when Utils.isStringNull reports it. For example, package A with company B
        // gives "A(B)", and only company B gives "(B)".
        StringBuilder productBuilder = new StringBuilder();
        if (!Utils.isStringNull(info.getPackageName())) {
            productBuilder.append(info.getPackageName());
        }
        if (!Utils.isStringNull(info.getCompanyName())) {
            productBuilder.append("(" + info.getCompanyName() + ")");
        }

        holder.carFinancialProducts.setText(productBuilder.toString());

        // carMoney ends up showing the monthly payment string exactly as given, or an empty
        // string.
        if (Utils.isStringNull(info.getMonthlySupply())) {
            holder.carMoney.setText("");
        } else {
            holder.carMoney.setText(info.getMonthlySupply());
        }


        if (Utils.isStringNull(info.getRepaymentPeriod())) {
            holder.carMonth.setText("");
        } else {
            // For example, a repayment period of "36" shows as "x36期".
            holder.carMonth.setText("x" + info.getRepaymentPeriod() + "期");
        }
        // With an empty URL the call is skipped, and the photo view keeps whatever image it last
        // showed.
        if (!TextUtils.isEmpty(info.getCarImgageUrl())) {
            holder.carPhoto.setImageURI(Uri.parse(info.getCarImgageUrl()));
        }


        // The listener is replaced on every bind, so a recycled row reports the ids of its current
        // bean.
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position, info.getCarSeriesId(), info.getProductId());

            }
        });
        return root;
    }

    public class ViewHolder {

        @Bind(R.id.car_name)
        TextView carName;
        @Bind(R.id.car_financial_products)
        TextView carFinancialProducts;
        @Bind(R.id.car_money)
        TextView carMoney;
        @Bind(R.id.car_month)
        TextView carMonth;
        @Bind(R.id.line)
        FrameLayout line;
        @Bind(R.id.car_photo)
        SimpleDraweeView carPhoto;
        @Bind(R.id.home_like_list_layout)
        RelativeLayout likeView;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position, int carSeriesId, int productId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void update(List<HomeLike.ResultData> list) {
        // Only the reference is replaced. The caller must call notifyDataSetChanged for the list
        // to redraw.
        this.list = list;

    }
}
