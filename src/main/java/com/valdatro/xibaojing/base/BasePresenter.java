/*
 * Presenter contract whose destroy is called when the activity base is destroyed.
 */
package com.valdatro.xibaojing.base;

public interface BasePresenter{
    void destroy();
}
