/*
 * Builds the agreement-selection screen from the PayInfo passed in as uiData. It inflates the
 * layout, titles the action bar and sends back presses to AgreementBackListener. It then fills a
 * table with a fixed agreement row and, when a card is selected, a second row for that bank's
 * agreement. Row clicks go to AgreementItemClickListener, which is also given this fragment.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.tableview.CPTableView;
import com.talrinor.wepay.widget.tableview.TableItem;

/**
 * 用于协议选择的UI组件
 *
 */
public final class AgreementSelectFragment extends BaseFragment {
    private CPTableView tableView;
    // 标题ActionBar
    private transient CPActionBar actionBar = null;
    // 付款信息
    PayInfo payInfo = null;
    private View rootView;

    /**
     * 初始化
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // uiData must hold a PayInfo before the view is created, because both the cast and the
        // cardInfo read below depend on it.
        payInfo = (PayInfo) uiData;
        rootView = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_select_agreement"), container, false);
        actionBar = (CPActionBar) rootView.findViewById(ResourceIdUtil
                .idOf("wepay_selectagreement_bar_title"));
        actionBar.setTitleText(getString(ResourceIdUtil.stringOf("wepay_title_agreement_select")));
        actionBar.setBackClickListener(new AgreementBackListener(this));
        tableView = (CPTableView) rootView.findViewById(ResourceIdUtil.idOf("wepay_selectagreement_tableview_agreement"));
        TableItem item = new TableItem(SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_title_agreement"))));
        tableView.addItem(item);
        if (payInfo.cardInfo != null) {
            // Unlike the first row, the bank row is built with 1 as its first argument. Its label
            // is the card's item name followed by the bank agreement text.
            TableItem bankItem = new TableItem(1, payInfo.cardInfo.getItemName()+getString(ResourceIdUtil.stringOf("wepay_title_bank_agreement")));
            tableView.addItem(bankItem);
        }
        tableView.setItemClickListener(new AgreementItemClickListener(this));
        // Refresh runs only after every item and the click listener are set, so the table draws
        // its final rows.
        tableView.refresh();
        return rootView;
    }
}
