/*
 * Loan orders of a logged-in user on the stand-in: the list shows that user's orders only, a granted
 * loan's row shows its repayment area, which opens the repayment, and opens its details; the details
 * page cancels an applied order (and its check records show it), the refund page submits
 * the reason picked, and the adviser call goes through the MPermissions proxy of the list.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.StandInServerApp;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.loanmanage.model.LoanManageListModel;
import com.cyderix.newcar.main.data.Token;
import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.repayment.ui.RepaymentActivity;
import com.cyderix.newcar.module.user.user_login.data.LoginInfo;
import com.cyderix.newcar.module.user.user_login.model.LoginModel;
import com.cyderix.newcar.module.user.user_personal_info.data.User;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.stubserver.ApiServer;
import com.cyderix.newcar.utils.AESUtil;
import com.cyderix.newcar.utils.MD5Util;
import com.cyderix.newcar.view.EndLoadListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test logs the seeded user in first and then compares what the screens show with the records
 * ApiServer holds, so screen data and server state are checked against each other.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanOrdersTest {

    /**
     * The seeded user's phone; logIn encodes it before sending, while addOrder and orderIds take
     * it as plain text.
     */
    static final String PHONE = "13800138000";
    /**
     * Set anew in setUp for each test.
     */
    ApiServer server;

    /** Logs the seeded user in as LoginPresenter.loginForPwd does: user by password, then its token. */
    public static void logIn() {
        logIn(PHONE);
    }

    /** Logs a seeded user (password 123456) in. */
    public static void logIn(String phone) {
        // Drops any token left by an earlier test, so the token stored below is the only one.
        TokenModel.getInstance().clear();
        LoginInfo info = new LoginInfo();
        // The phone is sent AES-encoded and the password as its MD5 hash, the forms LoginForPwd
        // takes.
        info.setMobile(AESUtil.encode(phone));
        info.setCode(MD5Util.getMD5Str("123456"));
        LoginModel model = new LoginModel();
        // toBlocking().first() waits for the first emitted user, so it is saved before the token
        // call reads its id and password; an error here throws and fails the test before it
        // starts.
        UserModel.getInstance().setUser((User) model.LoginForPwd(info).toBlocking().first());
        // Reads the id and password saved by the previous line, so the two calls must stay in this
        // order.
        TokenModel.getInstance().setToken((Token) model.getObservable(UserModel.getInstance().readUserId(),
                UserModel.getInstance().readUserPassword()).toBlocking().first());
    }

    public static LoanManageListActivity openList() {
        // The list is opened with an explicit intent, and its orders arrive asynchronously, hence
        // the wait below.
        final LoanManageListActivity list = Robolectric.buildActivity(LoanManageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanManageListActivity.class)).setup().get();
        // Does not return while the adapter is missing or empty.
        Waits.until("orders", () -> listAdapter(list) != null && listAdapter(list).getCount() > 0);
        return list;
    }

    static LoanManageListAdapter listAdapter(LoanManageListActivity list) {
        // EndLoadListView wraps a ListView; the rows live in its refreshable view.
        ListView lv = ((EndLoadListView) list.findViewById(R.id.list_view)).getRefreshableView();
        android.widget.ListAdapter a = lv.getAdapter();
        // Unwraps any number of wrapping adapters (such as those added for header or footer views)
        // down to the list's own adapter; the final cast throws if that is not a
        // LoanManageListAdapter.
        while (a instanceof android.widget.WrapperListAdapter) {
            a = ((android.widget.WrapperListAdapter) a).getWrappedAdapter();
        }
        return (LoanManageListAdapter) a;
    }

    /**
     * Depth-first search in child order: returns the first TextView, or subclass such as a Button,
     * whose text contains the given text, and null if there is none.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = withText(((ViewGroup) root).getChildAt(k), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Before
    public void setUp() {
        server = StandInServerApp.server();
        logIn();
    }

    @Test
    public void listsTheOrdersOfTheLoggedInUserOnly() {
        // An order belonging to another phone is created before the list opens, so the list
        // request would return it if the server did not filter by user.
        String others = server.addOrder("13900139000", 40101, 501);
        LoanManageListActivity list = openList();
        LoanManageList shown = LoanManageListModel.getInstance().getLoanManageList();
        List<String> ids = new ArrayList<String>();
        // Offline orders carry their id as LoanChildOrderID and online orders as ChildOrderId;
        // both kinds go into one id list.
        for (LoanManageList.UnderLineOrderList o : shown.getUnderLineOrderList()) {
            ids.add(o.getLoanChildOrderID());
        }
        for (LoanManageList.OnLineOrderList o : shown.getOnLineOrderList()) {
            ids.add(o.getChildOrderId());
        }
        // Compared as sets, so the order of the ids does not matter.
        assertEquals(new HashSet<String>(server.orderIds(PHONE)), new HashSet<String>(ids));
        assertFalse(ids.contains(others));
        assertTrue(ids.contains("CO20170101001"));
        // Shows one row per order: the adapter's count equals the combined number of offline and
        // online ids.
        assertEquals(ids.size(), listAdapter(list).getCount());
        assertFalse(list.findViewById(R.id.tv_buy).isShown());   // 去选车 belongs to the empty view
    }

    @Test
    public void grantedLoanRowOpensItsRepaymentAndDetails() {
        LoanManageListActivity list = openList();
        ListView lv = ((EndLoadListView) list.findViewById(R.id.list_view)).getRefreshableView();
        int k = 0;
        // Finds the index of the seeded order CO20170101001.
        while (!"CO20170101001".equals(
                ((LoanManageList.UnderLineOrderList) listAdapter(list).getItem(k)).getLoanChildOrderID())) {
            k++;
        }
        // Builds the row fresh, with no view to reuse, so its click listeners are the ones the
        // adapter sets for this item.
        View row = listAdapter(list).getView(k, null, lv);
        View repayment = row.findViewById(R.id.pay_money_surplus_layout);
        assertEquals(View.VISIBLE, repayment.getVisibility());
        repayment.performClick();
        Intent toRepayment = shadowOf(list).getNextStartedActivity();
        assertEquals(RepaymentActivity.class.getName(), toRepayment.getComponent().getClassName());
        // The repayment screen receives the order's yxOrderID extra, with the value seeded for
        // this order.
        assertEquals("300001", toRepayment.getStringExtra("yxOrderID"));

        // The list sets its row clicks once the user info is in, which the list's request may beat.
        Waits.until("the row clicks", () -> lv.getOnItemClickListener() != null);
        // performItemClick takes a position that counts header views, while the id argument is the
        // data index k.
        lv.performItemClick(row, k + lv.getHeaderViewsCount(), k);
        final LoanManageDetailsActivity details = Robolectric.buildActivity(LoanManageDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final TextView created = (TextView) details.findViewById(R.id.loan_details_order_create_time_tx);
        // The create time is filled in only once the details request answers.
        Waits.until("details", () -> created.getText().length() > 0);
    }

    @Test
    public void cancelChangesTheOrderStateAndItsRecords() {
        // A fresh order per test, so cancelling or refunding does not change the seeded orders
        // other tests rely on.
        String child = server.addOrder(PHONE, 50201, 502);
        LoanManageListActivity list = openList();
        // openActivity only starts an intent; Robolectric records it, and the next lines build the
        // details activity from it.
        LoanManageDetailsActivity.openActivity(list, child, "", PHONE);
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        final LoanManageDetailsActivity details = Robolectric.buildActivity(LoanManageDetailsActivity.class, toDetails).setup().get();
        final TextView cancel = (TextView) details.findViewById(R.id.loan_details_cancel_order_status);
        // The cancel button shows with that text only after the details have loaded.
        Waits.until("details", () -> cancel.getVisibility() == View.VISIBLE
                && "取消订单".equals(cancel.getText().toString()));
        cancel.performClick();
        // The click opens a confirmation dialog; its positive button sends the cancel.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the cancel call the server reports state 3 for the order.
        Waits.until("cancel", () -> server.orderState(child) == 3);
        // The details page reloads, and the cancel button is no longer shown for the new state.
        Waits.until("details again", () -> !cancel.isShown());

        CheckRecordActivity.openActivity(details, child);
        final CheckRecordActivity records = Robolectric.buildActivity(CheckRecordActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        final RecyclerView rv = (RecyclerView) records.findViewById(R.id.recycler_view);
        // Two records are expected after the cancel; the item count does not mean rows are laid
        // out yet, so the next wait looks for the record's text.
        Waits.until("records", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        Waits.until("laid out", () -> withText(rv, "用户放弃签约") != null);
    }

    @Test
    public void refundSubmitsTheReasonPicked() {
        String child = server.addOrder(PHONE, 50201, 502);
        LoanManageListActivity list = openList();
        DrawbackActivity.openActivity(list, child);
        // The refund page is started for a result, so its intent is read from the for-result
        // record.
        Intent toRefund = shadowOf(list).getNextStartedActivityForResult().intent;
        final DrawbackActivity refund = Robolectric.buildActivity(DrawbackActivity.class, toRefund).setup().get();
        final Spinner reasons = (Spinner) refund.findViewById(R.id.sp_reason);
        // Waits for all five reasons; index 4 is 其他, the last one.
        Waits.until("reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5);
        reasons.setSelection(4);
        // The short idle lets the selection listener run before visibility is checked.
        Waits.idleFor(10);
        assertTrue(refund.findViewById(R.id.et_introduce).isShown());   // 其他 asks for the note
        reasons.setSelection(2);
        Waits.idleFor(10);
        assertEquals("选错了车型", reasons.getSelectedItem());
        assertFalse(refund.findViewById(R.id.et_introduce).isShown());   // the note is asked for 其他 only
        // Submits the refund; the page finishes once the request succeeds.
        refund.findViewById(R.id.bt_comfirm_pay).performClick();
        Waits.until("refund", () -> refund.isFinishing());
        // The server records state 4 and keeps the picked reason's text as given.
        assertEquals(4, server.orderState(child));
        assertEquals("选错了车型", server.refundReason(child));
    }

    @Test
    public void adviserCallGoesThroughThePermissionProxy() {
        LoanManageListActivity list = openList();
        LoanManageListAdapter adapter = listAdapter(list);
        View row = null;
        int k = 0;
        // Stops at the first row whose adviser phone has a click listener; k ends one past that
        // row and is not read after the loop.
        for (; k < adapter.getCount() && row == null; k++) {
            // The parent passed is the EndLoadListView, not its inner ListView.
            View v = adapter.getView(k, null, (ViewGroup) list.findViewById(R.id.list_view));
            if (v.findViewById(R.id.adviser_phone) != null && v.findViewById(R.id.adviser_phone).hasOnClickListeners()) {
                row = v;
            }
        }
        assertNotNull(row);
        row.findViewById(R.id.adviser_phone).performClick();
        // The click shows the number in a dialog; the call itself waits for the permission.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String number = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Only the number's prefix is checked.
        assertTrue(number.startsWith("4000-168-"));

        // Granted before the result is delivered, so that a check of the permission made when the
        // result arrives passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivered by hand with the list's request code, which the MPermissions proxy uses to
        // route the grant to the call.
        list.onRequestPermissionsResult(LoanManageListActivity.REQUECT_CODE_CALL_PHONE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call dials exactly the number the dialog showed.
        assertEquals("tel:" + number, call.getDataString());
    }
}
