/*
 * Holds the new-card signing request. onExecute encrypts only bankCode, replacing it in place with
 * RSA-encrypted Base64 text. encryptedCardNo, encryptedCvv and all other fields keep the values
 * the caller set.
 */
package com.talrinor.wepay.kuang.request;

import android.text.TextUtils;
import com.talrinor.request.RequestBase;
import com.talrinor.wepay.kuang.model.BindKeys;
import app.crypto.RsaCipher;
import sun.misc.BASE64Encoder;

public class SignByNewCardRequest extends RequestBase {
    public String orderNo;
    public String merchantNo;
    public String userName;
    public String idNo;
    public boolean isNewCard;
    public String encryptedCardNo;
    public String encryptedCvv;
    public String phone;
    public String bankCode;
    public String bankCardType;
    public String payAmount;
    public String currency = "CNY";
    public String goodsName;
    public String payType;
    public String returnUrl;
    public String notifyUrl;
    public String signType = "NEW";
    public String sessionId;
    public String token;
    public String expireDate;
    public String cvv2;
    public String version;
    /**
     * This field is a long while timestamp below is a String. Neither gets any processing in this
     * class.
     */
    public long requestTime;
    public String channel;
    public String timestamp;
    /**
     * Taken from BindKeys.bindKey when the object is built.
     */
    public String sdkVersion = BindKeys.bindKey;
    public String remark;
    public String smsCode;

    @Override
    protected void onExecute() {
        // Skipped for a null or empty bankCode. The field is overwritten in place, so running
        // onExecute twice would encrypt the ciphertext.
        if (!TextUtils.isEmpty(bankCode)) {
            try {
                byte[] pass = RsaCipher.encrypt(bankCode.getBytes("UTF-8"), "MIGfMA0GCSjSNVh2IDDUPIWOE3KXXHGGiXCMuII8vlupU+MOI2oY5SHMJk8hGF5ikE/yXlGixD3UrrvLdqeKSIy9PlXRl/GeUkEVSoF+vVkrwJWuhMmeDUxOVTF1dCF3kvLjs0eZfcfK+KEpRnMhe0QIq4DKuUBd3ZCPQGuF7X3NsA6fJw/a3Yo5cvSZpONVM7FgHtemGoDflaX9HKVGCOHH");
                //RSA 公钥加密后再 Base64 编码
                bankCode = new String(new BASE64Encoder().encode(pass).getBytes("UTF-8"), "UTF-8");
            } catch (Exception e) {
                // On failure bankCode becomes null and the stack trace is printed.
                bankCode = null;
                e.printStackTrace();
            }
        }
    }
}
