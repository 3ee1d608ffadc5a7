/*
 * Maps a page position to a new BaseFragment instance, creating a fresh object on every call
 * rather than reusing one.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import com.valdatro.xibaojing.base.BaseFragment;

public class AssistantPageFactory {
    public static BaseFragment createFragment(int position){
        BaseFragment baseFragment = null;
        // Only positions 0 to 2 match; any other value, such as 3 or -1, leaves baseFragment null,
        // so the method returns null.
        switch (position){
            case 0:
                baseFragment = new AssistantPageOneFragment();
                break;
            case 1:
                baseFragment = new AssistantPageTwoFragment();
                break;
            case 2:
                baseFragment = new AssistantPageThreeFragment();
                break;
        }
        return baseFragment;
    }
}
