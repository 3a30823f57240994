/*
 * A LinearLayout that inflates the product detail card layout, binds the annotated fields to views
 * inside it and adds it as a child. It then fills the card from a NewCarProductDetails object.
 * Construction hides the score unit, comment label, discount row and requirement title before
 * attaching the card. updateCommonView reveals and sets the promotion, logo, name, score and
 * requirement views from the data passed in.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.content.Context;
import android.net.Uri;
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
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_details.data.NewCarProductDetails;
import com.cyderix.newcar.utils.Utils;

public class NewCarProductDetailsView extends LinearLayout {

    /**
     * The fields are package-private so the generated binder can assign them; they stay null until
     * initView calls ButterKnife.bind.
     */
    @Bind(R.id.product_company_img)
    SimpleDraweeView product_company_img;
    @Bind(R.id.product_package_name)
    TextView product_package_name;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.apply_count)
    TextView apply_count;
    @Bind(R.id.loan_application_information)
    TextView loan_application_information;
    @Bind(R.id.loan_application_information_title)
    TextView loan_application_information_title;
    @Bind(R.id.tv_fen)
    TextView tv_fen;
    @Bind(R.id.tv_comments)
    TextView tv_comments;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_shengyu)
    TextView tv_shengyu;
    @Bind(R.id.rl_discount)
    RelativeLayout rl_discount;
    /**
     * This is the inflated card. The binder searches it for ids, so the fields point into this
     * child rather than into the LinearLayout itself.
     */
    private View mMyView;
    private Context mContext;
    /**
     * Both constructors set mContext before calling initView, because initView inflates with it.
     * Views created in code and from XML therefore get the same content.
     */
    public  NewCarProductDetailsView(Context context){
        super(context);
        this.mContext = context;
        initView();
    }
    public NewCarProductDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the layout attributes on the XML root. The params
        // built on the next line decide its size instead: full width, with height wrapping the
        // content.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_car_product_details_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Binding must come before the visibility calls below, since they dereference the bound
        // fields.
        ButterKnife.bind(this, mMyView);
        // This is the state until updateCommonView runs. INVISIBLE views still take up space,
        // while the GONE discount row takes none.
        tv_fen.setVisibility(View.INVISIBLE);
        tv_comments.setVisibility(View.INVISIBLE);
        rl_discount.setVisibility(View.GONE);
        loan_application_information_title.setVisibility(View.INVISIBLE);
        addView(mMyView, params);

    }
    /**
     * The argument must be non-null because it is dereferenced at once. Views that a branch does
     * not touch keep whatever state earlier calls gave them.
     */
    public void updateCommonView(NewCarProductDetails newCarProductDetails) {
        // With a promotion on, the discount row is shown and tv_time gets the remaining time after
        // a fixed prefix. tv_shengyu is filled only when isPromotionRemainAmount is true;
        // otherwise it keeps its previous text.
        if (newCarProductDetails.isIsPromotion()) {
            if (newCarProductDetails.isPromotionRemainAmount()) {
                rl_discount.setVisibility(View.VISIBLE);
                // R.string.product_remain is used as a format string with a single string
                // argument. String.valueOf turns the amount into text before it is formatted.
                tv_shengyu.setText(String.format(YXCarLoanApp.getAppContext().getString(R.string.product_remain), String.valueOf(newCarProductDetails.getPromotionSurplusAmount())));
                tv_time.setText("距离结束仅剩：" + newCarProductDetails.getPromotionSurplusTime());
            } else {
                rl_discount.setVisibility(View.VISIBLE);
                tv_time.setText("距离结束仅剩：" + newCarProductDetails.getPromotionSurplusTime());
            }
        } else {
            rl_discount.setVisibility(View.GONE);
        }
        // When the URL check fails, the image view is not cleared and keeps any image set earlier.
        if (!Utils.isStringNull(newCarProductDetails.getCompanyLogoImageUrl())) {
            product_company_img.setImageURI(Uri.parse(newCarProductDetails.getCompanyLogoImageUrl()));
        }
        // The name shows only when both parts pass the check; for example, page name A and company
        // B give "A(B)". If either part fails, the text is emptied.
        if (Utils.isStringNull(newCarProductDetails.getPageShortName()) || Utils.isStringNull(newCarProductDetails.getCompanyShortCnName())) {
            product_package_name.setText("");
        } else {
            product_package_name.setText(newCarProductDetails.getPageShortName() + "(" + newCarProductDetails.getCompanyShortCnName() + ")");

        }
        // A score of exactly 0.0 counts as no rating. The view then shows the no-comment string at
        // size 12 with 1 dp of top padding, and the unit, count and comment label are removed from
        // the layout.
        if (newCarProductDetails.getCommentScore() == 0d) {
            score.setText(mContext.getResources().getString(R.string.nocomment));
            score.setPadding(0, Utils.dip2px(mContext, 1), 0, 0);
            score.setTextSize(12);
            score.setTextColor(mContext.getResources().getColor(R.color.color_font_333333));
            tv_fen.setVisibility(View.GONE);
            comment.setVisibility(View.GONE);
            tv_comments.setVisibility(View.GONE);
        } else {
            // This branch only changes the color, so padding and size set by an earlier zero-score
            // call remain. A score of 4.5 becomes "4.5" through string concatenation, and 4.0
            // becomes "4.0".
            tv_fen.setVisibility(View.VISIBLE);
            comment.setVisibility(View.VISIBLE);
            tv_comments.setVisibility(View.VISIBLE);
            score.setText(newCarProductDetails.getCommentScore() + "");
            comment.setText(newCarProductDetails.getCommentCount() + "");
            score.setTextColor(mContext.getResources().getColor(R.color.color_orange));
        }

        switch (newCarProductDetails.getRequirementType()) {
            //    1：严格   2：一般  3：宽松
            case 1:
                loan_application_information.setText("严格");
                loan_application_information.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 2:
                loan_application_information.setText("一般");
                loan_application_information.setTextColor(mContext.getResources().getColor(R.color.color_background_0089F0));
                break;
            case 3:
                loan_application_information.setText("宽松");
                loan_application_information.setTextColor(mContext.getResources().getColor(R.color.color_background_32AD67));
                break;
            // Any other requirement value, including 0, gets the same text and color as case 2.
            default:
                loan_application_information.setText("一般");
                loan_application_information.setTextColor(mContext.getResources().getColor(R.color.color_background_0089F0));
                break;
        }
        // The title starts out invisible in initView and is shown only once a requirement text has
        // been set above.
        loan_application_information_title.setVisibility(View.VISIBLE);
    }
}
