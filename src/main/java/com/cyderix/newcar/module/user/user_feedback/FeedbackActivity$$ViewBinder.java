/*
 * Connects FeedbackActivity's four view fields to views looked up by id in the given source, and
 * clears them again in unbind so the activity no longer holds those views.
 */
package com.cyderix.newcar.module.user.user_feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.newcar.R;
import com.cyderix.newcar.main.base.BaseAppCompatActivity$$ViewBinder;
import com.cyderix.newcar.view.TitleView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // super.bind fills the fields the base activity declares; this method binds only the four
        // FeedbackActivity adds.
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description if the layout has no view with
        // this id, and castView names the same field if the view is not of the field's type.
        target.mTitleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.et_feedback = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_feedback, "field 'et_feedback'"), R.id.et_feedback, "field 'et_feedback'");
        target.tv_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.ok = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ok, "field 'ok'"), R.id.ok, "field 'ok'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first, then the four added here are set to null.
        super.unbind(target);
        target.mTitleView = null;
        target.et_feedback = null;
        target.tv_number = null;
        target.ok = null;
    }
}
