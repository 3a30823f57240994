/*
 * Declares the search bar's view callbacks: cancelling, an input-text change with an untyped
 * payload, and clearing the input.
 */
package com.cyderix.newcar.search;

/**
 * Description:搜索框界面接口
 */
public interface SearchActivityContract {

    interface ISearchBarView{

        //取消
        public void onCancel();

        //输入框内容改变事件
        public void onInputTextChanged(Object data);

        //删除搜索栏内容
        public void onDelAllInputed();
    }
}
