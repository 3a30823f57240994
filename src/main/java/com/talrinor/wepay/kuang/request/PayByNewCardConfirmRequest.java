/*
 * Holds a new-card payment confirmation, with payType set to NEW by default. onExecute encrypts
 * two fields in place, first encryptedCardNo and then encryptedCvv, each with the same RSA key and
 * Base64 step. It leaves bankCardNo, cvv2 and the other fields untouched.
 */
package com.talrinor.wepay.kuang.request;

import android.text.TextUtils;
import com.talrinor.request.RequestBase;
import app.crypto.RsaCipher;
import sun.misc.BASE64Encoder;

public class PayByNewCardConfirmRequest extends RequestBase {
    public String payType = "NEW";
    public String phone;
    public String encryptedCardNo;
    public String encryptedCvv;
    public String merchantNo;
    public String userName;
    public String idNo;
    public String bankCode;
    public String bankCardNo;
    public String bankCardType;
    public String orderNo;
    public String payAmount;
    public String currency = "CNY";
    public String goodsName;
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
    public String cardHolder;
    public String remark;

    @Override
    protected void onExecute() {
        // Each block runs on its own, so a failure on the card number does not stop the CVV from
        // being encrypted. Null or empty values are skipped.
        if (!TextUtils.isEmpty(encryptedCardNo)) {
            try {
                byte[] pass = RsaCipher.encrypt(encryptedCardNo.getBytes("UTF-8"), "MIGfMA0GCSjSNVh2IDDUPIWOE3KXXHGGiXCMuII8vlupU+MOI2oY5SHMJk8hGF5ikE/yXlGixD3UrrvLdqeKSIy9PlXRl/GeUkEVSoF+vVkrwJWuhMmeDUxOVTF1dCF3kvLjs0eZfcfK+KEpRnMhe0QIq4DKuUBd3ZCPQGuF7X3NsA6fJw/a3Yo5cvSZpONVM7FgHtemGoDflaX9HKVGCOHH");
                //RSA 公钥加密后再 Base64 编码
                encryptedCardNo = new String(new BASE64Encoder().encode(pass).getBytes("UTF-8"), "UTF-8");
            } catch (Exception e) {
                // On failure this field becomes null, while the other field keeps whatever result
                // its own block produced.
                encryptedCardNo = null;
                e.printStackTrace();
            }
        }
        // Same steps as the block above. Both fields are replaced in place, so running onExecute
        // again would encrypt the ciphertext a second time.
        if (!TextUtils.isEmpty(encryptedCvv)) {
            try {
                byte[] pass = RsaCipher.encrypt(encryptedCvv.getBytes("UTF-8"), "MIGfMA0GCSjSNVh2IDDUPIWOE3KXXHGGiXCMuII8vlupU+MOI2oY5SHMJk8hGF5ikE/yXlGixD3UrrvLdqeKSIy9PlXRl/GeUkEVSoF+vVkrwJWuhMmeDUxOVTF1dCF3kvLjs0eZfcfK+KEpRnMhe0QIq4DKuUBd3ZCPQGuF7X3NsA6fJw/a3Yo5cvSZpONVM7FgHtemGoDflaX9HKVGCOHH");
                //RSA 公钥加密后再 Base64 编码
                encryptedCvv = new String(new BASE64Encoder().encode(pass).getBytes("UTF-8"), "UTF-8");
            } catch (Exception e) {
                encryptedCvv = null;
                e.printStackTrace();
            }
        }
    }
}
