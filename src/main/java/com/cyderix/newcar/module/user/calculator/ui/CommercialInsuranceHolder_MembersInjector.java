/*
 * Supplies a CommercialInsuranceHolder with its presenter through Dagger member injection. The
 * constructor stores a Provider, and each injection asks that Provider for a presenter with get()
 * and writes it into the holder's commercialInsuranceHolderPresenter field. Whether several
 * holders share one presenter therefore depends on how the Provider is bound.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.cyderix.newcar.module.user.calculator.insurance.CommercialInsuranceHolderContract;

/**
 * A {@link MembersInjector} implementation for {@link CommercialInsuranceHolder}.
 */
public final class CommercialInsuranceHolder_MembersInjector implements MembersInjector<CommercialInsuranceHolder> {
  private final Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter>
      commercialInsuranceHolderPresenterProvider;

  public CommercialInsuranceHolder_MembersInjector(
      Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter>
          commercialInsuranceHolderPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, at the first get().
    assert commercialInsuranceHolderPresenterProvider != null;
    this.commercialInsuranceHolderPresenterProvider =
        commercialInsuranceHolderPresenterProvider;
  }

  public static MembersInjector<CommercialInsuranceHolder> create(
      Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter>
          commercialInsuranceHolderPresenterProvider) {
    return new CommercialInsuranceHolder_MembersInjector(
        commercialInsuranceHolderPresenterProvider);
  }

  @Override
  public void injectMembers(CommercialInsuranceHolder instance) {
    // Rejecting null up front gives a clear message instead of a bare failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commercialInsuranceHolderPresenter =
        commercialInsuranceHolderPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper has no null check, so a null instance fails with a
   * plain NullPointerException on the assignment.
   */
  public static void injectCommercialInsuranceHolderPresenter(
      CommercialInsuranceHolder instance,
      Provider<CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter>
          commercialInsuranceHolderPresenterProvider) {
    instance.commercialInsuranceHolderPresenter =
        commercialInsuranceHolderPresenterProvider.get();
  }
}
