/*
 * Lists tag strings, each with a checkbox, for a popup; each box's state is read from the static
 * UserInfoNeedPopWiondows.check list at the same index, so that list needs at least as many
 * entries as tags. User taps are passed on by position through UserInfoNeedListener, and this
 * adapter never changes the checked state itself.
 */
package com.tm.rentpomelo.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;

import java.util.List;

public class UserInfoNeedPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    UserInfoNeedListener userInfoNeedListener;

    public void setUserInfoNeedListener(UserInfoNeedListener userInfoNeedListener) {
        this.userInfoNeedListener = userInfoNeedListener;
    }

    /**
     * The caller's list is kept by reference, so getItemCount follows its current size.
     */
    private List<String> tags;


    public UserInfoNeedPopAdapter(List<String> tags) {
        this.tags = tags;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoNeedPopAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orderpopwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((UserInfoNeedPopAdapterHolder) holder).showUserInfoNeedPopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class UserInfoNeedPopAdapterHolder extends RecyclerView.ViewHolder {

        TextView content_tv;
        CheckBox balance_check;

        public UserInfoNeedPopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            balance_check = (CheckBox) itemView.findViewById(R.id.balance_check);
        }

        // 初始化项
        @SuppressLint("NewApi")
        void showUserInfoNeedPopAdapterHolder(@SuppressLint("RecyclerView") final int position) {
            content_tv.setText(tags.get(position));
            // setChecked can fire the listener left over from a previous bind on this recycled
            // holder; the isPressed test below filters out such calls.
            balance_check.setChecked(UserInfoNeedPopWiondows.check.get(position));
            balance_check.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                // 检查该事件是否是用户操作触发的
                if (buttonView.isPressed()) {//按下的为true 否则为false
                    // Only the position is passed on; unless the listener updates check and
                    // refreshes, the next bind restores the old state.
                    userInfoNeedListener.Onclick(position);
                }


            });

        }
    }


    public interface UserInfoNeedListener {
        void Onclick(int position);

    }
}
