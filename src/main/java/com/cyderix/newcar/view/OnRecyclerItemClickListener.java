/*
 * Callback for a tapped list item, giving its view, position and data.
 */
package com.cyderix.newcar.view;

import android.view.View;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(View v, int position, T data);
}
