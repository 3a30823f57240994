/*
 * Finds each view the budget car list screen uses in the source by resource ID, casts it to the
 * field's type and stores it on the target activity. It also routes taps on the floating image to
 * OnSuspensionCick. unbind clears the same six fields. Both methods call the parent binder first,
 * which handles the fields declared in the base activity.
 */
package com.cyderix.newcar.budgetfiltercar.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;
import com.cyderix.newcar.view.TitleView;

public class BudgetFilterCarActivity$$ViewBinder<T extends BudgetFilterCarActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		// findRequiredView fails with the given description when the ID is absent from the layout,
		// and castView fails when the view has another type, so a layout change is reported by
		// field name.
		target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(
				source, R.id.title_view, "field 'mTitleView'"), R.id.title_view,
				"field 'mTitleView'");

		target.mBudgetFilterCarExpandTabView = (BudgetFilterCarExpandTabView) finder.castView(
				(View) finder.findRequiredView(source, R.id.expand,
						"field 'mBudgetFilterCarExpandTabView'"), R.id.expand,
				"field 'mBudgetFilterCarExpandTabView'");

		target.mListView = (EndLoadListView) finder.castView((View) finder.findRequiredView(
				source, R.id.list_view, "field 'mListView'"), R.id.list_view,
				"field 'mListView'");

		target.notData = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.not_data_layout, "field 'notData'"),
				R.id.not_data_layout, "field 'notData'");

		// Stored as a plain View, so this field needs no cast.
		target.mPopBackgroundView = (View) finder.findRequiredView(source,
				R.id.gray_layout, "field 'mPopBackgroundView'");

		// One lookup serves both the field and the click listener, which is why the description
		// names both.
		View view = (View) finder.findRequiredView(source, R.id.suspension,
				"field 'suspension' and method 'OnSuspensionCick'");
		target.suspension = (SimpleDraweeView) finder.castView(view, R.id.suspension,
				"field 'suspension'");
		// DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
		// tap opens the web page once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnSuspensionCick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mTitleView = null;
		target.mBudgetFilterCarExpandTabView = null;
		target.mListView = null;
		target.notData = null;
		target.mPopBackgroundView = null;
		target.suspension = null;
	}
}
