/*
 * The repayment plan of the seeded user's granted loan (order 300001: 24 months, started about three
 * months ago) as the stand-in computes it: the open periods with their amounts, the periods already
 * paid, one period's principal and interest, and the early-repayment trial; and the seeded loan that
 * missed its latest due period (order 300003 of 13800138001): the overdue row opens the overdue page,
 * whose overdue figures open that period.
 */
package com.cyderix.newcar.repayment.ui;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.loanmanage.ui.LoanOrdersTest;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;
import com.cyderix.newcar.repayment.data.Repayment;
import com.cyderix.newcar.view.EndLoadListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {

    /**
     * Unwraps layers such as header or footer wrappers until the inner adapter remains. The casts
     * to RepaymentAdapter and AlreadyRepayment need that inner adapter.
     */
    static ListAdapter unwrap(ListAdapter a) {
        while (a instanceof WrapperListAdapter) {
            a = ((WrapperListAdapter) a).getWrappedAdapter();
        }
        return a;
    }

    /** The next activity started for this class, past any other the app started before it. */
    static Intent started(android.app.Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Screens of other classes are skipped. If the queue runs out first,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException, not
        // an assertion.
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
        // Logs in as the default seeded user, who owns order 300001.
        LoanOrdersTest.logIn();
        // A bare Activity serves only as the context openActivity starts the plan from.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RepaymentActivity.openActivity(from, "300001");
        Intent toPlan = started(from, RepaymentActivity.class);
        final RepaymentActivity plan = Robolectric.buildActivity(RepaymentActivity.class, toPlan).setup().get();
        final ListView list = ((EndLoadListView) plan.findViewById(R.id.list_view)).getRefreshableView();
        Waits.until("plan", () -> unwrap(list.getAdapter()).getCount() > 0);

        RepaymentAdapter rows = (RepaymentAdapter) unwrap(list.getAdapter());
        // Keeps only the digits of the label. A label holding a single number yields it; two
        // numbers would be joined into one.
        int paid = Integer.parseInt(text(plan, R.id.already_stage).replaceAll("\\D", ""));
        int open = Integer.parseInt(text(plan, R.id.not_stage).replaceAll("\\D", ""));
        assertEquals("共24期", text(plan, R.id.all_stage));
        assertEquals(24, paid + open);
        // Two or more paid periods fit a loan started about three months ago.
        assertTrue(paid >= 2);
        assertEquals(open, rows.getCount());
        double openSum = 0;
        for (int k = 0; k < rows.getCount(); k++) {
            Repayment.ViewNoRepaymentBillListBean row = (Repayment.ViewNoRepaymentBillListBean) rows.getItem(k);
            // The open rows run consecutively from the first unpaid period. With 3 paid, row 0 is
            // period 4 and row 20 is period 24.
            assertEquals(paid + 1 + k, row.getRepaymentPeriods());
            openSum += row.getRepaymentAmount();
        }
        Repayment.ViewNoRepaymentBillListBean first = (Repayment.ViewNoRepaymentBillListBean) rows.getItem(0);
        // The headline amount, with thousands separators removed, is the first open period's
        // amount.
        assertEquals(first.getRepaymentAmount(), Double.parseDouble(text(plan, R.id.money).replace(",", "")), 0.001);

        // periods already paid
        plan.findViewById(R.id.already_layout).performClick();
        final AlreadyRepaymentActivity already = Robolectric.buildActivity(AlreadyRepaymentActivity.class,
                started(plan, AlreadyRepaymentActivity.class)).setup().get();
        final ListView paidList = (ListView) already.findViewById(R.id.list_view);
        // Waits until the paid list has exactly as many rows as the plan's paid count.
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
        // Keeps only digits and the point, so a unit or currency sign around the number is
        // dropped.
        double principal = Double.parseDouble(text(details, R.id.tv_capital).replaceAll("[^0-9.]", ""));
        double interest = Double.parseDouble(text(details, R.id.tv_interest).replaceAll("[^0-9.]", ""));
        // Principal and interest are each rounded to the cent, so their sum may differ from the
        // amount by up to about 0.01.
        assertEquals(first.getRepaymentAmount(), principal + interest, 0.011);
        assertEquals("第" + (paid + 1) + "期月供:", text(details, R.id.tv_date));

        // early repayment trial
        plan.findViewById(R.id.advance_details_layout).performClick();
        // The same activity class opens again from the prepayment row. This time the page shows
        // the early-repayment trial.
        final RepaymentDetailActivity early = Robolectric.buildActivity(RepaymentDetailActivity.class,
                started(plan, RepaymentDetailActivity.class)).setup().get();
        Waits.until("prepayment", () -> early.findViewById(R.id.tv_has_pay_date) != null
                && text(early, R.id.tv_has_pay_date).contains("期"));
        assertEquals("已还款(" + paid + "期)", text(early, R.id.tv_has_pay_date));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void overduePeriodsFiguresOpenThatPeriod() {
        // the seeded user whose loan left its latest due period unpaid
        LoanOrdersTest.logIn("13800138001");

        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RepaymentActivity.openActivity(from, "300003");
        final RepaymentActivity plan = Robolectric.buildActivity(RepaymentActivity.class,
                started(from, RepaymentActivity.class)).setup().get();
        final ListView list = ((EndLoadListView) plan.findViewById(R.id.list_view)).getRefreshableView();
        Waits.until("plan", () -> unwrap(list.getAdapter()).getCount() > 0);
        assertEquals("逾期1期", text(plan, R.id.overdue_stage));
        // After 100 ms of idling the rows have been laid out before their views are searched.
        Waits.idleFor(100);
        android.view.View overdueRow = null;
        for (TextView t : Views.find(list, TextView.class)) {
            if (t.getId() == R.id.overdue && t.isShown()) {
                // The last visible overdue label wins, and its parent view is the row to touch. If
                // no label is shown, overdueRow stays null.
                overdueRow = (android.view.View) t.getParent();
            }
        }
        Views.touch(overdueRow);
        Intent toOverdue = started(plan, RepaymentDetailActivity.class);
        // enterflag 1 marks the overdue page. The -1 default makes a missing extra fail the
        // assertion.
        assertEquals(1, toOverdue.getIntExtra("enterflag", -1));
        // The period travels through both screens. The overdue page and the period page must both
        // show it.
        String period = toOverdue.getStringExtra("periods");

        final RepaymentDetailActivity overdue = Robolectric.buildActivity(RepaymentDetailActivity.class, toOverdue)
                .setup().get();
        Waits.until("overdue page", () -> text(overdue, R.id.tv_overdue_money).contains("元"));
        assertEquals(period + "/12期", text(overdue, R.id.tv_overdue));
        Views.touch(overdue.findViewById(R.id.tv_overdue_money));
        Intent toPeriod = started(overdue, RepaymentDetailActivity.class);
        // From the overdue page, the figures open the period page (enterflag 0) for the same
        // period.
        assertEquals(0, toPeriod.getIntExtra("enterflag", -1));
        assertEquals(period, toPeriod.getStringExtra("periods"));

        // that period's own page: what is owed on it overdue is its amount and its fine
        final RepaymentDetailActivity details = Robolectric.buildActivity(RepaymentDetailActivity.class, toPeriod)
                .setup().get();
        Waits.until("period page", () -> text(details, R.id.tv_punish_money).contains("元"));
        assertEquals("第" + period + "期月供:", text(details, R.id.tv_date));
        // The amount owed on the period is its payable amount plus the fine. It must match the
        // overdue total within 0.011 to allow for cent rounding.
        double owed = Double.parseDouble(text(details, R.id.tv_should_pay_money))
                + Double.parseDouble(text(details, R.id.tv_punish_money).replace("元", ""));
        assertEquals(owed, Double.parseDouble(text(overdue, R.id.tv_overdue_money).replaceAll("[^0-9.]", "")), 0.011);
    }
}
