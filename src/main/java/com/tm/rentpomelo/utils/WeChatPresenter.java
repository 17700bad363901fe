package com.tm.rentpomelo.utils;

/**
 * The look handed to ImagePicker.withMulti for the picker's screens (WeChat style). The picker
 * here is the system's, which draws its own screens, so there is nothing for it to set.
 */
public class WeChatPresenter {
}
