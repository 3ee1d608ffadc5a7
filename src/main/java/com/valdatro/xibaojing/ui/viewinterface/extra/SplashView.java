/*
 * Declares an advertisement callback with a MainPopImageBean result and an error callback that
 * takes no arguments.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.extra.MainPopImageBean;

public interface SplashView {
    void onGetAdvertisement(BaseBean<MainPopImageBean>baseBean);

    void onError();
}
