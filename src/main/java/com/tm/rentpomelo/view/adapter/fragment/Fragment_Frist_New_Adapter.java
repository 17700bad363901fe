/*
 * Supplies a list of FristNewBean.DataBean items to a RecyclerView, one row per item, each built
 * from the fragment_frist_child_adapter layout. onCreateViewHolder inflates a row and wraps it in
 * the inner holder, whose constructor binds the widget fields. onBindViewHolder then passes the
 * row position to that holder. The list is held by reference: setData swaps it and triggers a full
 * refresh, and getItemCount reads its size on every query.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.FristNewBean;

import java.util.List;

public class Fragment_Frist_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FristNewBean.DataBean> data;

    /**
     * Replaces the list reference and redraws all rows, because notifyDataSetChanged invalidates
     * every row rather than naming changed items.
     */
    public void setData(List<FristNewBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Fragment_Frist_New_Adapter(List<FristNewBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
        // so the row layout's own layout params are applied.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    /**
     * onCreateViewHolder ignores viewType and always builds this inner type, so the cast always
     * succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the RecyclerView asks for the count, since size() is
        // called on it directly.
        return data.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.bao_ming_tv)
        TextView bao_ming_tv;

        @BindView(R.id.TextView_FirstChile_signature)
        TextView TextView_FirstChile_signature;
        @BindView(R.id.style_tv1)
        TextView style_tv1;
        @BindView(R.id.price_tv1)
        TextView price_tv1;
        @BindView(R.id.ImageView_FirstChild_zuanshi)
        ImageView ImageView_FirstChild_zuanshi;
        @BindView(R.id.spe_tv1)
        TextView spe_tv1;
        @BindView(R.id.TextView_FirstChild_noprice)
        TextView TextView_FirstChild_noprice;
        @BindView(R.id.ImageView_FirstChild_vip)
        ImageView ImageView_FirstChild_vip;
        Fragment_Child_Img_Adapter adapter;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor so the fields are set before any bind call
            // reaches this holder.
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
        }
    }

    public interface WalkListener {
        void voice_iv(int position);
    }

    public interface InviteSign {
        void voice_iv(int position);
    }

    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
