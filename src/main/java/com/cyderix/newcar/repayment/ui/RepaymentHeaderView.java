/*
 * Shows the summary header of the repayment screen. It displays the amount due this period with
 * its due date or a paid-off note, the loan total, the counts of total, paid, unpaid and overdue
 * periods, and the amount already repaid. initView inflates the layout into this LinearLayout and
 * binds it with ButterKnife. update fills the header from a Repayment and keeps that object for
 * the details click. Each click handler forwards to RepaymentActivity only when the view's context
 * is that activity; in any other context, clicks do nothing.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.module.new_car.home.ui.NewCarButtonView;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.utils.Utils;

public class RepaymentHeaderView extends LinearLayout {

    private View mMyView;

    @Bind(R.id.repayment_title)
     TextView             repaymentTitle;
    @Bind(R.id.money)
     TextView             money;
    @Bind(R.id.limit_text)
     TextView             limit;
    @Bind(R.id.total_loan)
     TextView             totalLoan;
    @Bind(R.id.all_stage)
     TextView             allStage;
    @Bind(R.id.already_stage)
     TextView             alreadyStage;
    @Bind(R.id.not_stage)
     TextView             notStage;
    @Bind(R.id.overdue_stage)
     TextView             overdueStage;
    @Bind(R.id.already)
     TextView             already;
    @Bind(R.id.no_repayment)
     TextView             noRepayment;
    @Bind(R.id.money_button)
     NewCarButtonView     moneyButton;
    @Bind(R.id.advance_details_layout)
     RelativeLayout       advanceDetailsLayout;
    @Bind(R.id.details_layout)
     LinearLayout         detailsLayout;
    private Context            mContext;
    /**
     * Empty placeholder until update supplies the real data, so a details click before the first
     * update reads this default.
     */
    private Repayment   repayment = new Repayment();

    public RepaymentHeaderView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public RepaymentHeaderView(Context context,AttributeSet attrs ) {
        super(context,attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and added at full width and wrapped height. Binding must come
        // before the two view calls below, because they use bound fields.
        mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_repayment_header, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //绑定控件
        ButterKnife.bind(this, mMyView);
        repaymentTitle.setVisibility(View.GONE);
        moneyButton.setText("在线还款");
        addView(mMyView, params);
    }

    @OnClick(R.id.money_button)
    void OnMoneyButton() {

        if (null != mContext && mContext instanceof RepaymentActivity) {
            ((RepaymentActivity) mContext).openRepayment();
        }
    }
    @OnClick(R.id.advance_details_layout)
    void OnAdvanceDetailsLayout() {

        if (null != mContext && mContext instanceof RepaymentActivity) {
            ((RepaymentActivity) mContext).openAdvanceDetails();
        }
    }


    @OnClick(R.id.already_layout)
    void OnAlreadyLayout() {
        if (null != mContext && mContext instanceof RepaymentActivity) {
            ((RepaymentActivity) mContext).openAlready();
        }
    }
    @OnClick(R.id.details_layout)
    void OnDetailsLayout( ) {

        if (null != mContext && mContext instanceof RepaymentActivity) {
            RepaymentActivity repaymentActivity = ((RepaymentActivity) mContext);
            // The second argument is 1 when the loan is overdue and 0 otherwise. These are the
            // same values RepaymentDetailActivity uses to choose its overdue or regular detail
            // fragment.
            if (repayment.isIsOverdue()) {
                repaymentActivity.openDetails(String.valueOf(repayment.getCurPeriod()), 1,true);
            }else {

                repaymentActivity.openDetails(String.valueOf(repayment.getCurPeriod()), 0,true);
            }

        }
    }




    /**
     * The amount strings read here are parsed with Double.parseDouble, so each must be a number;
     * "0" and "0.00" both count as zero.
     */
    public void update(Repayment repayment) {

        this.repayment = repayment;

        if (repayment.isIsOverdue()){

            repaymentTitle.setVisibility(View.VISIBLE);
            repaymentTitle.setText(repayment.getOverdueTipInfo());

        }else {

            repaymentTitle.setVisibility(View.GONE);

        }
        // A zero amount due means the period is paid. The details link is then hidden with
        // INVISIBLE, keeping its space, and the limit text shows the paid-off note instead of the
        // due date.
        if(0 == Double.parseDouble(repayment.getCurShdRepaymentAmount())){

            moneyButton.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.INVISIBLE);
            limit.setText("本期已还清");

        }else {

            moneyButton.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
            limit.setText("还款日 "+ repayment.getCurShdRepaymentDate());

        }

        // The advance details entry shows only while some amount is still unpaid.
        if(0 == Double.parseDouble(repayment.getNoRepaymentAmount())){

            advanceDetailsLayout.setVisibility(View.INVISIBLE);

        }else {

            advanceDetailsLayout.setVisibility(View.VISIBLE);
        }
        money.setText(String.valueOf(repayment.getCurShdRepaymentAmount()));

        // Built as HTML so the amount appears red between black labels; Html.fromHtml turns the
        // font tags into coloured spans.
        String spantitle =  "<font color=\"#000000\">贷款总额：</font>"+"<font color=\"#ed4243\">"+Utils.money(Double.parseDouble(repayment.getLoanAmount()))+"</font>"+"<font color=\"#000000\">元</font>";
        totalLoan.setText(Html.fromHtml(spantitle));
        allStage.setText(Html.fromHtml("<font color=\"#333333\">共</font>"+"<font color=\"#333333\">"+repayment.getLoanPeriod()+"</font>"+"<font color=\"#333333\">期</font>"));
        // Each period count sits between grey labels. For example, a count of 4 renders 已还4期 with
        // the 4 in green; unpaid counts are gold and overdue counts stay grey.
        alreadyStage.setText(Html.fromHtml("<font color=\"#333333\">已还</font>"+"<font color=\"#3bb343\">"+repayment.getRepaymentPeriodsAccount()+"</font>"+"<font color=\"#333333\">期</font>"));
        notStage.setText(Html.fromHtml("<font color=\"#333333\">未还</font>"+"<font color=\"#cd9d38\">"+repayment.getNoRepaymentPeriodsAccount()+"</font>"+"<font color=\"#333333\">期</font>"));
        overdueStage.setText(Html.fromHtml("<font color=\"#333333\">逾期</font>"+"<font color=\"#333333\">"+repayment.getOverduePeriodAccount()+"</font>"+"<font color=\"#333333\">期</font>"));
        already.setText(Utils.money(Double.parseDouble(repayment.getRepaymentAmount()))+"元");


    }
}
