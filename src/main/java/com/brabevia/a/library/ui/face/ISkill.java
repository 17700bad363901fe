/*
 * An ARouter provider service: three actions that each take an Activity, an app icon resource
 * getter, two URL getters, and a phone-code request for a number.
 */
package com.brabevia.a.library.ui.face;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkill extends IProvider {

    void UserGet(Activity activity);
    void StartBean(Activity activity);
    void goToCustomerService(Activity activity);
    int getAppIcon();

    String getUserAgreement_URL();

    String getPrivacyPolicy_URL();

    void getPhoneCode(String num);
}
