/*
 * A loan product's details as the product list opens them: the car and the product come from the
 * stand-in, the figures and the pie chart (down payment, loan, cost) are those of the reply, and
 * the car is recorded in the browsing history. The figures of what the product lacks (a bail, an offset,
 * a discount) are hidden with their rows, on the page and in the offers dialog. The page scrolls to its
 * coupons, and the 首付 figures open the down-payment plan. Picking another down payment in the plan dialog
 * shows that plan's figures. The title bar and 提交 are on screen beside the page, and 提交 opens the
 * apply page.
 */
package com.cyderix.newcar.module.new_car.product_details.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyderix.newcar.R;
import com.cyderix.newcar.Views;
import com.cyderix.newcar.Waits;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.newcar.view.NewCarNumChooseView;
import com.cyderix.newcar.view.webview.BridgeHanlderManger;
import com.cyderix.newcar.view.webview.WebViewActivity;
import com.cyderix.sqllite.dbManager.BrowsingHistoryDBUtils;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    static NewCarProductDetailsActivity open(int carId, int productId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NewCarProductDetailsActivity.openActivity(list, carId, productId, "0", "2507");
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NewCarProductDetailsActivity.class, next).setup().get();
    }

    static PieChart chart(Activity a) {
        return (PieChart) a.findViewById(R.id.product_common_view).findViewById(R.id.chart);
    }

    @Test
    public void detailsShowTheProductAndItsChart() {
        final NewCarProductDetailsActivity a = open(10101, 501);
        Waits.until("chart data", () -> chart(a).getData() != null);
        Waits.until("car title", () -> ((TextView) a.findViewById(R.id.tv_product_title)).getText().length() > 0);

        // 32.18万 at 30% over 36 months: down payment 96540, loan 225260
        List<PieEntry> slices = chart(a).getData().getDataSet().getValues();
        assertEquals(3, slices.size());
        assertEquals(96540f, slices.get(0).getValue(), 1f);
        assertEquals(225260f, slices.get(1).getValue(), 1f);
        assertTrue(slices.get(2).getValue() > 0);
        assertEquals("9.65万", ((TextView) a.findViewById(R.id.tv_product_downpayment_money)).getText().toString());
        assertEquals("(30%)", ((TextView) a.findViewById(R.id.tv_downpayment_rate)).getText().toString());
        assertEquals("x36期", ((TextView) a.findViewById(R.id.tv_downpayment_monthly_rate)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_product_title)).getText().toString().startsWith("奥迪A4L 2017款"));

        boolean recorded = false;
        for (BrowsingHistoryDB h : BrowsingHistoryDBUtils.getInstance(YXCarLoanApp.getAppContext()).queryBrowsingHistory(UserModel.getInstance().readUserId())) {
            recorded |= h.getCarId() == 10101;
        }
        assertTrue("car in the browsing history", recorded);

        // the stand-in's product has a gift (首月免息), no bail, offset or discount
        assertFalse(a.findViewById(R.id.bail_text).isShown());
        assertFalse(a.findViewById(R.id.loan_pay).isShown());
        assertTrue(a.findViewById(R.id.loan_package).isShown());
        a.findViewById(R.id.ll_loan_discount).performClick();
        Dialog offers = ShadowDialog.getLatestDialog();
        assertTrue(offers.findViewById(R.id.tv_loan_present).isShown());
        assertFalse(offers.findViewById(R.id.tv_loan_discount).isShown());
        offers.dismiss();

        // the top page scrolls: at its end the coupons show, and the 首付 figures open the down-payment plan
        Waits.until("coupons", () -> ((TextView) a.findViewById(R.id.tv_coupon_2)).getText().length() > 0);
        ScrollView page = (ScrollView) a.findViewById(R.id.product_scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Waits.idleFor(100);
        assertTrue("coupons on screen", a.findViewById(R.id.tv_coupon_2).getLocalVisibleRect(new Rect()));
        View detail = a.findViewById(R.id.detailed_layout);
        assertTrue(detail.getHeight() > 0);
        detail.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownPaymentDialog);
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.ll_payment).performClick();
        final NewCarNumChooseView rates = (NewCarNumChooseView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.down_payment_num_choose_view);
        Waits.until("plans", () -> rates.getValues() != null && rates.getValues().size() == 4);
        rates.setData(0);
        final TextView down = (TextView) a.findViewById(R.id.tv_product_downpayment_money);
        Waits.until("the 20% plan", () -> "6.44万".equals(down.getText().toString()));
        assertEquals("(20%)", ((TextView) a.findViewById(R.id.tv_downpayment_rate)).getText().toString());
    }

    @Test
    public void submitOnThePageOpensTheApply() {
        final NewCarProductDetailsActivity a = open(10101, 501);
        Waits.until("details", () -> chart(a).getData() != null);
        assertTrue("title on screen", a.findViewById(R.id.title).getGlobalVisibleRect(new Rect()));
        View submit = a.findViewById(R.id.view_submit);
        assertTrue("提交 on screen", submit.getGlobalVisibleRect(new Rect()));
        submit.performClick();
        final Intent[] web = new Intent[1];
        Waits.until("the apply page", () -> (web[0] = shadowOf(a).getNextStartedActivity()) != null
                && web[0].getComponent() != null);   // past the permission request of the page
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        String url = web[0].getStringExtra(WebViewActivity.URL_KEY);
        assertTrue(url, url.matches(".*/h5/apply\\?.*carId=10101&productId=501.*"));
        BridgeHanlderManger.getInstance().clearBridgeHandler();
    }

    /**
     * Another car picked from the dealers list: 提交 applies for that car, and the title bar's back hands
     * the car back to the list.
     */
    @Test
    public void anotherCarIsAppliedForAndHandedBack() {
        final NewCarProductDetailsActivity a = open(10101, 501);
        Waits.until("details", () -> chart(a).getData() != null);
        a.findViewById(R.id.view_submit).performClick();
        Waits.until("the first apply page", () -> applyUrl(a) != null);

        a.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("carId", 10102).putExtra("dealerId", "0"));
        final TextView title = (TextView) a.findViewById(R.id.tv_product_title);
        Waits.until("the other car", () -> title.getText().toString().contains("45 TFSI"));
        a.findViewById(R.id.view_submit).performClick();
        final String[] url = new String[1];
        Waits.until("the second apply page", () -> (url[0] = applyUrl(a)) != null);
        assertTrue(url[0], url[0].contains("carId=10102&"));
        BridgeHanlderManger.getInstance().clearBridgeHandler();

        a.findViewById(R.id.rl_back).performClick();   // the title bar's back
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(10102, shadowOf(a).getResultIntent().getIntExtra("carId", 0));
    }

    static String applyUrl(Activity a) {
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getStringExtra(WebViewActivity.URL_KEY);
            }
        }
        return null;
    }

    /**
     * A plan that the user's city is not offered (银行低息贷 leaves out 上海): the page says 当前城市暂不支持
     * in place of 提交, and 查看其他方案 lists the plans that 上海 is offered at the same down payment and term.
     */
    @Test
    public void aPlanNotOfferedInTheCityLeadsToTheOtherPlans() {
        com.cyderix.newcar.city.data.CityList.City before = com.cyderix.newcar.city.model.CityListModel.getInstance().getMyCity();
        com.cyderix.newcar.city.data.CityList.City shanghai = new com.cyderix.newcar.city.data.CityList.City();
        shanghai.setCityId(2401);
        shanghai.setCityName("上海");
        shanghai.setCitySpell("shanghai");
        com.cyderix.newcar.city.model.CityListModel.getInstance().updateMyCity(shanghai);
        try {
            final NewCarProductDetailsActivity a = open(10101, 502);
            final TextView notHere = (TextView) a.findViewById(R.id.tv_city_not_support);
            Waits.until("当前城市暂不支持", () -> notHere.isShown());
            assertEquals("当前城市暂不支持", notHere.getText().toString());
            assertFalse(a.findViewById(R.id.view_submit).isShown());

            a.findViewById(R.id.view_other_cities).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProductDetailListView);
            final android.widget.ListView others = ((com.cyderix.newcar.view.EndLoadListView) ShadowDialog
                    .getLatestDialog().findViewById(R.id.list_view)).getRefreshableView();
            final java.util.List<String> plans = new java.util.ArrayList<>();
            Waits.until("the other plans", () -> {
                plans.clear();
                for (int k = others.getHeaderViewsCount(); others.getAdapter() != null
                        && k < others.getAdapter().getCount() - others.getFooterViewsCount(); k++) {
                    plans.add(((TextView) others.getAdapter().getView(k, null, others)
                            .findViewById(R.id.product_package_name)).getText().toString());
                }
                return !plans.isEmpty();
            });
            assertEquals(java.util.Arrays.asList("低首付轻松贷（易鑫金融）", "长期月供宝（易鑫金融）"), plans);
        } finally {
            com.cyderix.newcar.city.model.CityListModel.getInstance().updateMyCity(before);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")   // the phone-sized screen
    public void aTapOnAFigureOpensWhatExplainsIt() {
        final NewCarProductDetailsActivity a = open(10101, 501);
        Waits.until("details", () -> chart(a).getData() != null);
        Waits.until("car title", () -> ((TextView) a.findViewById(R.id.tv_product_title)).getText().length() > 0);
        Waits.until("coupons", () -> ((TextView) a.findViewById(R.id.tv_coupon_1)).getText().length() > 0);

        Views.touch(a.findViewById(R.id.tv_product_monthly_money));   // the monthly figure: the repayment plan
        PaymentDialog plan = ((NewCarProductCommonView) a.findViewById(R.id.product_common_view)).getDialog();
        assertTrue("repayment plan", plan.isShowing());
        plan.dismiss();
        Views.touch(a.findViewById(R.id.tv_product_downpayment_money));   // the 首付 figure: its breakdown
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownPaymentDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Views.touch(a.findViewById(R.id.tv_product_title));   // the car: its dealers
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !ProductAgenceActivity.class.getName().equals(next.getComponent().getClassName())));
        assertTrue("dealers list", next != null);

        ScrollView page = (ScrollView) a.findViewById(R.id.product_scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Waits.idleFor(100);
        Views.touch(a.findViewById(R.id.tv_features_1));   // a feature: the features
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeaturesDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Views.touch(a.findViewById(R.id.tv_coupon_1));   // a coupon: the coupons
        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponInfoPopupView);
        ShadowDialog.getLatestDialog().dismiss();
    }
}
