package com.tm.rentpomelo.view.yproject.ada;

import android.content.Context;

import com.tm.rentpomelo.view.adapter.NationwideFragmentAdapter;

/**
 * The hall of others' needs in the yproject screens: the same cards, the same "from" rules and
 * the same tap callback as the nationwide needs list.
 */
public class YAboutPlayHallManAda extends NationwideFragmentAdapter {

    /**
     * The context is not passed on; only from reaches the base adapter.
     */
    public YAboutPlayHallManAda(Context context, String from) {
        super(from);
    }

    /**
     * Same contract as the base listener, under a name in this package.
     */
    public interface NationListener extends NationwideFragmentAdapter.NationListener {
    }
}
