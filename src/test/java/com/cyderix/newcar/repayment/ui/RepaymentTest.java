/*
 * The repayment plan of the seeded user's granted loan (order 300001: 24 months, started about three
 * months ago) as the stand-in computes it: the open periods with their amounts, the periods already
 * paid, one period's principal and interest, and the early-repayment trial. An overdue period's
 * figures on its details page open that period's details.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.loanmanage.ui.LoanOrdersTest;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.repayment.data.RepaymentDetail;
import com.cyderix.newcar.repayment.fragment.RepaymentDetailOverdueFragment;
import com.cyderix.newcar.view.EndLoadListView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {

    static ListAdapter unwrap(ListAdapter a) {
        while (a instanceof WrapperListAdapter) {
            a = ((WrapperListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    /** The next activity started for this class, past any other the app started before it. */
    static Intent started(android.app.Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (!cls.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void planShowsThePeriodsAndAmountsTheServerComputed() {
        LoanOrdersTest.logIn();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RepaymentActivity.openActivity(from, "300001");
        Intent toPlan = started(from, RepaymentActivity.class);
        final RepaymentActivity plan = Robolectric.buildActivity(RepaymentActivity.class, toPlan).setup().get();
        final ListView list = ((EndLoadListView) plan.findViewById(R.id.list_view)).getRefreshableView();
        Waits.until("plan", () -> unwrap(list.getAdapter()).getCount() > 0);

        RepaymentAdapter rows = (RepaymentAdapter) unwrap(list.getAdapter());
        int paid = Integer.parseInt(text(plan, R.id.already_stage).replaceAll("\\D", ""));
        int open = Integer.parseInt(text(plan, R.id.not_stage).replaceAll("\\D", ""));
        assertEquals("共24期", text(plan, R.id.all_stage));
        assertEquals(24, paid + open);
        assertTrue(paid >= 2);
        assertEquals(open, rows.getCount());
        double openSum = 0;
        for (int k = 0; k < rows.getCount(); k++) {
            Repayment.ViewNoRepaymentBillListBean row = (Repayment.ViewNoRepaymentBillListBean) rows.getItem(k);
            assertEquals(paid + 1 + k, row.getRepaymentPeriods());
            openSum += row.getRepaymentAmount();
        }
        Repayment.ViewNoRepaymentBillListBean first = (Repayment.ViewNoRepaymentBillListBean) rows.getItem(0);
        assertEquals(first.getRepaymentAmount(), Double.parseDouble(text(plan, R.id.money).replace(",", "")), 0.001);

        // periods already paid
        plan.findViewById(R.id.already_layout).performClick();
        final AlreadyRepaymentActivity already = Robolectric.buildActivity(AlreadyRepaymentActivity.class,
                started(plan, AlreadyRepaymentActivity.class)).setup().get();
        final ListView paidList = (ListView) already.findViewById(R.id.list_view);
        Waits.until("paid", () -> paidList.getAdapter() != null && unwrap(paidList.getAdapter()).getCount() == paid);
        double paidSum = 0;
        for (int k = 0; k < paid; k++) {
            AlreadyRepayment p = (AlreadyRepayment) unwrap(paidList.getAdapter()).getItem(k);
            paidSum += p.getRepaymentAmount();
        }
        // equal instalments: every period but the last pays what the first open one does
        assertEquals(first.getRepaymentAmount() * (paid + open - 1), paidSum + openSum
                - ((Repayment.ViewNoRepaymentBillListBean) rows.getItem(open - 1)).getRepaymentAmount(), 0.05);

        // the current period's details: principal and interest make up its amount
        plan.findViewById(R.id.details_layout).performClick();
        final RepaymentDetailActivity details = Robolectric.buildActivity(RepaymentDetailActivity.class,
                started(plan, RepaymentDetailActivity.class)).setup().get();
        Waits.until("details", () -> details.findViewById(R.id.tv_capital) != null
                && text(details, R.id.tv_capital).contains("元"));
        double principal = Double.parseDouble(text(details, R.id.tv_capital).replaceAll("[^0-9.]", ""));
        double interest = Double.parseDouble(text(details, R.id.tv_interest).replaceAll("[^0-9.]", ""));
        assertEquals(first.getRepaymentAmount(), principal + interest, 0.011);
        assertEquals("第" + (paid + 1) + "期月供:", text(details, R.id.tv_date));

        // early repayment trial
        plan.findViewById(R.id.advance_details_layout).performClick();
        final RepaymentDetailActivity early = Robolectric.buildActivity(RepaymentDetailActivity.class,
                started(plan, RepaymentDetailActivity.class)).setup().get();
        Waits.until("prepayment", () -> early.findViewById(R.id.tv_has_pay_date) != null
                && text(early, R.id.tv_has_pay_date).contains("期"));
        assertEquals("已还款(" + paid + "期)", text(early, R.id.tv_has_pay_date));
    }

    @Test
    public void anOverduePeriodsFiguresOpenThatPeriod() {
        LoanOrdersTest.logIn();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the page the plan opens for a row with overdue days (enterflag 1)
        RepaymentDetailActivity.openActivity(from, "300001", "4", 1, false);
        final RepaymentDetailActivity page = Robolectric.buildActivity(RepaymentDetailActivity.class,
                started(from, RepaymentDetailActivity.class)).setup().get();
        Waits.until("details", () -> page.findViewById(R.id.tv_capital) != null
                && text(page, R.id.tv_capital).contains("元"));
        RepaymentDetailOverdueFragment overdue = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepaymentDetailOverdueFragment) {
                overdue = (RepaymentDetailOverdueFragment) f;
            }
        }
        // the stand-in has no overdue period: one is given as the server sends it
        overdue.updateRepaymentDetailInfo(new Gson().fromJson("{\"RepaymentPeriods\":4,\"OverDueFineList\":[{"
                + "\"OverDueDays\":3,\"RepaymentAmount\":3712.5,\"RepaymentDate\":\"2027-01-15\","
                + "\"RepaymentPeriods\":4,\"RepaymentStatus\":\"逾期未还\"}]}", RepaymentDetail.class));

        android.view.View money = page.findViewById(R.id.tv_overdue_money);
        assertEquals("￥3712.50元", ((TextView) money).getText().toString());
        ((android.view.View) money.getParent()).performClick(); // a tap on the figure goes to the view it lies in
        Intent period = started(page, RepaymentDetailActivity.class);
        assertEquals("4", period.getStringExtra("periods"));
        assertEquals(0, period.getIntExtra("enterflag", -1));
    }
}
