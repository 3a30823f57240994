/*
 * Fills the card table of a BankCardSelectFragment from its bankCards list, marks the row at
 * selectedIndex as selected and shows or hides the no-card text, then installs the click handler
 * and refreshes the table.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.util.ListUtil;
import com.talrinor.wepay.widget.tableview.TableItem;

final class CardTableFillRunnable implements Runnable {

	final BankCardSelectFragment fragment;

		CardTableFillRunnable(BankCardSelectFragment fragment) {
			this.fragment = fragment;
		}

		/** {@inheritDoc} */
		@Override
		public final void run() {
			if (!ListUtil.isEmpty(fragment.bankCards)) {
				fragment.noCardText.setVisibility(View.GONE);

				for (int j = 0; j < fragment.bankCards.size(); j++) {
					// Item ids follow list order, e.g. the third card gets id 2; a selectedIndex
					// of -1 leaves every row unselected.
					TableItem item = new TableItem(j, ((BankCard) fragment.bankCards.get(j)).getMaskedNumber());
					item.enabled = true;
					item.selected = false;
					if (j == fragment.selectedIndex) {
						item.selected = true;
					}
					fragment.tableView.addItem(item);
				}
			} else {
				fragment.noCardText.setVisibility(View.VISIBLE);
			}

			// The click listener is set even when there are no cards.
			fragment.tableView.setItemClickListener(new CardTableItemClickListener(this));

			fragment.tableView.refresh();
		}
	}
