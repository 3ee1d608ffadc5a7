/*
 * Presenter base that holds its view and a list of Rx subscriptions. destroy unsubscribes any that
 * are still active, then nulls both the list and the view, so it must run only once.
 */
package com.valdatro.xibaojing.base;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BasePresenterImpl<T extends BaseView> implements BasePresenter{

    protected T mView;

    protected List<Subscription> disposable = new ArrayList<>();

    public BasePresenterImpl(T mView) {
        this.mView = mView;
    }


    @Override
    public void destroy() {
        for (Subscription subscription : disposable) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        disposable.clear();
        disposable = null;
        mView = null;
    }
}
