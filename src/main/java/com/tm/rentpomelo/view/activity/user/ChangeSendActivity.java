/*
 * Lets the user choose what kind of request to post, then opens AddNeedActivity with an int "type"
 * extra for that choice. Game and online choices go straight through. The "up" choice is gated by
 * two SharedPreferences flags: without "is_pay" it sends the user to certification, and without
 * "is_member" equal to "1" it shows a category popup that can lead to recharge. changesend_layout
 * is bound only to serve as the popup's anchor.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AddNeedActivity;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.util.Objects;

public class ChangeSendActivity extends BaseActivity {
    @BindView(R.id.changesend_layout)
    ConstraintLayout changesend_layout;

    @Override
    public int addContentView() {
        return R.layout.changesendactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.game_tv, R.id.up_tv, R.id.online_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.game_tv:
                // Extra values map choices to AddNeedActivity: game is 2, "up" is 1 and online is
                // 0.
                startActivity(new Intent(ChangeSendActivity.this, AddNeedActivity.class).putExtra("type", 2));
                break;
            case R.id.up_tv:
                // A missing "is_pay" key reads as 0 here, so a user with no stored value is sent
                // to certification.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                } else {
                    // Objects.equals tolerates a missing value; anything but the string "1", null
                    // included, counts as not a member.
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                        // Mode 3 is passed to the popup; only a callback with position 1 opens
                        // HeartBRechargeActivity, and any other position does nothing.
                        new CategoryPopWiondow(this, changesend_layout, 3).setTg_listener(position -> {
                            if (position == 1) {
                                startActivity(new Intent(ChangeSendActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });
                        // Returning here keeps a non-member from reaching AddNeedActivity on the
                        // same click.
                        return;
                    }
                    startActivity(new Intent(ChangeSendActivity.this, AddNeedActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.online_tv:
                startActivity(new Intent(ChangeSendActivity.this, AddNeedActivity.class).putExtra("type", 0));
                break;
        }
    }
}
