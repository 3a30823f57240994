/*
 * The My tab as the main screen's tab opens it on the stand-in: logged out it offers the login (a
 * tap on 点击登录 opens it) and shows the server's tools grid; once the user logs in (through the
 * presenter the H5 pushUser call uses) the tab reloads and shows the user name that /api/user/index
 * gives. The tools open the native calculator, the service call and (logged in) the browsing history.
 * Opened when logged in, on a phone, the tab stays at its header (user name) when the privileges fill in.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.loanmanage.ui.LoanOrdersTest;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.Accounts;
import com.cyderix.newcar.module.user.calculator.ui.CalculatorActivity;
import com.cyderix.newcar.module.user.user_browsing_history.BrowsingHistoryActivity;
import com.cyderix.newcar.module.user.user_login.ui.LoginActivity;
import com.cyderix.newcar.module.user.user_mine_home.data.UserTools;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void showsLoggedOutThenLoggedInUser() {
        UserModel.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<MainActivity> main = Accounts.myTab();

        final View my = main.get().findViewById(R.id.header_view);
        final GridView tools = (GridView) main.get().findViewById(R.id.common_tools_view);
        Waits.until("tools", () -> tools.getAdapter() != null && tools.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, my.findViewById(R.id.user_login_id).getVisibility());
        assertEquals("点击登录", ((TextView) my.findViewById(R.id.user_login_id)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.user_info_name_id).getVisibility());
        Views.touch(my.findViewById(R.id.user_login_id));
        assertEquals(LoginActivity.class.getName(), next(main.get()));
        tap(tools, "贷款计算器");
        assertEquals(CalculatorActivity.class.getName(), next(main.get()));
        tap(tools, "客服电话");
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertTrue(Views.find(call.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "4000-000-000".equals(t.getText().toString())));

        new PushUserPresenter().login("13800138000", "123456");
        final TextView name = (TextView) my.findViewById(R.id.user_info_name_id);
        Waits.until("user", () -> name.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.user_login_id).getVisibility());
        tap(tools, "浏览历史");
        assertEquals(BrowsingHistoryActivity.class.getName(), next(main.get()));
        main.destroy();
        UserModel.getInstance().clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // a window in touch mode, as after a finger's tap
    public void opensLoggedInAtTheHeader() {
        LoanOrdersTest.logIn();
        ActivityController<MainActivity> main = Accounts.myTab();
        TextView name = (TextView) main.get().findViewById(R.id.user_info_name_id);
        Waits.until("user", () -> name.getText().length() > 0);
        Waits.idleFor(100);   // the privileges, filled with the user, leave the tab at the header
        assertEquals(0, Views.find(main.get().findViewById(R.id.refresh_scrollview), ScrollView.class).get(0).getScrollY());
        main.destroy();
        Accounts.logOut();
    }

    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static void tap(GridView tools, String name) {
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            if (name.equals(((UserTools) tools.getAdapter().getItem(i)).getToolName())) {
                tools.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }
}
