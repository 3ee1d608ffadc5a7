/*
 * Declares one void lookup whose only argument is the token.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerCardRankPresenter {

     void findCardRank(String token);
}
