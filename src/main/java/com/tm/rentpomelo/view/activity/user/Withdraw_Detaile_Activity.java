package com.tm.rentpomelo.view.activity.user;

import com.tm.rentpomelo.R;

/**
 * The withdrawal records on a screen of their own.
 */
public class Withdraw_Detaile_Activity extends Disburse_Detail_Activity {
    @Override
    public int addContentView() {
        return R.layout.activity_withdraw_detaile;
    }

    @Override
    int detailType() {
        // Detail type read by Disburse_Detail_Activity; the layout and title are overridden
        // alongside it.
        return 3;
    }

    @Override
    String title() {
        return "提现明细";
    }
}
