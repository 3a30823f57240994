/*
 * Supplies SearchActivity's mSearchBarPresenter from a Dagger Provider. SearchActivity.initData
 * reaches it through the generated component's inject call. injectMembers rejects a null activity
 * and assigns one provider result per call. The static helper assigns without that check.
 */
package com.cyderix.newcar.search.activity;

import dagger.MembersInjector;

import com.cyderix.newcar.search.presenter.SearchBarPresenter;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final javax.inject.Provider<SearchBarPresenter> mSearchBarPresenterProvider;

  public SearchActivity_MembersInjector(javax.inject.Provider<SearchBarPresenter> mSearchBarPresenterProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails at get().
    assert mSearchBarPresenterProvider != null;
    this.mSearchBarPresenterProvider = mSearchBarPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(javax.inject.Provider<SearchBarPresenter> mSearchBarPresenterProvider) {
    return new SearchActivity_MembersInjector(mSearchBarPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A non-null presenter after this call is what keeps initData from injecting a second time.
    instance.mSearchBarPresenter = mSearchBarPresenterProvider.get();
  }

  public static void injectMSearchBarPresenter(SearchActivity instance, javax.inject.Provider<SearchBarPresenter> mSearchBarPresenterProvider) {
    instance.mSearchBarPresenter = mSearchBarPresenterProvider.get();
  }
}
