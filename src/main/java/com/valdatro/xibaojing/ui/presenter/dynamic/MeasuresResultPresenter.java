/*
 * One void call keyed only by measureId, without any token.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface MeasuresResultPresenter {
    void getMeasuresResult(String measureId);
}
