/*
 * Shows the prepayment details for one order. The order id comes from the saved state or from the
 * host activity's intent. initData then creates a presenter, attaches this view and asks it for
 * the details. The presenter answers through updateRepaymentDetailPrepaymentInfo, which fills the
 * summary labels and a fee list. The id is written back in onSaveInstanceState, so a recreated
 * fragment reads it from the bundle instead of the intent.
 */
package com.cyderix.newcar.repayment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.main.base.BaseFragment;
import com.cyderix.newcar.repayment.contract.RepaymentDetailPrepaymentContract;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;
import com.cyderix.newcar.repayment.presenter.RepaymentDetailPrepaymentPresenter;
import com.cyderix.newcar.repayment.ui.RepaymentDetailPrepaymentFragmentAdapter;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.TitleView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @desc 还款详情-提前还款Fragment
 */

public class RepaymentDetailPrepaymentFragment extends BaseFragment implements RepaymentDetailPrepaymentContract.View {
    @Bind(R.id.title_view)
    TitleView mTitleView;
    @Bind(R.id.tv_should_pay_money)
    TextView tv_should_pay_money;
    @Bind(R.id.tv_should_pay_date)
    TextView tv_should_pay_date;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_has_pay)
    TextView tv_has_pay;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_has_pay_date)
    TextView tv_has_pay_date;
    @Bind(R.id.lv_prepayment)
    ListView lv_prepayment;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Order id sent with the request. It is only set in onCreateBundle, so initData depends on
     * that having run first.
     */
    private String yxOrderID;
    /**
     * Two fixed decimals, e.g. 1500 becomes "1500.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private RepaymentDetailPrepaymentPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repayment_detail_prerepayment;
    }

    @Override
    protected void onCreateBundle(Bundle bundle) {
        // A non-null bundle is the saved state written by onSaveInstanceState. Without one, the id
        // is read from the launching intent's extras, defaulting to an empty string when the key
        // is absent.
        if (bundle != null) {
            yxOrderID = bundle.getString("yxOrderID");
        } else {
            Bundle extras = getActivity().getIntent().getExtras();
            yxOrderID = extras.getString("yxOrderID", "");
        }
    }

    @Override
    protected void initData() {
        // attachView comes before the request so the presenter has a view to deliver the result
        // to.
        presenter = new RepaymentDetailPrepaymentPresenter();
        presenter.attachView(this);
        presenter.getRepaymentDetailPrepaymentInfo(yxOrderID);
    }

    @Override
    protected void initView() {
        mTitleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        mTitleView.setCenterTitleText(getString(R.string.paymemt_detail_prepayment));
        mTitleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mTitleView.setLeftImgBackground(R.mipmap.back);
        //打电话
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries to place the call directly. If that throws SecurityException, for example
                // when call permission is not granted, it falls back to ACTION_DIAL, which opens
                // the dialer with the same number filled in.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + YXCarLoanApp.getAppContext().getString(R.string.repayment_detail_phone));
                intent.setData(data);
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, data));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("yxOrderID", yxOrderID);
    }

    @Override
    public void updateRepaymentDetailPrepaymentInfo(RepaymentDetailPrepayment repaymentDetailPrepaymentInfo) {
        // The amount string is parsed and reformatted with two decimals. A value that is not a
        // number makes parseDouble throw NumberFormatException.
        tv_should_pay_money.setText(df.format(Double.parseDouble(repaymentDetailPrepaymentInfo.getRemainingRepaymentAmount())));
        tv_should_pay_date.setText("截止还款日期 " + repaymentDetailPrepaymentInfo.getFinalRepaymentDate());
        tv_total_money.setText(repaymentDetailPrepaymentInfo.getLoanAmount() + "元");
        tv_has_pay.setText(repaymentDetailPrepaymentInfo.getRepaymentAmount() + "元");
        tv_has_pay_date.setText("已还款(" + repaymentDetailPrepaymentInfo.getRepaymentPeriodsAccount() + "期)");
        // The list from the data object is changed in place. Three fixed rows are inserted at
        // indices 0, 1 and 2: remaining principal, current month interest and liquidated damages,
        // ahead of the fees the server sent. For example, principal "8000" and percent "40%" show
        // as "8000元（40%)". Calling this twice with the same object would insert the rows twice.
        List<RepaymentDetailPrepayment.OtherFeeListBean> otherFeeList = repaymentDetailPrepaymentInfo.getOtherFeeList();
        otherFeeList.add(0, new RepaymentDetailPrepayment.OtherFeeListBean("剩余本金", repaymentDetailPrepaymentInfo.getRemainingPrincipal() + "元（" + repaymentDetailPrepaymentInfo.getRemainPrincipalPercent() + ")"));
        otherFeeList.add(1, new RepaymentDetailPrepayment.OtherFeeListBean("当月利息", repaymentDetailPrepaymentInfo.getCurInterest()));
        otherFeeList.add(2, new RepaymentDetailPrepayment.OtherFeeListBean("违约金", repaymentDetailPrepaymentInfo.getLiquidatedDamages()));
        lv_prepayment.setAdapter(new RepaymentDetailPrepaymentFragmentAdapter(getActivity().getBaseContext(), otherFeeList));
        Utils.setListViewHeightBasedOnChildren(lv_prepayment);
        // Returns the scroll view to its top, so the summary shows first once the list has been
        // filled.
        scroll_view.smoothScrollTo(0, 0);
    }
}
