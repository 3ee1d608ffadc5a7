/*
 * Supplies the three tabs of one assistant task page. The type passed to the constructor picks one
 * of four title arrays, and getCount and getPageTitle both read that array. For a type outside 0
 * to 3, titles stays null and both methods throw.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.xibaojing.fragment.dynamic.AssistantPageFactory;

public class AssistantPageVpAdapter extends FragmentStatePagerAdapter {
    public Integer assistantPageType;
    private String[] titles;

    public static final Integer remindCustomerType = 0;

    public static final Integer recordServiceType = 1;

    public static final Integer visitingCustomerType = 2;

    public static final Integer serviceNoteType = 3;

    public String[] mRemindCustomers = {"待提醒","已提醒","已过期"};
    public String[] mRecordServices = {"待记录","已记录","已过期"};
    public String[] mVisitingCustomers = {"待回访","已回访","已过期"};
    public String[] mServiceNotes = {"待备注","已备注","已过期"};

    public AssistantPageVpAdapter(FragmentManager fm, int type) {
        super(fm);
        assistantPageType = type;
        getStringArr(assistantPageType);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment depends only on the position; assistantPageType is not passed to the
        // factory.
        return AssistantPageFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    private void getStringArr(int type) {
        switch (type) {
            case 0:
                titles = mRemindCustomers;
                break;
            case 1:
                titles = mRecordServices;
                break;
            case 2:
                titles = mVisitingCustomers;
                break;
            case 3:
                titles = mServiceNotes;
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as unchanged means a data-set change keeps the existing fragments
        // instead of recreating them.
        return POSITION_UNCHANGED;
    }
}
