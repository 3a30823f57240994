/*
 * The My tab as the main screen's tab opens it on the stand-in: logged out it offers the login and
 * shows the server's tools grid; once the user logs in (through the presenter the H5 pushUser call
 * uses) the tab reloads and shows the user name that /api/user/index gives.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.city.model.CityListModel;
import com.cyderix.newcar.module.main.main_home.ui.MainActivity;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.module.user.user_setting_password.presenter.PushUserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void showsLoggedOutThenLoggedInUser() {
        CityListModel.getInstance().updateDefaultMyCity();
        UserModel.getInstance().clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.my_layout).performClick();
        Waits.idleFor(100);

        final View my = main.get().findViewById(R.id.header_view);
        final GridView tools = (GridView) main.get().findViewById(R.id.common_tools_view);
        Waits.until("tools", () -> tools.getAdapter() != null && tools.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, my.findViewById(R.id.user_login_id).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.user_info_name_id).getVisibility());

        new PushUserPresenter().login("13800138000", "123456");
        final TextView name = (TextView) my.findViewById(R.id.user_info_name_id);
        Waits.until("user", () -> name.getVisibility() == View.VISIBLE && name.getText().length() > 0);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.user_login_id).getVisibility());
        main.destroy();
        UserModel.getInstance().clear();
    }
}
