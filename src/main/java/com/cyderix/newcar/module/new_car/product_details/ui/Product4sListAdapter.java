/*
 * Fills a ListView of 4S dealers for one car. Row 0 is an average-price entry and each later row
 * is one dealer from agence4s. getItem packs every row into a comma-joined label, price, id
 * string, and getView splits it back to fill two TextViews. getView highlights the row that
 * matches the dealer stored in param, but only when agenceProduct is the car param refers to.
 * updateParam swaps all three data sources at once.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.Product4s;
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.module.new_car.product_details.data.ProductAgence;

public class Product4sListAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater mInflater;
    private Product4s agence4s;
    /**
     * Holder for the row being filled. It is reassigned at the start of every getView call, so it
     * carries no state between rows.
     */
    private Product4sListAdapter.ViewHolder viewHolder = null;
    /**
     * The car this list belongs to. Highlighting applies only when its id equals the car id in
     * param.
     */
    private ProductAgence.CarSelectorListBean.CollectionListBean agenceProduct;
    private Product4sParam param;

    public Product4sListAdapter(Context mContext, ProductAgence.CarSelectorListBean.CollectionListBean agenceProduct,Product4s agence4s, Product4sParam param) {

        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.agence4s = agence4s;
        this.agenceProduct = agenceProduct;
        this.param = param;
    }

    @Override
    public int getCount() {

        // Adds one row for the average-price entry at position 0. When the dealer list is null the
        // count is 0, so the average row is hidden too. Example: 3 dealers give 4 rows.
        return agence4s.getProduct4sList() == null ? 0 : agence4s.getProduct4sList().size()+1;
    }

    @Override
    public Object getItem(int position) {

        if (position==0 && agence4s != null) {
            // The average row is encoded as label, price, 0 so it splits into the same three
            // fields as a dealer row. Its third field is the literal 0, not a dealer id.
            return agence4s.getAvgPriceTxt() +","+ agence4s.getAvgPrice()+",0";
        }
        if (position!=0 && agence4s.getProduct4sList() != null) {
            // Dealer rows are shifted by one to skip the average row. For example, position 2
            // reads list element 1 and yields the short name, the vendor price with the 万 unit
            // appended, and the dealer id, joined by commas.
            return agence4s.getProduct4sList().get(position-1).getDealerShortName() +","+ agence4s.getProduct4sList().get(position-1).getVendorPrice()+"万,"+agence4s.getProduct4sList().get(position-1).getDealerId();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row reuses the holder stored as its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            viewHolder = new Product4sListAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.list_product_4s, null);
            viewHolder.agence4sName = (TextView) convertView.findViewById(R.id.product_4s_name);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.product_4s_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Product4sListAdapter.ViewHolder) convertView.getTag();
        }
        if (viewHolder!=null && getItem(position)!=null) {
            // Splitting on commas recovers the fields packed by getItem: split[0] is the label,
            // split[1] the price text and split[2] the id.
            String[] split = ((String)getItem(position)).split(",");
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(split[0]);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(split[1]);
            // Text size here, and background and colours in each branch below, are set on every
            // call because a recycled row may still show a previous row's styling.
            viewHolder.agence4sName.setTextSize(14);
            viewHolder.moneyText.setTextSize(14);
            // Selection highlighting applies only when this list is for the car recorded in param.
            // The two ids are compared with ==.
            if(agenceProduct!=null && param!=null && agenceProduct.getId() == param.getCarId()) {
                // A row is highlighted when it is the average row and its label equals the stored
                // dealer short name, or when its third field equals the stored dealer id. Example:
                // with dealer id 12 stored, the item ending in ,12 gets the light grey background.
                if((position==0 && split[0].equals(param.getDealerShortName())) || split[2].equals(param.getDealerId())) {
                    convertView.setBackgroundColor(0xfff6f6f6);
                    spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    convertView.setBackgroundColor(0xffffffff);
                    spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#686868")), 0, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                convertView.setBackgroundColor(0xffffffff);
                spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#686868")), 0, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6402")), 0, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.agence4sName.setText(spannableStringBuilder1);
            viewHolder.moneyText.setText(spannableStringBuilder2);
        }

        return convertView;
    }

    /**
     * Caches the two TextViews found once per inflated row.
     */
    class ViewHolder {
        TextView agence4sName;
        TextView moneyText;
    }

    /**
     * Replaces the data sources without notifying the list. The caller must call
     * notifyDataSetChanged before the row count and visible rows reflect the new data.
     */
    public void updateParam(ProductAgence.CarSelectorListBean.CollectionListBean agenceProduct,Product4s agence4s,Product4sParam param) {
        this.agence4s = agence4s;
        this.agenceProduct = agenceProduct;
        this.param = param;
    }
}
