/*
 * Carries the result of the credit-card binding request, which BindingCreditCardHttpMethod unwraps
 * from the response: an int authState plus the bank logo, bank name and card type as strings, with
 * plain getters and setters and no checks.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.data;

public class CreditCardBean {

    private int authState;
    private String bankLogo;
    private String bankName;
    private String cardType;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
