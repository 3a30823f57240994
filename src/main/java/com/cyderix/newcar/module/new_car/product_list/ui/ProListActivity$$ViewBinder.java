/*
 * Binds the product list screen's title bar, title text, menu button, list, fixed condition header
 * and floating suspension view onto the activity. It also connects the suspension, back and share
 * views to the activity's click methods. unbind nulls only the view fields.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.EndLoadListView;

public class ProListActivity$$ViewBinder<T extends ProListActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // This one is kept as a plain View, so unlike the other fields it is not passed through
        // castView.
        target.mTitleView = (View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mMenuButton = finder.castView((View) finder.findRequiredView(source, R.id.rl_menu, "field 'mMenuButton'"), R.id.rl_menu, "field 'mMenuButton'");
        target.mProListDataView = finder.castView((View) finder.findRequiredView(source, R.id.prolist_data, "field 'mProListDataView'"), R.id.prolist_data, "field 'mProListDataView'");
        target.mFixedConditionView = finder.castView((View) finder.findRequiredView(source, R.id.condition_header_view, "field 'mFixedConditionView'"), R.id.condition_header_view, "field 'mFixedConditionView'");
        // The same found view serves both the suspension field and its click handler, so it is
        // looked up once and reused.
        View view = (View) finder.findRequiredView(source, R.id.suspension, "field 'suspension' and method 'OnSuspensionCick'");
        target.suspension = finder.castView(view, R.id.suspension, "field 'suspension'");
        // The debouncing listener collapses clicks that arrive in quick succession into a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSuspensionCick();
            }
        });
        // The back and share views are not kept in fields; the local variable is reused only to
        // attach their click handlers.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // This is a resource string rather than a view, so it is fetched through the source's
        // context and is not reset in unbind.
        target.MONEY_TEXT = finder.getContext(source).getResources().getString(R.string.prolist_money_text);
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTitleView = null;
        target.mTitle = null;
        target.mMenuButton = null;
        target.mProListDataView = null;
        target.mFixedConditionView = null;
        target.suspension = null;
    }
}
