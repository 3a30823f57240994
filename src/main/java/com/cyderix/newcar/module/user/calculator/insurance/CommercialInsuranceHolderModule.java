/*
 * Provides the model and presenter for the commercial insurance section, holding the view it was
 * built with. The presenter it makes is wired to that stored view and to whichever model is passed
 * in.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

public class CommercialInsuranceHolderModule {

    private CommercialInsuranceHolderContract.ICommercialInsuranceHolderView commercialInsuranceHolderView;

    public CommercialInsuranceHolderModule(CommercialInsuranceHolderContract.ICommercialInsuranceHolderView commercialInsuranceHolderView) {
        this.commercialInsuranceHolderView = commercialInsuranceHolderView;
    }

    /**
     * Returns a new model on every call. It holds no state, so separate instances behave the same.
     */
    public CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel providesCommercialInsuranceHolderModel() {
        return new CommercialInsuranceHolderModel();
    }

    /**
     * Builds a new presenter bound to the view given to this module's constructor.
     */
    public CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter providesLoginPresenter(CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel commercialInsuranceHolderModel) {
        return new CommercialInsuranceHolderPresenter(commercialInsuranceHolderView, commercialInsuranceHolderModel);
    }
}
