/*
 * Fills DriveAwayView's four tile fields, title, view-all link and section container from the
 * inflated section layout, and sends taps on the view-all link to viewAll. Each tile id must
 * resolve to a DriveAwayGridView in the layout, because the view is cast to that type. Each of
 * those tiles binds its own children separately in its constructor. unbind nulls the seven fields
 * only and leaves the listener attached.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.newcar.R;

public class DriveAwayView$$ViewBinder<T extends DriveAwayView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws, with the quoted description, if its id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.grid_view_1, "field 'mGridOne'");
    target.mGridOne = finder.<DriveAwayGridView>castView(view, R.id.grid_view_1, "field 'mGridOne'");
    view = finder.findRequiredView(source, R.id.grid_view_2, "field 'mGridTwo'");
    target.mGridTwo = finder.<DriveAwayGridView>castView(view, R.id.grid_view_2, "field 'mGridTwo'");
    view = finder.findRequiredView(source, R.id.grid_view_3, "field 'mGridThree'");
    target.mGridThree = finder.<DriveAwayGridView>castView(view, R.id.grid_view_3, "field 'mGridThree'");
    view = finder.findRequiredView(source, R.id.grid_view_4, "field 'mGridFour'");
    target.mGridFour = finder.<DriveAwayGridView>castView(view, R.id.grid_view_4, "field 'mGridFour'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_view_all, "field 'mViewAll' and method 'viewAll'");
    target.mViewAll = finder.<TextView>castView(view, R.id.tv_view_all, "field 'mViewAll'");
    // Taps repeated in quick succession are filtered out before viewAll runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAll();
      }
    });
    // Reassigning view here does not affect the listener, which is already attached to the link
    // view.
    view = finder.findRequiredView(source, R.id.drive_away_view, "field 'mDriveView'");
    target.mDriveView = finder.<LinearLayout>castView(view, R.id.drive_away_view, "field 'mDriveView'");
  }

  @Override
  public void unbind(T target) {
    target.mGridOne = null;
    target.mGridTwo = null;
    target.mGridThree = null;
    target.mGridFour = null;
    target.mTitle = null;
    target.mViewAll = null;
    target.mDriveView = null;
  }
}
