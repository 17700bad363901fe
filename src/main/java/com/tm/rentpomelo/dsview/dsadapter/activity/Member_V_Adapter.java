/*
 * Shows the privileges of a membership tier as rows, each given by an integer code from 1 to 10
 * that selects an icon, a title and a description. setIntegerList supplies the codes along with
 * the tier number, and setSpeed supplies the multiplier that code 2 puts into its texts. Rows read
 * these values only when they are bound, so a value set before setIntegerList's rebind appears on
 * every row.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
    private String speed = "";
    /**
     * Tier number, used only by code 9 to pick its popularity figure; it starts at 1.
     */
    private int buynum = 1;
    /**
     * Does not rebind by itself, so the new value shows only when rows are next bound, for example
     * after setIntegerList.
     */
    public  void  setSpeed(String speed){
        this.speed = speed;
    }
    List<Integer> integerList = new ArrayList<>();

    /**
     * Copies the codes into the adapter's own list and stores the tier, then rebinds every row so
     * both take effect together.
     */
    public void setIntegerList(List<Integer> integerList,int  buynum) {
        this.integerList.clear();
        this.integerList.addAll(integerList);
        this.buynum = buynum;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Member_V_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.member_b_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Member_V_AdapterHolder) holder).showMember_V_AdapterHolder(integerList.get(position));
    }

    @Override
    public int getItemCount() {
        return integerList.size();
    }


    /**
     * Its three fields are filled by ButterKnife.bind through the generated binding class, which
     * assigns them directly, so they must not be private.
     */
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

        void showMember_V_AdapterHolder(int viiption) {
            // The icon is cleared first so a code with no case below shows no icon instead of one
            // left over from a recycled row; the texts are not cleared and keep their old values.
            titleIv.setImageDrawable(null);
            switch (viiption) {
                case 1:
                    titleIv.setImageResource(R.mipmap.rpicon_gzxz);
                    sfTv.setText("全站爵位勋章");
                    miashuTv.setText("全站彰显尊贵地位");
                    break;
                case 2:
                    titleIv.setImageResource(R.mipmap.rpicon_vipjs);
                    // With speed "2" the title reads "VIP加速2倍"; left at its default "", the number
                    // is simply missing.
                    sfTv.setText("VIP加速" + speed + "倍");
                    miashuTv.setText("开通期间持续加速" + speed + "倍");
                    break;
                case 3:
                    titleIv.setImageResource(R.mipmap.rpicon_zsf);
                    sfTv.setText("专属房间");
                    miashuTv.setText("任意爵位可开启");
                    break;
                case 4:
                    titleIv.setImageResource(R.mipmap.rpicon_welcome);
                    sfTv.setText("进场欢迎");
                    miashuTv.setText("大厅专属欢迎");
                    break;
                case 5:
                    titleIv.setImageResource(R.mipmap.rpicon_cjjz);
                    sfTv.setText("创建家族");
                    miashuTv.setText("爵位专属开放群组");
                    break;
                case 6:
                    titleIv.setImageResource(R.mipmap.rpicon_bdys);
                    sfTv.setText("榜单隐身");
                    miashuTv.setText("乐哉房间榜单里隐身");
                    break;
                case 7:
                    titleIv.setImageResource(R.mipmap.rpicon_laba);
                    sfTv.setText("全区喇叭");
                    miashuTv.setText("大额打赏全区提醒");
                    break;
                case 8:
                    titleIv.setImageResource(R.mipmap.rpicon_fbt);
                    sfTv.setText("防被踢");
                    miashuTv.setText("无法被房管踢出房间");
                    break;
                case 9:
                    titleIv.setImageResource(R.mipmap.rpicon_rqjc);
                    sfTv.setText("人气进场");

                    // The popularity bonus depends on the purchased tier
                    if(buynum ==3){
                        // Tier 3 shows 200 and tier 4 shows 500; every other tier, including the
                        // default 1, shows 1000.
                        miashuTv.setText("进场时厅人气立涨200");
                    }else if(buynum ==4){
                        miashuTv.setText("进场时厅人气立涨500");
                    }else {
                        miashuTv.setText("进场时厅人气立涨1000");
                    }
              
                    break;
                case 10:
                    titleIv.setImageResource(R.mipmap.rpicon_dtys);
                    sfTv.setText("大厅隐身");
                    miashuTv.setText("可隐身进入大厅");
                    break;
            }


        }


    }
}
