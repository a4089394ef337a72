/*
 * Declares a callback that receives a SearchResult.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultListener {

    void onSearchResult(SearchResult searchResult);
}
