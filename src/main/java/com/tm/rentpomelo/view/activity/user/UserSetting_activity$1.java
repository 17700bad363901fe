/*
 * Receives the three actions of the video popup for one entry of the activity's video list. The
 * entry is read from videoImgsBeanList at click time with the captured position and cast to
 * SettingUserInfo.VodBean, so the position must still match that entry when the popup is used.
 * delete passes the entry's pid as text plus the position to deleteVideo, upvidoe calls
 * chooseVideo, and playVideo opens Player_Activity.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;

import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.view.popwindows.UserSetting_Video_Popwindows;

class UserSetting_activity$1 implements UserSetting_Video_Popwindows.InterfaceonClick {
    final UserSetting_activity activity;
    final int position;

    UserSetting_activity$1(final UserSetting_activity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void delete() {
        activity.deleteVideo(((SettingUserInfo.VodBean) activity.videoImgsBeanList.get(position)).getPid() + "", position);
    }

    @Override
    public void upvidoe() {
        activity.chooseVideo();
    }

    @Override
    public void playVideo() {
        activity.startActivity(new Intent(activity, Player_Activity.class)
                .putExtra("url", ((SettingUserInfo.VodBean) activity.videoImgsBeanList.get(position)).getPlay_url())
                .putExtra("id", ((SettingUserInfo.VodBean) activity.videoImgsBeanList.get(position)).getPid() + ""));
    }
}
