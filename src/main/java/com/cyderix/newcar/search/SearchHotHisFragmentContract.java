/*
 * Declares the callback that receives hot-search data for display.
 */
package com.cyderix.newcar.search;

/**
 * Description: 热门搜索，搜索历史接口
 */
public interface SearchHotHisFragmentContract {
    interface IHotHisSearchView{
        void displayHotSearchView(Object data);
    }
}
