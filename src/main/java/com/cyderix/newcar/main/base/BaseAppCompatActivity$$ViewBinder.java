/*
 * Binds and unbinds the activity's mContentView: bind looks up the required android.R.id.content
 * view from the source and casts it to ViewGroup, and unbind sets the field back to null.
 */
package com.cyderix.newcar.main.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class BaseAppCompatActivity$$ViewBinder<T extends BaseAppCompatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, android.R.id.content, "field 'mContentView'");
        target.mContentView = (ViewGroup) finder.castView(view, android.R.id.content, "field 'mContentView'");
    }

    @Override
    public void unbind(T target) {
        target.mContentView = null;
    }
}
