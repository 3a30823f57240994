package com.talrinor.wepay.mock;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talrinor.base.Result;
import com.talrinor.base.callback.ResultCallback;
import com.talrinor.network.protocol.RequestParam;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.model.BankInfo;
import com.talrinor.wepay.kuang.model.CardBinInfo;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.kuang.model.PayPageData;
import com.talrinor.wepay.kuang.request.BindCardRequest;
import com.talrinor.wepay.kuang.request.CardBinRequest;
import com.talrinor.wepay.kuang.request.CardPayRequest;
import com.talrinor.wepay.kuang.request.ConfirmPayRequest;
import com.talrinor.wepay.kuang.request.PayInfoRequest;
import com.talrinor.wepay.kuang.request.PwdPayRequest;
import com.talrinor.wepay.kuang.request.ResendSmsRequest;
import com.talrinor.wepay.kuang.request.SetPayPasswordRequest;
import com.talrinor.wepay.kuang.request.SignByBindCardRequest;
import com.talrinor.wepay.kuang.request.SignByNewCardRequest;
import com.talrinor.wepay.kuang.request.SmsPayRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

@SuppressLint("DefaultLocale") public final class MockHttpClient {
	public static Map<String, Object> extras = null;
	int state = 0;

	int bankCount = 9;
	ArrayList<BankInfo> cardList = new ArrayList<BankInfo>();

	ArrayList<BankCard> accounts = new ArrayList<BankCard>();
	ArrayList<BankCard> extraAccounts = new ArrayList<BankCard>();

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
		for (int i = 0; i < bankCount; i++) {
			BankInfo item = new BankInfo();
			item.bankName = names[i];
			item.id = String.valueOf(i);
			item.bankCode = qcodes[i];
			item.logoUrl = "http://pic1.ooopic.com/00/86/32/01bOOOPIC9c.jpg";
			item.servicePhone = "95555";
			item.isDebit = isDebit[i];
			item.isCredit = isCredit[i];
			item.isQuickPay = isQuickPay[i];
			item.isFree = isFree[i];
			item.url = "http://www.sohu.com";
			cardList.add(item);
		}

		BankCard card = new BankCard();
		card.cardNo = "9239";
		card.bankName = "中国工商银行";
		card.cardType = "DEBIT";
		card.id = "0";
		card.isCredit = false;
		card.isDebit = false;
		card.qcode = "WY";

		accounts.add(card);
		card = new BankCard();
		card.cardNo = "8888";
		card.bankName = "中国招商银行";
		card.cardType = "CREDIT";
		card.isCredit = true;
		card.isDebit = true;
		card.id = "1";
		card.qcode = "JD";
		accounts.add(card);

	}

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
	static void mockRequest(MockHttpClient client, RequestParam request,
			ResultCallback handle) {
		Result result = new Result<>();
		result.code = 0;
		Log.d("MockAsyncHttpClient", new StringBuilder("mock request:")
				.append(request == null ? "mock请求数据为空" : new Gson().toJson(request)).toString());
		if (request instanceof PayInfoRequest) {
			PayInfoRequest payInfoRequest = (PayInfoRequest) request;
			result.message = "";
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			data.bankList = client.cardList;
			if (!TextUtils.isEmpty(((PayInfoRequest) request).accountId)) {
				data.pageInfo.nextStep = "selectBankCard";
				data.pageInfo.source = "京东";
				data.cardList = client.accounts;
			}
			if (!TextUtils.isEmpty(payInfoRequest.pinToken)) {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "selectBankCard";
					data.pageInfo.source = "京东pin";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.cardList = client.accounts;
					data.pageInfo.selectedIndex = "2";
				}
			}
			if (!TextUtils.isEmpty(payInfoRequest.orderToken)) {
				data.pageInfo.nextStep = "smsPayConfirm";
			}
			if (TextUtils.isEmpty(payInfoRequest.accountId) && TextUtils.isEmpty(payInfoRequest.pinToken)
					&& TextUtils.isEmpty(payInfoRequest.orderToken)) {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "inputCardAndMobile";
					data.pageInfo.source = "京东";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
				} else {
					data.cardList = client.accounts;
				}
				if (client.state == 1) {
					data.pageInfo.nextStep = "selectBankCard";
					data.pageInfo.source = "京东";
					data.pageInfo.selectedIndex = "1";
				}
			}
			if (client.state == -1) {
				data.pageInfo.nextStep = "signFail";
				data.pageInfo.payDesc = null;
				data.pageInfo.mobileDesc = null;
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = false;
				data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.pageInfo.selectedIndex = "0";
			}
			if (client.state == -2) {
				data.pageInfo.nextStep = "result";
				data.pageInfo.payDesc = null;
				data.pageInfo.mobileDesc = null;
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = false;
				data.pageInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof BindCardRequest) {
			BindCardRequest bindCardRequest = (BindCardRequest) request;
			if (TextUtils.isEmpty(((BindCardRequest) request).mobile)) {
				result.message = "error: mobile is empty";
			}
			result.message = "";
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			CardBinInfo cardBin = new CardBinInfo();
			cardBin.cardNo = ((BindCardRequest) request).cardNo;
			if (bindCardRequest.signed) {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(index"
							+ bindCardRequest.cardNo.substring(bindCardRequest.cardNo.length() - 4) + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
				}
				if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.pageInfo.selectedIndex = "0";
				}
			} else {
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
				data.cardBin = cardBin;
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "inputBankCardInfo";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = true;
					data.pageInfo.needVerify = true;
					data.pageInfo.idCardNo = "110101199001010000";
					data.pageInfo.userName = "张三";
				}
				if (client.state == 1) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = true;
					data.pageInfo.needVerify = true;
					data.cardList = client.accounts;
					data.pageInfo.selectedIndex = "0";
				}
				if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.pageInfo.selectedIndex = "0";
				}
			}
			result.data = data;
		} else if (request instanceof ResendSmsRequest) {
			client.state = -1;
			ResendSmsRequest resendSmsRequest = (ResendSmsRequest) request;
			result.message = "";
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			if (client.state == 0) {
				data.pageInfo.nextStep = "smsPayConfirm";
				data.pageInfo.payDesc = "使用中国银行储蓄卡(index" + resendSmsRequest.cardIndex + ")付款,";
				data.pageInfo.mobileDesc = "（手机尾号1234）";
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = false;
			}
			if (client.state == -1) {
				data.pageInfo.nextStep = "signFail";
				data.pageInfo.payDesc = null;
				data.pageInfo.mobileDesc = null;
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = false;
				data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.pageInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof SignByBindCardRequest) {
			SignByBindCardRequest signRequest = (SignByBindCardRequest) request;
			result.message = "";
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			if (signRequest.signed) {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(index" + signRequest.cardIndex + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
				}
				if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.pageInfo.selectedIndex = "0";
				}
			} else {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(index" + signRequest.cardIndex + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = true;
					data.pageInfo.needVerify = true;
				} else if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.pageInfo.selectedIndex = "0";
				}
			}
			result.data = data;
		} else if (request instanceof CardPayRequest) {
			CardPayRequest cardPayRequest = (CardPayRequest) request;
			client.state = 0;
			result.message = "";
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			if (client.state == 0) {
				data.pageInfo.nextStep = "smsPayConfirm";
				data.pageInfo.payDesc = "使用中国银行储蓄卡(index" + cardPayRequest.cardIndex + ")付款,";
				data.pageInfo.mobileDesc = "（手机尾号1234）";
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = true;
			}
			if (client.state == -1) {
				data.pageInfo.nextStep = "signFail";
				data.pageInfo.payDesc = null;
				data.pageInfo.mobileDesc = null;
				data.pageInfo.editable = false;
				data.pageInfo.needVerify = false;
				data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
				data.pageInfo.selectedIndex = "0";
			}
			result.data = data;
		} else if (request instanceof SignByNewCardRequest) {
			SignByNewCardRequest signRequest = (SignByNewCardRequest) request;
			PayPageData data = new PayPageData();
			data.pageInfo = new PageInfo();
			if (signRequest.signed) {
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(index"
							+ signRequest.cardNo.substring(signRequest.cardNo.length() - 4) + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
				}
				if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败啦！！签约失败啦！！";
					data.pageInfo.selectedIndex = "0";
				}
			} else {
				result.message = "";
				client.state = 0;
				if (client.state == 0) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.cardNo.substring(signRequest.cardNo.length() - 4) + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = true;
					data.pageInfo.needVerify = false;
				} else if (client.state == 1) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.cardNo.substring(signRequest.cardNo.length() - 4) + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号2234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
				} else if (client.state == 2) {
					data.pageInfo.nextStep = "payPwdPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
					data.pageInfo.selectedIndex = "0";
				} else if (client.state == 3) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.selectedIndex = "0";
				} else if (client.state == 4) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.selectedIndex = "0";
				} else if (client.state == 5) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
					data.pageInfo.selectedIndex = "0";
				} else if (client.state == 6) {
					data.pageInfo.nextStep = "smsPayConfirm";
					data.pageInfo.payDesc = "使用中国银行储蓄卡(1234)付款，";
					data.pageInfo.mobileDesc = "（手机尾号1234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = true;
					data.pageInfo.selectedIndex = "0";
				} else if (client.state == 7) {
					data.pageInfo.nextStep = "inputBankCardInfo";
					data.pageInfo.payDesc = null;
					data.pageInfo.mobileDesc = null;
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.selectedIndex = "0";
				}
				if (client.state == -1) {
					data.pageInfo.nextStep = "signFail";
					data.pageInfo.payDesc = "使用中国银行储蓄卡("
							+ signRequest.cardNo.substring(signRequest.cardNo.length() - 4) + ")付款,";
					data.pageInfo.mobileDesc = "（手机尾号3234）";
					data.pageInfo.editable = false;
					data.pageInfo.needVerify = false;
					data.pageInfo.errorMessage = "签约失败了啦！！！";
				}
			}
			result.data = data;
		} else if (!(request instanceof SmsPayRequest) && !(request instanceof PwdPayRequest)
				&& !(request instanceof ConfirmPayRequest)) {
			if (request instanceof CardBinRequest) {
				client.state = 2;
				result.data = new CardBinInfo();
				result.message = "";
				CardBinInfo cardBin = new CardBinInfo();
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
				client.state = 1;
				result.data = new PageState();
				result.message = "";
				PageState pageState = new PageState();
				if (client.state == 0) {
					pageState.pageInfo.nextStep = "setPwdSuccess";
					pageState.pageInfo.orderId = null;
					pageState.pageInfo.resultTitle = "设置成功！";
					pageState.pageInfo.resultDesc = "下次可以通过支付密码直接完成付款。\n您的\"网银+\" 账户（银行预留手机号）为：138****0000";
				} else if (client.state == 1) {
					pageState.pageInfo.nextStep = "setPwdFail";
					pageState.pageInfo.orderId = null;
					pageState.pageInfo.resultTitle = "设置失败";
					pageState.pageInfo.resultDesc = "失败原因：大概是密码格式不对！";
				}
				result.data = pageState;
			}
		} else {
			client.state = 0;
			result.message = "";
			PageState pageState = new PageState();
			pageState.pageInfo = new PageInfo();
			if (client.state == 0) {
				pageState.pageInfo.nextStep = "paySuccess";
				pageState.pageInfo.orderId = "33334444";
				pageState.pageInfo.resultTitle = "付款成功！";
				pageState.pageInfo.resultDesc = "我们强烈建议您设置“网银+”支付密码，再次支付无需短信验证，以节约您的时间";
				pageState.pageInfo.actionEnabled = true;
			} else if (client.state == 1) {
				pageState.pageInfo.nextStep = "paySuccess";
				pageState.pageInfo.orderId = "33334444";
				pageState.pageInfo.resultTitle = "付款成功！";
				pageState.pageInfo.resultDesc = null;
				pageState.pageInfo.actionEnabled = false;
			}
			if (client.state == -1) {
				pageState.pageInfo.nextStep = "payFail";
				pageState.pageInfo.orderId = null;
				pageState.pageInfo.resultTitle = "付款失败！";
				pageState.pageInfo.resultDesc = null;
				pageState.pageInfo.actionEnabled = false;
			}
			if (client.state == -2) {
				pageState.pageInfo.nextStep = "payError";
				pageState.pageInfo.orderId = null;
				pageState.pageInfo.resultTitle = "付款失败！";
				pageState.pageInfo.resultDesc = null;
				pageState.pageInfo.actionEnabled = true;
				pageState.pageInfo.errorType = "smsError";
			}
			if (client.state == -3) {
				pageState.pageInfo.nextStep = "payError";
				pageState.pageInfo.orderId = null;
				pageState.pageInfo.resultTitle = null;
				pageState.pageInfo.resultDesc = null;
				pageState.pageInfo.actionEnabled = true;
				pageState.pageInfo.errorType = "payPwdError";
			}
			if (client.state == -4) {
				pageState.pageInfo.nextStep = "payError";
				pageState.pageInfo.orderId = null;
				pageState.pageInfo.resultTitle = null;
				pageState.pageInfo.resultDesc = null;
				pageState.pageInfo.actionEnabled = true;
				pageState.pageInfo.errorType = "birthError";
			}
			result.data = pageState;
		}
		Log.d("MockAsyncHttpClient", new StringBuilder("mock response:")
				.append(result.data == null ? "mock返回数据为空" : new Gson().toJson(result.data))
				.toString());
		handle.onResult(result);
	}

	public static byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		copy(inputStream, byteBuffer);
		return byteBuffer.toByteArray();
	}

	public final void send(RequestParam request,
			ResultCallback<String> handle) {
		MockRequestThread thread = new MockRequestThread(this, request, handle);
		thread.start();
	}

	public final <DataType> void sendAsyncTask(RequestParam request,
			ResultCallback<Result<DataType>> handle) {
		MockRequestTask task = new MockRequestTask(this, request, handle);
		task.execute("");
	}
}
