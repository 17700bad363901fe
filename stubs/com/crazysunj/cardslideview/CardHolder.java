// Stand-in for CardSlideView's CardHolder: makes a card's view and binds one item to it.
package com.crazysunj.cardslideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CardHolder<T> {
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onBindView(CardViewHolder holder, T data, int position);
}
