/*
 * Feeds a list of benefit entries to a list view, with the first row using one layout and every
 * later row using another. Each row shows the entry's price with a leading minus sign in orange.
 * Rows are recycled through the tag-held view holders, and the data can be swapped with
 * updateParam.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;

import java.util.List;

public class MinusAdapter extends BaseAdapter {
    /**
     * These view-type ids are returned by getItemViewType and select the layout and holder used in
     * getView.
     */
    private static final int FIRST_ITEM = 0;
    private static final int OTHER_LINE_ITEM = 1;
    private static final int TYPE_COUNT = 2;


    private LayoutInflater mInflater;
    private SpannableStringBuilder spannableStringBuilder;

    private List<LoanManageDetails.PurchaseCarInfoList.BenefitInfo> benefitInfo;
    /**
     * These holders are shared fields rather than locals, so getView points them at the current
     * row's holder each time it runs.
     */
    private ViewHolder1 viewHolder1 = null;
    private ViewHolder2 viewHolder2 = null;
    private Context mContext;


    public MinusAdapter(Context context, List<LoanManageDetails.PurchaseCarInfoList.BenefitInfo> benefitInfoList) {
        this.benefitInfo = benefitInfoList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return benefitInfo == null ? 0 : benefitInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return benefitInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to FIRST_ITEM and every later in-range position maps to OTHER_LINE_ITEM.
        // Positions 0, 1 and 2 give 0, 1, 1. A null list or an out-of-range position also yields
        // FIRST_ITEM.
        return (benefitInfo != null && position >= 0 && position <= getCount() - 1 && position != 0) ? OTHER_LINE_ITEM : FIRST_ITEM;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int viewType = getItemViewType(position);
        if (view == null) {
            switch (viewType) {
                case FIRST_ITEM:
                    // The layout is inflated with no parent and is tagged with its holder for
                    // reuse.
                    view = mInflater.inflate(R.layout.layout_redpaper_minus_item, null);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.minusFirstTaxMoney = (TextView) view.findViewById(R.id.minus_first_tax_money);
                    viewHolder1.minusFirstTaxTitle = (TextView) view.findViewById(R.id.minus_first_tax_title);
                    view.setTag(viewHolder1);
                    break;
                case OTHER_LINE_ITEM:
                    view = mInflater.inflate(R.layout.layout_no_redpaper_minus_item, null);
                    viewHolder2 = new ViewHolder2();
                    viewHolder2.minusOtherTaxMoney = (TextView) view.findViewById(R.id.minus_other_tax_money);
                    viewHolder2.minusOtherTaxTitle = (TextView) view.findViewById(R.id.minus_other_tax_title);
                    view.setTag(viewHolder2);


                    break;
            }
        } else {
            switch (viewType) {
                case FIRST_ITEM:
                    // The tag is cast by the type of the current position, so a recycled view must
                    // come from a row of the same type.
                    viewHolder1 = (ViewHolder1) view.getTag();
                    break;
                case OTHER_LINE_ITEM:
                    viewHolder2 = (ViewHolder2) view.getTag();
                    break;
            }
        }
        // A fresh builder per row means a row whose benefit price is null gets empty text, which
        // clears old text from a recycled view.
        spannableStringBuilder = new SpannableStringBuilder();
        //优惠金额前加负号, 以橙色显示
        if (benefitInfo.get(position).getBenefitPrice() != null) {
            // The null test uses getBenefitPrice, but the text shown comes from getPrice. For
            // example, a price of 500 shows as -500 with the orange span covering the whole
            // string.
            String builder = "-" + benefitInfo.get(position).getPrice();
            spannableStringBuilder = new SpannableStringBuilder(builder);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        switch (viewType) {
            case FIRST_ITEM:
                // The builder is always non-null at this point, so the money text is always set.
                // The title views are never written here.
                if (spannableStringBuilder != null) {
                    viewHolder1.minusFirstTaxMoney.setText(spannableStringBuilder);
                }
                break;
            case OTHER_LINE_ITEM:
                if (spannableStringBuilder != null) {
                    viewHolder2.minusOtherTaxMoney.setText(spannableStringBuilder);
                }
                break;
        }

        return view;
    }

    /**
     * Only the list reference is replaced here, so the caller must call notifyDataSetChanged for
     * the rows to redraw.
     */
    public void updateParam(List<LoanManageDetails.PurchaseCarInfoList.BenefitInfo> benefitInfo) {
        this.benefitInfo = benefitInfo;
    }

    class ViewHolder1 {
        private TextView minusFirstTaxMoney;
        private TextView minusFirstTaxTitle;
    }

    class ViewHolder2 {
        private TextView minusOtherTaxMoney;
        private TextView minusOtherTaxTitle;
    }
}
