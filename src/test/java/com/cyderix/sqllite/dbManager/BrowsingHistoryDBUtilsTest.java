/*
 * Proves the browsing history store through its DAO: BrowsingHistoryDBUtils keeps one row per car
 * for the user, a car viewed again moves to the top with its new details, the query gives the ten
 * newest of that user only, and deleteAll empties the table.
 */
package com.cyderix.sqllite.dbManager;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryDBUtilsTest {

    private BrowsingHistoryDBUtils utils;
    private String userId;

    @Before
    public void setUp() {
        utils = BrowsingHistoryDBUtils.getInstance(YXCarLoanApp.getAppContext());
        utils.deleteAll();
        userId = UserModel.getInstance().readUserId();
    }

    private void view(int carId, String info) throws InterruptedException {
        utils.insertData(carId, info, "10.0万", "http://img/" + carId);
        // the click time is the wall clock's: keep the views apart
        Thread.sleep(5);
    }

    private List<String> shown(String user) {
        List<String> out = new ArrayList<>();
        for (BrowsingHistoryDB row : utils.queryBrowsingHistory(user)) {
            out.add(row.getCarId() + " " + row.getCarInfo());
        }
        return out;
    }

    @Test
    public void aCarViewedAgainMovesToTheTopOnce() throws InterruptedException {
        view(1, "朗逸 2017款");
        view(2, "卡罗拉 2017款");
        view(1, "朗逸 2018款");

        assertEquals("[1 朗逸 2018款, 2 卡罗拉 2017款]", shown(userId).toString());
        assertEquals(2, utils.ListAll().size());
        assertTrue(shown(userId + "9").isEmpty());
    }

    @Test
    public void givesTheTenNewestAndDeleteAllEmptiesIt() throws InterruptedException {
        for (int car = 1; car <= 12; car++) {
            view(car, "car" + car);
        }
        List<String> rows = shown(userId);
        assertEquals(10, rows.size());
        assertEquals("12 car12", rows.get(0));
        assertEquals("3 car3", rows.get(9));

        utils.deleteAll();
        assertTrue(shown(userId).isEmpty());
    }
}
