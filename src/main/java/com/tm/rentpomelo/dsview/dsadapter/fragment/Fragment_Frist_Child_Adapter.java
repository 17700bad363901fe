/*
 * Feeds a RecyclerView with one row per entry of a square-list data set and fills each row with
 * one of two cards. onCreateViewHolder inflates the row layout into a holder whose views
 * ButterKnife binds, and onBindViewHolder passes only the position; the holder reads the entry
 * from the adapter's shared list. Rows whose need carries a skill name show the need card, and all
 * others show the profile card with badges, photos, voice and skill details. Taps go either to two
 * listener interfaces that the host sets, or straight to the user-info and service-detail
 * activities.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.bean.home.SquareBean;

import java.util.ArrayList;
import java.util.List;


    /**
     * All rows share one view type and one layout; which card is visible is decided at bind time.
     */
    public class Fragment_Frist_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      /**
       * Starts empty, so getItemCount returns 0 before any data is set.
       */
      private   List<SquareBean.DataBean> data=new ArrayList<>();

        /**
         * Swaps in the caller's list itself without notifying the RecyclerView, so the caller must
         * trigger a notify call for the rows to redraw from the new list.
         */
        public void setData(List<SquareBean.DataBean> list) {
        this.data = list;
    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent is still
            // passed so the row XML's layout params are applied.
            return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((Fragment_Frist_Child_AdapterHolder)holder).showFragment_Frist_Child_AdapterHolder(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * An inner, non-static class, so bind code can read the adapter's data list and listener
         * fields directly.
         */
        class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.first_child_iv)
            ImageView firstChildIv;
            @BindView(R.id.age_tv)
            TextView ageTv;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.style_tv)
            TextView styleTv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.chilld_im_rv)
            RecyclerView chilldImRv;
            @BindView(R.id.signature_tv)
            TextView signatureTv;
            @BindView(R.id.apply_layout)
            LinearLayout applyLayout;
            @BindView(R.id.yue_ta_layout)
            LinearLayout yueTaLayout;
            @BindView(R.id.voice_layout)
            LinearLayout voiceLayout;
            @BindView(R.id.city_tv)
            TextView city_tv;
            /**
             * Not bound to a view; a new image adapter is assigned to it on each bind of a profile
             * row that has photos.
             */
            Fragment_Child_Img_Adapter adapter;
            @BindView(R.id.yuyin_tv)
            TextView yuyin_tv;
            @BindView(R.id.style_layout)
            LinearLayout style_layout;
            @BindView(R.id.child_age_tv)
            TextView child_age_tv;
            @BindView(R.id.first_child_name_iv)
            ImageView first_child_name_iv;
            @BindView(R.id.need_layout)
            RelativeLayout need_layout;
            @BindView(R.id.child_layout)
            LinearLayout child_layout;
            @BindView(R.id.child_name_tv)
            TextView child_name_tv;
            @BindView(R.id.child_price_tv)
            TextView child_price_tv;
            @BindView(R.id.skill_name_tv)
            TextView skill_name_tv;
            @BindView(R.id.child_apply_layout)
            LinearLayout child_apply_layout;
            @BindView(R.id.child_signature_tv)
            TextView child_signature_tv;
            @BindView(R.id.child_satate_tv)
            TextView child_satate_tv;
            @BindView(R.id.start_tv)
            TextView start_tv;
            @BindView(R.id.end_tv)
            TextView end_tv;
            @BindView(R.id.qiwang_tv)
            TextView qiwang_tv;
            @BindView(R.id.state_tv)
            TextView state_tv;
            @BindView(R.id.first_child1_iv)
            SVGAImageView first_child1_iv;
            @BindView(R.id.vip_iv)
            ImageView vip_iv;
            /**
             * Binds all annotated fields at construction, so a row layout lacking any of these ids
             * fails here rather than at bind time.
             */
            Fragment_Frist_Child_AdapterHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
            /**
             * Each listener set here captures position and looks the entry up again when tapped,
             * so a tap reads whatever the list holds at that index at that moment.
             */
            void showFragment_Frist_Child_AdapterHolder(int position) {
                // getNeed() is read for every row, so each entry needs a non-null need object; a
                // non-empty need skill name selects the need card, and otherwise the profile card
                // is shown.
                if (!Tools.isEmpty(data.get(position).getNeed().getSkill_name())) {
                    need_layout.setVisibility(View.VISIBLE);
                    child_layout.setVisibility(View.GONE);

                    Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(first_child_name_iv);
                    if (data.get(position).getSex()==1){
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                        // setCompoundDrawables draws nothing without bounds, so the bounds are
                        // first set from the drawable's own size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        child_age_tv.setCompoundDrawables(drawable, null, null, null);
                        child_age_tv.setText("男");
                        child_age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                    }else{
                        child_age_tv.setText("女");
                        child_age_tv.setTextColor(Color.parseColor("#FE5420"));
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        child_age_tv.setCompoundDrawables(drawable, null, null, null);
                    }
                    // Builds the info line from " | "-separated parts; for example, age 25 and job
                    // "teacher" give " | 25岁 | teacher" before place and status are added.
                    StringBuffer addr = new StringBuffer();
                    addr.append(" | ");
                    addr.append(data.get(position).getAge());
                    addr.append("岁");
                    addr.append(" | ");
                    addr.append(data.get(position).getJob());




                    // Only a need of skill type 2 adds its place, and only when that place is
                    // non-empty.
                    if (data.get(position).getNeed().getSkill_type() == 2) {

                        if (!Tools.isEmpty(data.get(position).getNeed().getPlace())) {
                            addr.append(" | ");
                            addr.append(data.get(position).getNeed().getPlace());
                        }

                    }
                    // Status is reworded as activity: a value containing 在线 has that word replaced
                    // by 活跃, any other value gets 活跃 appended (for example, "5分钟前" becomes
                    // "5分钟前活跃"), and an empty status falls back to the fixed "3天前活跃".
                    if (!Tools.isEmpty(data.get(position).getStatus())){
                        addr.append(" | ");
                       String status=data.get(position).getStatus();

                       if (status.contains("在线")){
                           status=status.replace("在线","活跃");
                       }else{
                           status=data.get(position).getStatus()+"活跃";
                       }
                        addr.append(status);
                    }else{
                        addr.append(" | ");
                        addr.append("3天前活跃");
                    }
                    child_satate_tv.setText(addr);

                    child_name_tv.setText(data.get(position).getNick_name()+"");
                    child_signature_tv.setText(data.get(position).getNeed().getExplain() + "");
                    // Skill type 1 shows the need price with the 钻 suffix plus the end text and
                    // the fixed start text; other types hide price and end text and read the start
                    // text from the shared preference stored under startString.
                    if (data.get(position).getNeed().getSkill_type()==1){
                        child_price_tv.setText(data.get(position).getNeed().getPrice()+"钻");
                        child_price_tv.setVisibility(View.VISIBLE);
                        end_tv.setVisibility(View.VISIBLE);
                        start_tv.setText("给");
                    }else{
                        child_price_tv.setVisibility(View.GONE);
                        end_tv.setVisibility(View.GONE);
                        start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(), "startString"));
                    }

                    skill_name_tv.setText("【"+data.get(position).getNeed().getSkill_name()+"】");
                    // Apply taps go to the InviteSign listener with this row's position, so
                    // setInviteSign must have been called before a tap.
                    child_apply_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inviteSign.voice_iv(position);
                        }
                    });
                    // The empty listener replaces any item tap handler left from an earlier bind
                    // of this holder, so tapping a need card does nothing.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Tapping the avatar opens the user profile, passing the numeric user id as a
                    // string extra under user_id.
                    first_child_name_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()+""));
                        }
                    });
                }else{
                    need_layout.setVisibility(View.GONE);
                    child_layout.setVisibility(View.VISIBLE);
                    // A new SvgaUtils wraps the animation view on every bind; initAnimator must
                    // run before any startAnimator call below.
                    SvgaUtils svgaUtils=new SvgaUtils(itemView.getContext(),first_child1_iv);
                    svgaUtils.initAnimator();
                    // The badge, avatar frame, name colour and typeface are first reset to
                    // defaults, because each branch below changes only some of them and a recycled
                    // holder would otherwise keep the last row's look.
                    vip_iv.setVisibility(View.VISIBLE);
                    first_child1_iv.setVisibility(View.VISIBLE);
                    nameTv.setTextColor(Color.parseColor("#333333"));
                    nameTv.setTypeface(Typeface.DEFAULT);
                    // coin_sort picks the badge. A value of 3 or 4 plays the wang animation with a
                    // bold coloured name and vip1, and 5 plays huang with vip2. A value of 1 or 2
                    // shows the plain vip badge with a static frame, and any other value hides the
                    // badge and, unless sex is 2, the frame too.
                    if (data.get(position).getCoin_sort()==4||data.get(position).getCoin_sort()==3){
                        svgaUtils.startAnimator("wang");
                        nameTv.setTextColor(Color.parseColor("#FF8C00"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip1);
                    }else if (data.get(position).getCoin_sort()==5){
                        nameTv.setTextColor(Color.parseColor("#C71585"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                        svgaUtils.startAnimator("huang");
                        vip_iv.setImageResource(R.mipmap.vip2);

                    }else if (data.get(position).getCoin_sort()==1||data.get(position).getCoin_sort()==2){
                        vip_iv.setImageResource(R.mipmap.vip);

                        if (data.get(position).getSex()==2){
                            Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                        }else{
                            first_child1_iv.setImageResource(R.mipmap.toux_vip);
                        }
                    }else{
                        vip_iv.setVisibility(View.GONE);
                        if (data.get(position).getSex()==2){
                            Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                        }else{
                            first_child1_iv.setVisibility(View.GONE);
                        }


                    }
                    // The wish line shows only when both the wish object and the skill name are
                    // set, and commas in the wish object are shown as dots.
                    if (!Tools.isEmpty(data.get(position).getWish_object())&&!Tools.isEmpty(data.get(position).getSkill_name())){
                        qiwang_tv.setVisibility(View.VISIBLE);
                        qiwang_tv.setText("期望对象："+data.get(position).getWish_object().replace(",","."));
                    }else{
                        qiwang_tv.setVisibility(View.GONE);
                    }

                    // The profile info line always starts with age, adds the job when it is set,
                    // and adds the place under the rules below; for example, age 30 with no job, a
                    // place and no skill name gives " | 30岁 | <place>".
                    StringBuffer addr = new StringBuffer();
                    addr.append(" | ");
                    addr.append(data.get(position).getAge());
                    addr.append("岁");

                    if (!Tools.isEmpty(data.get(position).getJob())) {
                        addr.append(" | ");
                        addr.append(data.get(position).getJob());
                    }
                    // A non-empty place is shown when the entry has no skill name, when sex is 1,
                    // or when skill type is 2; an entry with sex other than 1 and a skill of type
                    // 1 gets no place.
                    if (!Tools.isEmpty(data.get(position).getPlace())) {
                        if (Tools.isEmpty(data.get(position).getSkill_name())){
                            addr.append(" | ");
                            addr.append(data.get(position).getPlace());
                        }else if (data.get(position).getSex()==1){
                            addr.append(" | ");
                            addr.append(data.get(position).getPlace());
                        }else if (!Tools.isEmpty(data.get(position).getPlace())&&data.get(position).getSkill_type()==2){
                            addr.append(" | ");
                            addr.append(data.get(position).getPlace());
                        }
                    }
                    city_tv.setText(addr);
                    StringBuffer addr1 = new StringBuffer();
                    if (!Tools.isEmpty(data.get(position).getStatus())){
                        addr1.append(" | ");
                        String status=data.get(position).getStatus();

                        if (status.contains("在线")){
                            status=status.replace("在线","活跃");
                        }else{
                            status=data.get(position).getStatus()+"活跃";
                        }
                        addr1.append(status);
                    }else{
                        addr1.append(" | ");
                       addr1.append("3天前活跃");
                    }
                    state_tv.setText(addr1);

                    // The avatar is cropped to a circle; the disk cache is bypassed so a changed
                    // image at the same URL is fetched again, while the memory cache is still
                    // used.
                    RequestOptions options = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false);

                    Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(options).into(firstChildIv);
                    nameTv.setText(data.get(position).getNick_name()+"");

                    // Entries without a skill show their sign text, and entries with a skill show
                    // the skill explanation instead.
                    if (Tools.isEmpty(data.get(position).getSkill_name())){
                        signatureTv.setText(data.get(position).getSign()+"");
                    }else {
                        signatureTv.setText(data.get(position).getExplain()+"");
                    }

                    if (data.get(position).getSex()==1){
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setText("男");
                        ageTv.setTextColor(Color.parseColor("#0FB8FF"));
                    }else{

                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        ageTv.setCompoundDrawables(drawable, null, null, null);
                        ageTv.setText("女");
                        ageTv.setTextColor(Color.parseColor("#FE5420"));
                    }
                    if (Tools.isEmpty(data.get(position).getVoice())){
                        voiceLayout.setVisibility(View.GONE);
                    }else{
                        voiceLayout.setVisibility(View.VISIBLE);
                        // Set for every row with a voice, skill or not, so a recycled holder never
                        // keeps the previous duration; a parse failure is logged.
                        try {
                            // the voice duration is the last "_" part of the file name, before the extension
                            String[] time=data.get(position).getVoice().split("_");
                            // split takes a regex, so the dot is escaped; for example,
                            // "rec_15.mp3" splits into "rec" and "15.mp3", then "15", which is
                            // shown as "15 ″".
                            String[] time1=time[time.length-1].split("\\.");
                            if (time1.length>0){
                                yuyin_tv.setText(time1[0]+" ″");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Skill details show only with a non-zero apply id and a skill name. The price
                    // reads "<mini_price>钻/<spec>", but skill type 2 overwrites it with the
                    // offline text and shows the apply button in place of the yue-ta button.
                    if (data.get(position).getApply_id()!=0&&!Tools.isEmpty(data.get(position).getSkill_name())){
                        priceTv.setText(data.get(position).getMini_price()+"钻/"+data.get(position).getSpec());
                        styleTv.setText(data.get(position).getSkill_name());
                        if (data.get(position).getSkill_type()==2){
                            applyLayout.setVisibility(View.VISIBLE);
                            yueTaLayout.setVisibility(View.GONE);
                            priceTv.setText("(线下约玩)");
                        }else{
                            applyLayout.setVisibility(View.GONE);
                            yueTaLayout.setVisibility(View.VISIBLE);
                        }
                        style_layout.setVisibility(View.VISIBLE);
                    }else{
                        applyLayout.setVisibility(View.GONE);
                        yueTaLayout.setVisibility(View.VISIBLE);
                        style_layout.setVisibility(View.GONE);
                    }



                    // A fresh image adapter and a 3-column grid manager are attached on each bind
                    // of a row with photos; getImgs() must return a list, possibly empty, for
                    // every profile entry.
                    if (data.get(position).getImgs().size()>0){
                        chilldImRv.setVisibility(View.VISIBLE);
                        adapter=new Fragment_Child_Img_Adapter();
                        chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                        chilldImRv.setAdapter(adapter);
                        adapter.setImgs(data.get(position).getImgs());
                    }else{
                        chilldImRv.setVisibility(View.GONE);
                    }
                    // Voice taps reach WalkListener only when one has been set; otherwise the tap
                    // is ignored.
                    voiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(walkListener!=null){
                                walkListener.voice_iv(position);
                            }
                        }
                    });

                    // Row taps need a logged-in user. After that check, an entry with an apply id
                    // and a skill name opens its service detail by apply id, and any other entry
                    // opens the user profile.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DsLogin_Activity.checkLogin(itemView.getContext())){
                                if (data.get(position).getApply_id()!=0&&!Tools.isEmpty(data.get(position).getSkill_name())){
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(),DsServer_Detail_Activity.class).putExtra("apply_id",data.get(position).getApply_id()+""));
                                }else{
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()+""));
                                }
                            }
                        }
                    });
                    // Tapping the avatar opens the profile directly, without the login check that
                    // a row tap makes.
                    firstChildIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()+""));
                        }
                    });
                }



            }
        }





        /**
         * Callbacks set by the host; both receive the adapter position captured when the row was
         * bound.
         */
        private InviteSign inviteSign;
        private WalkListener walkListener;

        public void setWalkListener(WalkListener walkListener) {
            this.walkListener = walkListener;
        }

        public void setInviteSign(InviteSign inviteSign) {
            this.inviteSign = inviteSign;
        }

        /**
         * Receives voice taps from profile rows.
         */
        public interface WalkListener {
            void voice_iv(int position);
        }
        /**
         * Receives apply taps from need rows.
         */
        public interface InviteSign {
            void voice_iv(int position);
        }
    }
