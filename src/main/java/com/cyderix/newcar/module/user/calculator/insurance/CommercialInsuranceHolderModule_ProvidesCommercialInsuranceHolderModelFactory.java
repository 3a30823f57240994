package com.cyderix.newcar.module.user.calculator.insurance;

import c.a.a_2;
import c.a.b_2;

public final class CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory implements a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> {
  private final CommercialInsuranceHolderModule module;

  public CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory(CommercialInsuranceHolderModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel get() {  
    return b_2.a(
        module.providesCommercialInsuranceHolderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a_2<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> create(CommercialInsuranceHolderModule module) {  
    return new CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory(module);
  }
}
