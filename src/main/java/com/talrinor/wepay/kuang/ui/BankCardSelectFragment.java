/*
 * Shows the bank-card selection screen for a payment. On creation it reads PayInfo from uiData,
 * logs a tracking event with the session key, and wires the back and add-card actions. It copies
 * the card list and selected index from PayInfo only when that list is non-empty. Filling the
 * table is posted to CardTableFillRunnable 150 ms later, with this fragment. Package-visible
 * fields such as bankCards, selectedIndex, selectListener and pending stay readable by other
 * classes in this package. selectCard moves the single check mark.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.util.ListUtil;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.tableview.CPTableView;

import java.util.List;

/**
 * 用于银行卡选择的UI组件
 *
 */
public final class BankCardSelectFragment extends BaseFragment {
    /**
     * 用于监听选择新银行卡的回调
     *
     */
    public interface SelectListener {
        /**
         * 选择新的银行卡后的回调方法
         *
         * @param i 新选择的银行卡索引
         */
        void onSelect(int i);
    }

    // 表格控件
    CPTableView tableView;
    // 标题ActionBar
    private CPActionBar actionBar = null;
    // 无卡时的文字
    TextView noCardText = null;
    // 银行卡列表
    List<BankCard> bankCards = null;
    // 用于监听选择新银行卡的回调
    SelectListener selectListener = null;
    // 已经选中的银行卡索引
    int selectedIndex = 0;
    // 是否正在处理
    boolean pending = false;
    // 付款信息
    PayInfo payInfo = null;

    /**
     * Sets pending back to false so the fragment no longer counts as busy.
     */
    public final void clearPending() {
        pending = false;
    }

    /**
     * 选择一张新的银行卡
     *
     * @param i 新选择的银行卡索引
     */
    public final void selectCard(int i) {
        // All checks are cleared first, so at most one row is ever checked. A negative index
        // leaves the table unchecked and skips the refresh. With three cards, selectCard(2) checks
        // row 2. With two cards, the same call checks nothing but still refreshes. The code
        // assumes the table rows line up one to one with bankCards.
        tableView.clearChecked();
        if (i >= 0) {
            if ((bankCards != null) && (bankCards.size() > i)) {
                tableView.getItem(i).setChecked(true);
            }
            tableView.refresh();
        }
    }

    /**
     * 设置用于监听选择新银行卡的回调
     *
     * @param selectListener 用于监听选择新银行卡的回调
     */
    public final void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // uiData must be a PayInfo whose bankCardInfo is non-null, because its card list is read
        // below.
        payInfo = (PayInfo) uiData;
        AppConfig.trackEvent(getString(ResourceIdUtil.stringOf("wepay_bury_select_bankcard")), payInfo.sessionKey);
        View view = inflater.inflate(ResourceIdUtil
                .layoutOf("wepay_fragment_select_bankcard"), container, false);

        noCardText = (TextView) view.findViewById(ResourceIdUtil
                .idOf("wepay_selectbankcard_txt_no_card"));
        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil
                .idOf("wepay_selectbankcard_bar_title"));
        actionBar.setTitleText(getString(ResourceIdUtil
                .stringOf("wepay_title_bankcard_select")));
        actionBar.setBackClickListener(new ProtocolBackListener(this));
        view.findViewById(ResourceIdUtil.idOf("wepay_selectbankcard_txt_add_new_bankcard")).setOnClickListener(new AddCardClickListener(
                this));

        // If the list is empty, bankCards stays null and selectedIndex keeps 0, so selectCard then
        // checks nothing.
        if (!ListUtil.isEmpty(payInfo.bankCardInfo.bankCards)) {
            bankCards = payInfo.bankCardInfo.bankCards;
            selectedIndex = payInfo.selectedCardIndex;
        }

        tableView = (CPTableView) view.findViewById(ResourceIdUtil
                .idOf("wepay_selectbankcard_tableview_jd_bankcard"));
        // The table is filled 150 ms later through the view's message queue. By then bankCards and
        // selectedIndex already hold the values set above.
        tableView.postDelayed(new CardTableFillRunnable(this), 150L);
        return view;
    }
}
