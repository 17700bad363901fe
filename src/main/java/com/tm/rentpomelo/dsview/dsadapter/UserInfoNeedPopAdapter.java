/*
 * Shows a list of text tags, each with a check box, for a pop-up picker. The texts come in through
 * the constructor. Each box's checked state is read from the static check list on
 * UserInfoNeedPopWiondows at the same index. A user tap on a box is reported to the registered
 * UserInfoNeedListener with the row's position. The adapter never writes the new state back
 * itself.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dspopwindows.UserInfoNeedPopWiondows;

import java.util.List;

public class UserInfoNeedPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied.
     */
    private List<String> tags;
    UserInfoNeedListener userInfoNeedListener;

    public interface UserInfoNeedListener {
        void Onclick(int position);
    }

    public UserInfoNeedPopAdapter(List<String> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoNeedPopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderpopwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfoNeedPopAdapterHolder userInfoNeedPopAdapterHolder = (UserInfoNeedPopAdapterHolder) holder;
        userInfoNeedPopAdapterHolder.showUserInfoNeedPopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setUserInfoNeedListener(UserInfoNeedListener userInfoNeedListener) {
        this.userInfoNeedListener = userInfoNeedListener;
    }

    public class UserInfoNeedPopAdapterHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        CheckBox balance_check;

        public UserInfoNeedPopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            balance_check = (CheckBox) itemView.findViewById(R.id.balance_check);
        }


        void showUserInfoNeedPopAdapterHolder(int position) {
            content_tv.setText(tags.get(position));
            // check must hold at least as many entries as tags, or get throws.
            balance_check.setChecked(UserInfoNeedPopWiondows.check.get(position));
            balance_check.setOnCheckedChangeListener((compoundButton, b) -> {
                // isPressed is true only while the user touches the box. Because of this,
                // setChecked during binding is not reported, even though it can fire a listener
                // left from an earlier bind.
                if (compoundButton.isPressed()) {
                    // setUserInfoNeedListener must have been called before the user can tap a box.
                    userInfoNeedListener.Onclick(position);
                }
            });
        }
    }
}
