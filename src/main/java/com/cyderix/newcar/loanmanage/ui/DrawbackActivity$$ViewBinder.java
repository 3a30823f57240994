/*
 * Wires the refund screen's views to its fields. After the base activity's bindings, each id is
 * looked up as a required view and cast to the field's declared type. The fields cover the title
 * bar, the car and brand images, the name, price, scheme and amount texts, the reason spinner, the
 * explanation input, the confirm button and the area that holds the input. unbind first calls the
 * base and then nulls every one of these fields, so the activity stops holding the view tree.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;

public class DrawbackActivity$$ViewBinder<T extends DrawbackActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // A missing id makes findRequiredView throw with the field name in its message. A layout that
    // drops any of these views therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title_view, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.sdv_car_img, "field 'sdv_car_img'");
    target.sdv_car_img = finder.castView(view, R.id.sdv_car_img, "field 'sdv_car_img'");
    view = finder.findRequiredView(source, R.id.tv_drawback_name, "field 'tv_drawback_name'");
    target.tv_drawback_name = finder.castView(view, R.id.tv_drawback_name, "field 'tv_drawback_name'");
    view = finder.findRequiredView(source, R.id.tv_drawback_quote, "field 'tv_drawback_quote'");
    target.tv_drawback_quote = finder.castView(view, R.id.tv_drawback_quote, "field 'tv_drawback_quote'");
    view = finder.findRequiredView(source, R.id.tv_scheme, "field 'tv_scheme'");
    target.tv_scheme = finder.castView(view, R.id.tv_scheme, "field 'tv_scheme'");
    view = finder.findRequiredView(source, R.id.tv_drawback_money_tip, "field 'tv_drawback_money_tip'");
    target.tv_drawback_money_tip = finder.castView(view, R.id.tv_drawback_money_tip, "field 'tv_drawback_money_tip'");
    view = finder.findRequiredView(source, R.id.tv_drawback_money_reason, "field 'tv_drawback_money_reason'");
    target.tv_drawback_money_reason = finder.castView(view, R.id.tv_drawback_money_reason, "field 'tv_drawback_money_reason'");
    view = finder.findRequiredView(source, R.id.tv_drawback_money, "field 'tv_drawback_money'");
    target.tv_drawback_money = finder.castView(view, R.id.tv_drawback_money, "field 'tv_drawback_money'");
    view = finder.findRequiredView(source, R.id.tv_drawback_money_introduce, "field 'tv_drawback_money_introduce'");
    target.tv_drawback_money_introduce = finder.castView(view, R.id.tv_drawback_money_introduce, "field 'tv_drawback_money_introduce'");
    // castView casts to the target field's type, here a Spinner. A view of any other class under
    // this id fails the cast.
    view = finder.findRequiredView(source, R.id.sp_reason, "field 'sp_reason'");
    target.sp_reason = finder.castView(view, R.id.sp_reason, "field 'sp_reason'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'et_introduce'");
    target.et_introduce = finder.castView(view, R.id.et_introduce, "field 'et_introduce'");
    view = finder.findRequiredView(source, R.id.bt_comfirm_pay, "field 'bt_comfirm_pay'");
    target.bt_comfirm_pay = finder.castView(view, R.id.bt_comfirm_pay, "field 'bt_comfirm_pay'");
    view = finder.findRequiredView(source, R.id.sdv_car_brand, "field 'sdv_car_brand'");
    target.sdv_car_brand = finder.castView(view, R.id.sdv_car_brand, "field 'sdv_car_brand'");
    // This is the area that DrawbackActivity shows or hides depending on the selected reason.
    view = finder.findRequiredView(source, R.id.rl_show_area, "field 'rl_show_area'");
    target.rl_show_area = finder.castView(view, R.id.rl_show_area, "field 'rl_show_area'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing the references after the base unbind lets the detached views be garbage collected.
    target.mTitleView = null;
    target.sdv_car_img = null;
    target.tv_drawback_name = null;
    target.tv_drawback_quote = null;
    target.tv_scheme = null;
    target.tv_drawback_money_tip = null;
    target.tv_drawback_money_reason = null;
    target.tv_drawback_money = null;
    target.tv_drawback_money_introduce = null;
    target.sp_reason = null;
    target.et_introduce = null;
    target.bt_comfirm_pay = null;
    target.sdv_car_brand = null;
    target.rl_show_area = null;
  }
}
