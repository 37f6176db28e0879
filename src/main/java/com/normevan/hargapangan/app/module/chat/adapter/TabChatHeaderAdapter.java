/*
 * Supplies the pages of a tab pager: a ChatListFragment, a ChatGroupFragment and a
 * ChatProfileFragment at positions 0, 1 and 2. FragmentStatePagerAdapter asks getItem for each
 * page when it is needed and may destroy and later restore pages as the user swipes. The number of
 * pages comes from the constructor.
 */
package com.normevan.hargapangan.app.module.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.normevan.hargapangan.app.module.chat.fragment.ChatGroupFragment;
import com.normevan.hargapangan.app.module.chat.fragment.ChatListFragment;
import com.normevan.hargapangan.app.module.chat.fragment.ChatProfileFragment;

public class TabChatHeaderAdapter  extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    int mUser;

    public TabChatHeaderAdapter(FragmentManager fm, int NumOfTabs, int user) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mUser = user;
    }


    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment instance. Positions outside 0 to 2 return null, so the
        // tab count passed to the constructor must not exceed 3.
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
        // Returns the constructor's tab count unchanged; the pager asks for positions 0 up to one
        // less than this value.
        return mNumOfTabs;
    }
}
