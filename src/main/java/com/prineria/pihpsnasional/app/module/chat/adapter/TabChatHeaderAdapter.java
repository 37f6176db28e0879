/*
 * Supplies the chat pager with a fragment for each tab index: the contact list, then the group
 * list, then the profile. FragmentStatePagerAdapter calls getItem to create a page's fragment when
 * that page is needed.
 */
package com.prineria.pihpsnasional.app.module.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prineria.pihpsnasional.app.module.chat.fragment.ChatGroupFragment;
import com.prineria.pihpsnasional.app.module.chat.fragment.ChatListFragment;
import com.prineria.pihpsnasional.app.module.chat.fragment.ChatProfileFragment;

public class TabChatHeaderAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    int mUser;

    public TabChatHeaderAdapter(FragmentManager fm, int NumOfTabs, int user) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mUser = user;
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 to 2 have fragments, so with a tab count above 3, getItem returns null
        // for the higher pages.
        switch (position) {
            case 0:
                return new ChatListFragment();
            case 1:
                return new ChatGroupFragment();
            case 2:
                return new ChatProfileFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The page count comes from the constructor argument, not from the three cases in getItem.
        return mNumOfTabs;
    }
}
