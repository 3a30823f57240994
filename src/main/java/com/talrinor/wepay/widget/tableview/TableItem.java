/*
 * One row of a CPTableView: an id reported on click, its text, and enabled/selected flags.
 */
package com.talrinor.wepay.widget.tableview;

public class TableItem {

    public final int id;
    public final CharSequence text;
    public boolean enabled = true;
    public boolean selected = false;

    public TableItem(CharSequence text) {
        this(0, text);
    }

    public TableItem(int id, CharSequence text) {
        this.id = id;
        this.text = text;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }
}
