/*
 * Lists stored chat conversations from a local database and reloads them 500 ms after every
 * resume. setAdapter builds the list adapter on the first non-empty load and only notifies it
 * afterwards, switching between the list and an empty-state text. Tapping a row opens the chat
 * screen with that contact's name, phone and head, or opens customer service through ARouter for
 * one fixed phone value. Long-pressing any other row asks for confirmation, deletes the contact's
 * stored messages and conversation entry, and removes the row after two seconds.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.ada.YAMsgListAda;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class YAFragment3 extends YABaseFragment implements YAMsgListAda.OnItemClickListener {
    private RecyclerView recyclerViewMsg;
    /**
     * The list is handed to the adapter and is cleared and refilled in place, never reassigned.
     */
    private List<ChatMessageInfo> mList = new ArrayList<>();
    private YAMsgListAda mAdapter;
    private TextView tv_nullData;

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a3;
    }

    @Override
    protected void initView() {
        recyclerViewMsg = getActivity().findViewById(R.id.recyclerViewMsg);
        tv_nullData = getActivity().findViewById(R.id.tv_nullData);

    }

    @Override
    public void onResume() {
        super.onResume();
        // After the delay the whole list is replaced with everything MsgListDbController returns,
        // then the view is refreshed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(MsgListDbController.getInstance(getActivity()).searchAll());
                setAdapter();
            }
        }, 500);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initArguments(Bundle bundle) {

    }


    public void setAdapter() {
        try {
            // With an empty list only the visibility changes; the adapter is left untouched, so
            // removing the last row shows the empty text instead of an empty list.
            if (mList.size() > 0) {
                // The layout manager and adapter are created once; later calls only notify the
                // existing adapter.
                if (mAdapter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewMsg.setLayoutManager(linearLayoutManager);
                    mAdapter = new YAMsgListAda(getActivity(), mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerViewMsg.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                tv_nullData.setVisibility(View.GONE);
                recyclerViewMsg.setVisibility(View.VISIBLE);
            } else {
                tv_nullData.setVisibility(View.VISIBLE);
                recyclerViewMsg.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(View view, final int position) {
        // The bundle is filled for every row but used only on the chat-screen path.
        Bundle bundle12 = new Bundle();
        bundle12.putString("username", mList.get(position).getTo_user_nickname());
        bundle12.putString("phone", mList.get(position).getTo_user_phone());
        bundle12.putString("head", mList.get(position).getTo_user_head());
        // The row whose phone equals this fixed value goes to the ISkill service registered at
        // /app/ISkillImpl instead of the chat screen.
        if (mList.get(position).getTo_user_phone().equals("88888888888")) {
            ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).goToCustomerService(getActivity());
        } else {
            AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class, bundle12);
        }

    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // The same fixed phone value also makes that row impossible to delete, so a long press on
        // it does nothing.
        if (!mList.get(position).getTo_user_phone().equals("88888888888")) {
            DialogUtils.getInstance().showToastDialog(getActivity(), "温馨提示", "确定删除 “" + mList.get(position).getTo_user_nickname() + "“ 的会话框?", "取消",
                    "确定", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {

                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            List<SendMessageInfo> sendMessageInfos = new ArrayList<>();
                            // Messages stored for this contact's phone are loaded first, and the
                            // delete call is made by phone once for each of them.
                            sendMessageInfos.addAll(SendMsgDbController.getInstance(getActivity()).searchAll(mList.get(position).getTo_user_phone()));
                            for (int i = 0; i < sendMessageInfos.size(); i++) {
                                SendMsgDbController.getInstance(getActivity()).delete(sendMessageInfos.get(i).getTo_user_phone());
                            }
                            MsgListDbController.getInstance(getActivity()).delete(mList.get(position).getTo_user_phone());
                            // The database rows are already gone at this point; the list row is
                            // removed and the loading dialog closed only after 2000 ms, using the
                            // position captured at the long press.
                            LoadingDialog.showLoading();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mList.remove(position);
                                    setAdapter();
                                    LoadingDialog.closeDialog();
                                }
                            }, 2000);
                        }
                    });
        }

    }
}
