/*
 * Keeps one InsuranceData per commercial coverage kind, fills each with a price and detail, pushes
 * it to the view, and totals the checked ones. Third-party, body-scratch, driver and passenger
 * prices are copied from model table lookups. Vehicle loss, theft, glass, spontaneous combustion
 * and wading are computed here from the car value or a fixed number. The free-of-risk price is
 * derived from the current third-party and vehicle-loss prices. changeDataState sets checked flags
 * that getTotalPrice reads, and a boolean tracks whether the detail and option panels are open.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import com.cyderix.newcar.R;

public class CommercialInsuranceHolderPresenter implements CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter {
    private CommercialInsuranceHolderContract.ICommercialInsuranceHolderView commercialInsuranceHolderView;
    private CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel commercialInsuranceHolderModel;
    /**
     * True while the detail and option panels are shown. It starts false, so the first toggle
     * shows them.
     */
    private boolean insuranceIsShow = false;
    /**
     * These ten objects are final and are updated in place instead of replaced. The view always
     * receives the same instance for a given coverage, and the checked flag set by changeDataState
     * survives later price updates.
     */
    private final InsuranceData thirdPartyLiabilityInsurance = new InsuranceData();
    private final InsuranceData motorVehicleLossInsurance = new InsuranceData();
    private final InsuranceData freeOfRiskInsurance = new InsuranceData();
    private final InsuranceData fullCarTheftInsurance = new InsuranceData();
    private final InsuranceData glassBreakageInsurance = new InsuranceData();
    private final InsuranceData spontaneousCombustionLossInsurance = new InsuranceData();
    private final InsuranceData wadingRisksInsurance = new InsuranceData();
    private final InsuranceData bodyScratchInsurance = new InsuranceData();
    private final InsuranceData driverLiabilityInsurance = new InsuranceData();
    private final InsuranceData passengerLiabilityInsurance = new InsuranceData();

    public CommercialInsuranceHolderPresenter(CommercialInsuranceHolderContract.ICommercialInsuranceHolderView commercialInsuranceHolderView, CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel commercialInsuranceHolderModel) {
        this.commercialInsuranceHolderView = commercialInsuranceHolderView;
        this.commercialInsuranceHolderModel = commercialInsuranceHolderModel;
    }

    @Override
    public void setThirdPartyLiabilityInsurance(int deductibleType, String limit) {
        // The model returns a fresh object, so only its price and detail are copied. That keeps
        // this stored instance and its checked flag.
        InsuranceData data = commercialInsuranceHolderModel.getThirdPartyLiabilityInsurance(deductibleType, limit);
        thirdPartyLiabilityInsurance.setInsurancePrice(data.getInsurancePrice());
        thirdPartyLiabilityInsurance.setInsuranceDetail(data.getInsuranceDetail());
        commercialInsuranceHolderView.setThirdPartyLiabilityInsurance(thirdPartyLiabilityInsurance);
    }

    @Override
    public void setMotorVehicleLossInsurance(int carValue) {
        // The price is 1.088% of the car value plus 1054, rounded. For example, carValue 100000
        // gives 1088 + 1054 = 2142. The detail text is never set here.
        int Price = Math.round(carValue * 1.0880f / 100 + 1054);
        motorVehicleLossInsurance.setInsurancePrice(Price);
        commercialInsuranceHolderView.setMotorVehicleLossInsurance(motorVehicleLossInsurance);
    }

    @Override
    public void setFreeOfRiskInsurance() {
        // Uses the stored third-party and vehicle-loss prices, so it must run after those setters
        // and is not recomputed when they change later. For example, 570 + 2142 = 2712, and 20% of
        // that is 542.4, which rounds to 542.
        int Price = Math.round((thirdPartyLiabilityInsurance.getInsurancePrice() + motorVehicleLossInsurance.getInsurancePrice()) * 20f / 100);
        freeOfRiskInsurance.setInsurancePrice(Price);
        commercialInsuranceHolderView.setFreeOfRiskInsurance(freeOfRiskInsurance);
    }

    @Override
    public void setFullCarTheftInsurance(int carValue) {
        // The price is 0.3445% of the car value plus 78, rounded. For example, carValue 200000
        // gives 689 + 78 = 767.
        int Price = Math.round(carValue * 0.3445f / 100 + 78);
        fullCarTheftInsurance.setInsurancePrice(Price);
        commercialInsuranceHolderView.setFullCarTheftInsurance(fullCarTheftInsurance);
    }

    @Override
    public void setGlassBreakageInsurance(int carValue, int glassType) {
        // Glass type 0 uses 0.15% of the car value, and any other value uses 0.25%. For carValue
        // 200000 that gives 300 or 500, with the detail text set to match.
        if (glassType == 0) {
            glassBreakageInsurance.setInsurancePrice(Math.round(carValue * 0.15f / 100));
            glassBreakageInsurance.setInsuranceDetail("国产玻璃");
        } else {
            glassBreakageInsurance.setInsurancePrice(Math.round(carValue * 0.25f / 100));
            glassBreakageInsurance.setInsuranceDetail("进口玻璃");

        }
        commercialInsuranceHolderView.setGlassBreakageInsurance(glassBreakageInsurance);

    }

    @Override
    public void setSpontaneousCombustionLossInsurance(int carValue) {
        // The price is 0.15% of the car value, the same rate as type-0 glass. For example,
        // carValue 200000 gives 300.
        int Price = Math.round(carValue * 0.15f / 100);
        spontaneousCombustionLossInsurance.setInsurancePrice(Price);
        commercialInsuranceHolderView.setSpontaneousCombustionLossInsurance(spontaneousCombustionLossInsurance);
    }

    @Override
    public void setWadingRisksInsurance() {
        // A fixed price that does not depend on any input; round(52.7) gives 53.
        int Price = Math.round(52.7f);
        wadingRisksInsurance.setInsurancePrice(Price);
        commercialInsuranceHolderView.setWadingRisksInsurance(wadingRisksInsurance);
    }

    @Override
    public void setBodyScratchInsurance(int carValue, String limit) {
        // Copies detail and price from the tiered model lookup into the stored instance. An
        // unlisted limit copies the model's unset price.
        InsuranceData data = commercialInsuranceHolderModel.getBodyScratchInsurance(carValue, limit);
        bodyScratchInsurance.setInsuranceDetail(data.getInsuranceDetail());
        bodyScratchInsurance.setInsurancePrice(data.getInsurancePrice());
        commercialInsuranceHolderView.setBodyScratchInsurance(bodyScratchInsurance);
    }

    @Override
    public void setDriverLiabilityInsurance(String limit) {
        // Same copy-in pattern as the other lookups. The view then receives the stored instance,
        // not the model's object.
        InsuranceData data = commercialInsuranceHolderModel.getDriverLiabilityInsurance(limit);
        driverLiabilityInsurance.setInsurancePrice(data.getInsurancePrice());
        driverLiabilityInsurance.setInsuranceDetail(data.getInsuranceDetail());
        commercialInsuranceHolderView.setDriverLiabilityInsurance(driverLiabilityInsurance);
    }

    @Override
    public void setPassengerLiabilityInsurance(String limit) {
        // Same copy-in pattern, using the passenger table.
        InsuranceData data = commercialInsuranceHolderModel.getPassengerLiabilityInsurance(limit);
        passengerLiabilityInsurance.setInsuranceDetail(data.getInsuranceDetail());
        passengerLiabilityInsurance.setInsurancePrice(data.getInsurancePrice());
        commercialInsuranceHolderView.setPassengerLiabilityInsurance(passengerLiabilityInsurance);
    }

    @Override
    public void changeDataState(int position, boolean isChecked) {
        // Positions 1 to 10 map to the coverages in field order. Any other position changes no
        // flag but still triggers the refresh below.
        switch (position) {
            case 1:
                thirdPartyLiabilityInsurance.setChecked(isChecked);
                break;
            case 2:
                motorVehicleLossInsurance.setChecked(isChecked);
                break;
            case 3:
                freeOfRiskInsurance.setChecked(isChecked);
                break;
            case 4:
                fullCarTheftInsurance.setChecked(isChecked);
                break;
            case 5:
                glassBreakageInsurance.setChecked(isChecked);
                break;
            case 6:
                spontaneousCombustionLossInsurance.setChecked(isChecked);
                break;
            case 7:
                wadingRisksInsurance.setChecked(isChecked);
                break;
            case 8:
                bodyScratchInsurance.setChecked(isChecked);
                break;
            case 9:
                driverLiabilityInsurance.setChecked(isChecked);
                break;
            case 10:
                passengerLiabilityInsurance.setChecked(isChecked);
                break;
        }
        // The view is refreshed after every call so displayed checked states and totals can be
        // re-read.
        commercialInsuranceHolderView.refreshData();
    }

    @Override
    public void showOrHiddenInsuranceDetailAndOption() {
        // Both panels move together: if they are hidden, show both; otherwise hide both.
        if (!insuranceIsShow) {
            commercialInsuranceHolderView.showInsuranceDetail();
            commercialInsuranceHolderView.showInsuranceOption();
        } else {
            commercialInsuranceHolderView.hiddenInsuranceDetail();
            commercialInsuranceHolderView.hiddenInsuranceOption();
        }

        // The flag flips after the view calls. Views changed elsewhere without going through here
        // or resetInsuranceDetailAndOption will get out of step with it.
        insuranceIsShow = (!insuranceIsShow);
    }

    @Override
    public void selectInsurance(int id) {
        // Maps the clicked plan id to the matching view call. Ids outside the four listed ones do
        // nothing.
        switch (id) {
            case R.id.basic_insurance:
                commercialInsuranceHolderView.selectBasicInsurance();
                break;
            case R.id.economic_insurance:
                commercialInsuranceHolderView.selectEconomicInsurance();
                break;
            case R.id.custom_insurance:
                commercialInsuranceHolderView.selectCustomInsurance();
                break;
            case R.id.all_insurance:
                commercialInsuranceHolderView.selectAllInsurance();
                break;
        }
    }

    @Override
    public int getTotalPrice() {
        // Adds the current price of each checked coverage and skips the rest. For example, checked
        // third party 570 and vehicle loss 2142 with nothing else gives 2712. Prices are whatever
        // the setters last stored.
        int totalPrice = 0;
        if (thirdPartyLiabilityInsurance.isChecked()) {
            totalPrice += thirdPartyLiabilityInsurance.getInsurancePrice();
        }
        if (motorVehicleLossInsurance.isChecked()) {
            totalPrice += motorVehicleLossInsurance.getInsurancePrice();
        }
        if (freeOfRiskInsurance.isChecked()) {
            totalPrice += freeOfRiskInsurance.getInsurancePrice();
        }
        if (fullCarTheftInsurance.isChecked()) {
            totalPrice += fullCarTheftInsurance.getInsurancePrice();
        }
        if (glassBreakageInsurance.isChecked()) {
            totalPrice += glassBreakageInsurance.getInsurancePrice();
        }
        if (spontaneousCombustionLossInsurance.isChecked()) {
            totalPrice += spontaneousCombustionLossInsurance.getInsurancePrice();
        }
        if (wadingRisksInsurance.isChecked()) {
            totalPrice += wadingRisksInsurance.getInsurancePrice();
        }
        if (bodyScratchInsurance.isChecked()) {
            totalPrice += bodyScratchInsurance.getInsurancePrice();
        }
        if (driverLiabilityInsurance.isChecked()) {
            totalPrice += driverLiabilityInsurance.getInsurancePrice();
        }
        if (passengerLiabilityInsurance.isChecked()) {
            totalPrice += passengerLiabilityInsurance.getInsurancePrice();
        }
        return totalPrice;
    }

    @Override
    public void resetInsuranceDetailAndOption() {
        // Forces the closed state so the next toggle opens the panels again, whatever the flag
        // held before.
        insuranceIsShow = false;
        commercialInsuranceHolderView.hiddenInsuranceDetail();
        commercialInsuranceHolderView.hiddenInsuranceOption();
    }
}
