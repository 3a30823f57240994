/*
 * Lists the supported banks, one row per bank and card kind (credit, debit) the bank takes.
 * Tapping a row selects it (OnBankCardSelectedListener) and chooses it
 * (OnBankCardChosenListener); open and close show and hide the list.
 */
package com.talrinor.wepay.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrinor.wepay.kuang.model.BankInfo;
import com.talrinor.wepay.kuang.model.SelectedCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a bank list into tappable text rows inside a scrolling vertical layout. setBankList
 * rebuilds the cards, adding a credit entry and then a debit entry per bank as its flags allow, so
 * a bank taking both gives two rows and one taking neither gives none. fill adds one row per card
 * in that order, captioned with the item name plus the card type text when there is one. position
 * holds the selected index, or -1 for none; select and setDefaultWheelPosition mark only that row
 * selected, the latter taking the last matching card and keeping position when nothing matches. A
 * tap calls select, which notifies the selected listener, and then the chosen listener gets the
 * same card.
 */
public class BankCardPicker extends ScrollView {

    public interface OnBankCardSelectedListener {
        void onBankCardSelected(SelectedCard cardInfo);
    }

    public interface OnBankCardChosenListener {
        void onBankCardChosen(SelectedCard cardInfo);
    }

    private final LinearLayout list;
    private final List<SelectedCard> cards = new ArrayList<SelectedCard>();
    private OnBankCardSelectedListener selectedListener = null;
    private OnBankCardChosenListener chosenListener = null;
    private int position = -1;

    public BankCardPicker(Context context) {
        this(context, null);
    }

    public BankCardPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setBankList(List<BankInfo> banks) {
        cards.clear();
        if (banks != null) {
            for (BankInfo bank : banks) {
                if (bank.creditSupported) {
                    cards.add(cardOf(bank, "CREDIT"));
                }
                if (bank.debitSupported) {
                    cards.add(cardOf(bank, "DEBIT"));
                }
            }
        }
        fill();
    }

    private static SelectedCard cardOf(BankInfo bank, String cardType) {
        SelectedCard card = new SelectedCard();
        card.bankCode = bank.bankCode;
        card.cardType = cardType;
        card.setItem(bank);
        return card;
    }

    private void fill() {
        list.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < cards.size(); i++) {
            final int index = i;
            SelectedCard card = cards.get(i);
            TextView row = new TextView(getContext());
            String type = card.getCardTypeText();
            row.setText(card.getItemName() + (type == null ? "" : " " + type));
            row.setPadding(pad, pad, pad, pad);
            row.setSelected(i == position);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (chosenListener != null) {
                        chosenListener.onBankCardChosen(cards.get(index));
                    }
                }
            });
            list.addView(row);
        }
    }

    private void select(int index) {
        position = index;
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(i == index);
        }
        if (selectedListener != null) {
            selectedListener.onBankCardSelected(cards.get(index));
        }
    }

    /** Marks the row of the given bank and card kind as the current one. */
    public void setDefaultWheelPosition(SelectedCard card) {
        for (int i = 0; i < cards.size(); i++) {
            SelectedCard c = cards.get(i);
            if (c.bankCode != null && c.bankCode.equals(card.bankCode)
                    && c.cardType != null && c.cardType.equals(card.cardType)) {
                position = i;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(i == position);
        }
    }

    public void setonBankCardChangeListener(OnBankCardSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnBankCardSelectListener(OnBankCardChosenListener listener) {
        chosenListener = listener;
    }

    public void open() {
        setVisibility(View.VISIBLE);
    }

    public void close() {
        setVisibility(View.GONE);
    }
}
