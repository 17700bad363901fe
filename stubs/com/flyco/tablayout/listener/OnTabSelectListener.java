// Stand-in for FlycoTabLayout's tab listener, as the app's tab screens implement it.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
