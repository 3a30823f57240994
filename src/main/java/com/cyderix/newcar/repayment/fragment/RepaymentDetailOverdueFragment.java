/*
 * Shows one repayment period's details together with its fine-interest and overdue items. It has a
 * button that dials a service number and a row that opens details for the overdue period. Order
 * id, period, entry flag and isShow come from the activity's intent extras or from saved state,
 * and onSaveInstanceState stores them again. initData passes the first three to a
 * RepaymentDetailPresenter, whose answer arrives in updateRepaymentDetailInfo. That method fills
 * the summary rows, up to two fine-interest rows and, when an overdue entry exists, the overdue
 * section and its click target.
 */
package com.cyderix.newcar.repayment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.repayment.contract.RepaymentDetailContract;
import com.cyderix.newcar.repayment.data.RepaymentDetail;
import com.cyderix.newcar.repayment.presenter.RepaymentDetailPresenter;
import com.cyderix.newcar.repayment.ui.RepaymentDetailActivity;
import com.cyderix.newcar.view.TitleView;

import java.text.DecimalFormat;

public class RepaymentDetailOverdueFragment extends BaseFragment
        implements RepaymentDetailContract.View {
    //TitleView
    @Bind(R.id.title_view) TitleView mTitleView;

    //客服电话
    @Bind(R.id.tv_phone) TextView tv_phone;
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
    //第一条罚息明细
    @Bind(R.id.tv_punish_money_1) TextView tv_punish_money_1;
    //第二条罚息明细
    @Bind(R.id.tv_punish_money_2) TextView tv_punish_money_2;
    //逾期期数
    @Bind(R.id.tv_overdue) TextView tv_overdue;
    //逾期日期
    @Bind(R.id.tv_overdue_date) TextView tv_overdue_date;
    //逾期应还金额
    @Bind(R.id.tv_overdue_money) TextView tv_overdue_money;
    //还款状态
    @Bind(R.id.tv_overdue_money_tip) TextView tv_overdue_money_tip;
    //剩余未还本金
    @Bind(R.id.tv_remaining_money) TextView tv_remaining_money;

    /**
     * The row holding the overdue entry. It becomes clickable only after an update that carries at
     * least one overdue entry.
     */
    @Bind(R.id.rl_overdue) RelativeLayout rl_overdue;
    @Bind(R.id.iv_next) ImageView mIvNext;

    private RepaymentDetailPresenter presenter;

    private String yxOrderID;
    private String periods;
    private int enterflag;
    /**
     * Chooses the heading in updateRepaymentDetailInfo. true shows the generic current-due title;
     * false shows the loaded period number.
     */
    private boolean isShow;

    /**
     * Two fixed decimals for every formatted amount, so 56.7 becomes "56.70" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override protected int getLayoutId() {
        return R.layout.fragment_repayment_detail_overdue;
    }

    /**
     * Depends on onCreateBundle having already set yxOrderID, periods and enterflag, since their
     * values are read here and sent to the presenter.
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

                // ACTION_CALL places the call directly and needs the call-phone permission.
                // Without it, startActivity throws SecurityException, which is caught below, so
                // the tap does nothing.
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
     * Saved state takes priority so recreated fragments keep their values. From the intent, absent
     * extras become an empty id, period "0", flag 0 and isShow false.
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
     * Uses the same four keys that onCreateBundle reads; changing one side alone would lose that
     * value on recreation.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("yxOrderID", yxOrderID);
        outState.putString("periods", periods);
        outState.putInt("enterflag", enterflag);
        outState.putBoolean("isShow", isShow);
    }

    /**
     * repaymentDetail is final because the rl_overdue listener below reads it when tapped, after
     * this method has returned.
     */
    @Override public void updateRepaymentDetailInfo(final RepaymentDetail repaymentDetail) {
        //当前应还
        if (isShow) {
            tv_should_pay.setText("当前应还(元)");
        } else {
            // The period comes from the loaded detail, so period 3 gives "第3期应还款(元)". The amount
            // on the next line is shown in its plain string form, without df.
            tv_should_pay.setText("第" + repaymentDetail.getRepaymentPeriods() + "期应还款(元)");
        }
        //xxxx.xx元
        tv_should_pay_money.setText(repaymentDetail.getRepaymentAmount() + "");

        //第x期月供
        tv_date.setText("第" + repaymentDetail.getRepaymentPeriods() + "期月供:");

        //xxxx/xx/xx至xxxx/xx/xx
        tv_should_pay_date.setText(repaymentDetail.getRepaymentStartDate()
                + " 至 "
                + repaymentDetail.getRepaymentEndDate());
        //xxxx.xx元
        tv_money.setText(df.format(repaymentDetail.getMonthly()) + "元");

        //本金
        tv_capital.setText("本金:  " + df.format(repaymentDetail.getPrincipal()) + "元");
        //利息
        tv_interest.setText("利息:  " + df.format(repaymentDetail.getInterest()) + "元");

        //罚息利息之和
        tv_punish_money.setText(df.format(repaymentDetail.getFineInterest()) + "元");

        //第一条罚息明细
        if (repaymentDetail.getFineInterestList() != null
                && repaymentDetail.getFineInterestList().size() > 0) {
            // Each detail row reads the period and amount of one list entry and puts the period
            // over 12. An entry with period 3 and amount 56.7 shows "3/12:  56.70元". With a null
            // or empty list, the row keeps whatever text the layout gave it.
            tv_punish_money_1.setText(repaymentDetail.getFineInterestList()
                    .get(0)
                    .getRepaymentPeriods()
                    + "/12:"
                    + "  "
                    + df.format(repaymentDetail.getFineInterestList().get(0).getRepaymentAmount())
                    + "元");
        }
        //第二条罚息明细
        if (repaymentDetail.getFineInterestList() != null
                && repaymentDetail.getFineInterestList().size() > 1) {
            // Needs a second entry, hence size above 1. Entries past the second are not shown
            // anywhere.
            tv_punish_money_2.setText(repaymentDetail.getFineInterestList()
                    .get(1)
                    .getRepaymentPeriods()
                    + "/12:"
                    + "  "
                    + df.format(repaymentDetail.getFineInterestList().get(1).getRepaymentAmount())
                    + "元");
        }

        // Only the first overdue entry is used. With a null or empty list the whole block is
        // skipped, so the overdue rows, the remaining principal and the row's click listener all
        // stay as the layout left them.
        if (repaymentDetail.getOverDueFineList() != null
                && repaymentDetail.getOverDueFineList().size() > 0) {
            //逾期期数
            tv_overdue.setText(repaymentDetail.getOverDueFineList().get(0).getRepaymentPeriods() + "/12期");
            // The text is the entry's date, two spaces, then the overdue day count in parentheses;
            // with 5 days it ends in "  (逾期5天)".
            SpannableString str =
                    new SpannableString(repaymentDetail.getOverDueFineList()
                            .get(0)
                            .getRepaymentDate()
                            + "  (逾期"
                            + repaymentDetail.getOverDueFineList()
                            .get(0)
                            .getOverDueDays()
                            + "天)");
            // Colours characters 0 to 9 black while the rest keeps the TextView's own colour.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge.
            str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //逾期日期
            tv_overdue_date.setText(str);
            //逾期应还金额
            tv_overdue_money.setText(
                    "￥" + df.format(repaymentDetail.getOverDueFineList()
                            .get(0)
                            .getRepaymentAmount()) + "元");
            //还款状态
            tv_overdue_money_tip.setText(repaymentDetail.getOverDueFineList()
                    .get(0)
                    .getRepaymentStatus());
            //剩余未还本金
            tv_remaining_money.setText(df.format(repaymentDetail.getRemainingPrincipal()) + "元");

            // The listener is replaced on every update that has an overdue entry, so a tap always
            // uses the latest repaymentDetail.
            rl_overdue.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Opens the detail activity again for the overdue entry's period, passed as a
                    // string, with enterflag 0 and isShow false. The new screen therefore shows
                    // the per-period heading. yxOrderID is read when the row is tapped, not when
                    // the listener is set.
                    RepaymentDetailActivity.openActivity(getActivity(),
                            yxOrderID,
                            repaymentDetail.getOverDueFineList()
                                    .get(0)
                                    .getRepaymentPeriods() + "",
                            0,
                            false);
                }
            });
        }
    }
}
