/*
 * Shows a list of purchase options as rows, each with a time, a price, a bonus amount and an
 * editable quantity with plus and minus buttons. setConfig loads the rows and setItem picks the
 * row that is highlighted and given focus; both rebind every row. Each row reports back through
 * LimitCheckListener: check when its quantity text changes or the row is tapped, and imtemCheck
 * when its quantity field gains focus. The reported quantity is first stored in the adapter-wide
 * buy field, which all rows share, so it holds whatever any row reported last.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.activity.LImit_Bean;

import java.util.ArrayList;
import java.util.List;

public class LimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Quantity text last reported by any row, with "0" standing for an empty field; it is
     * overwritten just before each listener call and is not kept per row.
     */
    private String buy  = "1";
    /**
     * Position of the highlighted row, 0 until setItem is called; showLimitAdapterHolder compares
     * it with the bound position.
     */
    private int item = 0;
    /**
     * Called without a null check from the focus, text and click handlers of every row, so it must
     * be set before the user can touch a row.
     */
    LimitCheckListener  limitCheckListener;

    private List<LImit_Bean.ConfigBean> config = new ArrayList<>();
    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * show only after another call; a null list throws.
     */
    public  void setConfig(List<LImit_Bean.ConfigBean>  config){
        this.config.clear();
        this.config.addAll(config);
        notifyDataSetChanged();
    }
    /**
     * Both methods get the row position and the quantity text: check comes from text edits and row
     * taps, imtemCheck from the quantity field gaining focus.
     */
    public interface  LimitCheckListener{
        public void  check(int postion,String buy);
        public void  imtemCheck(int postion,String buy);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new LimitAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.limitadapterholder,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((LimitAdapterHolder) holder).showLimitAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return config.size();
    }
    /**
     * Inner class because its handlers read and write the adapter's config, item, buy and
     * listener; each handler captures the position it was bound with.
     */
    public class LimitAdapterHolder extends RecyclerView.ViewHolder {
        LinearLayout limitada_layout;
          TextView send_1_tv,send_num_tv,send_tv,money_name_tv,money_tv,time_name_tv,time_tv;
          ImageView add_iv,jian_iv;
          EditText limt_edt;
          private TextWatcher limitWatcher;

        public LimitAdapterHolder(@NonNull View itemView) {
            super(itemView);
            limitada_layout =itemView.findViewById(R.id.limitada_layout);
            send_1_tv = itemView.findViewById(R.id.send_1_tv);
            send_num_tv = itemView.findViewById(R.id.send_num_tv);
            send_tv = itemView.findViewById(R.id.send_tv);
            money_name_tv = itemView.findViewById(R.id.money_name_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            time_name_tv = itemView.findViewById(R.id.time_name_tv);
            limt_edt = itemView.findViewById(R.id.limt_edt);
            time_tv = itemView.findViewById(R.id.time_tv);
            add_iv = itemView.findViewById(R.id.add_iv);
            jian_iv = itemView.findViewById(R.id.jian_iv);
        }
        /**
         * Listeners are set again on every bind; the TextWatcher from the previous bind is removed
         * first, since addTextChangedListener adds rather than replaces.
         */
        void  showLimitAdapterHolder(int position){
            time_tv.setText(config.get(position).getTime());
            money_tv.setText(config.get(position).getPrice()+"");
            send_num_tv.setText(config.get(position).getHammer_give()+"");


            // The selected item takes focus and gets the highlighted style
            if(position==item){
                limt_edt.setFocusable(true);
                limt_edt.setFocusableInTouchMode(true);
                limt_edt.requestFocus();
                limt_edt.setSelection(limt_edt.getText().length());
                send_1_tv.setTextColor(Color.parseColor("#ffffff"));
                send_num_tv.setTextColor(Color.parseColor("#ffffff"));
                send_tv.setTextColor(Color.parseColor("#ffffff"));
                money_name_tv.setTextColor(Color.parseColor("#ffffff"));
                money_tv.setTextColor(Color.parseColor("#ffffff"));
                time_name_tv.setTextColor(Color.parseColor("#ffffff"));
                time_tv.setTextColor(Color.parseColor("#ffffff"));

                limitada_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.dslimit_check_icon));
            }else {
                // Every color and the background are reset here, because a recycled holder may
                // last have been drawn as the highlighted row.
                send_1_tv.setTextColor(Color.parseColor("#4C480E"));
                send_num_tv.setTextColor(Color.parseColor("#000000"));
                send_tv.setTextColor(Color.parseColor("#4C480E"));
                money_name_tv.setTextColor(Color.parseColor("#4C480E"));
                money_tv.setTextColor(Color.parseColor("#000000"));
                time_name_tv.setTextColor(Color.parseColor("#4C480E"));
                time_tv.setTextColor(Color.parseColor("#000000"));
                limitada_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.dswang_bc_icon));

            }

            // Adds one, counting empty text as 0: an empty field becomes "1" and "5" becomes "6",
            // while text that is not a number or does not fit an int leaves the field unchanged.
            // The setText goes through limitWatcher, which reports the new value through check.
            add_iv.setOnClickListener(view -> {
                int num = 0;
                if(!Tools.isEmpty(limt_edt.getText().toString())){
                    try {
                        num=Integer.parseInt(limt_edt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                    num++;
                limt_edt.setText(""+num);

            });
            // Decrease the amount, never going below 1
            jian_iv.setOnClickListener(view -> {
                // Starts at 1 so an empty field is set to "1"; "5" becomes "4", "1" stays "1", and
                // unparsable text is left as it is. Each setText here also passes through
                // limitWatcher.
                int num = 1;
                if(!Tools.isEmpty(limt_edt.getText().toString())){
                    try {
                        num=Integer.parseInt(limt_edt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                if(num==1){
                    limt_edt.setText("1");
                }else {
                    num--;
                    limt_edt.setText(""+num);
                }

            });

            // On gaining focus, stores the field text as buy ("0" when empty) and reports it
            // through imtemCheck; losing focus reports nothing.
            limt_edt.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    Log.v("this", "position==" + position);
                    if(Tools.isEmpty(limt_edt.getText().toString())){
                        buy="0";
                    }else {
                        buy=limt_edt.getText().toString();
                    }
                    limitCheckListener.imtemCheck(position,buy);

                }
            });
            if (limitWatcher != null) {
                limt_edt.removeTextChangedListener(limitWatcher);
            }
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Runs after every edit, including those from the plus and minus buttons: stores
                // the text as buy ("0" when empty), moves the cursor to the end and reports
                // through check.
                @Override
                public void afterTextChanged(Editable editable) {
                    if(Tools.isEmpty(limt_edt.getText().toString())){
                        buy="0";
                    }else {
                        buy=limt_edt.getText().toString();
                    }
                    if(limt_edt.getText().length()>0){
                        limt_edt.setSelection(limt_edt.getText().length());
                    }
                    limitCheckListener.check(position,buy);
                }
            };
            limt_edt.addTextChangedListener(limitWatcher);

            itemView.setOnClickListener(view -> {
                // Unlike the text and focus handlers, a row tap passes the raw text, so an empty
                // field reports "" rather than "0".
                buy=limt_edt.getText().toString();
                limitCheckListener.check(position,buy);

            });

        }
    }
    /**
     * Rebinds all rows so the old highlighted row returns to the plain style and the new one takes
     * focus.
     */
    public void setItem(int  item){
        this.item = item;
        notifyDataSetChanged();
    }


    public void setLimitCheckListener(LimitCheckListener limitCheckListener) {
        this.limitCheckListener = limitCheckListener;
    }
}
