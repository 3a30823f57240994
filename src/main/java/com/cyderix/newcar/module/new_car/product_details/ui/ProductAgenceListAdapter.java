/*
 * Flattens a list of year sections into one list sequence for the pinned-section list view. Each
 * section contributes getItemCount rows, and the row at a section's start offset is drawn as a
 * pinned, disabled header. Every other row is a comma-separated model string of name, price and
 * carId. Each position lookup walks the sections and sums their counts. The row whose carId and
 * name match the current param is highlighted.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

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
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;
import com.cyderix.newcar.view.PinnedSectionListView;

import java.util.List;

/**
 * 意向车种的4s店使用
 */
public class ProductAgenceListAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Reassigned on each getView call for the row being drawn; it only carries state within that
     * call.
     */
    private ViewHolder viewHolder;
    private LayoutInflater mInflater;
    private List<ProductAgence.CarSelectorListBean> productAgenceYearList;
    /**
     * Type 0 is the year header and the only pinned type; type 1 is a model row.
     */
    private static final int TYPE_COUNT = 2;
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private String itemValue;
    private Context mContext;
    private Product4sParam param;
    private int carId;


    public ProductAgenceListAdapter(Context context, List<ProductAgence.CarSelectorListBean> yearList, Product4sParam param
            , int carId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        productAgenceYearList = yearList;
        this.param = param;
        this.carId = carId;
    }

    /**
     * Sum of all section counts; a null list gives 0 rows.
     */
    @Override
    public int getCount() {
        int size = 0;
        if (productAgenceYearList != null) {
            for (ProductAgence.CarSelectorListBean list : productAgenceYearList) {
                size += list.getItemCount();
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // With counts 3 and 4, position 4 skips the first section (relative 4 is not < 3) and
        // returns the second section's item 1; out-of-range positions return null.
        if (productAgenceYearList == null || position < 0 || position > getCount() - 1) {
            return null;
        }
        int sectionPosition = 0;
        for (ProductAgence.CarSelectorListBean list : productAgenceYearList) {
            int size = list.getItemCount();
            int relativePosition = position - sectionPosition;
            if (relativePosition < size) {
                return list.getItem(relativePosition);
            }
            sectionPosition += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header exactly when it equals a section's start offset: with counts 3
        // and 4, positions 0 and 3 are headers and 1, 2, 4, 5 and 6 are model rows. A null list
        // reports the header type.
        if (productAgenceYearList == null || position < 0 || position > getCount()) {
            return TYPE_CATEGORY_ITEM;
        }
        int itemType = TYPE_ITEM;
        int sectionPosition = 0;
        for (ProductAgence.CarSelectorListBean list : productAgenceYearList) {
            int size = list.getItemCount();
            if (position - sectionPosition == 0) {
                itemType = TYPE_CATEGORY_ITEM;
                break;
            } else {
                itemType = TYPE_ITEM;
            }
            sectionPosition += size;
        }
        return itemType;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches reset the background and text sizes because recycled views keep whatever
        // the previous row set.
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.list_product_year, null);
                }
                TextView view = (TextView) convertView.findViewById(R.id.header_text);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.comm_item_normal));
                view.setTextSize(13);
                // The header text is the section's first item plus a fixed suffix; a null item
                // shows the empty-content string at a larger size.
                itemValue = (String) getItem(position);
                if (itemValue != null) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(itemValue + "款");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    view.setText(spannableString);

                } else {
                    view.setTextSize(14);
                    view.setText(mContext.getResources().getString(R.string.product_agence_list_no_content));
                }
                break;
            case TYPE_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.list_product_kind, null);
                    viewHolder = new ViewHolder();
                    viewHolder.kindText = (TextView) convertView.findViewById(R.id.product_kind);
                    viewHolder.moneyText = (TextView) convertView.findViewById(R.id.product_money);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (getItem(position) != null) {
                    SpannableStringBuilder kindValue, moneyValue;
                    // The row string must have at least three comma fields, or the index lookups
                    // throw. Integer.valueOf throws on a non-numeric carId.
                    String[] details = ((String) getItem(position)).split(",");
                    kindValue = new SpannableStringBuilder(details[0]);
                    moneyValue = new SpannableStringBuilder(details[1] + "万");
                    // Highlight requires both the carId and the name to match param, so two models
                    // that share a carId highlight only the chosen name; the price keeps its
                    // default color here.
                    if (param != null && param.getAgenceName() != null && ((Integer.valueOf(details[2]) == carId) && details[0].equals(param.getAgenceName()))) {
                        convertView.setBackgroundColor(0xfff6f6f6);
                        kindValue.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, kindValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        viewHolder.moneyText.setTextSize(14);
                        viewHolder.kindText.setTextSize(15);
                    } else {
                        convertView.setBackgroundColor(0xffffffff);
                        kindValue.setSpan(new ForegroundColorSpan(Color.parseColor("#686868")), 0, kindValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        viewHolder.moneyText.setTextSize(13);
                        viewHolder.kindText.setTextSize(14);
                        moneyValue.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, moneyValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    viewHolder.kindText.setText(kindValue);
                    viewHolder.moneyText.setText(moneyValue);
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false because isEnabled varies by position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers report disabled, so clicks on them do not reach the activity's item listener.
        return getItemViewType(position) != TYPE_CATEGORY_ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    class ViewHolder {
        TextView kindText;
        TextView moneyText;
    }

    /**
     * Only swaps the references; the caller must call notifyDataSetChanged to redraw.
     */
    public void updateParam(List<ProductAgence.CarSelectorListBean> productAgenceYearList, Product4sParam param, int carId) {
        this.productAgenceYearList = productAgenceYearList;
        this.param = param;
        this.carId = carId;

    }
}
