/*
 * Shows the details of one loan repayment period, with a button that dials a service number. The
 * order id, period, entry flag and isShow choice come from the hosting activity's intent extras,
 * or from saved state after recreation, and onSaveInstanceState writes them back. initData hands
 * the first three to a RepaymentDetailPresenter, which answers through updateRepaymentDetailInfo.
 * That method writes each field of the RepaymentDetail into a bound TextView.
 */
package com.cyderix.newcar.repayment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.repayment.contract.RepaymentDetailContract;
import com.cyderix.newcar.repayment.data.RepaymentDetail;
import com.cyderix.newcar.repayment.presenter.RepaymentDetailPresenter;
import com.cyderix.newcar.view.TitleView;

import java.text.DecimalFormat;

public class RepaymentDetailFragment extends BaseFragment implements RepaymentDetailContract.View {
    //TitleView
    @Bind(R.id.title_view) TitleView mTitleView;

    //当前应还
    @Bind(R.id.tv_should_pay) TextView tv_should_pay;
    //xxxx.xx元
    @Bind(R.id.tv_should_pay_money) TextView tv_should_pay_money;
    //xxxx/xx/xx至xxxx/xx/xx
    @Bind(R.id.tv_should_pay_date) TextView tv_should_pay_date;
    //第x期月供
    @Bind(R.id.tv_date) TextView tv_date;
    //xxxx.xx元
    @Bind(R.id.tv_money) TextView tv_money;
    //本金
    @Bind(R.id.tv_capital) TextView tv_capital;
    //利息
    @Bind(R.id.tv_interest) TextView tv_interest;
    //罚息利息之和
    @Bind(R.id.tv_punish_money) TextView tv_punish_money;
    //剩余未还本金
    @Bind(R.id.tv_remaining_money) TextView tv_remaining_money;

    //拨打电话
    @Bind(R.id.tv_phone) TextView tv_phone;

    /**
     * Created anew in each initData call and attached to this fragment as its view, so the
     * presenter's result comes back through updateRepaymentDetailInfo.
     */
    private RepaymentDetailPresenter presenter;

    private String yxOrderID;
    private String periods;
    private int enterflag;
    /**
     * Chooses the heading in updateRepaymentDetailInfo. true gives the generic current-due title;
     * false names the period number taken from the loaded detail.
     */
    private boolean isShow;

    /**
     * Formats amounts with exactly two decimals, so 3 becomes "3.00" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override protected int getLayoutId() {
        return R.layout.fragment_repayment_detail;
    }

    /**
     * Needs onCreateBundle to have filled yxOrderID, periods and enterflag first, because their
     * values are passed to the presenter as they stand at this call.
     */
    @Override protected void initData() {
        presenter = new RepaymentDetailPresenter();
        presenter.attachView(this);
        presenter.getRepaymentDetailInfo(yxOrderID, periods, enterflag);
    }

    @Override protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.paymemt_detail));
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);

        //拨打电话
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String phone = YXCarLoanApp.getAppContext().getString(R.string.repayment_detail_phone);
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // allows that only with the call-phone permission. Without it, startActivity
                // throws SecurityException, which is caught below, and the tap does nothing.
                Intent intentPhone = new Intent(Intent.ACTION_CALL);
                intentPhone.setData(Uri.parse("tel:" + phone));
                try {
                    startActivity(intentPhone);
                } catch (SecurityException e) {
                    //未授予拨打电话权限时忽略
                }
            }
        });
    }

    /**
     * Saved state takes priority over the intent, so values restored after recreation are kept. On
     * the intent path, missing extras fall back to an empty id, period "0", flag 0 and isShow
     * false.
     */
    @Override protected void onCreateBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            yxOrderID = savedInstanceState.getString("yxOrderID");
            periods = savedInstanceState.getString("periods");
            enterflag = savedInstanceState.getInt("enterflag");
            isShow = savedInstanceState.getBoolean("isShow");
        } else {
            Bundle bundle = getActivity().getIntent().getExtras();
            yxOrderID = bundle.getString("yxOrderID", "");
            periods = bundle.getString("periods", "0");
            enterflag = bundle.getInt("enterflag", 0);
            isShow = bundle.getBoolean("isShow", false);
        }
    }

    /**
     * The keys must match those read in onCreateBundle, or a recreated fragment would start with
     * null, zero or false values.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("yxOrderID", yxOrderID);
        outState.putString("periods", periods);
        outState.putInt("enterflag", enterflag);
        outState.putBoolean("isShow", isShow);
    }

    /**
     * 更新视图数据
     */
    @Override public void updateRepaymentDetailInfo(RepaymentDetail repaymentDetailInfo) {
        //当前应还(元)
        if (isShow) {
            tv_should_pay.setText("当前应还(元)");
        } else {
            // The heading takes the period from the loaded detail, not from the periods field; for
            // example, period 3 gives "第3期应还款(元)". The amount below is shown in its plain string
            // form, without df.
            tv_should_pay.setText("第" + repaymentDetailInfo.getRepaymentPeriods() + "期应还款(元)");
        }


        //xxxx.xx元
        tv_should_pay_money.setText(repaymentDetailInfo.getRepaymentAmount() + "");

        // Start and end dates are shown as the detail supplies them, joined by " 至 ". The monthly,
        // principal, interest, fine and remaining amounts that follow all pass through df, so each
        // has two decimals and a 元 suffix.
        tv_should_pay_date.setText(repaymentDetailInfo.getRepaymentStartDate() + " 至 " + repaymentDetailInfo.getRepaymentEndDate());

        //第x期月供
        tv_date.setText("第" + repaymentDetailInfo.getRepaymentPeriods() + "期月供:");

        //xxxx.xx元
        tv_money.setText(df.format(repaymentDetailInfo.getMonthly()) + "元");

        //本金
        tv_capital.setText("本金:  " + df.format(repaymentDetailInfo.getPrincipal()) + "元");
        //利息
        tv_interest.setText("利息:  " + df.format(repaymentDetailInfo.getInterest()) + "元");

        //罚息利息之和
        tv_punish_money.setText(df.format(repaymentDetailInfo.getFineInterest()) + "元");

        //剩余未还本金
        tv_remaining_money.setText(df.format(repaymentDetailInfo.getRemainingPrincipal()) + "元");


    }
}
