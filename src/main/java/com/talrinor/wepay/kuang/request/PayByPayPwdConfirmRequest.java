/*
 * Holds a payment confirmed by pay password. onExecute replaces the password in
 * encryptedPayPassword with its RSA-encrypted Base64 form and leaves every other field as the
 * caller set it.
 */
package com.talrinor.wepay.kuang.request;

import android.text.TextUtils;
import com.talrinor.request.RequestBase;
import app.crypto.RsaCipher;
import sun.misc.BASE64Encoder;

public class PayByPayPwdConfirmRequest extends RequestBase {
    public String payType;
    public String phone;
    public String merchantNo;
    public String userName;
    public String idNo;
    public String bankCode;
    public String bankCardId;
    public String orderNo;
    public String payAmount;
    public String currency = "CNY";
    public String goodsName;
    public String remark;
    public String returnUrl;
    public String notifyUrl;
    public String channel;
    public long timestamp;
    public String version;
    public String sessionId;
    public String token;
    public String smsCode;
    public String cvv2;
    public String expireDate;
    public String encryptedPayPassword;

    @Override
    protected void onExecute() {
        // A null or empty password is left as it is. A non-empty one is turned into UTF-8 bytes,
        // encrypted with the embedded key and Base64-encoded. The extra UTF-8 round trip leaves
        // the ASCII Base64 text unchanged.
        if (!TextUtils.isEmpty(encryptedPayPassword)) {
            try {
                byte[] pass = RsaCipher.encrypt(encryptedPayPassword.getBytes("UTF-8"), "MIGfMA0GCSjMGUj8AACGNAMGT6NZUINAdZEZhLK9jzkqL+OAP3tS8BXHRp2tLB9faG/gMzMuxJ5CsroYuubKTFz9RjLPk/QkYeICYuO+bBifvQHhhHjbPGmPEFO6eYA5asBzw6aOftfW+DXiPuMdh5EGx1AWvOUf1QJDSCwZ7T6GhT2bQg/t7Rx9swGAxHGVY9HcOysjYsOrmqN7BJQOPSMH");
                //RSA 公钥加密后再 Base64 编码
                encryptedPayPassword = new String(new BASE64Encoder().encode(pass).getBytes("UTF-8"), "UTF-8");
            } catch (Exception e) {
                // A failed encryption clears the field to null and only prints the stack trace.
                encryptedPayPassword = null;
                e.printStackTrace();
            }
        }
    }
}
