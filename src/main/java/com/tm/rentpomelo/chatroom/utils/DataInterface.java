package com.tm.rentpomelo.chatroom.utils;

import com.tm.rentpomelo.common.api.URLs;

/**
 * The IM state shared by the screens: whether the user has joined the IM (isAdd: connected, so every
 * screen hears the notices and a chat stays open behind the next screen), has muted a voice room
 * (isAccept), sees gift effects (isOpenGift) and sees game expressions play before their result
 * (isIs_Finally); and the IM app key the chat room connects with.
 */
public class DataInterface {

    /**
     * This is read from URLs.Rong_AppKey when the class loads. It is public and not final, so any
     * code can reassign it.
     */
    public static String appKey = URLs.Rong_AppKey;

    private static boolean add = false;
    /**
     * Only add has a setter. accept, openGift and is_Finally always keep their start values: not
     * muted, effects on, expressions shown.
     */
    private static boolean accept = false;
    private static boolean openGift = true;
    private static boolean is_Finally = true;

    public static boolean isAdd() {
        return add;
    }

    public static void setAdd(boolean add) {
        DataInterface.add = add;
    }

    public static boolean isAccept() {
        return accept;
    }

    public static boolean isOpenGift() {
        return openGift;
    }

    public static boolean isIs_Finally() {
        return is_Finally;
    }
}
