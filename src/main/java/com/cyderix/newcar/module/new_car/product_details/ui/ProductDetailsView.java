/*
 * A LinearLayout that inflates the product-details layout into itself and fills the child views
 * from a Product. Either constructor stores the context and calls initView, which inflates the
 * layout, binds the annotated fields through ButterKnife and adds the inflated tree as the only
 * child. After that, update can be called any number of times. update shows or hides the optional
 * rows, the divider, the score block and the tag row depending on which product values are empty
 * or zero.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.product_details.data.Product;
import com.cyderix.newcar.utils.Utils;

public class ProductDetailsView extends LinearLayout {
    @Bind({R.id.product_company_img})
    SimpleDraweeView productCompanyImg;
    @Bind({R.id.product_package_name})
    TextView productPackageName;
    @Bind({R.id.score_no_data})
    TextView scoreNoData;
    @Bind({R.id.score})
    TextView score;
    @Bind({R.id.comment})
    TextView comment;
    @Bind({R.id.apply_count})
    TextView applyCount;
    @Bind({R.id.loan_application_information})
    TextView loanApplicationInformation;
    @Bind({R.id.loan_tag_1_text})
    TextView loanTag1;
    @Bind({R.id.loan_tag_2_text})
    TextView loanTag2;
    @Bind({R.id.loan_package})
    TextView loanPackage;
    @Bind({R.id.loan_pay})
    TextView loanPay;
    @Bind({R.id.loan_discount})
    TextView loanDiscount;
    @Bind({R.id.loan_package_layout})
    LinearLayout loanPackageLayout;
    @Bind({R.id.loan_pay_layout})
    LinearLayout loanPayLayout;
    @Bind({R.id.loan_discount_layout})
    LinearLayout loanDiscountLayout;
    @Bind({R.id.score_layout})
    LinearLayout scoreLayout;
    @Bind({R.id.loan_tag_layout})
    LinearLayout loanTagLayout;
    @Bind({R.id.loan_item_line})
    View loanItemLine;

    /**
     * Root of the inflated layout, held as the single child that initView adds.
     */
    private View mMyView;
    private Context mContext;

    public ProductDetailsView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root means the root's own layout attributes are not applied, so
        // its size comes from the parameters built next: full width, with height wrapping the
        // content.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_details, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding must happen before update runs, because every field it fills is read there.
        // Lookups happen inside mMyView, not in this view.
        ButterKnife.bind(this, mMyView);
        addView(mMyView, layoutParams);
    }

    public ProductDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void update(Product product) {
        // Both parts must be non-empty, so a name "A" and company "B" give "A(B)". If either is
        // empty the text is left as it was, including text from an earlier product.
        if (!TextUtils.isEmpty(product.getPageShortName()) && !TextUtils.isEmpty(product.getCompanyShortCnName())) {
            productPackageName.setText(product.getPageShortName() + "(" + product.getCompanyShortCnName() + ")");
        }
        // The count is concatenated unchanged before a fixed suffix, so a count of 12 shows as 12
        // followed by that suffix.
        applyCount.setText(product.getPackageLoanApplyCount() + "人申请");
        productCompanyImg.setImageURI(Uri.parse(product.getCompanyLogoImageUrl()));
        // Each of the three optional rows is GONE when its value is empty according to
        // Utils.isStringNull, so the row takes no space. Otherwise the row is shown with that
        // value.
        if (Utils.isStringNull(product.getPackageGifts())) {
            loanPackageLayout.setVisibility(View.GONE);
        } else {
            loanPackageLayout.setVisibility(View.VISIBLE);
            loanPackage.setText(product.getPackageGifts());
        }
        if (Utils.isStringNull(product.getPackageOffset())) {
            loanPayLayout.setVisibility(View.GONE);
        } else {
            loanPayLayout.setVisibility(View.VISIBLE);
            loanPay.setText(product.getPackageOffset());
        }
        if (Utils.isStringNull(product.getPackageDiscount())) {
            loanDiscountLayout.setVisibility(View.GONE);
        } else {
            loanDiscountLayout.setVisibility(View.VISIBLE);
            loanDiscount.setText(product.getPackageDiscount());
        }

        // The divider uses INVISIBLE rather than GONE, so it keeps its space in the layout when
        // all three rows are hidden. A single non-empty value makes it visible.
        if (Utils.isStringNull(product.getPackageGifts())
                && Utils.isStringNull(product.getPackageOffset())
                && Utils.isStringNull(product.getPackageDiscount())) {
            loanItemLine.setVisibility(View.INVISIBLE);
        } else {
            loanItemLine.setVisibility(View.VISIBLE);
        }

        // A score of zero is treated as no rating: the placeholder shows, and the score block with
        // its comment count is hidden.
        if (product.getCommentScore()==0) {
            scoreNoData.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
        } else {
            scoreNoData.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            score.setText(String.valueOf(product.getCommentScore()));
            comment.setText(String.valueOf(product.getCommentCount()));
        }
        // The tag block below overrides these resets in every case except when both icons are
        // empty. In that case the tags stay INVISIBLE inside a row that is then GONE.
        loanTag1.setVisibility(INVISIBLE);
        loanTag2.setVisibility(INVISIBLE);
        loanTagLayout.setVisibility(View.VISIBLE);

        // Types 1, 2 and 3 map to three different labels. Any other value, such as 0, falls back
        // to the same label as type 2.
        switch (product.getRequirementType()) {
            case 1:
                loanApplicationInformation.setText("严格");
                break;
            case 2:
                loanApplicationInformation.setText("一般");
                break;
            case 3:
                loanApplicationInformation.setText("宽松");
                break;
            default:
                loanApplicationInformation.setText("一般");
                break;
        }
        // tag
        if (Utils.isStringNull(product.getPackageFeatureIcon1())
                && Utils.isStringNull(product.getPackageFeatureIcon2())) {
            loanTagLayout.setVisibility(View.GONE);
        } else {
            loanTagLayout.setVisibility(View.VISIBLE);
            // Each tag is shown with its own text only when that value is non-empty, and is GONE
            // otherwise, so a lone tag leaves no gap where the other would be.
            if(!Utils.isStringNull(product.getPackageFeatureIcon1())) {
                loanTag1.setVisibility(VISIBLE);
                loanTag1.setText(product.getPackageFeatureIcon1());
            }else{
                loanTag1.setVisibility(GONE);
            }

            if(!Utils.isStringNull(product.getPackageFeatureIcon2())){
                loanTag2.setVisibility(VISIBLE);
                loanTag2.setText(product.getPackageFeatureIcon2());
            }else{
                loanTag2.setVisibility(GONE);
            }
        }
    }
}
