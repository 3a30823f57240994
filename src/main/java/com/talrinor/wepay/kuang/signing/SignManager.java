/*
 * Turns payment parameters, card details and the page's flow state into signing and payment
 * request objects, and hands each one to the inherited sendRequest together with the caller's
 * callback. The trade fields of TradeInfo are copied, in whole or in part, into each request built
 * from a TradeInfo. Card fields come from a CardInfo for a new card or from a BankCard for a bound
 * card. dispatchSign and retrySign route on the page's flow type to one of three signing builders,
 * and signWithCard picks a confirm request according to which secret the ExtraInfo carries.
 * querySignStatus instead runs a SignRequestTask, whose reply SignResponseCallback decrypts; most
 * other methods return silently, without calling back, when a required argument is null.
 */
package com.talrinor.wepay.kuang.signing;

import android.content.Context;
import android.text.TextUtils;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.TradeInfo;
import com.talrinor.wepay.image.BitmapLoader;
import com.talrinor.net.protocol.ProtocolRegistry;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.model.CardInfo;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.kuang.model.StatusInfo;
import com.talrinor.wepay.kuang.request.CertificateRequest;
import com.talrinor.wepay.kuang.request.PayByBindCardConfirmRequest;
import com.talrinor.wepay.kuang.request.PayByNewCardConfirmRequest;
import com.talrinor.wepay.kuang.request.PayByPayPwdConfirmRequest;
import com.talrinor.wepay.kuang.request.PreSignRequest;
import com.talrinor.wepay.kuang.request.RequestRegistry;
import com.talrinor.wepay.kuang.request.SelectCardRequest;
import com.talrinor.wepay.kuang.request.SetPayPasswordRequest;
import com.talrinor.wepay.kuang.request.SignByBindCardRequest;
import com.talrinor.wepay.kuang.request.SignByNewCardRequest;
import com.talrinor.wepay.kuang.ui.PayInfo;

/**
 * Declares no fields of its own, and every public method builds a fresh request on each call, so
 * separate calls never share a request object.
 */
public final class SignManager extends BitmapLoader
{
    /**
     * Runs once, when the class is first initialized, so the RequestRegistry is registered with
     * ProtocolRegistry before any instance exists to send a request.
     */
    static
    {
        ProtocolRegistry.register(new RequestRegistry());
    }


    /**
     * The context goes straight to BitmapLoader; querySignStatus later runs its task with the
     * inherited context field.
     */
    public SignManager(Context context)
    {
        super(context);
    }

    /**
     * Starts card selection by copying fifteen trade fields unchanged from payParams into a
     * SelectCardRequest and sending it, with the callback typed for a CardSelection result. A null
     * payParams sends nothing and never calls back.
     */
    public final void signFromInfo(TradeInfo payParams, AsyncCallback<CardSelection> callback)
    {
        if(payParams != null)
        {
            SelectCardRequest request = new SelectCardRequest();
            request.merchantNo = payParams.merchantNo;
            request.sessionId = payParams.sessionId;
            request.token = payParams.token;
            request.notifyUrl = payParams.notifyUrl;
            request.goodsName = payParams.goodsName;
            request.orderNo = payParams.orderNo;
            request.smsCode = payParams.smsCode;
            request.payAmount = payParams.payAmount;
            request.returnUrl = payParams.returnUrl;
            request.remark = payParams.remark;
            request.channel = payParams.channel;
            request.version = payParams.version;
            request.timestamp = payParams.timestamp;
            request.currency = payParams.currency;
            request.bankCardType = payParams.bankCardType;
            sendRequest(request, callback);
        }
    }

    /**
     * Routes a signing step by payInfo.flowType. It needs payParams, a non-empty flow type, and at
     * least one of cardInfo, bankCard, or both bizToken and orderNo; otherwise nothing is sent.
     * When payParams is non-null, payInfo must also be non-null, because flowType is read before
     * any check on payInfo. The flag argument is always passed as true.
     */
    public final void dispatchSign(PayInfo payInfo, BankCard bankCard, CardInfo cardInfo, TradeInfo payParams, AsyncCallback<CardSelection> callback)
    {
        if((payParams != null) && (!TextUtils.isEmpty(payInfo.flowType)))
        {
            // For example, with only bankCard set and flowType signByNewBankCard, this check
            // passes, but signByNewCard then sees a null cardInfo and sends nothing. Any flow type
            // other than the three below also sends nothing.
            if((cardInfo != null) || (bankCard != null) || ((!TextUtils.isEmpty(payInfo.bizToken) && (!TextUtils.isEmpty(payInfo.orderNo)))))
            {
                // PRESIGN goes to signByBindCard, which builds a PreSignRequest from bizToken,
                // orderNo and startState and needs neither card.
                if(payInfo.flowType.equals("PRESIGN"))
                {
                    signByBindCard(payInfo.bizToken, payInfo.orderNo, payInfo.startState, payParams, Boolean.valueOf(true), callback);
                }
                else if(payInfo.flowType.equals("signByNewBankCard"))
                {
                    // The new-card flow passes orderId rather than orderNo, and startState as the
                    // SDK version argument.
                    signByNewCard(payInfo.bizToken, payInfo.orderId, payParams, cardInfo, Boolean.valueOf(true), payInfo.startState, callback);
                }
                else if(payInfo.flowType.equals("signByBindBankCard"))
                {
                    // The bound-card flow passes bizToken as the first argument and null for the
                    // next two, which signByBankCard copies without checking.
                    signByBankCard(payInfo.bizToken, null, null, bankCard, payParams, Boolean.valueOf(true), callback);
                }
            }
        }
    }

    /**
     * Sends the confirm step of a payment, choosing the branch by which input is present. cardInfo
     * with a non-empty extraInfo.hint gives a new-card confirm. Otherwise, with a bankCard, a
     * non-empty extraInfo.text gives a pay-password confirm, and failing that a non-empty hint
     * gives a bound-card confirm. If none of these applies, nothing is sent and the callback is
     * not called. idNo is copied as given in every branch, and userName and bankCode are copied as
     * given in the bank-card branches.
     */
    public final void signWithCard(String idNo, BankCard bankCard, String userName, String bankCode, CardInfo cardInfo, ExtraInfo extraInfo, TradeInfo payParams, AsyncCallback<PageState> callback)
    {
        // Guards the later reads: extraInfo is read in every branch and payParams in every
        // request.
        if((payParams == null) || (extraInfo == null) || ((cardInfo == null) && (bankCard == null))) {
            return;
        }

        // The new-card branch wins when both cards are given. Example: with cardInfo and bankCard
        // both set, hint empty and text non-empty, this test fails and the pay-password branch
        // runs.
        if((cardInfo != null) && (!TextUtils.isEmpty(extraInfo.hint)))
        {
            PayByNewCardConfirmRequest payByNewCardRequest = new PayByNewCardConfirmRequest();
            payByNewCardRequest.merchantNo = payParams.merchantNo;
            payByNewCardRequest.notifyUrl = payParams.notifyUrl;
            payByNewCardRequest.idNo = idNo;
            payByNewCardRequest.sessionId = payParams.sessionId;
            payByNewCardRequest.token = payParams.token;
            payByNewCardRequest.goodsName = payParams.goodsName;
            payByNewCardRequest.orderNo = payParams.orderNo;
            payByNewCardRequest.smsCode = payParams.smsCode;
            payByNewCardRequest.payAmount = payParams.payAmount;
            payByNewCardRequest.returnUrl = payParams.returnUrl;
            payByNewCardRequest.remark = payParams.remark;
            payByNewCardRequest.channel = payParams.channel;
            payByNewCardRequest.version = payParams.version;
            payByNewCardRequest.timestamp = payParams.timestamp;
            payByNewCardRequest.currency = payParams.currency;
            payByNewCardRequest.bankCardType = payParams.bankCardType;
            // extraInfo.code goes into cardHolder here, but into version in both bound-card
            // branches.
            payByNewCardRequest.cardHolder = extraInfo.code;
            payByNewCardRequest.encryptedCvv = ((extraInfo.hint == null) ? "" : extraInfo.hint);
            if(cardInfo != null)
            {
                payByNewCardRequest.encryptedCardNo = cardInfo.bankCode;
                payByNewCardRequest.expireDate = cardInfo.cardNumber;
                payByNewCardRequest.cvv2 = cardInfo.tailNumber;
                payByNewCardRequest.phone = cardInfo.cardOwner;
                payByNewCardRequest.bankCardNo = cardInfo.cardKind;
                payByNewCardRequest.bankCode = cardInfo.cvv;
                payByNewCardRequest.userName = cardInfo.signCode;
            }
            sendRequest(payByNewCardRequest, callback);
        }
        else if(bankCard != null)
        {
            // The password test comes first, so when both text and hint are set, the pay-password
            // request is sent and hint is ignored.
            if(!TextUtils.isEmpty(extraInfo.text))
            {
                PayByPayPwdConfirmRequest payPwdRequest = new PayByPayPwdConfirmRequest();
                payPwdRequest.payType = bankCard.bankName;
                payPwdRequest.bankCardId = bankCard.bankCode;
                payPwdRequest.phone = bankCard.cardType;
                payPwdRequest.idNo = idNo;
                payPwdRequest.merchantNo = payParams.merchantNo;
                payPwdRequest.payAmount = payParams.notifyUrl;
                payPwdRequest.sessionId = payParams.sessionId;
                payPwdRequest.token = payParams.token;
                payPwdRequest.cvv2 = payParams.goodsName;
                payPwdRequest.orderNo = payParams.orderNo;
                payPwdRequest.smsCode = payParams.smsCode;
                payPwdRequest.expireDate = payParams.payAmount;
                payPwdRequest.goodsName = payParams.returnUrl;
                payPwdRequest.notifyUrl = payParams.remark;
                payPwdRequest.returnUrl = payParams.channel;
                payPwdRequest.remark = payParams.version;
                payPwdRequest.timestamp = payParams.timestamp;
                payPwdRequest.currency = payParams.currency;
                payPwdRequest.channel = payParams.bankCardType;
                payPwdRequest.userName = userName;
                payPwdRequest.bankCode = bankCode;
                payPwdRequest.version = extraInfo.code;
                payPwdRequest.encryptedPayPassword = ((extraInfo.text == null) ? "" : extraInfo.text);
                sendRequest(payPwdRequest, callback);
            }
            else if(!TextUtils.isEmpty(extraInfo.hint))
            {
                PayByBindCardConfirmRequest bindCardRequest = new PayByBindCardConfirmRequest();
                bindCardRequest.bankCardId = bankCard.bankName;
                bindCardRequest.bankCardNo = bankCard.bankCode;
                bindCardRequest.phone = bankCard.cardType;
                bindCardRequest.idNo = idNo;
                bindCardRequest.merchantNo = payParams.merchantNo;
                bindCardRequest.payAmount = payParams.notifyUrl;
                bindCardRequest.sessionId = payParams.sessionId;
                bindCardRequest.token = payParams.token;
                bindCardRequest.cvv2 = payParams.goodsName;
                bindCardRequest.orderNo = payParams.orderNo;
                bindCardRequest.smsCode = payParams.smsCode;
                bindCardRequest.expireDate = payParams.payAmount;
                bindCardRequest.goodsName = payParams.returnUrl;
                bindCardRequest.notifyUrl = payParams.remark;
                bindCardRequest.returnUrl = payParams.channel;
                bindCardRequest.remark = payParams.version;
                bindCardRequest.timestamp = payParams.timestamp;
                bindCardRequest.currency = payParams.currency;
                bindCardRequest.channel = payParams.bankCardType;
                bindCardRequest.userName = userName;
                bindCardRequest.bankCode = bankCode;
                bindCardRequest.version = extraInfo.code;
                bindCardRequest.encryptedPassword = ((extraInfo.hint == null) ? "" : extraInfo.hint);
                sendRequest(bindCardRequest, callback);
            }
        }
    }

    /**
     * Builds a SignByNewCardRequest from the card fields of cardInfo, the trade fields of
     * payParams and the three strings given. Both payParams and cardInfo must be non-null, or
     * nothing is sent and the callback is not called.
     */
    public final void signByNewCard(String bankCardType, String encryptedCardNo, TradeInfo payParams, CardInfo cardInfo, Boolean isNewCard, String sdkVersion, AsyncCallback<CardSelection> callback)
    {
        if(!(payParams == null || cardInfo == null)) {
            SignByNewCardRequest request = new SignByNewCardRequest();
            request.isNewCard = isNewCard;
            if(cardInfo != null)
            {
                request.bankCode = cardInfo.bankCode;
                request.expireDate = cardInfo.cardNumber;
                request.payAmount = cardInfo.tailNumber;
                request.phone = cardInfo.cardOwner;
                request.goodsName = cardInfo.cardKind;
                request.userName = cardInfo.cvv;
                request.idNo = cardInfo.signCode;
                request.cvv2 = cardInfo.bankName;
            }
            // The bankCardType and encryptedCardNo parameters land in fields of the same names;
            // dispatchSign supplies bizToken and orderId for them.
            request.sdkVersion = sdkVersion;
            request.bankCardType = bankCardType;
            request.merchantNo = payParams.merchantNo;
            request.remark = payParams.notifyUrl;
            request.sessionId = payParams.sessionId;
            request.token = payParams.token;
            request.returnUrl = payParams.goodsName;
            request.orderNo = payParams.orderNo;
            request.smsCode = payParams.smsCode;
            request.notifyUrl = payParams.payAmount;
            request.channel = payParams.returnUrl;
            request.version = payParams.remark;
            request.timestamp = payParams.channel;
            request.signType = payParams.version;
            request.requestTime = payParams.timestamp;
            request.currency = payParams.currency;
            request.encryptedCvv = payParams.bankCardType;
            request.encryptedCardNo = encryptedCardNo;
            sendRequest(request, callback);
        }
    }

    /**
     * Builds a SignByBindCardRequest from the three identity fields of bankCard, the caller's
     * phone, idNo and userName, all fifteen trade fields of payParams, and needCheck. It requires
     * payParams and bankCard, while phone, idNo and userName may be null, as dispatchSign passes
     * nulls for the last two.
     */
    public final void signByBankCard(String phone, String idNo, String userName, BankCard bankCard, TradeInfo payParams, Boolean needCheck, AsyncCallback<CardSelection> callback)
    {
        if((payParams != null) && (bankCard != null))
        {
            SignByBindCardRequest request = new SignByBindCardRequest();
            request.needCheck = needCheck;
            request.bankName = bankCard.bankName;
            request.bankCode = bankCard.bankCode;
            request.cardType = bankCard.cardType;
            request.phone = phone;
            request.idNo = idNo;
            request.userName = userName;
            request.merchantNo = payParams.merchantNo;
            request.sessionId = payParams.sessionId;
            request.token = payParams.token;
            request.notifyUrl = payParams.notifyUrl;
            request.goodsName = payParams.goodsName;
            request.orderNo = payParams.orderNo;
            request.smsCode = payParams.smsCode;
            request.payAmount = payParams.payAmount;
            request.returnUrl = payParams.returnUrl;
            request.remark = payParams.remark;
            request.channel = payParams.channel;
            request.version = payParams.version;
            request.timestamp = payParams.timestamp;
            request.currency = payParams.currency;
            request.bankCardType = payParams.bankCardType;
            sendRequest(request, callback);
        }
    }

    /**
     * Builds a PreSignRequest. Only payParams is required, and bankCardId, phone and sdkVersion
     * are copied as given, even when null; dispatchSign uses this method for the PRESIGN flow.
     */
    public final void signByBindCard(String bankCardId, String phone, String sdkVersion, TradeInfo payParams, Boolean isNewCard, AsyncCallback<CardSelection> callback)
    {
        if(payParams != null)
        {
            PreSignRequest request = new PreSignRequest();
            request.isNewCard = isNewCard;
            request.merchantNo = payParams.merchantNo;
            request.bankCardId = bankCardId;
            request.sessionId = payParams.sessionId;
            request.token = payParams.token;
            request.bankCode = payParams.notifyUrl;
            request.userName = payParams.goodsName;
            request.phone = phone;
            request.orderNo = payParams.orderNo;
            request.payType = payParams.smsCode;
            request.idNo = payParams.payAmount;
            request.payAmount = payParams.returnUrl;
            request.goodsName = payParams.remark;
            request.notifyUrl = payParams.channel;
            request.returnUrl = payParams.version;
            request.timestamp = payParams.timestamp;
            request.currency = payParams.currency;
            request.remark = payParams.bankCardType;
            request.sdkVersion = sdkVersion;
            sendRequest(request, callback);
        }
    }

    /**
     * Sends a SetPayPasswordRequest carrying the SMS code, the encrypted pay password, the mobile
     * number and four session fields. payParams is not checked, so it must be non-null, or the
     * first assignment throws a NullPointerException. Unlike the other builders, this method
     * always sends.
     */
    public final void submitCertificate(String smsCode, String merchantNo, String phone, TradeInfo payParams, String encryptedPayPassword, AsyncCallback<PageState> callback) {

        SetPayPasswordRequest request = new SetPayPasswordRequest();
        request.merchantNo = payParams.merchantNo;
        request.sessionId = payParams.sessionId;
        request.orderNo = payParams.orderNo;
        request.token = payParams.token;
        // an explicitly given merchant number overrides the one from the pay parameters
        request.merchantNo = TextUtils.isEmpty(merchantNo) ? payParams.merchantNo : merchantNo;
        request.smsCode = smsCode;
        request.encryptedPayPassword = encryptedPayPassword;
        request.mobile = phone;
        sendRequest(request, callback);
    }

    /**
     * Repeats a signing step with the same routing and null rules as dispatchSign. It keeps no
     * state between attempts, so every argument has to be supplied again.
     */
    public final void retrySign(PayInfo payInfo, BankCard bankCard, CardInfo cardInfo, TradeInfo payParams, AsyncCallback<CardSelection> callback) {
        dispatchSign(payInfo, bankCard, cardInfo, payParams, callback);
    }

    /**
     * Sends a CertificateRequest carrying the session token, bypassing sendRequest.
     * SignRequestTask sends the request, and SignResponseCallback decrypts the reply into a
     * StatusInfo. The same callback object serves both as the task's callback and as the receiver
     * of the decoded result.
     */
    public final void querySignStatus(String sessionToken, AsyncCallback<StatusInfo> callback) {
        CertificateRequest request = new CertificateRequest();
        request.sessionToken = sessionToken;
        // execute receives the inherited context, and the task reaches back into this manager
        // through its manager field.
        new SignRequestTask(this, callback, request, callback).execute(context);
    }
}
