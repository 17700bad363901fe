/*
 * Binds a list of tag posts into rows that show the poster's avatar, a rounded cover image, the
 * nickname, an age badge tinted by sex and a relative time since the post was updated. The list is
 * kept by reference and read again on every bind, so setData only swaps the reference and the
 * caller has to notify the adapter itself. Each bind wires two taps: the avatar opens the poster's
 * profile with their user id, and the rest of the row opens the post detail with its posts id.
 */
package com.tm.rentpomelo.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TagsBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.msg.TagsList2DetailActivity;

import java.util.Date;
import java.util.List;

public class TagsListAdapter1  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows read on every bind; must be non-null because getItemCount calls size on it directly.
     */
    private List<TagsBean.DataDTO> data;

    /**
     * Replaces the list without telling RecyclerView, so a notify call is needed afterwards for
     * the change to show.
     */
    public void setData(List<TagsBean.DataDTO> data) {
        this.data = data;
    }

    public TagsListAdapter1(List<TagsBean.DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsListAdapter2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslistadapter2,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagsListAdapter2Holder)holder).shoTagsListAdapter2Holder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class TagsListAdapter2Holder extends RecyclerView.ViewHolder{
        ImageView head_2_iv;
        TextView time_tv;
        TextView ageTv;
        TextView name_tv;
        View tag_v;
        ImageView tag_head_iv;
        public TagsListAdapter2Holder(@NonNull View itemView) {
            super(itemView);
            tag_v = itemView.findViewById(R.id.tag_v);
            head_2_iv = (ImageView) itemView.findViewById(R.id.head_2_iv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            ageTv = (TextView) itemView.findViewById(R.id.age_tv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            tag_head_iv = (ImageView) itemView.findViewById(R.id.tag_head_iv);
        }

        @SuppressLint("CheckResult")
        void shoTagsListAdapter2Holder(int position) {
                // The last row hides the separator and every other row shows it again; the else
                // branch matters because holders are recycled, and a holder that last showed the
                // final row would otherwise keep it hidden.
                if (position==data.size()-1){
                    tag_v.setVisibility(View.GONE);
                }else {
                    tag_v.setVisibility(View.VISIBLE);
                }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),tag_head_iv);
            // The cover gets rounded corners of radius 6 from the shared loader, while the avatar
            // above is cropped to a circle.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(position).getCover(),head_2_iv,6);
            name_tv.setText(data.get(position).getNick_name());

            // Sex 1 gets the nan icon and background; any other value, including 0 or an unset
            // one, falls to the nv pair.
            if (data.get(position).getSex()==1){
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set first from its intrinsic width and minimum height.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            }else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable,null,null,null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            // Relative label for the elapsed time since the last update; older than a day shows the date
            long currentTimeMillis = new Date().getTime()-DateUtil.dateToTimeStamp(data.get(position).getUpdate_time());
            // The thresholds are upper bounds in milliseconds tested in order, so the first match
            // wins: 45 minutes elapsed is 2,700,000 ms, above 1,800,000 and within 3,600,000,
            // giving the third label. An update time later than now gives a negative difference
            // and lands in the first bucket.
            if (currentTimeMillis<=5*60 *1000){
                time_tv.setText("刚刚");
            }else if (currentTimeMillis<=30*60 *1000){
                time_tv.setText("5分钟前");
            }else if (currentTimeMillis<=60*60 *1000){
                time_tv.setText("1小时以内");
            }else if (currentTimeMillis<=60*60 *1000*2){
                time_tv.setText("1小时前");
            }else if (currentTimeMillis<=60*60 *1000*4){
                time_tv.setText("2小时前");
            }else if (currentTimeMillis<=12 * 60 * 60 * 1000){
                time_tv.setText("今天");
            }else if (currentTimeMillis<=24 * 60 * 60 * 1000){
                time_tv.setText("昨天");
            }else {
                // Past 86,400,000 ms the label becomes the formatted date of the same parsed
                // timestamp that the difference was taken from.
                time_tv.setText(DateUtil.stampToDate2(DateUtil.dateToTimeStamp(data.get(position).getUpdate_time())));
            }

            ageTv.setText(""+data.get(position).getAge());
            // position is captured when the row is bound, so both taps use the index the row had
            // at its last bind.
            tag_head_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()));
            });
            itemView.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TagsList2DetailActivity.class).putExtra("id",data.get(position).getPosts_id()));
            });
        }
    }
}
