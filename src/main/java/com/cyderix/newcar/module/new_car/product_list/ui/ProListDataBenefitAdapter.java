/*
 * Fills the rows of the benefit list nested inside each plan row. getView inflates a row or reuses
 * one and caches its two text views in a BenefitHolder tag. It then writes an icon label and
 * background color chosen by the benefit's type, along with the benefit's text.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.utils.StrUtil;

import java.util.List;

/**
 * 优点列表
 */
public class ProListDataBenefitAdapter extends BaseAdapter {
    public class BenefitHolder{
        public View mConvertView;
        /** 优点图标 */
        public TextView mBenefitLogoView;
        /** 优点文字 */
        public TextView mBenefitTextView;
    }

    private List<ProListData.Benefit> mBenefits;

    /**
     * Keeps the given list by reference; null is allowed and gives zero rows, which
     * ProListDataAdapter uses to empty a recycled row's benefits.
     */
    public ProListDataBenefitAdapter(List<ProListData.Benefit> benefits){
        this.mBenefits = benefits;
    }

    @Override
    public int getCount() {
        return mBenefits != null && mBenefits.size() > 0 ?
                mBenefits.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mBenefits != null && mBenefits.size() > 0 ?
                mBenefits.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BenefitHolder benefitHolder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(YXCarLoanApp.getAppContext()).inflate(
                    R.layout.layout_prolist_data_benefits_item ,parent ,false);
            benefitHolder = new BenefitHolder();
            benefitHolder.mConvertView = convertView;
            benefitHolder.mBenefitLogoView = (TextView) convertView.findViewById(R.id.benefit_logo);
            benefitHolder.mBenefitTextView = (TextView) convertView.findViewById(R.id.benefit_text);
            convertView.setTag(benefitHolder);
        }else{
            benefitHolder = (BenefitHolder)convertView.getTag();
        }

        if(mBenefits != null && mBenefits.size() > 0){
            ProListData.Benefit benefit = mBenefits.get(position);
            // Only types 1 to 3 that also fall inside BENEFIT_LOGO_TEXT get an icon, using index
            // type - 1 into both the text and color arrays: type 3 shows BENEFIT_LOGO_TEXT[2] on
            // PRO_BENEFIT_COLORS[2]. Any other type gets empty text on a transparent background,
            // so no icon from an earlier item stays.
            if(benefit != null){
                // 设置优点图标
                if(benefit.getBenefitType() > 0
                        && benefit.getBenefitType() <= 3
                        && benefit.getBenefitType() <= BENEFIT_LOGO_TEXT.length){

                    // 设置优点图标ZHE的字符串
                    benefitHolder.mBenefitLogoView.setText(BENEFIT_LOGO_TEXT[benefit.getBenefitType() - 1]);
                    // 设置优点图标的背景颜色
                    benefitHolder.mBenefitLogoView.setBackgroundColor(
                            Color.parseColor(PRO_BENEFIT_COLORS[benefit.getBenefitType() - 1]));

                }else{
                    benefitHolder.mBenefitLogoView.setText("");
                    benefitHolder.mBenefitLogoView.setBackgroundColor(Color.TRANSPARENT);
                }

                // 设置优点的文字
                String benefitText = benefit.getBenefitText();
                if(!StrUtil.isEmpty(benefitText)){
                    benefitHolder.mBenefitTextView.setText(benefitText);
                }
            }
        }

        // In both branches the holder's root is the same view as convertView.
        return benefitHolder.mConvertView;
    }


    /** 优点图标的文本 */
    public static final String[] BENEFIT_LOGO_TEXT = YXCarLoanApp
            .getAppContext().getResources().getStringArray(R.array.prolist_data_Benefits);
    /** 优点图标的颜色 */
    public static final String[] PRO_BENEFIT_COLORS = YXCarLoanApp
            .getAppContext().getResources().getStringArray(R.array.pro_benefit_color);
}
