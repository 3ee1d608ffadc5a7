/*
 * Declares two checks a view answers: whether it can currently be pulled down, and whether it can
 * be pulled up.
 */
package com.valdatro.xibaojing.widget.pulltoswipe;

public interface Pulled {

    boolean canPullDown();

    boolean canPullUp();

}
