/*
 * Component contract whose inject call supplies a SearchActivity with its dependencies.
 */
package com.cyderix.newcar.search;

import com.cyderix.newcar.search.activity.SearchActivity;

public interface SearchDeps {
    void inject(SearchActivity activity);
}
