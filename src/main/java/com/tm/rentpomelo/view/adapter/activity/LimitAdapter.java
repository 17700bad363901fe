/*
 * Lists purchase options from LImit_Bean.ConfigBean, each showing a time, a price and a bonus
 * count, plus an editable quantity with plus and minus buttons. The row at index item is drawn
 * highlighted and takes focus; setItem moves the highlight and rebinds all rows. The quantity goes
 * out as text through LimitCheckListener: imtemCheck when a row's field gains focus, and check
 * after each text change or a row tap. The listener must be set before rows are used, since the
 * handlers call it without null checks, and all rows write to the one shared buy field.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.activity.LImit_Bean;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LimitCheckListener limitCheckListener;
    /**
     * Adapter-owned list; setConfig replaces its contents, never the reference.
     */
    private List<LImit_Bean.ConfigBean> config = new ArrayList<>();

    public void setConfig(List<LImit_Bean.ConfigBean> config) {
        this.config.clear();
        this.config.addAll(config);
        notifyDataSetChanged();
    }

    /**
     * Latest quantity text from any row; it starts as "1" and is overwritten just before each
     * report.
     */
    private String buy = "1";


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LimitAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.limitadapterholder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        LimitAdapterHolder limitAdapterHolder = (LimitAdapterHolder) holder;
        limitAdapterHolder.showLimitAdapterHolder( position);
    }

    @Override
    public int getItemCount() {
        return config.size();
    }

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before setItem
     * is ever called.
     */
    private int item = 0;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public class LimitAdapterHolder extends RecyclerView.ViewHolder {

        TextView send_1_tv, send_num_tv, send_tv, money_name_tv, money_tv, time_name_tv, time_tv;
        LinearLayout limitada_layout;
        EditText limt_edt;
        ImageView add_iv, jian_iv;
        /**
         * The watcher added by this holder's last bind, kept so the next bind can remove it first.
         */
        private TextWatcher limitWatcher;

        public LimitAdapterHolder(@NonNull View itemView) {
            super(itemView);
            limitada_layout = itemView.findViewById(R.id.limitada_layout);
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

        void showLimitAdapterHolder(int position) {
            time_tv.setText(config.get(position).getTime());
            money_tv.setText(config.get(position).getPrice() + "");
            send_num_tv.setText(config.get(position).getHammer_give() + "");
            // The highlighted row gives focus to its quantity field with the cursor at the end,
            // and all its text turns white over the checked background.
            if (position == item) {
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
                limitada_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.limit_check_icon));
            } else {
                // Rows that are not highlighted get the dark colours and the plain background;
                // their focus is not cleared here.
                send_1_tv.setTextColor(Color.parseColor("#4C480E"));
                send_num_tv.setTextColor(Color.parseColor("#000000"));
                send_tv.setTextColor(Color.parseColor("#4C480E"));
                money_name_tv.setTextColor(Color.parseColor("#4C480E"));
                money_tv.setTextColor(Color.parseColor("#000000"));
                time_name_tv.setTextColor(Color.parseColor("#4C480E"));
                time_tv.setTextColor(Color.parseColor("#000000"));
                limitada_layout.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.wang_bc_icon));
            }
            add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank text counts as 0, so plus on an empty field gives "1" and "5" gives
                    // "6"; text that is not a whole number leaves the field unchanged.
                    int add = 0;
                    if (!Tools.isEmpty(limt_edt.getText().toString())) {
                        try {
                            add = Integer.valueOf(limt_edt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    add = add + 1;
                    // setText fires this row's text watcher, so the new value is reported through
                    // check.
                    limt_edt.setText(add + "");
                }
            });

            jian_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blank text counts as 1, and 1 is kept as it is: "3" becomes "2", "1" stays
                    // "1".
                    int jian;
                    if (!Tools.isEmpty(limt_edt.getText().toString())) {
                        try {
                            jian = Integer.valueOf(limt_edt.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                    } else {
                        jian = 1;
                    }
                    if (jian == 1) {
                        limt_edt.setText("1");
                    } else {
                        jian = jian - 1;
                        limt_edt.setText(jian + "");
                    }
                }
            });
            // These listeners are set again on every bind. The text watcher is added, not
            // replaced, so the one from the previous bind is removed first.
            limt_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus is reported, with blank text sent as "0".
                    if (hasFocus) {
                        Log.v("this", "position==" + position);
                        if (Tools.isEmpty(limt_edt.getText().toString())){
                            buy = "0";
                        }else {
                            buy = limt_edt.getText().toString();
                        }
                        limitCheckListener.imtemCheck(position, buy);
                    }

                }
            });

            if (limitWatcher != null) {
                limt_edt.removeTextChangedListener(limitWatcher);
            }
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The same blank-to-"0" rule as on focus, so check never gets an empty string
                    // from this path.
                    if (Tools.isEmpty(limt_edt.getText().toString())){
                        buy = "0";
                    }else {
                        buy = limt_edt.getText().toString();
                    }
                    // Keeps the cursor after the last digit, including after setText from the plus
                    // and minus buttons.
                    if (limt_edt.getText().length() > 0) {
                        limt_edt.setSelection(limt_edt.getText().length());
                    }

                    limitCheckListener.check(position, buy);
                }
            };
            limt_edt.addTextChangedListener(limitWatcher);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the watcher, a row tap sends the raw text, which may be empty.
                    buy = limt_edt.getText().toString();
                    limitCheckListener.check(position, buy);
                }

            });

        }
    }

    public void setLimitCheckListener(LimitCheckListener limitCheckListener) {
        this.limitCheckListener = limitCheckListener;
    }

    /**
     * check carries edits and row taps, imtemCheck carries focus gains; both get the row position
     * and the quantity as text.
     */
    public interface LimitCheckListener {
        void check(int position, String buy);

        void imtemCheck(int position, String buy);
    }
}
