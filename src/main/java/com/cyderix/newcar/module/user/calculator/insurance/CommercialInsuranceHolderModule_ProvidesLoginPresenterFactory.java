package com.cyderix.newcar.module.user.calculator.insurance;

import c.a.a_2;
import c.a.b_2;

public final class CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory implements a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter> {
  private final CommercialInsuranceHolderModule module;
  private final javax.a.a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider;

  public CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory(CommercialInsuranceHolderModule module, javax.a.a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider) {  
    assert module != null;
    this.module = module;
    assert commercialInsuranceHolderModelProvider != null;
    this.commercialInsuranceHolderModelProvider = commercialInsuranceHolderModelProvider;
  }

  @Override
  public CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter get() {  
    return b_2.a(
        module.providesLoginPresenter(commercialInsuranceHolderModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter> create(CommercialInsuranceHolderModule module, javax.a.a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider) {  
    return new CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory(module, commercialInsuranceHolderModelProvider);
  }
}
