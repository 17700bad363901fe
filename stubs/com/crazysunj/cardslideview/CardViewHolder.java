// Stand-in for CardSlideView's CardViewHolder: the view of one card, with lookups of its children by id.
package com.crazysunj.cardslideview;

import android.view.View;

public class CardViewHolder {
    private final View itemView;

    public CardViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
