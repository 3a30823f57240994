/*
 * Answers payment requests locally with canned page descriptions instead of calling a server. The
 * constructor fills a fixed bank list and two bound cards. mockRequest then dispatches on the
 * request's runtime type, builds a CardSelection, SelectedCard or PageState, logs the request and
 * response as JSON, and hands a Response with code 0 to the callback. The int field state is read
 * and written by the handlers and chooses which page variant is returned; most handlers assign it
 * just before reading it, but a few read a value left by an earlier request. sendAsyncTask and
 * send start per-call workers that all share one client instance and its state.
 */
package com.talrinor.wepay.mock;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talrinor.core.Response;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.model.BankInfo;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.kuang.model.SelectedCard;
import com.talrinor.wepay.kuang.request.BankCardBinRequest;
import com.talrinor.wepay.kuang.request.ExchangeToSmsRequest;
import com.talrinor.wepay.kuang.request.PayByBindCardConfirmRequest;
import com.talrinor.wepay.kuang.request.PayByNewCardConfirmRequest;
import com.talrinor.wepay.kuang.request.PayByPayPwdConfirmRequest;
import com.talrinor.wepay.kuang.request.PreSignRequest;
import com.talrinor.wepay.kuang.request.ResendSmsRequest;
import com.talrinor.wepay.kuang.request.SetPayPasswordRequest;
import com.talrinor.wepay.kuang.request.SignByBindCardRequest;
import com.talrinor.wepay.kuang.request.SelectCardRequest;
import com.talrinor.wepay.kuang.request.SignByNewCardRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the mock bank data and the state value shared by every request routed through one
 * instance; DefaultLocale lint is suppressed for the whole class.
 */
@SuppressLint("DefaultLocale") public final class MockHttpClient {
	public static Map<String, Object> extras = null;
	/**
	 * Selects the page variant a handler returns and is kept across calls. A handler that does not
	 * assign it first sees the last request's value: after a ResendSmsRequest leaves it at -1, a
	 * SelectCardRequest carrying only accountId comes back as signFail.
	 */
	int state = 0;

	/**
	 * Number of entries the constructor builds from its bank tables. The tables hold ten elements
	 * each, so a value above 10 would overrun them, and 9 leaves the last element of each table
	 * out of the list.
	 */
	int bankCount = 9;
	/**
	 * Bank list returned as cardItems by every SelectCardRequest; the same list object is handed
	 * out each time rather than a fresh one.
	 */
	ArrayList<BankInfo> cardList = new ArrayList<BankInfo>();

	/**
	 * The two bound cards, returned as bankCards by several SelectCardRequest paths.
	 */
	ArrayList<BankCard> accounts = new ArrayList<BankCard>();
	ArrayList<BankCard> extraAccounts = new ArrayList<BankCard>();

	/**
	 * Builds the bank list from parallel tables read at the same index, so the name, code and four
	 * support flags at position i all describe one bank; then adds the two bound cards.
	 */
	public MockHttpClient() {
		String[] names = new String[] { "中国银行", "工商银行", "建设银行", "农业银行",
				"交通银行", "招商银行", "浦发银行", "中信银行", "华夏银行", "光大银行" };
		String[] qcodes = new String[] { "BC", "ICBC", "CBC", "ABC", "CTB",
				"CMB", "DSB", "CITIC", "HXB", "SB" };
		boolean[] isDebit = new boolean[] { true, false, true, false, true,
				false, true, false, true, false };
		boolean[] isCredit = new boolean[] { true, false, true, false, false,
				false, true, false, false, false };
		boolean[] isQuickPay = new boolean[] { true, false, true, false, true,
				false, false, false, false, false };
		boolean[] isFree = new boolean[] { false, true, false, true, false,
				true, false, true, false, true };
		// itemNo is the loop index as text, so entries run from "0" to "8" in list order.
		for (int i = 0; i < bankCount; i++) {
			BankInfo item = new BankInfo();
			item.bankName = names[i];
			item.itemNo = String.valueOf(i);
			item.bankCode = qcodes[i];
			item.logoUrl = "http://pic1.ooopic.com/00/86/32/01bOOOPIC9c.jpg";
			item.servicePhone = "95555";
			item.debitSupported = isDebit[i];
			item.creditSupported = isCredit[i];
			item.quickPay = isQuickPay[i];
			item.feeFree = isFree[i];
			item.agreementUrl = "http://www.sohu.com";
			cardList.add(item);
		}

		// The first card has both availability flags false and the second has both true, giving
		// the UI one unusable and one usable bound card to show.
		BankCard card = new BankCard();
		card.tailNumber = "9239";
		card.bankName = "中国工商银行";
		card.cardType = "DEBIT";
		card.bankCode = "0";
		card.creditAvailable = false;
		card.debitAvailable = false;
		card.cardPrefix = "WY";

		accounts.add(card);
		card = new BankCard();
		card.tailNumber = "8888";
		card.bankName = "中国招商银行";
		card.cardType = "CREDIT";
		card.creditAvailable = true;
		card.debitAvailable = true;
		card.bankCode = "1";
		card.cardPrefix = "JD";
		accounts.add(card);

	}

	/**
	 * Streams every byte from one stream to the other until read reports -1, and returns the
	 * count. Neither stream is closed here, so the caller keeps ownership of both. A 10,000-byte
	 * input takes three reads of 4096, 4096 and 1808 bytes and returns 10000.
	 */
	private static long copy(InputStream from, OutputStream to)
			throws IOException {
		byte[] buf = new byte[0x1000]; // 4K
		long total = 0;
		while (true) {
			int r = from.read(buf);
			if (r == -1) {
				break;
			}
			to.write(buf, 0, r);
			total += r;
		}
		return total;
	}

	// Builds a canned response for the given request and passes it to the callback.
	static void mockRequest(MockHttpClient client, RequestBase request,
			Callback handle) {
		// Every path reports code 0, so outcomes differ only in the page data and message, not in
		// the code.
		Response result = new Response<>();
		result.code = 0;
		// A null request is logged with a placeholder. It then matches none of the instanceof
		// tests, falls into the branch that excludes the three confirm types, and matches neither
		// inner type, so the callback gets a Response whose data and message are not assigned
		// here.
		Log.d("MockAsyncHttpClient", new StringBuilder("mock request:")
				.append(request == null ? "mock请求数据为空" : new Gson().toJson(request)).toString());
		// The three request fields are tested in order, and each later match overwrites pageName.
		// For example, a request with both token and orderToken ends as smsPayConfirm, with
		// selectedIndex "2" and the bound cards.
		if (request instanceof SelectCardRequest) {
			SelectCardRequest payInfoRequest = (SelectCardRequest) request;
			result.message = "";
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			data.cardItems = client.cardList;
			if (!TextUtils.isEmpty(((SelectCardRequest) request).accountId)) {
				data.paymentInfo.pageName = "selectBankCard";
				data.paymentInfo.source = "京东";
				data.bankCards = client.accounts;
			}
			// A token resets state to 0, so the signFail and result overrides further down cannot
			// apply to a request that carries a token.
			if (!TextUtils.isEmpty(payInfoRequest.token)) {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "selectBankCard";
					data.paymentInfo.source = "京东pin";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.bankCards = client.accounts;
					data.paymentInfo.selectedIndex = "2";
				}
			}
			if (!TextUtils.isEmpty(payInfoRequest.orderToken)) {
				data.paymentInfo.pageName = "smsPayConfirm";
			}
			// With none of accountId, token or orderToken set, state becomes 0 and the page is
			// inputCardAndMobile, with no bankCards attached.
			if (TextUtils.isEmpty(payInfoRequest.accountId) && TextUtils.isEmpty(payInfoRequest.token)
					&& TextUtils.isEmpty(payInfoRequest.orderToken)) {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "inputCardAndMobile";
					data.paymentInfo.source = "京东";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
				} else {
					data.bankCards = client.accounts;
				}
				if (client.state == 1) {
					data.paymentInfo.pageName = "selectBankCard";
					data.paymentInfo.source = "京东";
					data.paymentInfo.selectedIndex = "1";
				}
			}
			// The stored value reaches this test only when accountId or orderToken is set without
			// a token, because the other paths set state to 0. A stored -1 turns the page into
			// signFail, and -2 turns it into result.
			if (client.state == -1) {
				data.paymentInfo.pageName = "signFail";
				data.paymentInfo.payDesc = null;
				data.paymentInfo.mobileDesc = null;
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = false;
				data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.paymentInfo.selectedIndex = "0";
			}
			if (client.state == -2) {
				data.paymentInfo.pageName = "result";
				data.paymentInfo.payDesc = null;
				data.paymentInfo.mobileDesc = null;
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = false;
				data.paymentInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof PreSignRequest) {
			PreSignRequest bindCardRequest = (PreSignRequest) request;
			if (TextUtils.isEmpty(((PreSignRequest) request).phone)) {
				result.message = "error: mobile is empty";
			}
			result.message = "";
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			SelectedCard cardBin = new SelectedCard();
			// The raw bankCardId is echoed back as the selected card number.
			cardBin.cardNo = ((PreSignRequest) request).bankCardId;
			// New cards go straight to smsPayConfirm. payDesc embeds the last four characters of
			// bankCardId, so that field must be non-null and at least four characters long or
			// substring throws; for "6222020012349876" the text shows 9876.
			if (bindCardRequest.isNewCard) {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(index"
							+ bindCardRequest.bankCardId.substring(bindCardRequest.bankCardId.length() - 4) + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
				}
				if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.paymentInfo.selectedIndex = "0";
				}
			} else {
				// State 1 gives the selected card bank code BC and card type CREDIT. State is set
				// to 0 further down for the page choice, so the request leaves state at 0.
				client.state = 1;
				if (client.state == 0) {
					cardBin.bankCode = "BC";
					cardBin.cardType = "DEBIT";
				} else if (client.state == 1) {
					cardBin.bankCode = "BC";
					cardBin.cardType = "CREDIT";
				} else if (client.state == 2) {
					cardBin.bankCode = "ICBC";
					cardBin.cardType = "DEBIT";
				} else if (client.state == 3) {
					cardBin.bankCode = "ABC";
					cardBin.cardType = "CREDIT";
				}
				data.selectedCard = cardBin;
				// State 0 yields an editable inputBankCardInfo page that needs verification and
				// has prefilled holder data, returned alongside the selectedCard set above.
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "inputBankCardInfo";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = true;
					data.paymentInfo.needVerify = true;
					data.paymentInfo.idCardNumber = "110101199001010000";
					data.paymentInfo.cardHolderName = "张三";
				}
				if (client.state == 1) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = true;
					data.paymentInfo.needVerify = true;
					data.bankCards = client.accounts;
					data.paymentInfo.selectedIndex = "0";
				}
				if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.paymentInfo.selectedIndex = "0";
				}
			}
			result.data = data;
		} else if (request instanceof ResendSmsRequest) {
			// Forcing -1 makes every resend answer signFail. The value stays -1 for the next
			// SelectCardRequest that does not reset it.
			client.state = -1;
			ResendSmsRequest resendSmsRequest = (ResendSmsRequest) request;
			result.message = "";
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			if (client.state == 0) {
				data.paymentInfo.pageName = "smsPayConfirm";
				data.paymentInfo.payDesc = "使用中国银行储蓄卡(index" + resendSmsRequest.bankCardNo + ")付款,";
				data.paymentInfo.mobileDesc = "（手机尾号1234）";
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = false;
			}
			if (client.state == -1) {
				data.paymentInfo.pageName = "signFail";
				data.paymentInfo.payDesc = null;
				data.paymentInfo.mobileDesc = null;
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = false;
				data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.paymentInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof SignByBindCardRequest) {
			SignByBindCardRequest signRequest = (SignByBindCardRequest) request;
			result.message = "";
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			// Both branches set state 0 and return smsPayConfirm with bankCode embedded in
			// payDesc. needCheck only flips the flags: when it is set, editable and needVerify are
			// both false; when it is not set, both are true.
			if (signRequest.needCheck) {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(index" + signRequest.bankCode + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
				}
				if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.paymentInfo.selectedIndex = "0";
				}
			} else {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(index" + signRequest.bankCode + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = true;
					data.paymentInfo.needVerify = true;
				} else if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.paymentInfo.selectedIndex = "0";
				}
			}
			result.data = data;
		} else if (request instanceof ExchangeToSmsRequest) {
			ExchangeToSmsRequest cardPayRequest = (ExchangeToSmsRequest) request;
			// Always yields smsPayConfirm with needVerify true and editable false, with bankCardNo
			// placed in payDesc.
			client.state = 0;
			result.message = "";
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			if (client.state == 0) {
				data.paymentInfo.pageName = "smsPayConfirm";
				data.paymentInfo.payDesc = "使用中国银行储蓄卡(index" + cardPayRequest.bankCardNo + ")付款,";
				data.paymentInfo.mobileDesc = "（手机尾号1234）";
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = true;
			}
			if (client.state == -1) {
				data.paymentInfo.pageName = "signFail";
				data.paymentInfo.payDesc = null;
				data.paymentInfo.mobileDesc = null;
				data.paymentInfo.editable = false;
				data.paymentInfo.needVerify = false;
				data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.paymentInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof SignByNewCardRequest) {
			SignByNewCardRequest signRequest = (SignByNewCardRequest) request;
			CardSelection data = new CardSelection();
			data.paymentInfo = new PageInfo();
			// Both branches set state 0 and read the last four characters of encryptedCardNo, so
			// that field must hold at least four characters. A new card gets a non-editable page
			// that needs verification. Otherwise the page is editable, needs no verification, and
			// omits the "index" prefix in payDesc.
			if (signRequest.isNewCard) {
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(index"
							+ signRequest.encryptedCardNo.substring(signRequest.encryptedCardNo.length() - 4) + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
				}
				if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.paymentInfo.selectedIndex = "0";
				}
			} else {
				result.message = "";
				client.state = 0;
				if (client.state == 0) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.encryptedCardNo.substring(signRequest.encryptedCardNo.length() - 4) + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = true;
					data.paymentInfo.needVerify = false;
				} else if (client.state == 1) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.encryptedCardNo.substring(signRequest.encryptedCardNo.length() - 4) + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号2234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
				} else if (client.state == 2) {
					data.paymentInfo.pageName = "payPwdPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
					data.paymentInfo.selectedIndex = "0";
				} else if (client.state == 3) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.selectedIndex = "0";
				} else if (client.state == 4) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.selectedIndex = "0";
				} else if (client.state == 5) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
					data.paymentInfo.selectedIndex = "0";
				} else if (client.state == 6) {
					data.paymentInfo.pageName = "smsPayConfirm";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.paymentInfo.mobileDesc = "（手机尾号1234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = true;
					data.paymentInfo.selectedIndex = "0";
				} else if (client.state == 7) {
					data.paymentInfo.pageName = "inputBankCardInfo";
					data.paymentInfo.payDesc = null;
					data.paymentInfo.mobileDesc = null;
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.selectedIndex = "0";
				}
				if (client.state == -1) {
					data.paymentInfo.pageName = "signFail";
					data.paymentInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.encryptedCardNo.substring(signRequest.encryptedCardNo.length() - 4) + ")付款,";
					data.paymentInfo.mobileDesc = "（手机尾号3234）";
					data.paymentInfo.editable = false;
					data.paymentInfo.needVerify = false;
					data.paymentInfo.errorMessage = "签约失败了啦！！！";
				}
			}
			result.data = data;
		} else if (!(request instanceof PayByNewCardConfirmRequest) && !(request instanceof PayByPayPwdConfirmRequest)
				&& !(request instanceof PayByBindCardConfirmRequest)) {
			if (request instanceof BankCardBinRequest) {
				// State 2 selects bank code ICBC with card type DC. The placeholder SelectedCard
				// assigned next is replaced by cardBin at the end, and only state -1 would send
				// null data.
				client.state = 2;
				result.data = new SelectedCard();
				result.message = "";
				SelectedCard cardBin = new SelectedCard();
				if (client.state == 0) {
					cardBin.bankCode = "BC";
					cardBin.cardType = "DC";
				} else if (client.state == 1) {
					cardBin.bankCode = "BC";
					cardBin.cardType = "CC";
				} else if (client.state == 2) {
					cardBin.bankCode = "ICBC";
					cardBin.cardType = "DC";
				} else if (client.state == 3) {
					cardBin.bankCode = "ABC";
					cardBin.cardType = "CC";
				}
				result.data = client.state == -1 ? null : cardBin;
			} else if (request instanceof SetPayPasswordRequest) {
				// State 1 selects the setPwdFail page, so password setup reports failure with a
				// result title and reason text, and no order id.
				client.state = 1;
				result.data = new PageState();
				result.message = "";
				PageState pageState = new PageState();
				pageState.paymentInfo = new PageInfo();
				if (client.state == 0) {
					pageState.paymentInfo.pageName = "setPwdSuccess";
					pageState.paymentInfo.orderId = null;
					pageState.paymentInfo.resultTitle = "设置成功！";
					pageState.paymentInfo.resultDesc = "下次可以通过支付密码直接完成付款。\n您的\"网银+\" 账户（银行预留手机号）为：138****0000";
				} else if (client.state == 1) {
					pageState.paymentInfo.pageName = "setPwdFail";
					pageState.paymentInfo.orderId = null;
					pageState.paymentInfo.resultTitle = "设置失败";
					pageState.paymentInfo.resultDesc = "失败原因：大概是密码格式不对！";
				}
				result.data = pageState;
			}
		} else {
			// The three pay-confirm types share this result page. State 0 gives paySuccess with a
			// fixed order id and actionEnabled true. The negative values map to payFail for -1,
			// and to payError for -2, -3 and -4, with errorType smsError, payPwdError or
			// birthError respectively.
			client.state = 0;
			result.message = "";
			PageState pageState = new PageState();
			pageState.paymentInfo = new PageInfo();
			if (client.state == 0) {
				pageState.paymentInfo.pageName = "paySuccess";
				pageState.paymentInfo.orderId = "33334444";
				pageState.paymentInfo.resultTitle = "付款成功！";
				pageState.paymentInfo.resultDesc = "我们强烈建议您设置“网银+”支付密码，再次支付无需短信验证，以节约您的时间";
				pageState.paymentInfo.actionEnabled = true;
			} else if (client.state == 1) {
				pageState.paymentInfo.pageName = "paySuccess";
				pageState.paymentInfo.orderId = "33334444";
				pageState.paymentInfo.resultTitle = "付款成功！";
				pageState.paymentInfo.resultDesc = null;
				pageState.paymentInfo.actionEnabled = false;
			}
			if (client.state == -1) {
				pageState.paymentInfo.pageName = "payFail";
				pageState.paymentInfo.orderId = null;
				pageState.paymentInfo.resultTitle = "付款失败！";
				pageState.paymentInfo.resultDesc = null;
				pageState.paymentInfo.actionEnabled = false;
			}
			if (client.state == -2) {
				pageState.paymentInfo.pageName = "payError";
				pageState.paymentInfo.orderId = null;
				pageState.paymentInfo.resultTitle = "付款失败！";
				pageState.paymentInfo.resultDesc = null;
				pageState.paymentInfo.actionEnabled = true;
				pageState.paymentInfo.errorType = "smsError";
			}
			if (client.state == -3) {
				pageState.paymentInfo.pageName = "payError";
				pageState.paymentInfo.orderId = null;
				pageState.paymentInfo.resultTitle = null;
				pageState.paymentInfo.resultDesc = null;
				pageState.paymentInfo.actionEnabled = true;
				pageState.paymentInfo.errorType = "payPwdError";
			}
			if (client.state == -4) {
				pageState.paymentInfo.pageName = "payError";
				pageState.paymentInfo.orderId = null;
				pageState.paymentInfo.resultTitle = null;
				pageState.paymentInfo.resultDesc = null;
				pageState.paymentInfo.actionEnabled = true;
				pageState.paymentInfo.errorType = "birthError";
			}
			result.data = pageState;
		}
		// The response data is serialized with Gson for the log, or replaced by a placeholder when
		// data is null, as for a bin lookup at state -1 or an unmatched request.
		Log.d("MockAsyncHttpClient", new StringBuilder("mock response:")
				.append(result.data == null ? "mock返回数据为空" : new Gson().toJson(result.data))
				.toString());
		// The callback runs on whichever thread called mockRequest, and only after the response is
		// fully built.
		handle.onResult(result);
	}

	/**
	 * Buffers the entire stream in memory and returns it as one array. The stream is read to its
	 * end but left open.
	 */
	public static byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		copy(inputStream, byteBuffer);
		return byteBuffer.toByteArray();
	}

	/**
	 * Each call starts a new MockRequestThread bound to this client, so concurrent calls share the
	 * same state field and lists.
	 */
	public final void sendAsyncTask(RequestBase request,
			Callback<String> handle) {
		MockRequestThread thread = new MockRequestThread(this, request, handle);
		thread.start();
	}

	/**
	 * DataType is chosen by the caller and not checked against the request. mockRequest puts
	 * CardSelection data in the response for a SelectCardRequest and PageState for pay
	 * confirmations, so the caller must pick the type that matches. Each call builds a new
	 * MockRequestTask bound to this client.
	 */
	public final <DataType> void send(RequestBase request,
			Callback<Response<DataType>> handle) {
		MockRequestTask task = new MockRequestTask(this, request, handle);
		task.execute("");
	}
}
