/*
 * Keeps the search bar view given at construction and builds a new SearchBarPresenter around it on
 * each providesSearchModel call.
 */
package com.cyderix.newcar.search;

import com.cyderix.newcar.search.presenter.SearchBarPresenter;

public class SearchModule {
    private SearchActivityContract.ISearchBarView searchBarView;

    public SearchModule(SearchActivityContract.ISearchBarView searchBarView){
        this.searchBarView = searchBarView;
    }

    public SearchBarPresenter providesSearchModel(){
        return new SearchBarPresenter(searchBarView);
    }
}
