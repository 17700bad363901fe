package com.tm.rentpomelo.view.yproject.act;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.view.fragment.main.order.NewRegisterFragment;

/**
 * The newly registered users, as the orders tab's new-user list shows them.
 */
public class YNewUserAct extends BaseActivity {

    @Override
    public int addContentView() {
        return R.layout.lay_y_new_user;
    }

    @Override
    public void initData() {
        findViewById(R.id.iv_y_back).setOnClickListener(v -> finish());
        darkImmerseFontColor();
        NewRegisterFragment list = NewRegisterFragment.newInstance("新人");
        // commit only schedules the transaction, so Refresh is posted to run after the fragment is
        // added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, list)
                .commit();
        // The list loads when its host refreshes it, once it shows.
        findViewById(R.id.fl_content).post(list::Refresh);
    }
}
