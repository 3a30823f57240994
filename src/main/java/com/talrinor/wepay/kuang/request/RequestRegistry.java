/*
 * Binds each request class in this package to the endpoint URL it is sent to and the class its
 * response is parsed into. The bindings are made in a static initializer, so they exist once the
 * class is initialized, for example when an instance is created. Because of this, they are already
 * in place before load's body runs, and load adds nothing itself.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.net.protocol.ProtocolAction;
import com.talrinor.net.protocol.ProtocolGroup;
import com.talrinor.net.protocol.ProtocolRegistry;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.KeyValue;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.kuang.model.SelectedCard;
import com.talrinor.wepay.request.UrlUtils;
import com.talrinor.wepay.env.AppConfig;

public final class RequestRegistry implements ProtocolGroup {
    // 请求类型 -> 接口地址与响应类型
    static {
        // Most paths get the common prefix from UrlUtils.prefixUrl. The six card selection, SMS
        // and signing requests parse into CardSelection, and the four payment and password
        // requests parse into PageState.
        ProtocolRegistry.add(SelectCardRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/start"), CardSelection.class));
        ProtocolRegistry.add(ResendSmsRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepay/app/resendSMS"), CardSelection.class));
        ProtocolRegistry.add(ExchangeToSmsRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepay/app/exchangeToSMS"), CardSelection.class));
        ProtocolRegistry.add(PreSignRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/preSign"), CardSelection.class));
        ProtocolRegistry.add(SignByNewCardRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/signByNewBankCard"), CardSelection.class));
        ProtocolRegistry.add(SignByBindCardRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/signByBindBankCard"), CardSelection.class));
        ProtocolRegistry.add(PayByNewCardConfirmRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/payByNewBankCardAndSmsConfirm"), PageState.class));
        ProtocolRegistry.add(PayByBindCardConfirmRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/payByBindBankCardAndSmsConfirm"), PageState.class));
        ProtocolRegistry.add(PayByPayPwdConfirmRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/payByPayPwdConfirm"), PageState.class));
        ProtocolRegistry.add(SetPayPasswordRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepaysdk/setPayPwd"), PageState.class));
        // The card BIN lookup is the only request whose response parses into SelectedCard.
        ProtocolRegistry.add(BankCardBinRequest.class, new ProtocolAction(UrlUtils.prefixUrl("/wepay/getBankCardBin"), SelectedCard.class));

        // This URL is built from AppConfig.baseUrl directly instead of through prefixUrl. It is
        // read once at class initialization, so a later baseUrl change does not alter it.
        ProtocolRegistry.add(CertificateRequest.class, new ProtocolAction(AppConfig.baseUrl + "/getWepayCertificate", KeyValue.class));
    }

    @Override
    public final void load(ProtocolRegistry registry) {

    }
}
