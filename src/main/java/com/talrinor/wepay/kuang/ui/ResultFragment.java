/*
 * Builds the payment result page from PayInfo.payState. When a state is present, it picks a
 * success or error icon by page name and shows the title and optional description. It then handles
 * four outcomes: pay success, pay fail, set-password success and set-password fail. For each it
 * logs a tracking event and arranges the buttons. Finishing goes to PageCloseListener and setting
 * a password to PageNavigateListener, both created with this fragment. Without payState, the
 * layout is returned exactly as inflated.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;

public class ResultFragment extends BaseFragment {
    // 付款结果图片
    private ImageView resultImage = null;
    // 付款结果文字
    private TextView resultText = null;
    // 付款结果提示文字
    private TextView tipText = null;
    // 付款金额布局
    private ViewGroup payAmountLayout = null;
    // 付款金额文字
    private TextView payAmountText = null;
    // 左按钮
    private Button leftButton = null;
    /**
     * Shown only for a pay success with actionEnabled, where it is wired to setPwdClickListener.
     */
    private Button setPwdButton;
    // 右按钮
    private Button rightButton = null;
    // 付款信息
    private PayInfo payInfo = null;
    // 完成结果页面的按钮监听
    private View.OnClickListener finishClickListener = new PageCloseListener(
            this);
    /**
     * Only setPwdButton uses this listener.
     */
    private View.OnClickListener setPwdClickListener = new PageNavigateListener(
            this);

    /**
     * 对类进行初始化，对各控件进行赋值
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // uiData must be a PayInfo before the view is created.
        payInfo = (PayInfo) uiData;
        View view = inflater.inflate(ResourceIdUtil
                .layoutOf("wepay_fragment_result"), container, false);
        // Without payState, none of the views below are looked up or changed.
        if (payInfo.payState != null) {
            resultImage = ((ImageView) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_img_result")));
            resultText = ((TextView) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_txt_result")));
            tipText = ((TextView) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_txt_tip")));
            payAmountLayout = ((ViewGroup) view.findViewById(ResourceIdUtil.idOf("wepay_result_layout_pay_amount")));
            payAmountText = ((TextView) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_txt_pay_amount")));
            leftButton = ((Button) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_btn_left")));
            setPwdButton = ((Button) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_btn_set_pwd")));
            rightButton = ((Button) view.findViewById(ResourceIdUtil
                    .idOf("wepay_result_btn_right")));
            // pageName in paymentInfo decides both the icon and the button set below.
            PageInfo pageInfo = payInfo.payState.paymentInfo;
            // Pay success and set-password success share the success icon, and the three fail
            // kinds share the error icon. Any other page name keeps the layout's default image.
            if ((PageNames.isPaySuccess(pageInfo.pageName))
                    || (PageNames.isSetPwdSuccess(pageInfo.pageName))) {
                resultImage.setImageDrawable(getResources()
                        .getDrawable(
                                ResourceIdUtil.drawableOf("wepay_icon_success")));
            } else if ((PageNames.isPayFail(pageInfo.pageName))
                    || (PageNames.isSetPwdFail(pageInfo.pageName))
                    || (PageNames.isSignFail(pageInfo.pageName))) {
                resultImage.setImageDrawable(getResources().getDrawable(
                        ResourceIdUtil.drawableOf("wepay_icon_error")));
            }
            resultText.setText(pageInfo.resultTitle);
            // The tip row shows only for a non-empty description; a null or empty one hides it.
            if (!TextUtils.isEmpty(pageInfo.resultDesc)) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(pageInfo.resultDesc);
            } else {
                tipText.setVisibility(View.GONE);
            }
            // Only one of these branches runs. A page name that matches none of them leaves all
            // buttons as the layout defines them.
            if (PageNames.isPaySuccess(pageInfo.pageName)) {
                String buryName = getString(ResourceIdUtil.stringOf("wepay_bury_pay_success"));
                String bizToken = payInfo.bizToken;
                AppConfig.trackEvent(buryName, payInfo.sessionKey);
                // With actionEnabled, a pay success offers setting a password. The left button
                // hides, the set-password button appears, and the right button becomes Finish.
                // Otherwise only the left button shows, labelled Finish.
                if (pageInfo.actionEnabled) {
                    leftButton.setVisibility(View.GONE);
                    SpannableString ss = SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_set_paypwd")));
                    setPwdButton.setText(ss);
                    setPwdButton.setOnClickListener(setPwdClickListener);
                    setPwdButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    // setText with an int looks the string up as a resource id.
                    rightButton.setText(ResourceIdUtil.stringOf("wepay_finish"));
                    rightButton.setOnClickListener(finishClickListener);
                } else {
                    setPwdButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);
                    // The hidden right button also loses its listener, so only the left button can
                    // close the page.
                    rightButton.setOnClickListener(null);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText(ResourceIdUtil.stringOf("wepay_finish"));
                    leftButton.setOnClickListener(finishClickListener);
                }
            } else if (PageNames.isPayFail(pageInfo.pageName)) {
                String buryName = getString(ResourceIdUtil.stringOf("wepay_bury_pay_fail"));
                String bizToken = payInfo.bizToken;
                AppConfig.trackEvent(buryName, payInfo.sessionKey);
                setPwdButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                rightButton.setOnClickListener(null);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(ResourceIdUtil.stringOf("wepay_back"));
                leftButton.setOnClickListener(finishClickListener);
            } else if (PageNames.isSetPwdSuccess(pageInfo.pageName)) {
                String buryName = getString(ResourceIdUtil.stringOf("wepay_bury_set_pwd_success"));
                String bizToken = payInfo.bizToken;
                AppConfig.trackEvent(buryName, payInfo.sessionKey);
                setPwdButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                rightButton.setOnClickListener(null);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(ResourceIdUtil.stringOf("wepay_finish"));
                leftButton.setOnClickListener(finishClickListener);
            } else if (PageNames.isSetPwdFail(pageInfo.pageName)) {
                String buryName = getString(ResourceIdUtil.stringOf("wepay_bury_set_pwd_fail"));
                String bizToken = payInfo.bizToken;
                AppConfig.trackEvent(buryName, payInfo.sessionKey);
                setPwdButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                rightButton.setOnClickListener(null);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(ResourceIdUtil.stringOf("wepay_back"));
                leftButton.setOnClickListener(finishClickListener);
            }

        }
        return view;
    }
}
