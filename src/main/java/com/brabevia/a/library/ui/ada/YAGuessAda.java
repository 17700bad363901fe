/*
 * Shows the rounds of a guessing exchange as a list, each row filling either a left or a right
 * bubble from a GuessInfo entry. onBindViewHolder first hides both bubbles and their markers and
 * stops any countdown left on the holder. It then shows one side, sets its text and marker, and
 * titles both sides from the role string given to the constructor. Left rows whose content holds
 * one of two waiting phrases get a CountDownTimerUtils that writes into the left text view. The
 * timer lives on the ViewHolder and is stopped again by onViewRecycled, so each holder has at most
 * one running timer.
 */
package com.brabevia.a.library.ui.ada;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.GuessInfo;
import com.brabevia.imagebrowserlibrary.utils.CountDownTimerUtils;

import java.util.List;

public class YAGuessAda extends RecyclerView.Adapter<YAGuessAda.ViewHolder> {
    private List<GuessInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * 类型：你是描述方
     * */
    private String isType;

    public void setOnItemClickListener(YAGuessAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YAGuessAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * The caller's list is held by reference, so later changes to it show once the caller notifies
     * the adapter. The context is also used as an Activity for the countdown rows.
     */
    public YAGuessAda(Context context, List<GuessInfo> list, String type) {
        mContext = context;
        mList = list;
        isType = type;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public YAGuessAda.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new YAGuessAda.ViewHolder(mInflater.inflate(R.layout.items_ya_guess_cc, parent, false));
    }

    @Override
    public void onBindViewHolder(final YAGuessAda.ViewHolder holder, final int position) {
        // Holders are reused, so every view this method may show is hidden first and any previous
        // timer stopped; without this a recycled row could show both bubbles or a marker left from
        // an earlier item.
        holder.ll_leftView.setVisibility(View.GONE);
        holder.ll_rightView.setVisibility(View.GONE);
        holder.iv_leftNo.setVisibility(View.GONE);
        holder.iv_rightNo.setVisibility(View.GONE);
        cancelTimer(holder);

        // True selects the left bubble, false the right one; only left rows can start a countdown.
        if (mList.get(position).isLeftOrRight()){
            holder.ll_leftView.setVisibility(View.VISIBLE);

            // Content is matched with contains, so any text holding the phrase takes this branch.
            // The "正在回答中" check runs before the "对方正在描述中" check, so text holding both phrases uses
            // this branch.
            if (mList.get(position).getContent().contains("正在回答中")) {
                // The cast below needs mContext to be an Activity; any other Context type throws
                // ClassCastException when such a row is bound.
                holder.tv_leftTxt.setText("正在回答中...");
                // 倒计时函数
                holder.countDownTimer = new CountDownTimerUtils((Activity) mContext, "正在回答中", holder.tv_leftTxt,
                        60000, 1000, 2);
                holder.countDownTimer.start();
            } else if (mList.get(position).getContent().contains("对方正在描述中")) {
                // A new timer is started on every bind. Any earlier timer on this holder is
                // cancelled first, so only one timer updates the TextView.
                holder.tv_leftTxt.setText("对方正在描述中...");
                // 倒计时函数
                holder.countDownTimer = new CountDownTimerUtils((Activity) mContext, "对方正在描述中", holder.tv_leftTxt,
                        60000, 1000, 3);
                holder.countDownTimer.start();
                holder.tv_leftTxt.setText(mList.get(position).getContent());
            } else {
                holder.tv_leftTxt.setText(mList.get(position).getContent());
            }

            // isCorrectOrMistake true hides the left marker and false shows it; the right side
            // follows the same rule.
            if (mList.get(position).isCorrectOrMistake()){
                holder.iv_leftNo.setVisibility(View.GONE);
            }else {
                holder.iv_leftNo.setVisibility(View.VISIBLE);
            }
        }else {
            holder.ll_rightView.setVisibility(View.VISIBLE);
            holder.tv_rightTxt.setText(mList.get(position).getContent());
            if (mList.get(position).isCorrectOrMistake()){
                holder.iv_rightNo.setVisibility(View.GONE);
            }else {
                holder.iv_rightNo.setVisibility(View.VISIBLE);
            }
        }

        // Swaps which side is titled answerer and which describer, so the user's own role always
        // lands on the right bubble.
        if (isType.equals("你是描述方")){
            holder.ll_leftTitle.setText("回答方");
            holder.ll_rightTitle.setText("描述方");
        }else {
            holder.ll_leftTitle.setText("描述方");
            holder.ll_rightTitle.setText("回答方");
        }
    }

    @Override
    public void onViewRecycled(@NonNull YAGuessAda.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stopping the timer here keeps it from writing into the text view after the holder is
        // bound to another item.
        cancelTimer(holder);
    }

    /**
     * Cancels and then clears the reference, so a second call does nothing; bind and recycle both
     * rely on this.
     */
    private void cancelTimer(YAGuessAda.ViewHolder holder) {
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_leftView, ll_rightView;
        TextView tv_leftTxt, tv_rightTxt, ll_leftTitle, ll_rightTitle;
        ImageView iv_leftNo, iv_rightNo;
        /**
         * Set only while a row in one of the two waiting states is bound; null otherwise.
         */
        CountDownTimerUtils countDownTimer;

        public ViewHolder(View root) {
            super(root);
            ll_leftView = root.findViewById(R.id.ll_leftView);
            tv_leftTxt = root.findViewById(R.id.tv_leftTxt);
            iv_leftNo = root.findViewById(R.id.iv_leftNo);
            ll_leftTitle = root.findViewById(R.id.ll_leftTitle);

            ll_rightView = root.findViewById(R.id.ll_rightView);
            tv_rightTxt = root.findViewById(R.id.tv_rightTxt);
            iv_rightNo = root.findViewById(R.id.iv_rightNo);
            ll_rightTitle = root.findViewById(R.id.ll_rightTitle);

        }
    }
}
