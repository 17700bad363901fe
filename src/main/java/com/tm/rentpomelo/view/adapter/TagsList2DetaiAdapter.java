/*
 * Shows a header row followed by a row of user avatars for a tag's detail page. Position 0 always
 * gets the header layout, whose text is taken from the first entry of ups. Every later position
 * shows that entry's avatar and opens its profile on tap. The row count equals ups.size(), so the
 * first entry is used only for the header.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TagsDetailBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TagsList2DetaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so zero rows and no header until setUps is called; setUps swaps the reference
     * without notifying.
     */
    private List<TagsDetailBean.UpsDTO> ups = new ArrayList<>();

    public void setUps(List<TagsDetailBean.UpsDTO> ups) {
        this.ups = ups;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so type 1 is position 0 only.
        if (viewType == 1)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter1,parent,false);
            return new TagsList2DetaiAdapterHoulder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter2,parent,false);
            return new TagsList2DetaiAdapterHoulder1(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position test picks the cast, which matches the holder created for that type.
        if(getItemViewType(position) == 1)
        {
            TagsList2DetaiAdapterHoulder viewHoulder = (TagsList2DetaiAdapterHoulder) holder;
            viewHoulder.showTagsList2DetaiAdapterHoulder();
        }else {
            TagsList2DetaiAdapterHoulder1 viewHoulder = (TagsList2DetaiAdapterHoulder1) holder;
            viewHoulder.showTagsList2DetaiAdapterHoulder1(position);
        }

    }

    @Override
    public int getItemCount() {
        return ups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // e.g. with three entries, position 0 is the header and positions 1 and 2 are avatars of
        // entries 1 and 2.
        if(position == 0)
        {
            return 1;
        }else {
            return 0;
        }
    }

    public class TagsList2DetaiAdapterHoulder extends RecyclerView.ViewHolder{
        TextView dz_tv;

        public TagsList2DetaiAdapterHoulder(@NonNull View itemView) {
            super(itemView);
            dz_tv = itemView.findViewById(R.id.dz_tv);
        }
        void showTagsList2DetaiAdapterHoulder()
        {
            // Shows the first entry's id as text, whatever position the holder is bound at.
            dz_tv.setText(ups.get(0).getId()+"");
        }
    }
    public class TagsList2DetaiAdapterHoulder1 extends RecyclerView.ViewHolder{
        ImageView head_iv;
        public TagsList2DetaiAdapterHoulder1(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
        }
        void showTagsList2DetaiAdapterHoulder1(int position)
        {
            // Reads ups at the adapter position, so position 1 shows the second entry.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),ups.get(position).getHeader_img(),head_iv);
            itemView.setOnClickListener(view ->{
                // The user id is converted to text before it is put under "user_id".
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                        .putExtra("user_id",ups.get(position).getUser_id()+""));
            });
        }
    }
}
