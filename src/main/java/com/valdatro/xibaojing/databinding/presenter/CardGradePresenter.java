/*
 * Click callback for card grade rows, receiving the row's CardGradeViewModel when a row is
 * clicked.
 */
package com.valdatro.xibaojing.databinding.presenter;

import com.valdatro.xibaojing.databinding.model.CardGradeViewModel;
import com.github.markzhai.recyclerview.BaseViewAdapter;

public interface CardGradePresenter extends BaseViewAdapter.Presenter {
    void onClick(CardGradeViewModel vm);
}
