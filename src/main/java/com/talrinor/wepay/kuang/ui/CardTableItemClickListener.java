/*
 * Handles taps in the card table: tapping the row at the current selectedIndex closes the dialog,
 * and any other position goes to the fragment's selectListener.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.wepay.widget.tableview.CPTableView;

final class CardTableItemClickListener implements CPTableView.OnItemClickListener {

	final CardTableFillRunnable runnable;

	CardTableItemClickListener(CardTableFillRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onItemClick(int position) {
		if (position == runnable.fragment.selectedIndex) {
			runnable.fragment.activity.dismissDialog(false);
		} else {
			runnable.fragment.selectListener.onSelect(position);
		}
	}
}
