package com.tm.rentpomelo.view.activity.user;

import com.tm.rentpomelo.R;

/**
 * The top-up records on a screen of their own.
 */
public class Top_Up_Activity extends Disburse_Detail_Activity {
    @Override
    public int addContentView() {
        return R.layout.activity_top_up;
    }

    /**
     * 2 makes the fragment show top-ups. The title below must match it.
     */
    @Override
    int detailType() {
        return 2;
    }

    @Override
    String title() {
        return "充值明细";
    }
}
