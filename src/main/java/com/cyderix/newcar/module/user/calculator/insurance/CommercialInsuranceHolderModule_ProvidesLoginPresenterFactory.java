/*
 * Factory that builds a presenter from the module and a model provider. Each get() asks the
 * provider for a model and passes it to the module, which makes a new presenter bound to the
 * module's view.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory implements Factory<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter> {
  private final CommercialInsuranceHolderModule module;
  /**
   * The model is fetched from this provider on every get() rather than captured once. Whether
   * presenters share a model depends on the provider.
   */
  private final javax.inject.Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider;

  public CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory(CommercialInsuranceHolderModule module, javax.inject.Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this only runs with assertions enabled; otherwise a null
    // provider fails on the first get().
    assert commercialInsuranceHolderModelProvider != null;
    this.commercialInsuranceHolderModelProvider = commercialInsuranceHolderModelProvider;
  }

  @Override
  public CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter get() {  
    // A null presenter from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.providesLoginPresenter(commercialInsuranceHolderModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that creates the factory from the same two dependencies the constructor
   * takes.
   */
  public static Factory<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter> create(CommercialInsuranceHolderModule module, javax.inject.Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> commercialInsuranceHolderModelProvider) {  
    return new CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory(module, commercialInsuranceHolderModelProvider);
  }
}
