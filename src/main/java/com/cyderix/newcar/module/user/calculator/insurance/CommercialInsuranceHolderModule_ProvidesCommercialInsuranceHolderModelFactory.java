/*
 * Factory that supplies the model by calling the module's providing method. Each get() returns
 * whatever the module returns, a new model every time.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory implements Factory<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> {
  private final CommercialInsuranceHolderModule module;

  public CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory(CommercialInsuranceHolderModule module) {  
    // Java assertions only run when enabled, so a null module may pass here and only fail on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel get() {  
    // A null from the module is turned into a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(
        module.providesCommercialInsuranceHolderModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> create(CommercialInsuranceHolderModule module) {  
    return new CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory(module);
  }
}
