/*
 * Shows a list of NeedBean entries as cards in a RecyclerView and forwards a request to pin an
 * entry to a registered listener. setBeanList copies the given items into the adapter's own list
 * and redraws it. Each bind fills a holder partly from the bean at that position (place,
 * explanation, skill name, count, update time, remaining pins, id) and partly from values read
 * from shared preferences (avatar, age, sex, job, nickname, wished-for partner), so those profile
 * values are the same on every row. The holder's views are injected by ButterKnife when it is
 * created, and a listener must be set before a row with pins left is clicked.
 */
package com.tm.rentpomelo.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PublishNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced, so later changes to a caller's list do not reach
     * it.
     */
    private List<NeedBean> beanList = new ArrayList<>();

    public void setBeanList(List<NeedBean> beanList) {
        // Clearing first makes the call a full replacement, and an empty argument empties the
        // list; the full-data notification then redraws every row.
        this.beanList.clear();
        this.beanList.addAll(beanList);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PublishNeedAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publishneedadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PublishNeedAdapterHolder) holder).showPublishNeedAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public class PublishNeedAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.qm_tv)
        TextView qm_tv;
        @BindView(R.id.head_iv)
        ImageView head_iv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.describe_tv)
        TextView describe_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.start_tv)
        TextView start_tv;
        @BindView(R.id.qw_tv)
        TextView qw_tv;
        @BindView(R.id.person_num_tv)
        TextView person_num_tv;
        @BindView(R.id.refresh_time_tv)
        TextView refresh_time_tv;
        @BindView(R.id.zhiding_tv)
        TextView zhiding_tv;
        @BindView(R.id.end_num_tv)
        TextView end_num_tv;

        public PublishNeedAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; this must run before
            // showPublishNeedAdapterHolder touches any view.
            ButterKnife.bind(this, itemView);
        }

        void showPublishNeedAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), Tools.getSharedPreferencesValues(AppContext.applicationContext, "header_img"), head_iv);
            // The int result is turned into text by concatenating an empty string, because setText
            // with a bare int would be read as a string resource id.
            age_tv.setText(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Age", 19) + "");
            // A stored sex of 1 picks the male icon and background, and any other value picks the
            // female pair.
            if (Tools.getSharedPreferencesValues(itemView.getContext(), "sex", 1) == 1) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws with the bounds already set on the drawable, so the
                // icon is sized here from its intrinsic width and minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                age_tv.setCompoundDrawables(drawable, null, null, null);
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            } else {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                age_tv.setCompoundDrawables(drawable, null, null, null);
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            // Builds the description as job then place, with " · " only when both exist; for
            // example a job "Designer" and a place "Shanghai" give "Designer · Shanghai", and a
            // place alone gives just the place.
            StringBuffer stringBuffer = new StringBuffer();
            if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Job"))) {
                stringBuffer.append(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Job"));
            }
            if (!Tools.isEmpty(beanList.get(position).getPlace())) {
                if (Tools.isEmpty(stringBuffer.toString())) {
                    stringBuffer.append(beanList.get(position).getPlace());
                } else {
                    stringBuffer.append(" · ");
                    stringBuffer.append(beanList.get(position).getPlace());
                }
            }
            describe_tv.setText(stringBuffer);
            // Without an explanation the text is cleared, because recycled holders keep what
            // an earlier row set.
            if (!Tools.isEmpty(beanList.get(position).getExplain())) {
                qm_tv.setText(beanList.get(position).getExplain());
            } else {
                qm_tv.setText("");
            }
            name_tv.setText(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Nick_name"));
            if (beanList.get(position).getSkill_type() == 1) {
                start_tv.setText("他想找人：" + beanList.get(position).getSkill_name());
            } else {
                start_tv.setText("他想找人：" + beanList.get(position).getSkill_name());
            }
            // With no stored wish only the label is shown; otherwise commas become dots, so "a,b"
            // is shown as "a.b".
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Wish_object"))) {
                qw_tv.setText("期望对象：");
            } else {
                qw_tv.setText("期望对象：" + Tools.getSharedPreferencesValues(AppContext.applicationContext, "Wish_object").replace(",", "."));
            }
            person_num_tv.setText("" + beanList.get(position).getNums());
            refresh_time_tv.setText(beanList.get(position).getUpdate_time());
            // The remaining pin count shown here is the same value the click handler checks.
            end_num_tv.setText("今日剩余 " + beanList.get(position).getUp_num() + " 次");
            // A new listener replaces the one from whatever row this holder showed before, and it
            // reads the bean at the position captured at bind time. Below one remaining pin it
            // only shows a toast; otherwise it passes the bean id, turned into a string, to
            // inviteUp.
            zhiding_tv.setOnClickListener(view -> {
                if (beanList.get(position).getUp_num() < 1) {
                    Toast.makeText(itemView.getContext(), "今日置顶次数已用完", Toast.LENGTH_SHORT).show();
                } else {
                    publishNeedListener.inviteUp(beanList.get(position).getId() + "");
                }
            });
        }
    }

    /**
     * Receives pin requests from row clicks; it stays null until setPublishNeedListener is called.
     */
    PublishNeedListener publishNeedListener;

    public void setPublishNeedListener(PublishNeedListener publishNeedListener) {
        this.publishNeedListener = publishNeedListener;
    }

    /**
     * Callbacks keyed by an entry id passed as a string; within this adapter only inviteUp is
     * called.
     */
    public interface PublishNeedListener {
        void inviteUp(String group_id);

        void delete(String group_id);
    }

}
