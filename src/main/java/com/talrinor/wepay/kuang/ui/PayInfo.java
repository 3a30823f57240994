/*
 * Mutable holder for one payment flow's data, handed to fragments as uiData. It carries order and
 * token ids, the card list and chosen card, result state and the entered pay code. All fields are
 * public and are set by whoever drives the flow. It implements UIData and keeps a fixed
 * serialVersionUID for serialization.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.common.UIData;
import com.talrinor.wepay.PaymentResult;
import com.talrinor.wepay.TradeInfo;
import com.talrinor.wepay.kuang.model.CardInfo;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.kuang.model.PayKeys;
import com.talrinor.wepay.kuang.model.SelectedCard;

/**
 * 付款页面数据类
 *
 */
public final class PayInfo implements UIData {
    // serialVersionUID
    private static final long serialVersionUID = 1L;
    // 用户信息
    public TradeInfo userInfo = null;
    // 业务号
    public String bizToken = null;
    // 订单号
    public String orderId = null;
    // 流水号
    public String orderNo = null;
    // API返回的银行卡实体
    public CardSelection bankCardInfo = null;
    public CardInfo payResult = null;
    public ExtraInfo bankCardList = null;
    // 选中的银行卡索引
    public int selectedCardIndex = -1;
    // 结果页面的状态
    public PageState payState = null;
    public PaymentResult bankInfo = null;
    // 支付码
    public String payCode = null;
    /**
     * Defaults to true.
     */
    public boolean needCheck = true;
    public SelectedCard cardInfo;
    public String sessionKey;
    public String mobile = null;
    public String remark = null;;
    /**
     * A new flow starts with flowType set to PayKeys.payKey and startState set to "START".
     */
    public String flowType=PayKeys.payKey;
    public String startState="START";
}
