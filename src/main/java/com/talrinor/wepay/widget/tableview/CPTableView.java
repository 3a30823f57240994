/*
 * A vertical list of TableItem rows. refresh() rebuilds the rows from the items; a click on an
 * enabled row reports the item's id to the OnItemClickListener. A selected row is shown selected.
 */
package com.talrinor.wepay.widget.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its TableItem list apart from its child views: addItem and clearChecked change only the
 * items, and rows show those changes after the next refresh. refresh removes every child and adds
 * one text row per item in insertion order, padded 12 dp (36 px at density 3). Each row copies the
 * item's enabled and selected states at that moment, but its click handler reads the item's
 * enabled flag when tapped. The listener gets the item's id, not its row index, and items built
 * without an id report 0. getItem throws for an index outside the list.
 */
public class CPTableView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<TableItem> items = new ArrayList<TableItem>();
    private OnItemClickListener itemClickListener = null;

    public CPTableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CPTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(TableItem item) {
        items.add(item);
    }

    public TableItem getItem(int index) {
        return items.get(index);
    }

    public void clearChecked() {
        for (TableItem item : items) {
            item.setChecked(false);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void refresh() {
        removeAllViews();
        for (final TableItem item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.text);
            row.setEnabled(item.enabled);
            row.setSelected(item.selected);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.enabled && itemClickListener != null) {
                        itemClickListener.onItemClick(item.id);
                    }
                }
            });
            addView(row);
        }
    }
}
