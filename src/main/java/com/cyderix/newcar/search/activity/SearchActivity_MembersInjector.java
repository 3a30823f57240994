package com.cyderix.newcar.search.activity;

import c.a_2;

import com.cyderix.newcar.search.presenter.SearchBarPresenter;

public final class SearchActivity_MembersInjector implements a_2<SearchActivity> {
  private final javax.a.a_2<SearchBarPresenter> mSearchBarPresenterProvider;

  public SearchActivity_MembersInjector(javax.a.a_2<SearchBarPresenter> mSearchBarPresenterProvider) {
    assert mSearchBarPresenterProvider != null;
    this.mSearchBarPresenterProvider = mSearchBarPresenterProvider;
  }

  public static a_2<SearchActivity> create(javax.a.a_2<SearchBarPresenter> mSearchBarPresenterProvider) {
    return new SearchActivity_MembersInjector(mSearchBarPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchBarPresenter = mSearchBarPresenterProvider.get();
  }

  public static void injectMSearchBarPresenter(SearchActivity instance, javax.a.a_2<SearchBarPresenter> mSearchBarPresenterProvider) {
    instance.mSearchBarPresenter = mSearchBarPresenterProvider.get();
  }
}
