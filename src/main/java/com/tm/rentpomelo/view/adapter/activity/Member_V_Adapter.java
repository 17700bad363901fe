/*
 * Shows a grid or list of membership privileges, one row per integer code from 1 to 10, each
 * mapped to a fixed icon, title and description. setIntegerList replaces the codes and the tier
 * value, then refreshes. Each bind goes through the holder's switch on the code at that position.
 * Two values are read only at bind time: speed (for code 2) and buynum (for code 9). Changing
 * either without a refresh leaves the rows already on screen unchanged.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class Member_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Does not refresh by itself, so call it before setIntegerList or follow it with a refresh.
     * Otherwise rows already shown keep the old multiplier.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }
    private String speed = "";
    private int buynum = 1;
    /**
     * Copies the given codes into the adapter's own list, so later changes to the caller's list do
     * not affect the rows. The id becomes buynum, which only code 9 reads.
     */
    public void setIntegerList(List<Integer> integerList,int id) {
        this.integerList.clear();
        this.integerList.addAll(integerList);
        buynum = id;
        notifyDataSetChanged();
    }

    List<Integer> integerList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Member_V_AdapterHolder memberVAdapterHolder = new Member_V_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.member_b_adapter, parent, false));
        return memberVAdapterHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Member_V_AdapterHolder memberVAdapterHolder = (Member_V_AdapterHolder) holder;
        // The position indexes integerList directly, so the row order is exactly the order of the
        // codes passed in.
        memberVAdapterHolder.showMember_V_AdapterHolder(integerList.get(position));
    }


    @Override
    public int getItemCount() {
        return integerList.size();
    }

    public class Member_V_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.sf_tv)
        TextView sfTv;
        @BindView(R.id.miashu_tv)
        TextView miashuTv;

        public Member_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showMember_V_AdapterHolder(int pid) {
            // The icon is cleared first, so a code matching no case shows no icon. The two text
            // views are not touched in that case.
            titleIv.setImageDrawable(null);
            switch (pid
            )
            {
                case 1:
                    titleIv.setImageResource(R.mipmap.icon_gzxz);
                    sfTv.setText("全站爵位勋章");
                    miashuTv.setText("全站彰显尊贵地位");
                    break;
                case 2:

                    titleIv.setImageResource(R.mipmap.icon_vipjs);
                    // The multiplier is concatenated as given, so with speed "1.5" the title reads
                    // VIP加速1.5倍. With the default empty speed, nothing appears between the words.
                    sfTv.setText("VIP加速" +speed+"倍");
                    miashuTv.setText("开通期间持续加速"+speed+"倍");
                    break;
                case 3:
                    titleIv.setImageResource(R.mipmap.icon_zsf);
                    sfTv.setText("专属房间");
                    miashuTv.setText("任意爵位可开启");
                    break;
                case 4:
                    titleIv.setImageResource(R.mipmap.icon_welcome);
                    sfTv.setText("进场欢迎");
                    miashuTv.setText("大厅专属欢迎");
                    break;
                case 5:
                    titleIv.setImageResource(R.mipmap.icon_cjjz);
                    sfTv.setText("创建家族");
                    miashuTv.setText("爵位专属开放群组");
                    break;
                case 6:
                    titleIv.setImageResource(R.mipmap.icon_bdys);
                    sfTv.setText("榜单隐身");
                    miashuTv.setText("乐哉房间榜单里隐身");
                    break;
                case 7:
                    titleIv.setImageResource(R.mipmap.icon_laba);
                    sfTv.setText("全区喇叭");
                    miashuTv.setText("大额打赏全区提醒");
                    break;
                case 8:
                    titleIv.setImageResource(R.mipmap.icon_fbt);
                    sfTv.setText("防被踢");
                    miashuTv.setText("无法被房管踢出房间");
                    break;

                case 9:
                    titleIv.setImageResource(R.mipmap.icon_rqjc);
                    sfTv.setText("人气进场");
                    // The description depends on the tier stored by setIntegerList: 3 gives 200, 4
                    // gives 500, and any other value, including the default 1, gives 1000.
                    if (buynum==3) {
                        miashuTv.setText("进场时厅人气立涨200");
                    }else if (buynum==4){
                        miashuTv.setText("进场时厅人气立涨500");
                    }else
                    {
                        miashuTv.setText("进场时厅人气立涨1000");
                    }
                    break;
                case 10:
                    titleIv.setImageResource(R.mipmap.icon_dtys);
                    sfTv.setText("大厅隐身");
                    miashuTv.setText("可隐身进入大厅");
                    break;
            }
        }
    }
}
