/*
 * A screen that only inflates serverevaluateactivity and does no setup in initData.
 */
package com.tm.rentpomelo.view.activity.user;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

public class ServerEvaluateActivity extends BaseActivity{
    @Override
    public void initData() {

    }

    @Override
    public int addContentView() {
        return R.layout.serverevaluateactivity;
    }
}
