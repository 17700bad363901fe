package com.tm.rentpomelo.sortlist;

import com.tm.rentpomelo.bean.activity.FriendBean;

import java.util.Comparator;

/**
 * Orders friends by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<FriendBean> {

    @Override
    public int compare(FriendBean o1, FriendBean o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // Entries with "#" compare equal to each other and come after every letter.
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        // Plain String order, which needs non-null sort letters.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
