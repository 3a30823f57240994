/*
 * The home list's adapter: the home tab builds its whole content (header, feeds or the error view)
 * into one layout and hands it over with updateView, and the list shows that layout as its only
 * row, so the pull-to-refresh list scrolls and refreshes the whole page. Until a layout is given the
 * list is empty.
 */
package com.cyderix.newcar.module.new_car.home.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class NewCarAdapter extends BaseAdapter {

    private View mView;

    public NewCarAdapter(Context context) {
    }

    public void updateView(View view) {
        mView = view;
    }

    @Override
    public int getCount() {
        return mView == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return mView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mView;
    }
}
