/*
 * Binds a list of ProductInfo loan plans to recycled list rows. getView inflates a row or reuses
 * one, caches its child views in a ProListDataHolder stored as the row's tag, and copies each item
 * field into those views. It resets every view that has no value, so a reused row shows nothing
 * from its previous item. Each row's submit button and phone area get a BtnOnClickListener holding
 * the row position and an action type. On click, that listener reads the item from the shared list
 * and forwards it to the ProListDataClickListener. updateData replaces the list and insertData
 * appends to it, and both trigger a redraw.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表的适配器
 */
public class ProListDataAdapter extends BaseAdapter {

    /**
     * 方案列表
     */
    public class ProListDataHolder {
        /**
         * Root of the inflated row, kept with its children; the holder is stored as this root's
         * tag so a recycled row skips the findViewById calls.
         */
        public View mConvertView;
        /**
         * 联系客服数量
         */
        public TextView mApplyCountView;
        /** logo图片  */
        public SimpleDraweeView mCompanyLogoView;
        /** 减首付  */
        public TextView mMinusDownPaymentView;
        /** Top图片*/
        public TextView mTopView;
        /** 方案名称和定向品牌 */
        public TextView mTitleView;
        /** 子标题 */
        public TextView mSubHeadingView;
        /** 融资类别 */
        public TextView mApplyInfoTypeView;
        /** 月供单位 */
        public TextView mMonthPayUnitView;
        /** 月供 */
        public TextView mMonthPayView;
        /** 总费用 */
        public TextView mTotalCostView;
        /** 标签特色的图片*/
        public TextView mPackageFeatureIcon1View;
        /** 标签特色的图片*/
        public TextView mPackageFeatureIcon2View;
        /** 优点列表*/
        public AbsListView mBenifitListView;
        /** 标签特色的分界线图片*/
        public View mBenifitListViewLine;
        /** 提交订单 */
        public TextView mSubmitOrderView;
        /** 咨询热线*/
        public RelativeLayout mCallPhoneView;

    }

    /**
     * Backing list read by getCount, getItem, getView and the click listeners; it starts as an
     * empty list so updateData and insertData can call clear and addAll on it directly.
     */
    private List<ProListData.ProductInfo> mProductInfoList= new ArrayList<>();

    /**
     * A non-null, non-empty list is kept by reference, not copied, so later updateData or
     * insertData calls change the caller's list too; null or empty input keeps the adapter's own
     * empty list.
     */
    public ProListDataAdapter(List<ProListData.ProductInfo> productInfoList){
        if(productInfoList != null && productInfoList.size() > 0){
            this.mProductInfoList = productInfoList;
        }
    }
    /**
     * The list stays empty until updateData or insertData supplies items.
     */
    public ProListDataAdapter(){

    }

    @Override
    public int getCount() {
        return mProductInfoList != null && mProductInfoList.size() > 0 ?
                mProductInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there are no items; otherwise position goes straight to List.get, so
        // it must be below getCount.
        return mProductInfoList != null && mProductInfoList.size() > 0 ?
                mProductInfoList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProListDataHolder proListDataHolder = null;
        // No view to recycle: inflate a row without attaching it (the list attaches it itself) and
        // look up each child once.
        if(convertView == null){
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).
                    inflate(R.layout.layout_prolist_list_item , parent ,false);
            proListDataHolder = new ProListDataHolder();
            proListDataHolder.mConvertView = convertView;
            proListDataHolder.mCompanyLogoView = (SimpleDraweeView) convertView.findViewById(R.id.company_logo_view);
            proListDataHolder.mMinusDownPaymentView = (TextView) convertView.findViewById(R.id.minus_down_payment_view);
            proListDataHolder.mTopView = (TextView) convertView.findViewById(R.id.is_Top_view);
            proListDataHolder.mTitleView = (TextView) convertView.findViewById(R.id.title_view);
            proListDataHolder.mSubHeadingView = (TextView) convertView.findViewById(R.id.subheading_view);
            proListDataHolder.mApplyInfoTypeView = (TextView) convertView.findViewById(R.id.apply_info_type);
            proListDataHolder.mMonthPayUnitView = (TextView) convertView.findViewById(R.id.month_pay_unit);
            proListDataHolder.mMonthPayView = (TextView) convertView.findViewById(R.id.month_pay);
            proListDataHolder.mTotalCostView = (TextView) convertView.findViewById(R.id.loan_total_cost);
            proListDataHolder.mPackageFeatureIcon1View = (TextView) convertView.findViewById(R.id.package_feature_Icon1);
            proListDataHolder.mPackageFeatureIcon2View = (TextView) convertView.findViewById(R.id.package_feature_Icon2);
            proListDataHolder.mBenifitListView = (AbsListView) convertView.findViewById(R.id.benefit_list_view);
            proListDataHolder.mBenifitListViewLine =  convertView.findViewById(R.id.benefit_list_view_line);
            proListDataHolder.mSubmitOrderView =  (TextView)convertView.findViewById(R.id.submit_order_view);
            proListDataHolder.mCallPhoneView = (RelativeLayout) convertView.findViewById(R.id.call_phone_view);
            convertView.setTag(proListDataHolder);
        }else{
            // Recycled row: its holder was stored as the tag when the row was first inflated.
            proListDataHolder = (ProListDataHolder)convertView.getTag();
        }

        // Listeners are replaced on every bind because a recycled row may now stand for another
        // position; type 1 is submit order and type 0 is call, matching the switch in
        // BtnOnClickListener.onClick.
        if(proListDataHolder != null){
            // 首先添加监听事件：提交订单，拨打电话
            proListDataHolder.mSubmitOrderView.setOnClickListener(new BtnOnClickListener(position , 1));

            proListDataHolder.mCallPhoneView.setOnClickListener(new BtnOnClickListener(position , 0));

            if(mProductInfoList != null && mProductInfoList.size() > 0){
                ProListData.ProductInfo productInfo = mProductInfoList.get(position);
                if(productInfo != null) {
                    // 公司名称的Logo
                    String companyLogoUrl = productInfo.getCompanyLogoUrl();
                    // With no logo URL, a null URI is set so a reused row does not keep the
                    // previous company's logo.
                    if (!StrUtil.isEmpty(companyLogoUrl)) {
                        // 设置公司名称图片
                        proListDataHolder.mCompanyLogoView.setImageURI(Uri.parse(companyLogoUrl));
                    } else {
                        proListDataHolder.mCompanyLogoView.setImageURI((Uri) null);
                    }

                    // 减首付
                    boolean isMinus = productInfo.getIsMinus();
                    proListDataHolder.mMinusDownPaymentView.setVisibility(isMinus ? View.VISIBLE : View.GONE);

                    // Top
                    boolean isTop = productInfo.getIsTop();
                    proListDataHolder.mTopView.setVisibility(isTop ? View.VISIBLE : View.GONE);

                    // 标题前缀内容和方案标题
                    String packageName = productInfo.getPackageName();
                    String companyName = productInfo.getCompanyName();
                    if (!StrUtil.isEmpty(packageName) && !StrUtil.isEmpty(companyName)) {
                        // TITLE is filled with the package name first and the company name second;
                        // if either is empty the whole title is blanked.
                        proListDataHolder.mTitleView.setText(String.format(TITLE, packageName, companyName));
                    } else {
                        proListDataHolder.mTitleView.setText("");
                    }

                    // 子标题
                    String subHeading = productInfo.getSubHeading();
                    // An empty subheading is hidden with GONE, so it takes no space in the row.
                    if (!StrUtil.isEmpty(subHeading)) {
                        proListDataHolder.mSubHeadingView.setVisibility(View.VISIBLE);
                        proListDataHolder.mSubHeadingView.setText(subHeading);
                    }else{
                        proListDataHolder.mSubHeadingView.setVisibility(View.GONE);
                    }

                    // 申请融资类别
                    int applicationType = productInfo.getApplicationType();

                    // Application types start at 1 while the arrays start at 0: type 2 shows
                    // APPLY_TYPE[1] in the color parsed from APPLY_TYPE_COLOR[1]. Zero or below
                    // clears the text but leaves whatever color the view last had.
                    if(applicationType > 0){
                        proListDataHolder.mApplyInfoTypeView.setText(APPLY_TYPE[applicationType - 1]);
                        proListDataHolder.mApplyInfoTypeView.setTextColor(Color.parseColor(APPLY_TYPE_COLOR[applicationType - 1]));
                    } else {
                        proListDataHolder.mApplyInfoTypeView.setText("");
                    }


                    // 月供单位
                    String monthlyPaymentUnit = productInfo.getMonthlyPaymentUnit();
                    // MONTH_PAY_UNIT and TOTAL_COST are format strings that take the raw value as
                    // their one argument; empty values blank the view.
                    if (!StrUtil.isEmpty(monthlyPaymentUnit)) {
                        proListDataHolder.mMonthPayUnitView.setText(String.format(MONTH_PAY_UNIT, monthlyPaymentUnit));
                    } else {
                        proListDataHolder.mMonthPayUnitView.setText("");
                    }

                    // 月供
                    String monthlyPayment = productInfo.getMonthlyPayment();
                    if (!StrUtil.isEmpty(monthlyPayment)) {
                        proListDataHolder.mMonthPayView.setText(monthlyPayment);
                    } else {
                        proListDataHolder.mMonthPayView.setText("");
                    }

                    // 总费用
                    String totalCost = productInfo.getTotalCost();
                    if (!StrUtil.isEmpty(totalCost)) {
                        proListDataHolder.mTotalCostView.setText(String.format(TOTAL_COST, totalCost));
                    } else {
                        proListDataHolder.mTotalCostView.setText("");
                    }

                    // 包特征图标1
                    String packageFeatureLoc1 = productInfo.getPackageFeatureIcon1();
                    if (!StrUtil.isEmpty(packageFeatureLoc1)) {
                        // A present feature label gets 6 pixels of side padding; an empty one
                        // drops to 0 padding so the empty tag takes no width. The second label
                        // follows the same rule.
                        proListDataHolder.mPackageFeatureIcon1View.setPadding(6 ,0 ,6 ,0);
                        proListDataHolder.mPackageFeatureIcon1View.setText( packageFeatureLoc1);
                    } else {
                        proListDataHolder.mPackageFeatureIcon1View.setPadding(0 ,0 ,0 ,0);
                        proListDataHolder.mPackageFeatureIcon1View.setText("");
                    }

                    // 包特征图标2
                    String packageFeatureLoc2 = productInfo.getPackageFeatureIcon2();
                    if (!StrUtil.isEmpty(packageFeatureLoc2)) {
                        proListDataHolder.mPackageFeatureIcon2View.setPadding(6 ,0 ,6 ,0);
                        proListDataHolder.mPackageFeatureIcon2View.setText( packageFeatureLoc2);
                    } else {
                        proListDataHolder.mPackageFeatureIcon2View.setPadding(0 ,0 ,0 ,0);
                        proListDataHolder.mPackageFeatureIcon2View.setText("");
                    }

                    // 方案的优点列表
                    List<ProListData.Benefit> benefits = productInfo.getBenefitList();

                    // With benefits, the divider is shown and a new benefit adapter is bound.
                    // Without them, an adapter over null (zero rows) replaces any list left on a
                    // recycled row, and the divider is hidden.
                    if(benefits != null && benefits.size() > 0){
                        proListDataHolder.mBenifitListViewLine.setVisibility(View.VISIBLE);
                        proListDataHolder.mBenifitListView.setAdapter(new ProListDataBenefitAdapter(benefits));
                    }else{
                        proListDataHolder.mBenifitListView.setAdapter(new ProListDataBenefitAdapter(null));
                        proListDataHolder.mBenifitListViewLine.setVisibility(View.GONE);
                    }

                }
            }
        }
        return convertView;
    }

    /**
     * Clears and refills the list in place, so a list adopted by the constructor is changed too;
     * null leaves the adapter empty, and notifyDataSetChanged makes the list rebind visible rows.
     */
    public void updateData(List<ProListData.ProductInfo> productInfoList){
        this.mProductInfoList.clear();
        if(productInfoList != null){
            this.mProductInfoList.addAll(productInfoList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the current items and redraws; existing positions keep their items, so
     * listeners already bound still point at the same entries.
     */
    public void insertData(List<ProListData.ProductInfo> productInfoList){
        this.mProductInfoList.addAll(productInfoList);
        this.notifyDataSetChanged();
    }

    /**
     * 获取集合的size
     * @return
     */
    public int listSize() {
        return mProductInfoList.size();
    }

    /**
     * Callback the host supplies for a row's buttons: callPhone receives the adviser's number and
     * extension, submitOrder receives the whole item.
     */
    public interface ProListDataClickListener{
        /**
         * 回调拨打电话
         */
        void callPhone(String phone ,String exTen );
        /**
         * 提交订单
         */
        void submitOrder(ProListData.ProductInfo productInfo);
    }

    /**
     * Captures position and action type at bind time; the item is looked up only at click time, so
     * it reflects the list as it is then. Type 0 calls, type 1 submits, any other type does
     * nothing.
     */
    private class BtnOnClickListener implements View.OnClickListener{
        private int mPosition = 0;
        private int mType = 0;
        public BtnOnClickListener(int position , int type){
            this.mPosition = position;
            this.mType = type;
        }
        @Override
        public void onClick(View v) {
            // Clicks are dropped when no callback is set, and a position no longer inside the
            // list, such as after updateData with fewer items, is ignored rather than read.
            if(mProListDataClickListener != null && mProductInfoList != null){
                if(mPosition >= mProductInfoList.size()){
                    return;
                }
                ProListData.ProductInfo productInfo = mProductInfoList.get(mPosition);
                switch (mType){
                    // Passes the CN400 number and extension taken from the item's adviser info.
                    case 0 :
                        // 拨打电话
                        mProListDataClickListener.callPhone(productInfo.getAdviserInfo().getCN400() ,
                                productInfo.getAdviserInfo().getExTen());
                        break;
                    case 1 :
                        // 提交订单
                        mProListDataClickListener.submitOrder(productInfo);
                        break;

                }


            }
        }
    }

    // 回调接口类
    private ProListDataClickListener mProListDataClickListener;

    /**
     * Listeners read this field only when clicked, so it may be set before or after rows are
     * bound; null silences both buttons.
     */
    public void setProListDataClickListener(ProListDataClickListener proListDataClickListener){
        this.mProListDataClickListener = proListDataClickListener;
    }


    boolean mIsReset = false;

    /** 申请类别 */
    public static final String[] APPLY_TYPE =  YXCarLoanApp
            .getAppContext().getResources().getStringArray(R.array.apply_type);

    /** 申请类别的颜色 */
    public static final String[] APPLY_TYPE_COLOR =  YXCarLoanApp
            .getAppContext().getResources().getStringArray(R.array.apply_type_color);

    /** 月供单位 */
    public static final String MONTH_PAY_UNIT = YXCarLoanApp
            .getAppContext().getString(R.string.prolist_item_month_pay_unit);
    /** 总费用 */
    public static final String TOTAL_COST = YXCarLoanApp
            .getAppContext().getString(R.string.prolist_item_total_cost);

    /**
     * Like the constants above, read from the application's resources once, when the class is
     * initialized; a format string with two arguments, package name then company name.
     */
    public static final String TITLE = YXCarLoanApp
            .getAppContext().getString(R.string.prolist_item_title);

}
