/*
 * Looks up fixed price tables for the four limit-based coverages. Each method builds a new
 * InsuranceData whose detail is "赔付" plus the limit string. It then picks the price from a switch
 * on that exact string; some tables also use a deductible type or a car-value tier. No switch has
 * a default branch. A limit string outside the listed cases returns an object whose price was
 * never set, so it keeps whatever InsuranceData starts with.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

public class CommercialInsuranceHolderModel implements CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel {

    @Override
    public InsuranceData getThirdPartyLiabilityInsurance(int deductibleType, String limit) {
        InsuranceData data = new InsuranceData();
        // The detail is built before the switch. A null limit therefore still makes "赔付null", and
        // the switch on a null String then throws a NullPointerException.
        data.setInsuranceDetail("赔付" + limit);
        // Matching is exact text, so "5万" matches and "5 万" or "50000" does not.
        switch (limit) {
            case "5万": {
                // Deductible type 0 selects the higher price of each pair, and any other value
                // selects the lower one. For example, "10万" gives 570 with type 0 and 515
                // otherwise.
                if (deductibleType == 0) {
                    data.setInsurancePrice(395);
                } else {
                    data.setInsurancePrice(365);
                }
                break;
            }
            case "10万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(570);
                } else {
                    data.setInsurancePrice(515);
                }
                break;
            }
            case "15万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(649);
                } else {
                    data.setInsurancePrice(582);
                }
                break;
            }
            case "20万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(707);
                } else {
                    data.setInsurancePrice(627);
                }
                break;
            }
            case "30万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(797);
                } else {
                    data.setInsurancePrice(703);
                }
                break;
            }
            case "50万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(957);
                } else {
                    data.setInsurancePrice(837);
                }
                break;
            }
            case "100万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(1246);
                } else {
                    data.setInsurancePrice(1089);
                }
                break;
            }
            case "150万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(1430);
                } else {
                    data.setInsurancePrice(1251);
                }
                break;
            }
            case "200万": {
                if (deductibleType == 0) {
                    data.setInsurancePrice(1589);
                } else {
                    data.setInsurancePrice(1389);
                }
                break;
            }
        }

        return data;
    }

    @Override
    public InsuranceData getBodyScratchInsurance(int carValue, String limit) {
        InsuranceData data = new InsuranceData();
        data.setInsuranceDetail("赔付" + limit);
        switch (limit) {
            case "2千": {
                if (carValue < 300000) {
                    data.setInsurancePrice(260);
                } else if (carValue >= 300000 && carValue <= 500000) {
                    data.setInsurancePrice(380);
                } else {
                    data.setInsurancePrice(553);

                }
                break;
            }
            case "5千": {
                if (carValue < 300000) {
                    data.setInsurancePrice(371);
                } else if (carValue >= 300000 && carValue <= 500000) {
                    data.setInsurancePrice(585);
                } else {
                    data.setInsurancePrice(715);

                }
                break;
            }
            case "1万": {
                if (carValue < 300000) {
                    data.setInsurancePrice(494);
                } else if (carValue >= 300000 && carValue <= 500000) {
                    data.setInsurancePrice(760);
                } else {
                    data.setInsurancePrice(975);

                }
                break;
            }
            case "2万": {
                if (carValue < 300000) {
                    data.setInsurancePrice(741);
                } else if (carValue >= 300000 && carValue <= 500000) {
                    data.setInsurancePrice(1157);
                } else {
                    data.setInsurancePrice(1462);

                }
                break;
            }
        }
        return data;
    }

    @Override
    public InsuranceData getDriverLiabilityInsurance(String limit) {
        InsuranceData data = new InsuranceData();
        data.setInsuranceDetail("赔付" + limit);
        switch (limit) {
            case "1万": {
                data.setInsurancePrice(Math.round(26.65f));
                break;
            }
            case "2万": {
                data.setInsurancePrice(Math.round(53.3f));
                break;
            }
            case "3万": {
                data.setInsurancePrice(Math.round(79.95f));
                break;
            }
            case "4万": {
                data.setInsurancePrice(Math.round(106.6f));
                break;
            }
            case "5万": {
                data.setInsurancePrice(Math.round(133.25f));
                break;
            }
        }
        return data;
    }

    @Override
    public InsuranceData getPassengerLiabilityInsurance(String limit) {
        InsuranceData data = new InsuranceData();
        data.setInsuranceDetail("赔付" + limit);
        switch (limit) {
            case "1万": {
                data.setInsurancePrice(Math.round(67.6f));
                break;
            }
            case "2万": {
                data.setInsurancePrice(Math.round(135.2f));
                break;
            }
            case "3万": {
                data.setInsurancePrice(Math.round(202.8f));
                break;
            }
            case "4万": {
                data.setInsurancePrice(Math.round(270.4f));
                break;
            }
            case "5万": {
                data.setInsurancePrice(Math.round(338.0f));
                break;
            }
        }
        return data;
    }
}
