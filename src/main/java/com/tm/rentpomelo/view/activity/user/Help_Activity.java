/*
 * Shows a help screen with a title bar, a vertical list and a two-column grid of help topics.
 * initData gives each RecyclerView its layout manager and adapter, builds twelve HeleBean entries,
 * and hands that list to the grid's Help_Bottom_Adapter. Each entry holds a title, a short
 * subtitle and a mipmap icon id. The only click handled is the title back arrow, which finishes
 * the activity.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.HeleBean;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Help_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Help_Bottom_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Help_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.help_recycle)
    RecyclerView helpRecycle;
    @BindView(R.id.help_bottom_rv)
    RecyclerView helpBottomRv;
    @BindView(R.id.u_share_iv)
    ImageView uShareIv;
    @BindView(R.id.u_share_layout)
    RelativeLayout uShareLayout;
    Help_Adapter adapter;
    Help_Bottom_Adapter bottom_adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_help;
    }

    /**
     * This list is built fresh on each initData call; the order of the add calls below is the
     * order in which the grid shows the entries.
     */
    private List<HeleBean> heleBeans;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("帮助");
        helpRecycle.setLayoutManager(new MyLinearLayoutManager(this));
        // Two spans per row, so the twelve topics fill six rows.
        helpBottomRv.setLayoutManager(new GridLayoutManager(this, 2));


        adapter = new Help_Adapter();
        helpRecycle.setAdapter(adapter);

        bottom_adapter = new Help_Bottom_Adapter();
        helpBottomRv.setAdapter(bottom_adapter);

        heleBeans = new ArrayList<>();
        // Each entry gets title text, secondary text and an R.mipmap resource id, which is an int
        // and not a loaded image.
        HeleBean helpBean = new HeleBean();
        helpBean.setTitle("认证用户");
        helpBean.setContent("只能介绍 审核标准");
        helpBean.setImage(R.mipmap.icon_rzyh);

        HeleBean helpBeanYq = new HeleBean();
        helpBeanYq.setTitle("邀约问题");
        helpBeanYq.setContent("邀约攻略 退款申诉");
        helpBeanYq.setImage(R.mipmap.icon_yywt);

        HeleBean helpBeanJd = new HeleBean();
        helpBeanJd.setTitle("接单攻略");
        helpBeanJd.setContent("快速赚取第一桶金");
        helpBeanJd.setImage(R.mipmap.icon_jdgl);

        HeleBean helpBeanSr = new HeleBean();
        helpBeanSr.setTitle("收入提现");
        helpBeanSr.setContent("收入结算 提现规则");
        helpBeanSr.setImage(R.mipmap.icon_srtx);

        HeleBean helpBeanJgtx = new HeleBean();
        helpBeanJgtx.setTitle("价格体系");
        helpBeanJgtx.setContent("充值未到账、未扣款");
        helpBeanJgtx.setImage(R.mipmap.icon_jgtx);

        HeleBean helpBeanQybh = new HeleBean();
        helpBeanQybh.setTitle("权益保护");
        helpBeanQybh.setContent("防骚扰、防投诉退单");
        helpBeanQybh.setImage(R.mipmap.icon_qybh);

        HeleBean helpBeanZhcz = new HeleBean();
        helpBeanZhcz.setTitle("账号充值");
        helpBeanZhcz.setContent("充值未到账、未扣款");
        helpBeanZhcz.setImage(R.mipmap.icon_zhcz);

        HeleBean helpBeanXxfb = new HeleBean();
        helpBeanXxfb.setTitle("信息发布规范");
        helpBeanXxfb.setContent("吴文视频信息发布规范");
        helpBeanXxfb.setImage(R.mipmap.icon_xxfb);

        HeleBean helpBeanYhxwgf = new HeleBean();
        helpBeanYhxwgf.setTitle("用户行为规范");
        helpBeanYhxwgf.setContent("行为规范 处罚方式");
        helpBeanYhxwgf.setImage(R.mipmap.icon_yhxwgf);

        HeleBean helpBeanLtsgf = new HeleBean();
        helpBeanLtsgf.setTitle("聊天室管理规范");
        helpBeanLtsgf.setContent("聊天室管理规范");
        helpBeanLtsgf.setImage(R.mipmap.icon_ltsgl);

        HeleBean helpBeanXytx = new HeleBean();
        helpBeanXytx.setTitle("信用体系");
        helpBeanXytx.setContent("信用体系");
        helpBeanXytx.setImage(R.mipmap.icon_xytx);

        HeleBean helpBeanJzjs = new HeleBean();
        helpBeanJzjs.setTitle("家族介绍");
        helpBeanJzjs.setContent("家族介绍");
        helpBeanJzjs.setImage(R.mipmap.icon_jzjs);


        // The add order fixes the positions: helpBean is position 0 and helpBeanJzjs is position
        // 11, so in the two-column vertical grid they sit at row 1 left and row 6 right.
        heleBeans.add(helpBean);
        heleBeans.add(helpBeanYq);
        heleBeans.add(helpBeanJd);
        heleBeans.add(helpBeanSr);
        heleBeans.add(helpBeanJgtx);
        heleBeans.add(helpBeanQybh);
        heleBeans.add(helpBeanZhcz);
        heleBeans.add(helpBeanXxfb);
        heleBeans.add(helpBeanYhxwgf);
        heleBeans.add(helpBeanLtsgf);
        heleBeans.add(helpBeanXytx);
        heleBeans.add(helpBeanJzjs);

        // Only the grid adapter receives this list, and only after all twelve entries have been
        // added.
        bottom_adapter.setHeleBeans(heleBeans);
    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
