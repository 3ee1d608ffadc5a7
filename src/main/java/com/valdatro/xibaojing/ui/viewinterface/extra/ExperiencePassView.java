/*
 * Declares three callbacks, carrying a string, a boxed Long id and a success flag.
 */
package com.valdatro.xibaojing.ui.viewinterface.extra;

public interface ExperiencePassView {
    void onGetSecret(String result);

    void onCheckCodeAndExperienceAccount(Long id);

    void onSaveInfo(boolean success);
}
