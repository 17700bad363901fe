package com.tm.rentpomelo.view.adapter.activity;

/**
 * The skill tiles of one's own profile: the same tiles as UserSetting_Level_Adapter, but folded
 * to the first eight until the profile's "展示更多" asks for all.
 */
public class UserSetting_Level_Adapter1 extends UserSetting_Level_Adapter {
    private static final int FOLDED = 8;

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 20 tiles and isShowAll false, 8 are shown. With fewer than 8 tiles, all are shown.
        return isShowAll() ? count : Math.min(count, FOLDED);
    }
}
