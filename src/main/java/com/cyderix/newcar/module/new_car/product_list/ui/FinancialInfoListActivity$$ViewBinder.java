/*
 * Looks up the financial list screen's title bar, tab strip, down-payment and repayment-period
 * tabs, product list and empty-data layout in the given source. It stores them on the activity's
 * fields after the base binder has bound its own views. unbind reverses this by nulling the same
 * fields after the base unbind, so the activity stops holding these views.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.ExpendTabItemView;
import com.cyderix.newcar.view.TitleView;

public class FinancialInfoListActivity$$ViewBinder<T extends FinancialInfoListActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Each line finds a required view by id and casts it to the field's type. ButterKnife
        // throws, naming the field in the message, if the id is missing or the type does not
        // match.
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mTabView = finder.castView((View) finder.findRequiredView(source, R.id.tab_view, "field 'mTabView'"), R.id.tab_view, "field 'mTabView'");
        target.mDownPaymentTabView = finder.castView((View) finder.findRequiredView(source, R.id.downPayment, "field 'mDownPaymentTabView'"), R.id.downPayment, "field 'mDownPaymentTabView'");
        target.mRepaymentPeriodTabView = finder.castView((View) finder.findRequiredView(source, R.id.repayment_period, "field 'mRepaymentPeriodTabView'"), R.id.repayment_period, "field 'mRepaymentPeriodTabView'");
        target.mProListDataView = finder.castView((View) finder.findRequiredView(source, R.id.prolist_data, "field 'mProListDataView'"), R.id.prolist_data, "field 'mProListDataView'");
        target.notData = finder.castView((View) finder.findRequiredView(source, R.id.not_data_layout, "field 'notData'"), R.id.not_data_layout, "field 'notData'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTitleView = null;
        target.mTabView = null;
        target.mDownPaymentTabView = null;
        target.mRepaymentPeriodTabView = null;
        target.mProListDataView = null;
        target.notData = null;
    }
}
