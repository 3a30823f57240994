/*
 * Holds one insurance option as a plain bean: its description text, its price as a whole int, and
 * whether it is selected. Until set, the fields are null, 0 and false.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

public class InsuranceData {

    private String insuranceDetail;
    private int insurancePrice;
    private boolean isChecked;

    public String getInsuranceDetail() {
        return insuranceDetail;
    }

    public int getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsuranceDetail(String insuranceDetail) {
        this.insuranceDetail = insuranceDetail;
    }

    public void setInsurancePrice(int insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
