/*
 * Adapts a list of loan product records into rows inflated from list_product_item. getView reuses
 * a recycled row when one is passed in, reading its ViewHolder from the view's tag, and then fills
 * the row from the record at that position. The row is filled in sections: package and company
 * name, logo, instalment cost, monthly payment, subheading, up to three benefit slots, comment
 * score, application-type label and two feature tags. The optional sections have their visibility
 * set on every call, so a reused row does not keep a previous product's layout. update swaps the
 * backing list.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.ProductInfosBean;
import com.cyderix.newcar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailListViewAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and used to inflate each new row.
     */
    protected LayoutInflater mInflater;
    /**
     * Starts empty, so getCount returns 0 when the constructor receives null. It holds the
     * caller's list itself, not a copy.
     */
    private List<ProductInfosBean.ProductInfos> products = new ArrayList<>();
    /**
     * Used to read the colour resources for the application-type label.
     */
    protected Context mContext;

    /**
     * A null list leaves the empty default in place, so the adapter can be created before any data
     * exists.
     */
    public ProductDetailListViewAdapter(Context c, @Nullable List<ProductInfosBean.ProductInfos> products) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        if (products != null) {
            this.products = products;
        }
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so the product behind a row can only be read from
        // products inside this class.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for every position, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A holder is built only when a new row is inflated. It is stored in the view's tag so
        // that a recycled row skips the id lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_product_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ProductInfosBean.ProductInfos infos = products.get(position);
        // The name line needs both values. For example, package "A" and company "B" give "A（B）"
        // with full-width brackets. If either value is empty the text is set to "", which also
        // clears text left on a reused row.
        if (!TextUtils.isEmpty(infos.getPackageName())
                && !TextUtils.isEmpty(infos.getCompanyName())) {
            viewHolder.productPackageName.setText(infos.getPackageName() + "（" + infos.getCompanyName() + "）");
        } else {
            viewHolder.productPackageName.setText("");
        }

        viewHolder.productCompanyImg.setImageURI(Uri.parse(infos.getCompanyLogoUrl()));


        // The label prefix is always shown. The cost is appended only when present, so "3000"
        // gives "分期成本3000".
        if (!TextUtils.isEmpty(infos.getTotalCost())) {
            viewHolder.productTotalCost.setText("分期成本" + infos.getTotalCost());
        } else {
            viewHolder.productTotalCost.setText("分期成本");
        }
        // Removes every "元" from the monthly payment, so "2500元" is shown as "2500".
        viewHolder.productPrice.setText(infos.getMonthlyPayment().replace("元", ""));

        // The subheading view is set to GONE when there is no text, so it takes no space in the
        // row.
        if (!Utils.isStringNull(infos.getSubHeading())) {
            viewHolder.tv_subheading.setVisibility(View.VISIBLE);
            viewHolder.tv_subheading.setText(infos.getSubHeading());
        } else {
            viewHolder.tv_subheading.setVisibility(View.GONE);
        }


        // There are three benefit slots: discount, package and pay. A slot is shown only when both
        // the list size and the type at a fixed index match: index 0 must have type 1, index 1
        // type 2, and index 2 type 3. A mismatched type hides that slot instead of moving the
        // entry to another slot. For example, three entries with types 1, 3, 2 show only the
        // discount slot. When a slot's text is empty it is set to "".
        if (infos.getBenefitList() != null) {
            viewHolder.loanItemLine.setVisibility(View.VISIBLE);
            if (infos.getBenefitList().size() == 3) {
                //有3个福利点
                if (infos.getBenefitList().get(0).getBenefitType() == 1) {
                    viewHolder.loanDiscountLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(0).getBenefitText()))
                        viewHolder.loanDiscount.setText(infos.getBenefitList().get(0).getBenefitText());
                    else
                        viewHolder.loanDiscount.setText("");
                } else {
                    viewHolder.loanDiscountLayout.setVisibility(View.GONE);
                }

                if (infos.getBenefitList().get(1).getBenefitType() == 2) {
                    viewHolder.loanPackageLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(1).getBenefitText()))
                        viewHolder.loanPackage.setText(infos.getBenefitList().get(1).getBenefitText());
                    else
                        viewHolder.loanPackage.setText("");
                } else {
                    viewHolder.loanPackageLayout.setVisibility(View.GONE);
                }

                if (infos.getBenefitList().get(2).getBenefitType() == 3) {
                    viewHolder.loanPayLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(2).getBenefitText()))
                        viewHolder.loanPay.setText(infos.getBenefitList().get(2).getBenefitText());
                    else
                        viewHolder.loanPay.setText("");
                } else {
                    viewHolder.loanPayLayout.setVisibility(View.GONE);
                }
            } else if (infos.getBenefitList().size() == 2) {
                //有2个福利点
                viewHolder.loanPayLayout.setVisibility(View.GONE);
                // With two entries the pay slot has already been hidden, and only the discount and
                // package slots are checked.
                if (infos.getBenefitList().get(0).getBenefitType() == 1) {
                    viewHolder.loanDiscountLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(0).getBenefitText()))
                        viewHolder.loanDiscount.setText(infos.getBenefitList().get(0).getBenefitText());
                    else
                        viewHolder.loanDiscount.setText("");
                } else {
                    viewHolder.loanDiscountLayout.setVisibility(View.GONE);
                }

                if (infos.getBenefitList().get(1).getBenefitType() == 2) {
                    viewHolder.loanPackageLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(1).getBenefitText()))
                        viewHolder.loanPackage.setText(infos.getBenefitList().get(1).getBenefitText());
                    else
                        viewHolder.loanPackage.setText("");
                } else {
                    viewHolder.loanPackageLayout.setVisibility(View.GONE);
                }
            } else if (infos.getBenefitList().size() == 1) {
                //有1个福利点
                viewHolder.loanPackageLayout.setVisibility(View.GONE);
                viewHolder.loanPayLayout.setVisibility(View.GONE);
                // A single entry can only fill the discount slot; the package and pay slots have
                // already been hidden.
                if (infos.getBenefitList().get(0).getBenefitType() == 1) {
                    viewHolder.loanDiscountLayout.setVisibility(View.VISIBLE);
                    if (!Utils.isStringNull(infos.getBenefitList().get(0).getBenefitText()))
                        viewHolder.loanDiscount.setText(infos.getBenefitList().get(0).getBenefitText());
                    else
                        viewHolder.loanDiscount.setText("");
                } else {
                    viewHolder.loanDiscountLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty list, or one with more than three entries, hides all three slots and
                // the divider line, the same as a null list.
                viewHolder.loanPackageLayout.setVisibility(View.GONE);
                viewHolder.loanPayLayout.setVisibility(View.GONE);
                viewHolder.loanDiscountLayout.setVisibility(View.GONE);
                viewHolder.loanItemLine.setVisibility(View.GONE);
            }
        } else {
            viewHolder.loanPackageLayout.setVisibility(View.GONE);
            viewHolder.loanPayLayout.setVisibility(View.GONE);
            viewHolder.loanDiscountLayout.setVisibility(View.GONE);
            viewHolder.loanItemLine.setVisibility(View.GONE);
        }

        // A score of 0 shows the no-data label and hides the score layout. Any other value shows
        // the score and the comment count as text.
        if (infos.getCommentScore() == 0) {
            viewHolder.scoreNoData.setVisibility(View.VISIBLE);
            viewHolder.scoreLayout.setVisibility(View.GONE);
        } else {
            viewHolder.scoreNoData.setVisibility(View.GONE);
            viewHolder.scoreLayout.setVisibility(View.VISIBLE);
            viewHolder.score.setText(String.valueOf(infos.getCommentScore()));
            viewHolder.comment.setText(String.valueOf(infos.getCommentCount()));
        }

//        标签：严格1、一般2、宽松3
        viewHolder.loanTag1.setVisibility(View.INVISIBLE);
        viewHolder.loanTag2.setVisibility(View.INVISIBLE);
        viewHolder.loanTagLayout.setVisibility(View.VISIBLE);
        // Types 1, 2 and 3 each get their own label and colour. Any other value falls to the
        // default branch, which repeats type 2's label and colour.
        switch (infos.getApplicationType()) {
            case 1:
                viewHolder.applicationInformation.setText("严格");
                viewHolder.applicationInformation.setTextColor(mContext.getResources().getColor(R.color.color_background_EC5330));
                break;
            case 2:
                viewHolder.applicationInformation.setText("一般");
                viewHolder.applicationInformation.setTextColor(mContext.getResources().getColor(R.color.color_background_0089F0));
                break;
            case 3:
                viewHolder.applicationInformation.setText("宽松");
                viewHolder.applicationInformation.setTextColor(mContext.getResources().getColor(R.color.color_background_32AD67));
                break;
            default:
                viewHolder.applicationInformation.setText("一般");
                viewHolder.applicationInformation.setTextColor(mContext.getResources().getColor(R.color.color_background_0089F0));
        }
        // The tag layout stays visible if at least one feature text exists. A missing tag is set
        // to GONE, not INVISIBLE as in the reset, so it frees its space. For example, when only
        // the second text is present, tag1 is GONE and tag2 shows that text.
        if (!Utils.isStringNull(infos.getPackageFeatureIcon1()) || !Utils.isStringNull(infos.getPackageFeatureIcon2())) {
            viewHolder.loanTagLayout.setVisibility(View.VISIBLE);
            if (!Utils.isStringNull(infos.getPackageFeatureIcon1())) {
                viewHolder.loanTag1.setVisibility(View.VISIBLE);
                viewHolder.loanTag1.setText(infos.getPackageFeatureIcon1());
            } else {
                viewHolder.loanTag1.setVisibility(View.GONE);
            }
            if (!Utils.isStringNull(infos.getPackageFeatureIcon2())) {
                viewHolder.loanTag2.setVisibility(View.VISIBLE);
                viewHolder.loanTag2.setText(infos.getPackageFeatureIcon2());
            } else {
                viewHolder.loanTag2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.loanTagLayout.setVisibility(View.GONE);
        }
        // The row is returned with its holder still in the tag, so it can be reused on a later
        // call.
        return view;
    }

    /**
     * Replaces the list reference without telling the list view. The caller must call
     * notifyDataSetChanged for the rows to be redrawn.
     */
    public void update(List<ProductInfosBean.ProductInfos> products) {
        this.products = products;
    }

    static class ViewHolder {
        @Bind(R.id.product_company_img)
        SimpleDraweeView productCompanyImg;
        @Bind(R.id.product_package_name)
        TextView productPackageName;
        @Bind(R.id.score_no_data)
        TextView scoreNoData;
        @Bind(R.id.score)
        TextView score;
        @Bind(R.id.tv_subheading)
        TextView tv_subheading;
        @Bind(R.id.comment)
        TextView comment;
        @Bind(R.id.apply_count)
        TextView applyCount;
        @Bind(R.id.application_information)
        TextView applicationInformation;
        @Bind(R.id.loan_tag_1_text)
        TextView loanTag1;
        @Bind(R.id.loan_tag_2_text)
        TextView loanTag2;
        @Bind(R.id.loan_package)
        TextView loanPackage;
        @Bind(R.id.loan_pay)
        TextView loanPay;
        @Bind(R.id.loan_discount)
        TextView loanDiscount;
        @Bind(R.id.loan_package_layout)
        LinearLayout loanPackageLayout;
        @Bind(R.id.loan_pay_layout)
        LinearLayout loanPayLayout;
        @Bind(R.id.loan_discount_layout)
        LinearLayout loanDiscountLayout;
        @Bind(R.id.loan_tag_layout)
        LinearLayout loanTagLayout;
        @Bind(R.id.score_layout)
        LinearLayout scoreLayout;
        /**
         * Declared as a plain View because getView only changes its visibility, as the divider
         * shown above the benefit slots.
         */
        @Bind(R.id.loan_item_line)
        View loanItemLine;

        @Bind(R.id.product_agent_img)
        SimpleDraweeView productAgentImg;
        @Bind(R.id.product_agent)
        TextView productAgent;
        @Bind(R.id.product_total_cost_text)
        TextView productTotalCost;
        @Bind(R.id.product_price)
        TextView productPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
