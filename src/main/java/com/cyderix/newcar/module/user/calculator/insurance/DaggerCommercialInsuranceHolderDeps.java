/*
 * Builds the dependency graph for a CommercialInsuranceHolder: the builder collects the required
 * module, the constructor wires providers from it, and inject hands the resulting presenter to the
 * holder's fields. The model provider is created first and passed into the presenter factory. Both
 * are wrapped by DoubleCheck so each yields one shared instance for the life of this component.
 */
package com.cyderix.newcar.module.user.calculator.insurance;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.cyderix.newcar.module.user.calculator.ui.CommercialInsuranceHolder;
import com.cyderix.newcar.module.user.calculator.ui.CommercialInsuranceHolder_MembersInjector;

public final class DaggerCommercialInsuranceHolderDeps implements CommercialInsuranceHolderDeps {
  private Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderModel> providesCommercialInsuranceHolderModelProvider;
  private Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter> providesLoginPresenterProvider;
  private MembersInjector<CommercialInsuranceHolder> commercialInsuranceHolderMembersInjector;

  private DaggerCommercialInsuranceHolderDeps(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providesCommercialInsuranceHolderModelProvider =
        DoubleCheck.provider(
            CommercialInsuranceHolderModule_ProvidesCommercialInsuranceHolderModelFactory.create(
                builder.commercialInsuranceHolderModule));
    // The order matters: the presenter factory takes the model provider, so that field must
    // already be set here, or the factory would receive null.
    this.providesLoginPresenterProvider =
        DoubleCheck.provider(
            CommercialInsuranceHolderModule_ProvidesLoginPresenterFactory.create(
                builder.commercialInsuranceHolderModule,
                providesCommercialInsuranceHolderModelProvider));
    this.commercialInsuranceHolderMembersInjector =
        CommercialInsuranceHolder_MembersInjector.create(providesLoginPresenterProvider);
  }

  @Override
  public void inject(CommercialInsuranceHolder holder) {
    commercialInsuranceHolderMembersInjector.injectMembers(holder);
  }

  public static final class Builder {
    private CommercialInsuranceHolderModule commercialInsuranceHolderModule;

    private Builder() {}

    public CommercialInsuranceHolderDeps build() {
      // Building without first calling commercialInsuranceHolderModule fails here, with the
      // module's full class name in the message, instead of failing later inside a factory.
      if (commercialInsuranceHolderModule == null) {
        throw new IllegalStateException(
            CommercialInsuranceHolderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommercialInsuranceHolderDeps(this);
    }

    public Builder commercialInsuranceHolderModule(
        CommercialInsuranceHolderModule commercialInsuranceHolderModule) {
      // A null module is rejected at once with a NullPointerException, so build only needs to
      // catch the case where it was never set.
      this.commercialInsuranceHolderModule = Preconditions.checkNotNull(commercialInsuranceHolderModule);
      return this;
    }
  }
}
